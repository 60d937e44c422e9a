// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: ads never fill and never call back.
package com.facebook.ads;

import android.content.Context;

/** Interstitial that never loads. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {}

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() { return new InterstitialAdLoadConfigBuilder(); }

    public void loadAd(InterstitialLoadAdConfig config) {}

    public void loadAd() {}

    public boolean isAdLoaded() { return false; }

    public void show() {}

    public interface InterstitialLoadAdConfig {}

    public static class InterstitialAdLoadConfigBuilder {
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) { return this; }

        public InterstitialLoadAdConfig build() { return new InterstitialLoadAdConfig() {}; }
    }
}
