/*
 * Drives WorkActivity's remove-ads purchase through the billing client d_2 and checks the flag,
 * views and toast that follow. The buy flow answers code 0 with the SKU only when "remove_ads" is
 * in d_2.ownedSkus as ProxyBillingActivity runs, and code 1, "User canceled.", otherwise. Each
 * test starts from cleared static state, since those sets and the flag outlive a test.
 */
package com.zenneza.emojistickers;

import android.Manifest;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import e.b.a.a.d_2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Before
    public void setUp() {
        Hosts.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The buy activity is queued only after work off the main thread, so await polls for it; next
     * then starts it, and the last idle delivers its answer, which d_2's receiver posts to the
     * main looper.
     */
    private static void buy(WorkActivity home) {
        home.findViewById(R.id.removeAdsButton).performClick();
        assertTrue(home.purchaseRequested);
        Hosts.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Hosts.next(home, ProxyBillingActivity.class);
        Hosts.idle();
    }

    // "Remove ads" runs the buy flow; the store answers unpaid, so the ads stay.
    @Test
    public void unpaid() {
        WorkActivity home = Hosts.startHome();
        buy(home);
        assertFalse(WorkActivity.removeAds);
        assertEquals(View.VISIBLE, home.findViewById(R.id.adFree).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.removeAdsButton).getVisibility());
        assertFalse(ShadowToast.showedToast("Purchase Acknowledged"));
    }

    // A bought purchase is acknowledged and the ads hide.
    @Test
    public void paid() {
        WorkActivity home = Hosts.startHome();
        // Marked owned only after start-up, so the start-up purchase query finds nothing and only
        // the buy answer is paid.
        d_2.ownedSkus.add("remove_ads");
        buy(home);
        assertTrue(ShadowToast.showedToast("Purchase Acknowledged"));
        assertTrue(WorkActivity.removeAds);
        assertEquals(View.GONE, home.findViewById(R.id.adFree).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.removeAdsButton).getVisibility());
    }

    // The app starts with ads off when the store reports it owned, acknowledging it only once.
    @Test
    public void ownedAtStart() {
        d_2.ownedSkus.add("remove_ads");
        WorkActivity home = Hosts.startHome();
        assertTrue(ShadowToast.showedToast("Purchase Acknowledged"));
        assertTrue(WorkActivity.removeAds);
        assertEquals(View.GONE, home.findViewById(R.id.adFree).getVisibility());
        // On the second start the token is already in d_2.acknowledgedTokens, so the purchase
        // reads as acknowledged: the flag is set again without a second toast.
        ShadowToast.reset();
        WorkActivity.removeAds = false;
        Hosts.startHome();
        assertFalse(ShadowToast.showedToast("Purchase Acknowledged"));
        assertTrue(WorkActivity.removeAds);
    }
}
