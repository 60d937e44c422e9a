package app.ui.home.listeners;

import app.util.Outlines;
import com.zenneza.emojistickers.ui.home.HomeFragment;

public class HomeInterstitialListener extends e.f.b.c.a.c_2 {
    public final HomeFragment fragment;

    public HomeInterstitialListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * c, n and x all run the same call on googleInterstitial, so these three callbacks behave
     * alike.
     */
    @Override
    public void c() {
        fragment.googleInterstitial.a_4.b(Outlines.newAdRequest().a);
    }

    @Override
    public void n(int i) {
        fragment.googleInterstitial.a_4.b(Outlines.newAdRequest().a);
    }

    @Override
    public void x() {
        fragment.googleInterstitial.a_4.b(Outlines.newAdRequest().a);
    }
}
