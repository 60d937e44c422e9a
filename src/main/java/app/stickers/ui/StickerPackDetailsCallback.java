package app.stickers.ui;

import app.util.AdRequests;
import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;

import com.google.android.gms.ads.AdListener;

/**
 * All three overrides make the identical googleInterstitial.loadAd(...) call, so the outcome does
 * not depend on which one fires.
 */
public class StickerPackDetailsCallback extends AdListener {

    public final StickerPackDetailsActivity activity;

    public StickerPackDetailsCallback(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {
        activity.googleInterstitial.loadAd(AdRequests.newAdRequest());
    }

    @Override
    public void onAdClosed() {
        activity.googleInterstitial.loadAd(AdRequests.newAdRequest());
    }


    @Override
    public void onAdFailedToLoad(int i) {
        activity.googleInterstitial.loadAd(AdRequests.newAdRequest());
    }
}
