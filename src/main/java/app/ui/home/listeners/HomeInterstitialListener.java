package app.ui.home.listeners;

import app.util.AdRequests;
import com.zenneza.emojistickers.ui.home.HomeFragment;
import com.google.android.gms.ads.AdListener;

public class HomeInterstitialListener extends AdListener {
    public final HomeFragment fragment;

    public HomeInterstitialListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onAdClosed, onAdFailedToLoad and onAdOpened all run the same call on googleInterstitial, so
     * these three callbacks behave alike.
     */
    @Override
    public void onAdClosed() {
        fragment.googleInterstitial.loadAd(AdRequests.newAdRequest());
    }

    @Override
    public void onAdFailedToLoad(int i) {
        fragment.googleInterstitial.loadAd(AdRequests.newAdRequest());
    }

    @Override
    public void onAdOpened() {
        fragment.googleInterstitial.loadAd(AdRequests.newAdRequest());
    }
}
