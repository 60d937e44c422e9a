// Stand-in for the AdMob SDK, which no registry serves: ads never fill and never call back.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
