/*
 * Logs four ad lifecycle events at info level under a tag taken from the owner; clicks and
 * impressions are received but ignored.
 */
package app.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Load listener for an Audience Network interstitial or banner: it only logs, under the owner's class name.
 */
public class InterstitialLoadListener implements InterstitialAdListener {
    public final String tag;

    public InterstitialLoadListener(Object owner) {
        // The tag is fixed at construction from the owner's runtime class, so a subclass logs
        // under its own name, and an anonymous class gives an empty tag.
        this.tag = owner.getClass().getSimpleName();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.i(tag, "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.i(tag, "onInterstitialDismissed");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i(tag, "onError");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i(tag, "onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
