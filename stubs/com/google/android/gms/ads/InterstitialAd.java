// Stand-in for the AdMob SDK, which no registry serves: ads never fill and never call back.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends e.f.b.c.a.k_2 {
    public InterstitialAd(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) { d(adUnitId); }

    public void setAdListener(e.f.b.c.a.c_2 listener) { c(listener); }
}
