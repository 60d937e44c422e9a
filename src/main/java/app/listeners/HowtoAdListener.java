/*
 * Same fallback as the list banner, but for the HowtoUse screen. When the AdMob adView fails, it
 * is hidden and bannerAdView, the Facebook banner, is loaded with the activity's adListener; a
 * later AdMob load shows adView again.
 */
package app.listeners;

import android.view.View;

import com.zenneza.emojistickers.HowtoUse;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;

public class HowtoAdListener extends AdListener {
    public final HowtoUse activity;
    public HowtoAdListener(HowtoUse activity)
    {
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(int i) {
        activity.adView.setVisibility(View.GONE);
        AdView.AdViewLoadConfig loadAdConfig = activity.bannerAdView.buildLoadAdConfig().withAdListener(activity.adListener).build();
        activity.bannerAdView.loadAd(loadAdConfig);
    }

    @Override
    public void onAdLoaded() {
        // Shows the AdMob banner again when it loads.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
