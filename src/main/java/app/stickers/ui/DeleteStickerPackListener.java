/*
 * Handles the confirm button of the delete-pack dialog. Every deletion runs the same four steps:
 * it dismisses the dialog, removes the pack from StickerPackRepository by its identifier, finishes
 * the activity and shows a toast. With removeAds set, these steps run at once. Otherwise a loaded
 * interstitial is shown first and the steps run from its close callback, and when no ad is ready
 * they run immediately.
 */
package app.stickers.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.sticker.StickerPackRepository;
import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;
import com.zenneza.emojistickers.WorkActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

import com.google.android.gms.ads.AdListener;

public class DeleteStickerPackListener implements DialogInterface.OnClickListener {

    public final StickerPackDetailsActivity activity;

    public DeleteStickerPackListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // removeAds skips every ad path, including the listener registration and the Audience
        // Network load further down.
        if (WorkActivity.removeAds) {
            dialog.dismiss();
            StickerPackRepository.removePack(this.activity.stickerPack.identifier);
            this.activity.finish();
            Toast.makeText(this.activity, "Sticker Pack deleted successfully", Toast.LENGTH_SHORT).show();
            return;
        }
        // A loaded Audience Network interstitial takes priority over googleInterstitial. On those
        // two paths deletion happens in the callbacks registered below. Only when neither branch
        // applies is the pack deleted right away.
        try {
            if (this.activity.interstitialAd.isAdLoaded()) {
                this.activity.interstitialAd.show();
            } else if (this.activity.googleInterstitial.isLoaded()) {
                this.activity.googleInterstitial.show();
            } else {
                dialog.dismiss();
                StickerPackRepository.removePack(this.activity.stickerPack.identifier);
                this.activity.finish();
                Toast.makeText(this.activity, "Sticker Pack deleted successfully", Toast.LENGTH_SHORT).show();
            }
            // This listener is registered after show() on every path that does not set removeAds.
            // The close callback arrives only once the user closes the ad, so the handler is
            // already in place by then.
            this.activity.googleInterstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    // Calls loadInterstitial on the activity before deleting, then runs the same
                    // four deletion steps.
                    StickerPackDetailsActivity.loadInterstitial(DeleteStickerPackListener.this.activity);
                    dialog.dismiss();
                    StickerPackRepository.removePack(DeleteStickerPackListener.this.activity.stickerPack.identifier);
                    DeleteStickerPackListener.this.activity.finish();
                    Toast.makeText(DeleteStickerPackListener.this.activity, "Sticker Pack deleted successfully", Toast.LENGTH_SHORT).show();
                }
            });
            // Starts a new Audience Network load whose listener holds the dismissal callback.
            // Every other event is a no-op, so onError deletes nothing.
            this.activity.interstitialAd.loadAd(this.activity.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdExtendedListener() {
                public void onInterstitialActivityDestroyed() {
                }

                public void onAdClicked(Ad ad) {

                }

                public void onLoggingImpression(Ad ad) {

                }

                public void onAdLoaded(Ad ad) {

                }

                public void onError(Ad ad, AdError adError) {

                }

                public void onInterstitialDismissed(Ad ad) {
                    dialog.dismiss();
                    StickerPackRepository.removePack(DeleteStickerPackListener.this.activity.stickerPack.identifier);
                    DeleteStickerPackListener.this.activity.finish();
                    Toast.makeText(DeleteStickerPackListener.this.activity, "Sticker Pack deleted successfully", Toast.LENGTH_SHORT).show();
                }

                public void onInterstitialDisplayed(Ad ad) {

                }

                public void onRewardedAdCompleted() {

                }

                public void onRewardedAdServerFailed() {

                }

                public void onRewardedAdServerSucceeded() {

                }
            }).build());
        } catch (Exception e) {
            // An exception from any step above is only logged; any steps that had not yet run are
            // skipped and the dialog stays open.
            e.printStackTrace();
        }
    }
}
