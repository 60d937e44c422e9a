package app.ui.home.listeners;

import android.content.Intent;

import com.zenneza.emojistickers.HowtoUse;
import com.zenneza.emojistickers.ui.home.HomeFragmentHost;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

/**
 * Facebook interstitial listener that opens HowtoUse on dismissal. Every other callback is empty,
 * including errors.
 */
public class InterstitialHowToUseListener implements InterstitialAdExtendedListener {
    public final HomeFragmentHost host;

    public InterstitialHowToUseListener(HomeFragmentHost host) {
        this.host = host;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // No flag is set here, matching HowToUseOpener's path to the same screen.
        host.fragment.startActivity(new Intent(host.fragment.getContext(), HowtoUse.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public void onInterstitialActivityDestroyed() {
        // Ad Activity destroyed callback
    }

    @Override
    public void onRewardedAdServerSucceeded() {
        // Rewarded Ad succeeded callback
    }

    @Override
    public void onRewardedAdServerFailed() {
        // Rewarded Ad failed callback
    }

    @Override
    public void onRewardedAdCompleted() {
        // Rewarded Ad completed callback
    }
}
