// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package com.android.billingclient.api;

/** A billing answer: {@code a} the response code (0 = OK), {@code b} the debug message. */
public class BillingResult {
    public int a;
    public String b;

    protected BillingResult(int code, String message) {
        a = code;
        b = message;
    }
}
