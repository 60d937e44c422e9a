// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A product's details, kept as JSON in {@code b}: a() id, b() type, c() package name. */
public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException { b = new JSONObject(json); }

    public String a() { return b.optString("productId"); }

    public String b() { return b.optString("type"); }

    public String c() { return b.optString("packageName"); }

    @Override
    public String toString() { return "SkuDetails: " + b; }
}
