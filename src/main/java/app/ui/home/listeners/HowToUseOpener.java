package app.ui.home.listeners;

import android.content.Intent;

import com.zenneza.emojistickers.HowtoUse;
import com.zenneza.emojistickers.ui.home.HomeFragment;
import com.zenneza.emojistickers.ui.home.HomeFragmentHost;

public class HowToUseOpener extends e.f.b.c.a.c_2 {
    public final HomeFragmentHost host;

    public HowToUseOpener(HomeFragmentHost host) {
        this.host = host;
    }

    @Override
    public void c() {
        // Unlike MainScreenOpener, no flag is set before opening HowtoUse.
        HomeFragment.loadInterstitial(host.fragment);
        host.fragment.startActivity(new Intent(host.fragment.getContext(), HowtoUse.class));
    }
}
