// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: ads never fill and never call back.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** Banner view that stays empty. */
public class AdView extends LinearLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) { super(context); }

    public AdViewLoadConfigBuilder buildLoadAdConfig() { return new AdViewLoadConfigBuilder(); }

    public void loadAd(AdViewLoadConfig config) {}

    public interface AdViewLoadConfig {}

    public static class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener listener) { return this; }

        public AdViewLoadConfig build() { return new AdViewLoadConfig() {}; }
    }
}
