// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: ads never fill and never call back.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);
    void onInterstitialDismissed(Ad ad);
}
