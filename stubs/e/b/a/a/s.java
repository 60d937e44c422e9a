// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

/** Fixed billing results. */
public final class s {
    private s() {}

    static final g_2 ok = new g_2(0, "");
    public static final g_2 g = new g_2(5, "Invalid arguments (developer error).");
    public static final g_2 h = new g_2(-2, "Extra params for buy intent are not supported.");
    public static final g_2 l = new g_2(-1, "Service disconnected.");
    public static final g_2 m = new g_2(-3, "Timeout communicating with service.");
    public static final g_2 n = new g_2(-2, "Subscriptions are not supported.");
    public static final g_2 o = new g_2(-2, "Subscription update is not supported.");
}
