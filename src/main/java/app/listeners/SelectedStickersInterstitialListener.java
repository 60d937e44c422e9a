package app.listeners;

import com.zenneza.emojistickers.ViewSelectedStickersActivity;
import com.google.android.gms.ads.AdListener;

import app.util.AdRequests;

public class SelectedStickersInterstitialListener extends AdListener {
	/**
	 * All three callbacks, including onAdFailedToLoad with its error code, load a new request into the same
	 * interstitial so another ad is ready.
	 */
	@Override
	public void onAdClosed() {
		activity.googleInterstitial.loadAd(AdRequests.newAdRequest());
	}

	@Override
	public void onAdFailedToLoad(final int n) {
		activity.googleInterstitial.loadAd(AdRequests.newAdRequest());
	}

	@Override
	public void onAdOpened() {
		activity.googleInterstitial.loadAd(AdRequests.newAdRequest());
	}

	public final ViewSelectedStickersActivity activity;

	public SelectedStickersInterstitialListener(ViewSelectedStickersActivity activity) {
		this.activity = activity;
	}
}
