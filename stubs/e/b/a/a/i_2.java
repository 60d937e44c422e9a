// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** SKU details listener. */
public interface i_2 {
    void a(g_2 result, List<SkuDetails> details);
}
