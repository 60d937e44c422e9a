// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks for a buy intent: answers RESPONSE_CODE 0 with a BUY_INTENT. */
public class k_2 implements Callable<Bundle> {
    private final d_2 client;
    private final SkuDetails details;

    public k_2(d_2 client, f_2 params, SkuDetails details) {
        this.client = client;
        this.details = details;
    }

    @Override
    public Bundle call() { return client.buyBundle(details.a()); }
}
