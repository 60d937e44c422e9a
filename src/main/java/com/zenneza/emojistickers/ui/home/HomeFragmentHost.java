/*
 * Handles clicks on the home screen's buttons: createSticker opens MainActivity, and any other
 * clicked view opens HowtoUse. With ads off, the screen opens at once. Otherwise a loaded
 * interstitial is shown, Facebook first, and listeners built for the chosen screen are attached to
 * both interstitials, which are read from the HomeFragment given to the constructor.
 */
package com.zenneza.emojistickers.ui.home;

import android.content.Intent;
import android.view.View;

import app.listeners.AppConstants;
import app.ui.home.listeners.HowToUseOpener;
import app.ui.home.listeners.InterstitialHowToUseListener;
import app.ui.home.listeners.InterstitialMainListener;
import app.ui.home.listeners.MainScreenOpener;
import com.zenneza.emojistickers.CreateActivities.MainActivity;
import com.zenneza.emojistickers.HowtoUse;
import com.zenneza.emojistickers.R;
import com.zenneza.emojistickers.WorkActivity;

/**
 * Opens the sticker maker or the how-to screen from home, behind an interstitial when ads are on,
 * as the pack adapters do.
 */
public class HomeFragmentHost implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFragmentHost(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean mainScreen = view.getId() == R.id.createSticker;
        if (WorkActivity.removeAds) {
            open(mainScreen);
            return;
        }
        // Any failure on the ad path is only printed.
        try {
            // When an ad is shown, open is not called here; only when neither ad is loaded does
            // the screen open at once.
            if (fragment.facebookInterstitial.isAdLoaded()) {
                fragment.facebookInterstitial.show();
            } else if (fragment.googleInterstitial.isLoaded()) {
                fragment.googleInterstitial.show();
            } else {
                open(mainScreen);
            }
            // The listeners are replaced after every click to match the screen just chosen, and
            // the Facebook interstitial is loaded again with its own listener.
            fragment.googleInterstitial.setAdListener(mainScreen ? new MainScreenOpener(this) : new HowToUseOpener(this));
            fragment.facebookInterstitial.loadAd(fragment.facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(mainScreen ? new InterstitialMainListener(this) : new InterstitialHowToUseListener(this))
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void open(boolean mainScreen) {
        if (mainScreen) {
            // The flag is set only on the path to the maker; the how-to path leaves it unchanged.
            AppConstants.mainScreenRequested = true;
        }
        fragment.startActivity(new Intent(fragment.getContext(), mainScreen ? MainActivity.class : HowtoUse.class));
    }
}
