// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

/** Reports a timed-out SKU details query. */
public class y implements Runnable {
    private final i_2 listener;

    public y(i_2 listener) { this.listener = listener; }

    @Override
    public void run() { listener.a(s.m, null); }
}
