/*
 * Falls back from AdMob to a Facebook Audience Network banner. A failed AdMob load hides adView
 * and starts a Facebook banner load using the fragment's adListener; a successful AdMob load shows
 * adView again.
 */
package app.listeners;

import android.view.View;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {
    public final StickerPackListFragment fragment;
    public BannerAdListener(StickerPackListFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onAdFailedToLoad(int i) {
        fragment.adView.setVisibility(View.GONE);
        AdView.AdViewLoadConfig loadAdConfig = fragment.facebookBannerAd.buildLoadAdConfig().withAdListener(fragment.adListener).build();
        fragment.facebookBannerAd.loadAd(loadAdConfig);
    }

    @Override
    public void onAdLoaded() {
        // Shows the AdMob banner again when it loads.
        fragment.adView.setVisibility(View.VISIBLE);
    }
}
