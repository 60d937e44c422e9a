package app.listeners;

import com.zenneza.emojistickers.ViewSelectedStickersActivity;

import app.util.Outlines;

public class InterstitialAdListener extends e.f.b.c.a.c_2 {
	/**
	 * All three callbacks, including n with its error code, load a new request into the same
	 * interstitial so another ad is ready.
	 */
	@Override
	public void c() {
		activity.googleInterstitial.a_4.b(Outlines.newAdRequest().a);
	}

	@Override
	public void n(final int n) {
		activity.googleInterstitial.a_4.b(Outlines.newAdRequest().a);
	}

	@Override
	public void x() {
		activity.googleInterstitial.a_4.b(Outlines.newAdRequest().a);
	}

	public final ViewSelectedStickersActivity activity;

	public InterstitialAdListener(ViewSelectedStickersActivity activity) {
		this.activity = activity;
	}
}
