// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.ResultReceiver;

import e.b.a.a.d_2;

/**
 * The buy flow: answers through the "result_receiver" extra at once and finishes. The answer is
 * "user cancelled" (1) unless a test has put the bought SKU in d_2.ownedSkus, then OK with it.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        String sku = d_2.skuOf(getIntent().getParcelableExtra("BUY_INTENT"));
        if (receiver != null) {
            Bundle data = new Bundle();
            boolean owned = sku != null && d_2.ownedSkus.contains(sku);
            if (owned) data.putString("sku", sku);
            receiver.send(owned ? 0 : 1, data);
        }
        finish();
    }
}
