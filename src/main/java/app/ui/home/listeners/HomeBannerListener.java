/*
 * Reacts to the Google banner on a HomeFragment: it shows the banner once loaded, and on failure
 * hides it and loads the fragment's Facebook banner with the fragment's listener.
 */
package app.ui.home.listeners;

import android.view.View;

import com.zenneza.emojistickers.ui.home.HomeFragment;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;

public class HomeBannerListener extends AdListener {

    public final HomeFragment fragment;

    public HomeBannerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.googleAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // fall back to the Facebook banner when the Google banner fails
        fragment.googleAdView.setVisibility(View.GONE);
        // The load config is rebuilt on each failure, attaching fragment.adListener to this
        // Facebook load.
        AdView.AdViewLoadConfig loadAdConfig = fragment.facebookBannerAd.buildLoadAdConfig()
                .withAdListener(fragment.adListener)
                .build();
        fragment.facebookBannerAd.loadAd(loadAdConfig);
    }
}
