/*
 * Reacts to AdMob banner results on the sticker pack details screen. It toggles the visibility of
 * adMobView and falls back to the Audience Network banner when a load fails.
 */
package app.stickers.ui;

import android.view.View;

import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;
import com.facebook.ads.AdView;

import com.google.android.gms.ads.AdListener;

public class StickerPackDetailsAdListener extends AdListener {

    public final StickerPackDetailsActivity activity;

    public StickerPackDetailsAdListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // A later success shows adMobView again, even if an earlier failure had hidden it.
        activity.adMobView.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps banners: hides adMobView and loads facebookBannerView in its place, reusing the
     * activity's adListener.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        activity.adMobView.setVisibility(View.GONE);
        // Every error code leads to this fallback, since i is not read.
        AdView.AdViewLoadConfig loadAdConfig = activity.facebookBannerView.buildLoadAdConfig().withAdListener(activity.adListener).build();
        activity.facebookBannerView.loadAd(loadAdConfig);
    }
}
