/*
 * When the AdMob interstitial closes, requests the next one and then opens the details screen for
 * the pack captured at construction.
 */
package app.listeners;

import android.content.Intent;

import app.sticker.StickerList;

import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class InterstitialCloseListener extends AdListener {
    public final StickerPackListFragment fragment;
    public final StickerList pack;
    public InterstitialCloseListener(StickerPackListFragment fragment, StickerList pack)
    {
        this.fragment = fragment;
        this.pack = pack;
    }
    @Override
    public void onAdClosed() {

        // Any exception from the reload is printed and dropped, so the user still reaches the
        // details screen.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            fragment.googleInterstitial.loadAd(adRequest);
        }  catch (Exception e) {
            e.printStackTrace();
        }

        Intent i = new Intent(fragment.getActivity(), StickerPackDetailsActivity.class);
        // show_up_button and sticker_pack (the pack identifier) are the same extras that
        // addNewPack sends.
        i.putExtra("show_up_button", true);
        i.putExtra("sticker_pack", pack.identifier);
        fragment.startActivity(i);

    }
}
