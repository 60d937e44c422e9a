package app.stickers.lists;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * All three overrides make the same call with a new AdRequest, so whichever fires,
 * googleInterstitial gets a fresh one. adapter.googleInterstitial must be non-null.
 */
public class StickerAdListener extends AdListener {
    public final StickerListAdapter adapter;

    public StickerAdListener(StickerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdOpened() {
        adapter.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(int i) {
        adapter.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdClosed() {
        adapter.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }
}
