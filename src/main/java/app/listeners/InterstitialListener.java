/*
 * Facebook interstitial listener that acts only when the ad is dismissed, opening the details
 * screen for its pack with show_up_button set. Every other callback is empty, so errors, loads and
 * clicks are ignored.
 */
package app.listeners;

import android.content.Intent;

import app.sticker.StickerList;

import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

public class InterstitialListener implements InterstitialAdExtendedListener {

    public final StickerList pack;
    public final StickerPackListFragment fragment;

    /**
     * Holds the fragment used to start the activity and the pack whose identifier goes into the
     * intent.
     */
    public InterstitialListener(StickerPackListFragment fragment, final StickerList pack)
    {
        this.fragment = fragment;
        this.pack = pack;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // Navigation waits for dismissal, so the details screen opens only after the ad is gone.
        Intent i = new Intent(fragment.getActivity(), StickerPackDetailsActivity.class);
        i.putExtra("show_up_button", true);
        i.putExtra("sticker_pack", pack.identifier);
        fragment.startActivity(i);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onRewardedAdCompleted() {

    }

    @Override
    public void onRewardedAdServerSucceeded() {

    }

    @Override
    public void onRewardedAdServerFailed() {

    }

    @Override
    public void onInterstitialActivityDestroyed() {

    }
}
