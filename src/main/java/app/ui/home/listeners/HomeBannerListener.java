package app.ui.home.listeners;

import android.view.View;

import com.zenneza.emojistickers.ui.home.HomeFragment;
import com.facebook.ads.AdView;

public class HomeBannerListener extends e.f.b.c.a.c_2 {

    public final HomeFragment fragment;

    public HomeBannerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void y() {
        fragment.googleAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void n(int i) {
        // fall back to the Facebook banner when the Google banner fails
        fragment.googleAdView.setVisibility(View.GONE);
        // Attaching fragment.adListener routes the Facebook banner's events to the fragment.
        AdView.AdViewLoadConfig loadAdConfig = fragment.facebookBannerAd.buildLoadAdConfig()
                .withAdListener(fragment.adListener)
                .build();
        fragment.facebookBannerAd.loadAd(loadAdConfig);
    }
}
