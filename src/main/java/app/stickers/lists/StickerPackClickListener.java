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

/**
 * Opens a pack's details screen from the pack list, going through an interstitial first when ads
 * are on.
 */
public final class StickerPackClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final StickerList pack;

    public StickerPackClickListener(StickerPackAdapter adapter, StickerList pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public final void onClick(View view) {
        // stickerAdapter must be a PackListListener. Otherwise this cast throws before the try, so
        // the failure is not caught here.
        StickerPackListFragment packListener = ((PackListListener) adapter.stickerAdapter).fragment;
        if (WorkActivity.removeAds) {
            Intent intent = new Intent(packListener.getActivity(), StickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", true);
            intent.putExtra("sticker_pack", pack.identifier);
            packListener.startActivity(intent);
        } else {
            // Any exception on the ad path is only printed, so the click then shows nothing.
            try {
                if (packListener.interstitialAd.isAdLoaded()) {
                    packListener.interstitialAd.show();
                } else if (packListener.googleInterstitial.isLoaded()) {
                    packListener.googleInterstitial.show();
                } else {
                    Intent intent = new Intent(packListener.getActivity(), StickerPackDetailsActivity.class);
                    intent.putExtra("show_up_button", true);
                    intent.putExtra("sticker_pack", pack.identifier);
                    packListener.startActivity(intent);
                }

                packListener.googleInterstitial.setAdListener(new InterstitialCloseListener(packListener, pack));

                packListener.interstitialAd.loadAd(packListener.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(packListener, pack)).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
