// Stand-in for the AdMob SDK, which no registry serves: ads never fill and never call back.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Banner view (inflatable from layouts) that stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void loadAd(AdRequest request) {}

    public void setAdListener(AdListener listener) {}
}
