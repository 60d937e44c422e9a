/*
 * Falls back from a Google banner to an Audience Network banner on ViewSelectedStickersActivity. A
 * Google ad that loads is made visible. One that fails is hidden, and the activity's Facebook
 * banner is loaded with the activity's own adListener.
 */
package app.listeners;

import android.view.View;

import com.zenneza.emojistickers.ViewSelectedStickersActivity;
import com.facebook.ads.AdView;

import com.google.android.gms.ads.AdListener;

public class SelectedStickersBannerListener extends AdListener {
	@Override
	public void onAdLoaded() {
		activity.googleAdView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// GONE, unlike INVISIBLE, frees the empty Google slot's layout space for the fallback
		// banner.
		activity.googleAdView.setVisibility(View.GONE);
		AdView.AdViewLoadConfig loadAdConfig = activity.facebookBannerAdView.buildLoadAdConfig()
				.withAdListener(activity.adListener)
				.build();
		activity.facebookBannerAdView.loadAd(loadAdConfig);
	}

	public final ViewSelectedStickersActivity activity;

	public SelectedStickersBannerListener(ViewSelectedStickersActivity activity) {
		this.activity = activity;
	}
}
