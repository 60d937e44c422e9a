package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the interstitial ad again whenever one of these callbacks fires.
 */
public class StickerListAdListener extends AdListener {

    /**
     * Each callback below, including a load failure, requests a fresh interstitial at once.
     */
    public final StickerPackListFragment fragment;
    public StickerListAdListener(StickerPackListFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void c() {
        fragment.interstitialAdHelper.a_4.b(new AdRequest.Builder().build().a);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        fragment.interstitialAdHelper.a_4.b(new AdRequest.Builder().build().a);
    }

    @Override
    public void x() {
        fragment.interstitialAdHelper.a_4.b(new AdRequest.Builder().build().a);
    }
}
