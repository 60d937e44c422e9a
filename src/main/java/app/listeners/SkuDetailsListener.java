/*
 * Receives the details from the query started by BillingSetupListener. When the result's a field
 * is 0, the list is non-empty and the activity's purchaseRequested is set, it starts a purchase
 * flow for each SKU in turn. Each SKU is put in a one-item list inside an f_2 with every other
 * param cleared. That list is checked against the client's flags, and a mismatch is reported
 * through client.b before the loop skips to the next SKU. The chosen call is run through client.c
 * and awaited. A zero response code launches ProxyBillingActivity; any other outcome is reported
 * through client.b.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.zenneza.emojistickers.WorkActivity;

import e.b.a.a.d_2;
import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.i_2;
import e.b.a.a.k_2;
import e.b.a.a.l_2;
import e.b.a.a.m;
import e.b.a.a.s;
import e.f.b.c.g.i.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SkuDetailsListener implements i_2 {
	public void a(g_2 billingResult, List<SkuDetails> skuDetailsList) {
		if (billingResult.a == 0 && !skuDetailsList.isEmpty()) {
			for (SkuDetails skuDetails : skuDetailsList) {
				String sku = skuDetails.a();
				Boolean removeAds = WorkActivity.removeAds;
				if (sku == "remove_ads") {
					activity.getClass();
				}

				// Details arrive whether or not a purchase was asked for. Only with
				// purchaseRequested set does a SKU go on to a billing flow.
				if (activity.purchaseRequested) {
					// Every list built here holds exactly one SKU, so the size > 1 checks never
					// run. Two SKUs in the result lead to two separate flows.
					ArrayList<SkuDetails> skuDetailsToUse = new ArrayList<>();
					skuDetailsToUse.add(skuDetails);
					if (skuDetailsToUse.isEmpty()) {
						throw new IllegalArgumentException("SkuDetails must be provided.");
					}

					SkuDetails skuDetailsTemp;
					String skuTypeTemp;
					String packageNameTemp;

					Iterator iterator = skuDetailsToUse.iterator();
					while (iterator.hasNext()) {
						skuDetailsTemp = (SkuDetails) iterator.next();

						if (skuDetailsTemp == null) {
							throw new IllegalArgumentException("SKU cannot be null.");
						}
					}

					if (skuDetailsToUse.size() > 1) {
						skuDetailsTemp = skuDetailsToUse.get(0);
						skuTypeTemp = skuDetailsTemp.b();

						for (iterator = skuDetailsToUse.iterator(); iterator.hasNext(); ) {
							SkuDetails skuDetailsTemp2 = (SkuDetails) iterator.next();
							if (!skuTypeTemp.equals(skuDetailsTemp2.b())) {
								throw new IllegalArgumentException("SKUs should have the same type.");
							}
						}

						skuTypeTemp = skuDetailsTemp.c();
						if (TextUtils.isEmpty(skuTypeTemp)) {
							iterator = skuDetailsToUse.iterator();

							while (iterator.hasNext()) {
								skuDetailsTemp = (SkuDetails) iterator.next();

								if (!TextUtils.isEmpty(skuDetailsTemp.c())) {
									throw new IllegalArgumentException("All SKUs must have the same package name.");
								}
							}
						} else {
							iterator = skuDetailsToUse.iterator();

							while (iterator.hasNext()) {
								skuDetailsTemp = (SkuDetails) iterator.next();

								if (!skuTypeTemp.equals(skuDetailsTemp.c())) {
									throw new IllegalArgumentException("All SKUs must have the same package name.");
								}
							}
						}
					}

					// With a, b, c and d null, e 0 and g false, replacesSku below is false. The
					// extra-params test then depends only on allHavePackageName.
					f_2 flowParams = new f_2(null);
					flowParams.a = null;
					flowParams.d = null;
					flowParams.b = null;
					flowParams.c = null;
					flowParams.e = 0;
					flowParams.f = skuDetailsToUse;
					flowParams.g = false;
					d_2 client = (d_2) activity.billingClient;

					if (client.a()) {
						ArrayList<SkuDetails> oldSkuDetailsLists = new ArrayList<>();
						oldSkuDetailsLists.addAll(flowParams.f);
						SkuDetails detailsSku = oldSkuDetailsLists.get(0);
						skuTypeTemp = detailsSku.b();
						// A "subs" SKU needs flag h. Without it, s.n goes to client.b and the loop
						// moves on to the next SKU without launching.
						if (skuTypeTemp.equals("subs") && !client.h) {
							b_2.f("BillingClient", "Current client doesn't support subscriptions.");
							client.b(s.n);
							continue;
						}

						boolean replacesSku = flowParams.b != null;

						if (replacesSku && !client.i) {
							b_2.f("BillingClient", "Current client doesn't support subscriptions update.");
							client.b(s.o);
							continue;
						}

						boolean allHavePackageName;
						// Scans for any SKU whose c() is empty. allHavePackageName ends true only
						// if every SKU has a non-empty c(); an empty list would also give true.
						findEmptyPackageName:
						{
							Iterator skuIterator = flowParams.f.iterator();

							SkuDetails skuDetailsTemp3;
							do {
								if (!skuIterator.hasNext()) {
									allHavePackageName = true;
									break findEmptyPackageName;
								}

								skuDetailsTemp3 = (SkuDetails) skuIterator.next();
							} while (!skuDetailsTemp3.c().isEmpty());

							allHavePackageName = false;
						}

						// Any of these needs a client that accepts extra buy intent params
						boolean extraParamsTemp = flowParams.g || flowParams.a != null || flowParams.d != null
								|| flowParams.e != 0 || allHavePackageName;
						// Because the other params are cleared, a SKU with a non-empty c() is what
						// makes flag j required here.
						if (extraParamsTemp && !client.j) {
							b_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
							client.b(s.h);
							continue;
						}

						// Joins the SKUs' toString values with ", " for the log line and the error
						// messages. With a one-item list the result is just that SKU's text.
						StringBuilder newstring = new StringBuilder();

						for (int i = 0; i < oldSkuDetailsLists.size(); ++i) {
							newstring.append(oldSkuDetailsLists.get(i));
							if (i < oldSkuDetailsLists.size() - 1) {
								newstring.append(", ");
							}
						}

						packageNameTemp = newstring.toString();
						b_2.c("BillingClient", "Constructing buy intent for " + packageNameTemp + ", item type: " + skuTypeTemp);
						Bundle billExtraParams;
						Callable buyIntentCall;
						// Only with flag j are the extras packed into a Bundle and sent through an
						// l_2 call.
						if (client.j) {
							String accountIdTemp = client.b;
							billExtraParams = new Bundle();
							billExtraParams.putString("playBillingLibraryVersion", accountIdTemp);
							if (flowParams.e != 0) {
								billExtraParams.putInt("prorationMode", flowParams.e);
							}

							if (!TextUtils.isEmpty(flowParams.a)) {
								billExtraParams.putString("accountId", flowParams.a);
							}

							if (!TextUtils.isEmpty(flowParams.d)) {
								billExtraParams.putString("obfuscatedProfileId", flowParams.d);
							}

							if (flowParams.g) {
								billExtraParams.putBoolean("vr", true);
							}

							if (!TextUtils.isEmpty(flowParams.b)) {
								billExtraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(flowParams.b)));
							}

							if (!TextUtils.isEmpty(flowParams.c)) {
								billExtraParams.putString("oldSkuPurchaseToken", flowParams.c);
							}

							// The pending-purchases flag is added only when both k and n are true.
							if (client.k && client.n) {
								billExtraParams.putBoolean("enablePendingPurchases", true);
							}

							// optString returns an empty string for a missing key, so no token
							// entry is added when the SKU has none.
							if (!detailsSku.b.optString("skuDetailsToken").isEmpty()) {
								billExtraParams.putString("skuDetailsToken", detailsSku.b.optString("skuDetailsToken"));
							}

							if (!TextUtils.isEmpty(detailsSku.c())) {
								billExtraParams.putString("skuPackageName", detailsSku.c());
							}

							if (!TextUtils.isEmpty(null)) {
								billExtraParams.putString("accountName", null);
							}

							// This puts the a() of every SKU after the first under
							// "additionalSkus". With the one-item lists built above, it stays
							// unused.
							if (oldSkuDetailsLists.size() > 1) {
								ArrayList<String> skusTemp = new ArrayList<>(oldSkuDetailsLists.size() - 1);

								for (int i = 1; i < oldSkuDetailsLists.size(); ++i) {
									skusTemp.add(oldSkuDetailsLists.get(i).a());
								}
								billExtraParams.putStringArrayList("additionalSkus", skusTemp);
							}

							// Worked case: k true gives 9; k false with g true gives 7; otherwise
							// 6. Since g is false here, only 9 or 6 occur.
							int apiVersion = client.k ? 9 : flowParams.g ? 7 : 6;
							buyIntentCall = new l_2(client, apiVersion, detailsSku, skuTypeTemp, flowParams, billExtraParams);
						} else {
							// Without flag j, k_2 is used when replacing and m otherwise. With b
							// null, m is always the one picked.
							buyIntentCall = replacesSku ? new k_2(client, flowParams, detailsSku)
									: new m(client, detailsSku, skuTypeTemp);
						}

						// The call is handed to client.c with a 5000 ms limit and then awaited for
						// up to another 5000 ms.
						Future futureTemp = client.c(buyIntentCall, 5000L, null);
						try {
							Bundle responseBundleTemp = (Bundle) futureTemp.get(5000L, TimeUnit.MILLISECONDS);

							int responseIntegerTemp = b_2.a(responseBundleTemp, "BillingClient");
							g_2 buyResultResponse;
							g_2.a builderTemp;

							String responseStringTemp = b_2.e(responseBundleTemp, "BillingClient");
							// A nonzero code is logged and wrapped, with the bundle's message,
							// into a g_2 that is passed to client.b.
							if (responseIntegerTemp != 0) {
								StringBuilder string2stringBuilderTemp = new StringBuilder(52);
								string2stringBuilderTemp.append("Unable to buy item, Error response code: ");
								string2stringBuilderTemp.append(responseIntegerTemp);
								b_2.f("BillingClient", string2stringBuilderTemp.toString());
								builderTemp = g_2.a();
								builderTemp.a = responseIntegerTemp;
								builderTemp.b = responseStringTemp;

								buyResultResponse = builderTemp.a();
								client.b(buyResultResponse);
							} else {
								// On code 0, ProxyBillingActivity is started with client.p as
								// "result_receiver" and the returned BUY_INTENT.
								Intent intent = new Intent(activity, ProxyBillingActivity.class);
								intent.putExtra("result_receiver", client.p);
								intent.putExtra("BUY_INTENT", (PendingIntent) responseBundleTemp.getParcelable("BUY_INTENT"));
								activity.startActivity(intent);
							}
						} catch (TimeoutException | CancellationException e) {
							StringBuilder string2stringBuilderTemp = new StringBuilder(packageNameTemp.length() + 68);
							string2stringBuilderTemp.append("Time out while launching billing flow: ; for sku: ");
							string2stringBuilderTemp.append(packageNameTemp);
							string2stringBuilderTemp.append("; try to reconnect");
							b_2.f("BillingClient", string2stringBuilderTemp.toString());
							client.b(s.m);
						} catch (Exception e) {
							StringBuilder string2stringBuilderTemp = new StringBuilder(packageNameTemp.length() + 69);
							string2stringBuilderTemp.append("Exception while launching billing flow: ; for sku: ");
							string2stringBuilderTemp.append(packageNameTemp);
							string2stringBuilderTemp.append("; try to reconnect");
							b_2.f("BillingClient", string2stringBuilderTemp.toString());
							client.b(s.l);
						}
					} else {
						// When client.a() is false, s.l is reported and the loop continues with
						// the next SKU.
						client.b(s.l);
					}
				}
			}
		}
	}

	public final WorkActivity activity;

	public SkuDetailsListener(WorkActivity activity1) {
		this.activity = activity1;
	}
}
