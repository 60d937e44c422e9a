/*
 * Shows the how-to-use layout. WorkActivity.removeAds decides whether ads are built: with it set,
 * the ad area is hidden; otherwise a Facebook Audience Network banner is added to the banner
 * container and a Google banner in the layout is loaded, with its events going to HowtoAdListener.
 */
package com.zenneza.emojistickers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;

import app.listeners.InterstitialLoadListener;
import app.listeners.HowtoAdListener;
import app.util.AdRequests;

/**
 * The how-to-use screen.
 */
public class HowtoUse extends AppCompatActivity {
    public AdView adView;
    public com.facebook.ads.AdView bannerAdView;

    public AdListener adListener = new InterstitialLoadListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto_use);

        // The static flag is read only here, so a purchase made while this screen is open takes
        // effect the next time the screen is created.
        if (WorkActivity.removeAds) {
            findViewById(R.id.adFree).setVisibility(View.GONE);
        } else {
            AudienceNetworkAds.initialize(this);
            bannerAdView = new com.facebook.ads.AdView(this, getString(R.string.banner_idfb), AdSize.BANNER_HEIGHT_50);
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAdView);
            adView = findViewById(R.id.admain);
            adView.loadAd(AdRequests.newAdRequest());
            adView.setAdListener(new HowtoAdListener(this));
        }
    }
}
