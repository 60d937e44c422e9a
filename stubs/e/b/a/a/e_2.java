// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

/** Billing setup listener. */
public interface e_2 {
    void a(g_2 result);
}
