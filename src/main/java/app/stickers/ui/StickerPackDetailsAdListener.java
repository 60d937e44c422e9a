package app.stickers.ui;

import android.view.View;

import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;
import com.facebook.ads.AdView;

import e.f.b.c.a.c_2;

public class StickerPackDetailsAdListener extends c_2 {

    public final StickerPackDetailsActivity activity;

    public StickerPackDetailsAdListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes adMobView visible again.
     */
    @Override
    public void y() {
        activity.adMobView.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps banners: hides adMobView and loads facebookBannerView in its place, reusing the
     * activity's bannerAdListener.
     */
    @Override
    public void n(int i) {
        activity.adMobView.setVisibility(View.GONE);
        AdView.AdViewLoadConfig loadAdConfig = activity.facebookBannerView.buildLoadAdConfig().withAdListener(activity.adListener).build();
        activity.facebookBannerView.loadAd(loadAdConfig);
    }
}
