package com.zenneza.emojistickers.CreateActivities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StickerHelper;

import com.zenneza.emojistickers.R;
import com.zenneza.emojistickers.WorkActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.stickers.lists.StickerAdapter;
import app.sticker.BaseStickerActivity;
import app.sticker.StickerList;
import app.sticker.StickerPackRepository;
import app.stickers.storage.StickerPackStorage;
import app.stickers.ui.CancelDialogListener;
import app.stickers.ui.DeleteStickerPackListener;
import app.stickers.ui.DismissDialogListener;
import app.sticker.core.ui.EditorActionListener;
import app.listeners.InterstitialLoadListener;
import app.stickers.ui.PackDetailsSaveListener;
import app.stickers.ui.StickerPackDetailsAdListener;
import app.stickers.ui.StickerPackDetailsCallback;

import java.lang.ref.WeakReference;

/**
 * Shows one sticker pack, chosen by the "sticker_pack" intent extra. From here the user edits its
 * name, creator and tray image, fills empty sticker slots, deletes the pack, or sends it to
 * WhatsApp.
 */
public class StickerPackDetailsActivity extends BaseStickerActivity
        implements View.OnClickListener {

    public GridLayoutManager gridLayoutManager;
    public InterstitialAd interstitialAd;
    /**
     * Request codes are dispatched in onActivityResult and must stay distinct from each other.
     */
    private static final int ADD_PACK = 200;
    private static final int CROP_PIC = 203;
    private static final int CREATESTICKER = 1000;
    public LinearLayout adFreeLayout;
    /**
     * Routes the next CREATESTICKER result. True fills the sticker slot at selectedStickerIndex;
     * false replaces the tray image. A tile tap sets it to true and a tray tap sets it to false.
     */
    public boolean isStickerPick = true;
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;

    public RecyclerView stickerList;
    public StickerAdapter stickerAdapter;
    public View.OnClickListener stickerClickListener;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Slot index set by onClick from the tapped tile's tag, used when the created sticker comes
     * back.
     */
    public int selectedStickerIndex = 0;
    public com.facebook.ads.AdView facebookBannerView;
    public AdView adMobView;
    public ImageView backButton;
    public LinearLayout addToWhatsappLayout;
    public StickerList stickerPack;
    public LoadPackAddedTask isAddedTask;
    public LinearLayout alreadyAddedLayout;
    public TextView packNameView, authorView;
    public ImageView deleteButton;

    /**
     * Holds the activity only weakly, so a pending check does not keep a finished screen alive.
     * Its result switches between the add button and the already-added layout.
     */
    public static class LoadPackAddedTask extends AsyncTask<StickerList, Object, Boolean> {

        public final WeakReference<StickerPackDetailsActivity> activityRef;

        public LoadPackAddedTask(StickerPackDetailsActivity activity) {

            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Boolean doInBackground(StickerList... stickerList) {

            final StickerList pack = stickerList[0];

            final StickerPackDetailsActivity activity = activityRef.get();
            // If the activity is gone, report not added; onPostExecute checks the reference again
            // anyway.
            if (activity == null) {
                return false;
            }

            return StickerHelper.isWhitelisted(activity, pack.identifier);

        }


        @Override
        public void onPostExecute(Boolean result) {

            final StickerPackDetailsActivity activity = activityRef.get();
            // The activity can be collected while the background work runs, so re-read the
            // reference here.
            if (activity != null) {
                // True hides the add button and shows the already-added layout; false does the
                // reverse, so exactly one of them is visible.
                if (result) {

                    activity.addToWhatsappLayout.setVisibility(View.GONE);
                    activity.alreadyAddedLayout.setVisibility(View.VISIBLE);
                } else {

                    activity.addToWhatsappLayout.setVisibility(View.VISIBLE);
                    activity.alreadyAddedLayout.setVisibility(View.GONE);

                }
            }
        }
    }

    public AdListener adListener = new AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {

            Log.i("TAG", "onError: ");

        }

        @Override
        public void onAdLoaded(Ad ad) {

            Log.i("TAG", "onAdLoaded: ");

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };

    /**
     * Only the write permission is checked, and when it is not PERMISSION_GRANTED both read and
     * write are requested with request code 1.
     */
    public static void requestStoragePermission(Activity activity) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);

        adFreeLayout = findViewById(R.id.adFree);

        // With ads removed, interstitialAd and googleInterstitial stay null. The add-to-WhatsApp
        // handler checks removeAds before touching either of them.
        if (WorkActivity.removeAds) {

            adFreeLayout.setVisibility(View.GONE);
        } else {

            AudienceNetworkAds.initialize(this);

            facebookBannerView = new com.facebook.ads.AdView(this, getString(R.string.banner_idfb),
                    AdSize.BANNER_HEIGHT_50);

            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(facebookBannerView);
            adMobView = findViewById(R.id.admain);
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobView.loadAd(adRequest);
            adMobView.setAdListener(new StickerPackDetailsAdListener(this));

            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_idfb));
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialLoadListener(this)).build());
            interstitialAd.loadAd();

            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            googleInterstitial.setAdUnitId(getString(R.string.interestitialad));
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            googleInterstitial.loadAd(interstitialRequest);

            googleInterstitial.setAdListener(new StickerPackDetailsCallback(this));
        }

        // The activity itself handles sticker tile clicks; the adapter receives it and onClick
        // reacts only to R.id.sticker_preview.
        stickerClickListener = this;
        backButton = findViewById(R.id.onBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        alreadyAddedLayout = findViewById(R.id.alreadyAdded);
        packNameView = findViewById(R.id.pack_name);
        authorView = findViewById(R.id.author);
        addToWhatsappLayout = findViewById(R.id.addWhatsappBtn);

        String identifier = getIntent().getStringExtra("sticker_pack");

        // The id must match a pack in the repository; the result is dereferenced on the next line
        // without a check.
        stickerPack = StickerPackRepository.findPackById(identifier);

        Log.d("JSON RESPONSE", stickerPack.toJson());
        Log.e("JSON", stickerPack.toJson());

        TextView name = findViewById(R.id.pack_name);
        TextView author = findViewById(R.id.author);
        SimpleDraweeView trayImage = findViewById(R.id.tray_image);
        // Stickers are laid out in three columns.
        gridLayoutManager = new GridLayoutManager(this, 3);
        stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(gridLayoutManager);

        if (stickerAdapter == null) {

            stickerAdapter = new StickerAdapter(getLayoutInflater(), R.drawable.sticker_error,
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                    stickerPack, stickerClickListener);
            stickerList.setAdapter(stickerAdapter);
        }

        name.setText(stickerPack.name);
        author.setText(stickerPack.publisher);
        trayImage.setImageURI(stickerPack.getTrayImageUri());

        deleteButton = findViewById(R.id.deletePack);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StickerPackDetailsActivity activity = StickerPackDetailsActivity.this;
                // "Yes" hands over to DeleteStickerPackListener; "No" only dismisses.
                AlertDialog alertDialog = new AlertDialog
                        .Builder(activity)
                        .setNegativeButton("No", new DismissDialogListener(activity))
                        .setPositiveButton("Yes", new DeleteStickerPackListener(activity))
                        .create();
                alertDialog.setTitle(activity.getString(R.string.labal_warning));
                alertDialog.setMessage("Are you really want to delete?");
                alertDialog.show();
            }
        });

        findViewById(R.id.edit_stickerpack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final StickerPackDetailsActivity activity = StickerPackDetailsActivity.this;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setTitle("Edit Sticker Pack");
                dialogBuilder.setMessage("Please specify title and creator for the pack.");
                LinearLayout mainLayout = new LinearLayout(activity);
                mainLayout.setOrientation(LinearLayout.VERTICAL);
                final EditText packName = new EditText(activity);
                packName.setLines(1);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, and the same params object is shared by both
                // fields.
                params.setMargins(50, 0, 50, 10);
                packName.setLayoutParams(params);
                packName.setHint("Pack Name");
                packName.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                mainLayout.addView(packName);
                final EditText creator = new EditText(activity);
                // setAutofillHints exists only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    creator.setAutofillHints("Name");
                }
                creator.setLines(1);
                creator.setLayoutParams(params);
                creator.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                creator.setHint("Creator");
                mainLayout.addView(creator);
                dialogBuilder.setView(mainLayout);
                packName.setText(activity.stickerPack.name);
                creator.setText(activity.stickerPack.publisher);
                // The real listener is attached after show(), because getButton returns null
                // before that. A listener set directly on the Button also stops the dialog from
                // closing on every OK tap.
                dialogBuilder.setPositiveButton("OK", null);
                dialogBuilder.setNegativeButton("Cancel", new CancelDialogListener(activity));
                final AlertDialog alertDialog = dialogBuilder.create();

                alertDialog.show();
                Button saveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                saveButton.setOnClickListener(new PackDetailsSaveListener(activity, packName, creator, alertDialog));

                creator.setOnEditorActionListener(new EditorActionListener(activity, saveButton));
            }
        });

        // The icon button reuses the tray image's click path, so both open the same cropper.
        findViewById(R.id.edit_stickericon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                trayImage.performClick();
            }
        });

        trayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the sticker that comes back from the creator as the new tray image rather
                // than a slot.
                isStickerPick = false;

                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.ON;
                options.validate();

                // Open the cropper with no preset source so the user picks the tray image
                Intent intent = new Intent();
                intent.setClass(StickerPackDetailsActivity.this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // The cropped result arrives under CROP_PIC and is then passed to the sticker
                // creator.
                startActivityForResult(intent, CROP_PIC);
            }
        });

        addToWhatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A pack needs at least 3 stickers before it can be sent; fewer shows the
                // minimum-sticker warning.
                if (stickerPack.getStickers().size() >= 3) {

                    Log.e("JSON FINAL", stickerPack.toJson());
                    Log.w("JSON FINAL", stickerPack.toJson());

                    // Ad-free users send the pack straight away.
                    if (WorkActivity.removeAds) {

                        enableStickerPack(StickerPackDetailsActivity.this, stickerPack);
                    } else {

                        try {


                            // The loaded interstitial goes first, then the AdMob one, then a
                            // direct send. On the first two branches the pack is not sent here;
                            // the callbacks set below call enableStickerPack.
                            if (interstitialAd.isAdLoaded()) {

                                interstitialAd.show();
                            } else {

                                if (googleInterstitial.isLoaded()) {

                                    googleInterstitial.show();
                                } else {

                                    enableStickerPack(StickerPackDetailsActivity.this,
                                            stickerPack);
                                }
                            }

                            // Replaces the callback set in onCreate on every tap. When the ad is
                            // closed, a new interstitial request is issued and the pack is sent.
                            googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {

                                    loadInterstitial(StickerPackDetailsActivity.this);
                                    enableStickerPack(StickerPackDetailsActivity.this,
                                            stickerPack);
                                }
                            });

                            // Reloads the interstitial with a listener that sends the pack when
                            // the ad is dismissed; all other events are ignored.
                            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdExtendedListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {

                                    enableStickerPack(StickerPackDetailsActivity.this, stickerPack);
                                }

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

                            // Exceptions from the ad calls are only printed.
                            e.printStackTrace();
                        }
                    }
                } else {

                    AlertDialog alertDialog = new AlertDialog
                            .Builder(StickerPackDetailsActivity.this)
                            .setNegativeButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    })
                            .create();

                    alertDialog.setTitle(getString(R.string.labal_warning));
                    alertDialog.setMessage(getString(R.string.labal_required_min_sticker_before_publish));
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Issues a fresh request on the AdMob interstitial. Any exception, including a null
     * googleInterstitial, is only printed.
     */
    public static void loadInterstitial(StickerPackDetailsActivity context) {

        try {

            AdRequest request = new AdRequest.Builder()
                    .build();
            context.googleInterstitial.loadAd(request);
        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_PACK) {

            // On RESULT_CANCELED, a validation_error extra is only logged and the pack is left
            // as it is.
            if (resultCode == RESULT_CANCELED && data != null) {

                String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {

                    Log.e("StickerPackDetails", "Validation failed:" + validationError);
                }
            }
        } else if (requestCode == CROP_PIC) {

            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();
                // The cropped image and its shape go to CreateOwnStickerActivity, whose result
                // returns under CREATESTICKER.
                Intent intent = new Intent(this, CreateOwnStickerActivity.class);
                intent.putExtra("resultUri", resultUri.toString());
                intent.putExtra("Shape", result.getCropShape());
                startActivityForResult(intent, CREATESTICKER);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                Toast.makeText(this, "Fail : " + result.getError(), Toast.LENGTH_SHORT).show();

            }
        } else if (requestCode == CREATESTICKER && resultCode == RESULT_OK) {

            // A result without data leaves the pack unchanged.
            if (data == null) {

                return;
            }

            Uri selectedImageUri = data.getData();

            // Without read permission, permission is requested and the image still goes where
            // isStickerPick routes it.
            if (ContextCompat.checkSelfPermission(StickerPackDetailsActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                requestStoragePermission(StickerPackDetailsActivity.this);
            }

            if (isStickerPick) {

                stickerPack.addSticker(selectedImageUri, this, selectedStickerIndex);
                if (stickerAdapter!=null){

                    // Notify the adapter's observers that the data changed
                    stickerAdapter.notifyDataSetChanged();
                }
            } else {

                try {

                    Uri uri = StickerHelper.copyToPack(selectedImageUri, stickerPack.identifier, "trayImage", this);
                    stickerPack.trayImageUri = uri;

                    ImagePipelineFactory factory = ImagePipelineFactory.getInstance();
                    Preconditions.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
                    ImagePipeline imagePipeline = factory.getImagePipeline();

                    // Evict the old tray image from the image caches
                    imagePipeline.evictFromMemoryCache(uri);

                    // Restarting with the same intent reloads the same pack id, so the screen
                    // is rebuilt with the new tray image.
                    finish();
                    startActivity(this.getIntent());

                    if (stickerAdapter!=null){

                        stickerAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                    Toast.makeText(this, "Fail : " + e, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Hand the back press to the back-press dispatcher
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // The tile's tag must hold its Integer position, or the cast below fails.
        if (view.getId() == R.id.sticker_preview) {

            int position = (int) view.getTag();

            // Only slots with no emojis (null or empty) open the creator; taps on filled slots do
            // nothing.
            if (stickerPack.stickers.get(position).emojis == null || stickerPack.stickers.get(position).emojis.isEmpty()) {

                isStickerPick = true;
                selectedStickerIndex = position;

                Intent intent = new Intent(StickerPackDetailsActivity.this, CreateOwnStickerActivity.class);
                startActivityForResult(intent, CREATESTICKER);
            }
        }
    }

    /**
     * Asks WhatsApp to add the pack, identified by its id, name and the provider authority. The
     * reply comes back as ADD_PACK, and if no app handles the action a toast is shown instead.
     */
    public static void enableStickerPack(StickerPackDetailsActivity context, StickerList stickerPack) {

        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPack.identifier);
        intent.putExtra("sticker_pack_authority", "com.zenneza.emojistickers.stickercontentprovider");
        intent.putExtra("sticker_pack_name", stickerPack.name);
        try {

            context.startActivityForResult(intent, StickerPackDetailsActivity.ADD_PACK);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(context, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // All packs in the repository are saved only here, so edits made on this screen are
        // written when it is destroyed, including by the restart after a tray change.
        StickerPackStorage.saveStickerPacks(StickerPackRepository.packs, this);
    }

    @Override
    public void onPause() {

        super.onPause();
        // Cancel a pending check so its result is not applied to a paused screen.
        if (isAddedTask != null && !isAddedTask.isCancelled()) {

            isAddedTask.cancel(true);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // An AsyncTask runs only once, so each resume creates a new task. This refreshes the added
        // state after returning from WhatsApp.
        isAddedTask = new LoadPackAddedTask(this);
        isAddedTask.execute(stickerPack);
    }
}
