// Stand-in for the AdMob SDK, which no registry serves: ads never fill and never call back.
package com.google.android.gms.ads;

import android.content.Context;

/** Interstitial ad that never loads: isLoaded() is false and show() does nothing. */
public class InterstitialAd {
    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {}

    public void loadAd(AdRequest request) {}

    public boolean isLoaded() { return false; }

    public void show() {}
}
