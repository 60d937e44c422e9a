// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client. Nothing is owned unless a test puts SKUs in {@link #ownedSkus}; buying
 * anything else answers "user cancelled".
 */
public class d_2 extends c_2 {
    /** SKUs a test marks as owned (empty by default; nothing in the app fills it). */
    public static final Set<String> ownedSkus = Collections.synchronizedSet(new HashSet<>());
    /** Purchase tokens acknowledged so far. */
    public static final Set<String> acknowledgedTokens = Collections.synchronizedSet(new HashSet<>());
    private static final Map<PendingIntent, String> buyIntents = new ConcurrentHashMap<>();

    /** Support flags: subscriptions, subscription update, extra buy params, API 9, pending purchases. */
    public boolean h = true, i = true, j = true, k = true, n = true;
    /** Library version text. */
    public String b = "3.0.3";
    /** Receives the buy flow's answer and passes it to the app's PurchasesUpdatedListener. */
    public final ResultReceiver p;

    final Context context;
    final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "billing");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean ready;

    public d_2(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        p = new ResultReceiver(main) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                String sku = data == null ? null : data.getString("sku");
                List<Purchase> purchases = null;
                if (code == 0 && sku != null) {
                    purchases = new ArrayList<>();
                    purchases.add(purchase(sku));
                }
                listener.onPurchasesUpdated(new g_2(code, code == 1 ? "User canceled." : ""), purchases);
            }
        };
    }

    @Override
    public boolean a() { return ready; }

    @Override
    public void startConnection(e_2 setupListener) {
        ready = true;
        main.post(() -> setupListener.a(s.ok));
    }

    /** The current connection result: OK when connected, else service disconnected. */
    public g_2 e() { return ready ? s.ok : s.l; }

    /** Reports a result to the purchases listener, with no purchases. */
    public void b(g_2 result) { listener.onPurchasesUpdated(result, null); }

    /** Runs the call in the background; null when not connected. onTimeout runs (main thread) if it is late. */
    public <T> Future<T> c(Callable<T> call, long timeoutMs, Runnable onTimeout) {
        if (!ready) return null;
        Future<T> future = executor.submit(call);
        if (onTimeout != null) {
            main.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    @Override
    public List<Purchase> queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        if ("inapp".equals(skuType)) {
            synchronized (ownedSkus) {
                for (String sku : ownedSkus) purchases.add(purchase(sku));
            }
        }
        return purchases;
    }

    @Override
    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener ackListener) {
        acknowledgedTokens.add(purchaseToken);
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(s.ok));
    }

    static Purchase purchase(String sku) {
        String token = "token-" + sku;
        return new Purchase(sku, token, Purchase.PurchaseState.PURCHASED, acknowledgedTokens.contains(token));
    }

    /** A buy-intent answer for the SKU: RESPONSE_CODE 0 and a BUY_INTENT for ProxyBillingActivity. */
    Bundle buyBundle(String sku) {
        Intent intent = new Intent(context, ProxyBillingActivity.class).setAction("buy:" + sku);
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        buyIntents.put(pending, sku);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", pending);
        return bundle;
    }

    /** The SKU a BUY_INTENT made by buyBundle is for, or null. */
    public static String skuOf(PendingIntent buyIntent) {
        return buyIntent == null ? null : buyIntents.get(buyIntent);
    }
}
