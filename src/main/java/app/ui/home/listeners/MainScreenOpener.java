/*
 * After a Google ad is closed, calls HomeFragment.loadInterstitial for the host fragment, sets the
 * static mainScreenRequested flag and starts MainActivity. The flag is raised before
 * startActivity, so it already holds true when the launch is requested.
 */
package app.ui.home.listeners;

import android.content.Intent;

import com.zenneza.emojistickers.CreateActivities.MainActivity;
import com.zenneza.emojistickers.ui.home.HomeFragment;
import com.zenneza.emojistickers.ui.home.HomeFragmentHost;
import com.google.android.gms.ads.AdListener;

import app.listeners.AppConstants;

public class MainScreenOpener extends AdListener {
    public final HomeFragmentHost host;

    public MainScreenOpener(HomeFragmentHost host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        HomeFragment.loadInterstitial(host.fragment);
        AppConstants.mainScreenRequested = true;
        host.fragment.startActivity(new Intent(host.fragment.getContext(), MainActivity.class));
    }
}
