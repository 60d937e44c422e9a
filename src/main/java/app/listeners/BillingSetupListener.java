/*
 * Handles the result of billing setup for WorkActivity. When the result's a field is 0 and the
 * activity's billingClient returns true from a(), it copies the activity's productIds and asks the
 * client for their details with type "inapp". The answer goes to a new SkuDetailsListener for the
 * same activity. The request runs through the client's c method with a 30000 ms limit. If c
 * returns null, or the d_2 check a() fails, the listener is called directly with a fallback result
 * and a null list.
 */
package app.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenneza.emojistickers.WorkActivity;

import e.b.a.a.d_2;
import e.b.a.a.e_2;
import e.b.a.a.g_2;
import e.b.a.a.s;
import e.b.a.a.w;
import e.b.a.a.y;
import e.f.b.c.g.i.b_2;

import java.util.ArrayList;
import java.util.List;

public class BillingSetupListener implements e_2 {
	public void a(g_2 billingResult) {
		if (billingResult.a == 0) {
			WorkActivity context = activity;
			if (context.billingClient.a()) {
				List<String> productIds2 = activity.productIds;
				// The copy gives the request its own list, separate from the activity's
				// productIds.
				ArrayList skuList = new ArrayList(productIds2);
				e.b.a.a.c_2 billingClient1 = activity.billingClient;
				SkuDetailsListener listener = new SkuDetailsListener(activity);
				d_2 billingClient2 = (d_2) billingClient1;
				final g_2 billingResult1;
				if (!billingClient2.a()) {
					billingResult1 = s.l;
				} else {
					final String skuType = "inapp";
					if (TextUtils.isEmpty("inapp")) {
						b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
						billingResult1 = s.g;
					} else {
						// When c returns non-null, the method returns here without calling the
						// listener itself.
						if (billingClient2.c(new w(billingClient2, skuType, skuList, null, listener), 30000L, new y(listener)) != null) {
							return;
						}
						billingResult1 = billingClient2.e();
					}
				}
				listener.a(billingResult1, null);
				return;
			}
			// This is reached only when billingClient.a() is false. A nonzero a on the setup
			// result does nothing at all.
			Toast.makeText(context, "Billing Client is not ready", 0).show();
		}
	}

	public final WorkActivity activity;

	public BillingSetupListener(WorkActivity activity1) {
		this.activity = activity1;
	}
}
