package app.ui.home.listeners;

import android.content.Intent;

import com.zenneza.emojistickers.CreateActivities.MainActivity;
import com.zenneza.emojistickers.ui.home.HomeFragment;
import com.zenneza.emojistickers.ui.home.HomeFragmentHost;

import app.listeners.AppConstants;

public class MainScreenOpener extends e.f.b.c.a.c_2 {
    public final HomeFragmentHost host;

    public MainScreenOpener(HomeFragmentHost host) {
        this.host = host;
    }

    @Override
    public void c() {
        // The interstitial load is started before navigating away from the fragment.
        HomeFragment.loadInterstitial(host.fragment);
        // The flag is set before startActivity, so it is already true when MainActivity starts.
        AppConstants.mainScreenRequested = true;
        host.fragment.startActivity(new Intent(host.fragment.getContext(), MainActivity.class));
    }
}
