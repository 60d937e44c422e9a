/*
 * Shows popular sticker packs as rows of identifier and Glide-loaded image on a numbered round
 * background, and opens ViewSelectedStickersActivity for the tapped pack. When
 * WorkActivity.removeAds is set, a tap navigates at once. Otherwise it shows a ready Audience
 * Network interstitial, then a ready AdMob one, and leaves navigation to that ad's dismiss or
 * close callback; only when neither ad is ready does it navigate directly. The two ad objects are
 * adapter fields created in onCreateViewHolder and shared by every row. Before each start the
 * pack's identifier goes into the static AppConstants.selectedPackId, and its image travels as an
 * intent extra.
 */
package app.stickers.lists;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class PopularStickerAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied. Bind reads it at bind time and clicks read it at callback
     * time, so a click's position must still index this list when it fires.
     */
    public ArrayList<StickerPackData> popularItems;
    public Context context;

    public PopularStickerAdapter(Context context, ArrayList<StickerPackData> popularItems) {
        this.context = context;
        this.popularItems = popularItems;
    }

    /**
     * Only the !removeAds branch of onCreateViewHolder assigns these two fields, so they stay null
     * while ads are off. Clicks read them only in the ad branch.
     */
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;

    @Override
    public int getItemCount() {
        return popularItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This runs once per created holder, so each new holder replaces both ad objects, and
        // every row's click uses the pair made last.
        if (!WorkActivity.removeAds) {
            AudienceNetworkAds.initialize(context);
            interstitialAd = new InterstitialAd(context, context.getString(R.string.interstitial_idfb));
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialLoadListener(this))
                    .build());
            interstitialAd.loadAd();
            // googleInterstitial is assigned before PopularAdListener is registered, since that
            // listener dereferences adapter.googleInterstitial.
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            googleInterstitial.setAdUnitId(context.getString(R.string.interestitialad));

            AdRequest adRequest = new AdRequest.Builder().build();
            googleInterstitial.loadAd(adRequest);

            // A later click in the ad branch replaces this listener with its own close handler, so
            // these reloads stop after the first such click.
            googleInterstitial.setAdListener(new PopularAdListener(this));
        }

        // Inflated against parent for layout params but not attached; RecyclerView attaches the
        // view itself.
        View v = LayoutInflater.from(context).
                inflate(R.layout.popular_list, parent, false);
        return new PopularHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The label shows the identifier. image goes to Glide along with the image view.
        String name = popularItems.get(position).identifier;
        String imageName = popularItems.get(position).image;
        ((PopularHolder) holder).name.setText(name);
        Glide.with(context).load(imageName).into(((PopularHolder) holder).image);
        // background picks the image's background: "1" to "4" map to roundimage1 to roundimage4.
        // Any other value leaves whatever background a recycled view already had, and a null one
        // throws.
        String background = popularItems.get(position).background;
        // equals needs an exact match, so a value such as "01" or " 1" sets no background.
        if (background.equals("1")) {
            ((PopularHolder) holder).image.setBackground(context.getDrawable(R.drawable.roundimage1));
        } else if (background.equals("2")) {
            ((PopularHolder) holder).image.setBackground(context.getDrawable(R.drawable.roundimage2));
        } else if (background.equals("3")) {
            ((PopularHolder) holder).image.setBackground(context.getDrawable(R.drawable.roundimage3));
        } else if (background.equals("4")) {
            ((PopularHolder) holder).image.setBackground(context.getDrawable(R.drawable.roundimage4));
        }
    }


    /**
     * An inner class, so its click handler can reach the adapter's list, context and ad fields.
     */
    public class PopularHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public PopularHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.popular_itemImageView);
            name = itemView.findViewById(R.id.popular_names);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition() is called at click time here, not captured at bind.
                    if (WorkActivity.removeAds) {
                        AppConstants.selectedPackId = popularItems.get(getAdapterPosition()).identifier;
                        Intent intent = new Intent(context, ViewSelectedStickersActivity.class);
                        intent.putExtra("image", popularItems.get(getAdapterPosition()).image);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that need
                        // not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        // Any exception from the ad calls or listener setup is printed and the
                        // click ends there. A null ad field is one such case.
                        try {
                            // Audience Network comes first and AdMob second. When one is shown,
                            // the pack opens later from its dismiss or close callback, registered
                            // below after show is called.
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else if (googleInterstitial.isLoaded()) {
                                googleInterstitial.show();
                            } else {
                                AppConstants.selectedPackId = popularItems.get(getAdapterPosition()).identifier;
                                Intent intent = new Intent(context, ViewSelectedStickersActivity.class);
                                intent.putExtra("image", popularItems.get(getAdapterPosition()).image);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }

                            // Every ad-branch click sets a new listener, replacing
                            // PopularAdListener and any earlier click's listener. Only the latest
                            // click's onAdClosed reloads and navigates.
                            googleInterstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The fresh AdRequest is handed over first. If that throws, the
                                    // navigation below still runs.
                                    try {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        googleInterstitial.loadAd(adRequest);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Qualified so that getAdapterPosition() is called on the
                                    // holder, not on the anonymous AdListener. It runs when this
                                    // callback fires, so it reflects the holder at that moment.
                                    AppConstants.selectedPackId = popularItems.get(PopularHolder.this.getAdapterPosition()).identifier;
                                    Intent intent = new Intent(context, ViewSelectedStickersActivity.class);
                                    intent.putExtra("image", popularItems.get(PopularHolder.this.getAdapterPosition()).image);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });

                            // Reloads the Audience Network ad with a listener that performs the
                            // navigation on dismiss. This runs on every ad-branch click, including
                            // right after show.
                            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdExtendedListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // getAdapterPosition resolves to the enclosing PopularHolder
                                    // and is read when the dismiss callback runs, not when the row
                                    // was clicked.
                                    AppConstants.selectedPackId = popularItems.get(getAdapterPosition()).identifier;
                                    Intent intent = new Intent(context, ViewSelectedStickersActivity.class);
                                    intent.putExtra("image", popularItems.get(getAdapterPosition()).image);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }

                                // Left empty, so a failed reload neither shows an ad nor opens the
                                // pack from this listener.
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
                            // Printed only; the user gets no feedback, and nothing navigates
                            // unless the direct branch already ran.
                            e.printStackTrace();
                        }
                    }


                }
            });

        }
    }
}
