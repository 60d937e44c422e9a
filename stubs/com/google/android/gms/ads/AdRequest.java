// Stand-in for the AdMob SDK, which no registry serves: ads never fill and never call back.
package com.google.android.gms.ads;

public class AdRequest extends e.f.b.c.a.e_2 {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
