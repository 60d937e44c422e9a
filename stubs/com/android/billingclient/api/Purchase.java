// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package com.android.billingclient.api;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {}
    }

    private final String sku, token;
    private final int state;
    private final boolean acknowledged;

    public Purchase(String sku, String token, int state, boolean acknowledged) {
        this.sku = sku;
        this.token = token;
        this.state = state;
        this.acknowledged = acknowledged;
    }

    public String getSku() { return sku; }

    public String getPurchaseToken() { return token; }

    public int getPurchaseState() { return state; }

    public boolean isAcknowledged() { return acknowledged; }
}
