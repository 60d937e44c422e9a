package app.ui.home.listeners;

import android.content.Intent;

import com.zenneza.emojistickers.CreateActivities.MainActivity;
import com.zenneza.emojistickers.ui.home.HomeFragmentHost;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

import app.listeners.AppConstants;

/**
 * Facebook interstitial listener whose only action is on dismissal: it opens MainActivity. The
 * other callbacks do nothing.
 */
public class InterstitialMainListener implements InterstitialAdExtendedListener {
    public final HomeFragmentHost host;

    public InterstitialMainListener(HomeFragmentHost host) {
        this.host = host;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Same flag and navigation as MainScreenOpener, so both paths reach MainActivity in the
        // same state.
        AppConstants.mainScreenRequested = true;
        host.fragment.startActivity(new Intent(host.fragment.getContext(), MainActivity.class));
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
