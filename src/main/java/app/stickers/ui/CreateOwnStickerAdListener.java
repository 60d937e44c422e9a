/*
 * Watches the AdMob banner on the create-sticker screen. A successful load shows adMobView, while
 * a failed load hides it and loads facebookBannerView in its place, using the activity's
 * bannerAdListener.
 */
package app.stickers.ui;

import android.view.View;

import com.zenneza.emojistickers.CreateActivities.CreateOwnStickerActivity;
import com.facebook.ads.AdView;

import com.google.android.gms.ads.AdListener;

public class CreateOwnStickerAdListener extends AdListener {

    public final CreateOwnStickerActivity activity;

    public CreateOwnStickerAdListener(CreateOwnStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        activity.adMobView.setVisibility(View.GONE);
        // The error code i is not read, so every failure takes this fallback.
        AdView.AdViewLoadConfig loadAdConfig = activity.facebookBannerView.buildLoadAdConfig().withAdListener(activity.bannerAdListener).build();
        activity.facebookBannerView.loadAd(loadAdConfig);
    }

    @Override
    public void onAdLoaded() {
        activity.adMobView.setVisibility(View.VISIBLE);
    }
}
