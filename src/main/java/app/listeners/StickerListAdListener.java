/*
 * Attached to the fragment's googleInterstitial. Opening an ad already starts the next request,
 * and a failed load retries at once with no delay and no attempt limit.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the interstitial ad again whenever one of these callbacks fires.
 */
public class StickerListAdListener extends AdListener {

    public final StickerPackListFragment fragment;
    public StickerListAdListener(StickerPackListFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onAdClosed() {
        fragment.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(int i) {
        fragment.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdOpened() {
        fragment.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }
}
