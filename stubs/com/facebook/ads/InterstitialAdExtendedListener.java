// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: ads never fill and never call back.
package com.facebook.ads;

public interface InterstitialAdExtendedListener extends InterstitialAdListener {
    void onInterstitialActivityDestroyed();
    void onRewardedAdCompleted();
    void onRewardedAdServerSucceeded();
    void onRewardedAdServerFailed();
}
