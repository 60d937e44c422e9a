// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: ads never fill and never call back.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {}
}
