// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Billing client. a() tells whether it is connected. */
public abstract class c_2 {
    public abstract boolean a();

    public abstract void startConnection(e_2 listener);

    public abstract List<Purchase> queryPurchases(String skuType);

    public abstract void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener);
}
