/*
 * Opens StickerPackDetailsActivity for one pack, reaching the StickerPackListFragment through the
 * adapter's stickerListener cast to PackListListener. With removeAds set it starts the activity at
 * once. Otherwise it shows whichever of the fragment's interstitials is ready, or starts the
 * activity directly when neither is, then registers InterstitialCloseListener and
 * InterstitialListener with the fragment and pack. The pack is fixed when the listener is built,
 * so the opened identifier does not follow row positions.
 */
package app.stickers.lists;

import android.content.Intent;
import android.view.View;

import app.listeners.InterstitialCloseListener;
import app.listeners.InterstitialListener;
import app.listeners.PackListListener;
import app.listeners.StickerPackListFragment;
import app.sticker.StickerList;
import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;
import com.zenneza.emojistickers.WorkActivity;

public final class StickerPackClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final StickerList pack;

    public StickerPackClickListener(StickerPackAdapter adapter, StickerList pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public final void onClick(View view) {
        // stickerListener must be a PackListListener. Otherwise this cast throws before the try, so
        // the failure is not caught here.
        StickerPackListFragment fragment = ((PackListListener) adapter.stickerListener).fragment;
        if (WorkActivity.removeAds) {
            Intent intent = new Intent(fragment.getActivity(), StickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", true);
            intent.putExtra("sticker_pack", pack.identifier);
            fragment.startActivity(intent);
        } else {
            // An exception from the fragment's ad objects is printed and the click ends, after the
            // direct start if that branch ran.
            try {
                // Audience Network is checked before AdMob, matching the order in the list
                // adapters.
                if (fragment.interstitialAd.isAdLoaded()) {
                    fragment.interstitialAd.show();
                } else if (fragment.googleInterstitial.isLoaded()) {
                    fragment.googleInterstitial.show();
                } else {
                    Intent intent = new Intent(fragment.getActivity(), StickerPackDetailsActivity.class);
                    intent.putExtra("show_up_button", true);
                    intent.putExtra("sticker_pack", pack.identifier);
                    fragment.startActivity(intent);
                }

                // Each ad-branch click replaces the fragment's AdMob listener with one built for
                // this pack.
                fragment.googleInterstitial.setAdListener(new InterstitialCloseListener(fragment, pack));

                fragment.interstitialAd.loadAd(fragment.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(fragment, pack)).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
