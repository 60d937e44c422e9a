/*
 * Shows sticker packs as rows of identifier and Glide-loaded image and opens
 * ViewSelectedStickersActivity for the chosen pack. Both the row click and the add button route
 * through openSticker. When WorkActivity.removeAds is set, openSticker navigates at once.
 * Otherwise it shows a ready Audience Network or AdMob interstitial and leaves navigation to that
 * ad's close or dismiss callback, navigating directly only when neither is ready. The ad objects
 * are adapter fields assigned in onCreateViewHolder, where StickerAdListener is set to reload the
 * AdMob ad. The pack's identifier goes into the static AppConstants.selectedPackId and its image
 * into the intent.
 */
package app.stickers.lists;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.InterstitialLoadListener;
import app.listeners.AppConstants;
import app.stickers.model.StickerPackData;
import com.zenneza.emojistickers.R;
import com.zenneza.emojistickers.ViewSelectedStickersActivity;
import com.zenneza.emojistickers.WorkActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class StickerListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference. Indexes taken at bind time and at click time both read this list, so it
     * must still hold that index when the callback fires.
     */
    public ArrayList<StickerPackData> packs;
    public Context context;

    /**
     * Both stay null while removeAds is true, because only the ad branch of onCreateViewHolder
     * assigns them.
     */
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;
    public InterstitialAd interstitialAd;

    public StickerListAdapter(Context context, ArrayList<StickerPackData> stickers) {
        this.context = context;
        this.packs = stickers;
    }


    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This runs for every created holder, so each call replaces interstitialAd and
        // googleInterstitial. Every holder's click reads whichever pair was created last.
        if (!WorkActivity.removeAds) {
            AudienceNetworkAds.initialize(context);
            interstitialAd = new InterstitialAd(context, context.getString(R.string.interstitial_idfb));
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialLoadListener(this))
                    .build());
            interstitialAd.loadAd();

            // googleInterstitial is set before StickerAdListener is registered, because that
            // listener dereferences adapter.googleInterstitial.
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            googleInterstitial.setAdUnitId(context.getString(R.string.interestitialad));

            AdRequest adRequest = new AdRequest.Builder().build();
            googleInterstitial.loadAd(adRequest);

            // Any later openSticker call in the ad branch replaces this listener with its own
            // close handler.
            googleInterstitial.setAdListener(new StickerAdListener(this));
        }

        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_view, parent, false);

        return new StickerHolder(view);
    }
    /**
     * A new PositionClickListener is attached on every bind and replaces the last one, so the add
     * button always carries the position of the latest bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row title shows the pack identifier. image is what goes to Glide along with the row
        // image view.
        String identifier = packs.get(position).identifier;
        String imageName = packs.get(position).image;
        ((StickerHolder) holder).name.setText(identifier);
        Glide.with(context).load(imageName).into(((StickerHolder) holder).image);


        ((StickerHolder) holder).addButton.setOnClickListener(new PositionClickListener(this, position));
    }

    /**
     * The whole row passes getAdapterPosition() when clicked, while the add button passes the position captured at
     * bind time.
     */
    public class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public Button addButton;

        public StickerHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            addButton = itemView.findViewById(R.id.add);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSticker(getAdapterPosition());
                }
            });
        }
    }

    /**
     * position is an index into packs. The close and dismiss callbacks below capture the argument
     * itself, so openSticker(2) opens packs.get(2) when the ad closes, whatever row is at index 2
     * by then.
     */
    public void openSticker(int position) {
        // removeAds is read on each call, so a change to it applies to rows that already exist.
        if (WorkActivity.removeAds) {
            AppConstants.selectedPackId = packs.get(position).identifier;
            Intent intent = new Intent(context, ViewSelectedStickersActivity.class);
            intent.putExtra("image", packs.get(position).image);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that need not be an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Exceptions from the ad calls, including a null ad field, are caught below and
            // printed, and the call returns without navigating unless the direct branch already
            // ran.
            try {
                // Audience Network is tried before AdMob. Only when neither is loaded does the
                // pack open right away.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else if (googleInterstitial.isLoaded()) {
                    googleInterstitial.show();
                } else {
                    AppConstants.selectedPackId = packs.get(position).identifier;
                    Intent intent = new Intent(context, ViewSelectedStickersActivity.class);
                    intent.putExtra("image", packs.get(position).image);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                // This override first builds a fresh AdRequest and passes it to
                // googleInterstitial.loadAd. A failure there is printed and does not stop the
                // navigation that follows.
                googleInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        try {
                            AdRequest adRequest = new AdRequest.Builder().build();
                            googleInterstitial.loadAd(adRequest);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reads the captured openSticker argument, not the holder's current
                        // position.
                        AppConstants.selectedPackId = packs.get(position).identifier;
                        Intent intent = new Intent(context, ViewSelectedStickersActivity.class);
                        intent.putExtra("image", packs.get(position).image);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });

                // Every ad-branch call reloads the Audience Network ad with a listener that opens
                // this call's pack on dismiss. This includes the call that just showed an ad.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdExtendedListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        AppConstants.selectedPackId = packs.get(position).identifier;
                        Intent intent = new Intent(context, ViewSelectedStickersActivity.class);
                        intent.putExtra("image", packs.get(position).image);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    // Left empty, so a failed reload neither shows an ad nor navigates from this
                    // listener.
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onRewardedAdCompleted() {

                    }

                    @Override
                    public void onRewardedAdServerSucceeded() {

                    }

                    @Override
                    public void onRewardedAdServerFailed() {

                    }

                    @Override
                    public void onInterstitialActivityDestroyed() {

                    }
                }).build());

            } catch (Exception e) {
                // Printed only; the tap then produces no navigation or feedback.
                e.printStackTrace();
            }
        }
    }
}
