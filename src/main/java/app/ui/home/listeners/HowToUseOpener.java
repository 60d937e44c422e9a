/*
 * After a Google ad is closed, calls HomeFragment.loadInterstitial for the host fragment and then
 * starts the HowtoUse screen from that fragment's context.
 */
package app.ui.home.listeners;

import android.content.Intent;

import com.zenneza.emojistickers.HowtoUse;
import com.zenneza.emojistickers.ui.home.HomeFragment;
import com.zenneza.emojistickers.ui.home.HomeFragmentHost;
import com.google.android.gms.ads.AdListener;

public class HowToUseOpener extends AdListener {
    public final HomeFragmentHost host;

    public HowToUseOpener(HomeFragmentHost host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        HomeFragment.loadInterstitial(host.fragment);
        host.fragment.startActivity(new Intent(host.fragment.getContext(), HowtoUse.class));
    }
}
