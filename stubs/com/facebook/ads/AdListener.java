// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: ads never fill and never call back.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
