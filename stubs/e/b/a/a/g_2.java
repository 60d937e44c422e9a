// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

import com.android.billingclient.api.BillingResult;

/** BillingResult as built here: {@code g_2.a()} gives a builder whose a() builds it. */
public class g_2 extends BillingResult {
    g_2(int code, String message) { super(code, message); }

    public static a a() { return new a(); }

    public static class a {
        public int a;
        public String b = "";

        public g_2 a() { return new g_2(a, b); }
    }
}
