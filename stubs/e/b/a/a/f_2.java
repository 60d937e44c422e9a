// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** Buy-flow parameters: a account id, b SKU to replace, c its token, d profile id, e proration, f SKUs, g vr. */
public class f_2 {
    public String a, b, c, d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public f_2(Object unused) {}
}
