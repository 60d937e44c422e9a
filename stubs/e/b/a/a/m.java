// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

import com.android.billingclient.api.SkuDetails;

/** Asks for a buy intent, as k_2 does. */
public class m extends k_2 {
    public m(d_2 client, SkuDetails details, String skuType) {
        super(client, null, details);
    }
}
