// Stand-in for the AdMob SDK, which no registry serves: ads never fill and never call back.
package com.google.android.gms.ads;

/** Named AdMob listener; a failure reported through n(code) goes to onAdFailedToLoad. */
public abstract class AdListener extends e.f.b.c.a.c_2 {
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void n(int errorCode) { onAdFailedToLoad(errorCode); }
}
