package com.zenneza.emojistickers;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.zenneza.emojistickers.ui.home.HomeFragment;

import app.listeners.BillingSetupListener;
import app.listeners.PurchaseAckListener;
import e.b.a.a.c_2;
import e.b.a.a.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launcher: shows the home screen and sells the "remove ads" purchase.
 */
public class WorkActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * True only once the store reports "remove_ads" as owned; every screen reads it when it builds
     * its ads.
     */
    public static boolean removeAds;
    public c_2 billingClient;
    public List<String> productIds = new ArrayList<>(Collections.singletonList("remove_ads"));
    /**
     * Set by the "Remove ads" control, so that the SKU query that follows starts the buy flow.
     */
    public boolean purchaseRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);

        billingClient = new d_2(this, this);
        billingClient.startConnection(new BillingSetupListener(this));
        // An owned purchase turns the ads off before the home screen builds them.
        handlePurchases(billingClient.queryPurchases("inapp"));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
        findViewById(R.id.removeAdsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseRequested = true;
                billingClient.startConnection(new BillingSetupListener(WorkActivity.this));
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.a == 0 && purchases != null) {
            handlePurchases(purchases);
        }
    }

    /**
     * Acknowledges an owned "remove_ads" purchase if needed, then turns the ads off.
     */
    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (productIds.contains(purchase.getSku())
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(purchase.getPurchaseToken(), new PurchaseAckListener(this));
                }
                removeAds = true;
                findViewById(R.id.removeAdsButton).setVisibility(View.GONE);
                View adFree = findViewById(R.id.adFree);
                if (adFree != null) {
                    adFree.setVisibility(View.GONE);
                }
            }
        }
    }
}
