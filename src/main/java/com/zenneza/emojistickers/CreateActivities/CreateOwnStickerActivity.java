/*
 * Lets the user compose a sticker from an optional picked image and typed text, then writes it as
 * a square WEBP file and returns its Uri to the caller. onCreate sets up ads unless they are
 * switched off, decodes the image once, and fills a colour list and a font list whose picks update
 * textColor and typeface. Saving calls renderSticker, which reads those fields and the current
 * text, then compresses the bitmap and finishes with RESULT_OK.
 */
package com.zenneza.emojistickers.CreateActivities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenneza.emojistickers.R;
import com.zenneza.emojistickers.WorkActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import app.listeners.InterstitialLoadListener;
import app.sticker.BaseStickerActivity;
import app.stickers.api.FontCallback;
import app.stickers.api.StickerActionHandler;
import app.stickers.lists.ColorAdapter;
import app.stickers.lists.FontListAdapter;
import app.stickers.storage.ColorPalette;
import app.stickers.ui.CreateOwnStickerAdListener;
import app.stickers.ui.CreateOwnStickerListener;
import app.util.AdRequests;

/**
 * The sticker editor: an optional picked image ("resultUri" extra) with text typed over it, in a
 * picked colour and font. Save renders a 512 x 512 WEBP under files/stickers and returns its file
 * Uri as the result data.
 */
public class CreateOwnStickerActivity extends BaseStickerActivity implements FontCallback {

    public static final int STICKER_SIZE = 512;
    public EditText stickerText;
    public ImageView stickerImage;
    /** Resolved colour value (not a resource id); ColorAdapter sets it. */
    public int textColor = 0xFF000000;
    /** Font picked in the font list; null draws with the default typeface. */
    public Typeface typeface;
    /** The picked image, or null for a text-only sticker. */
    public Bitmap image;
    public LinearLayout adFreeLayout;
    public AdView adMobView;
    public com.facebook.ads.AdView facebookBannerView;
    public InterstitialAd googleInterstitial;

    /** Gives ColorAdapter the activity whose text colour it sets. */
    public static class ColorPickHandler implements StickerActionHandler {
        public final CreateOwnStickerActivity activity;

        public ColorPickHandler(CreateOwnStickerActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * A field initializer runs before onCreate, so this listener exists, tagged with this
     * activity's class name, before any ad view is built.
     */
    public AdListener bannerAdListener = new InterstitialLoadListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_own_sticker);

        adFreeLayout = findViewById(R.id.adFree);
        // With ads switched off, the whole ad block is hidden and none of the ad fields below are
        // set, so they stay null.
        if (WorkActivity.removeAds) {
            adFreeLayout.setVisibility(View.GONE);
        } else {
            AudienceNetworkAds.initialize(this);
            // The Audience Network banner is only created and placed in its container here; this
            // method issues no load for it.
            facebookBannerView = new com.facebook.ads.AdView(this, getString(R.string.banner_idfb), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(facebookBannerView);
            adMobView = findViewById(R.id.admain);
            adMobView.loadAd(AdRequests.newAdRequest());
            adMobView.setAdListener(new CreateOwnStickerAdListener(this));

            // The interstitial starts loading as soon as the screen opens, with a new request
            // object for each load.
            googleInterstitial = new InterstitialAd(this);
            googleInterstitial.setAdUnitId(getString(R.string.interestitialad));
            googleInterstitial.loadAd(AdRequests.newAdRequest());
            googleInterstitial.setAdListener(new CreateOwnStickerListener(this));
        }

        stickerText = findViewById(R.id.stickerText);
        stickerImage = findViewById(R.id.stickerImage);
        String resultUri = getIntent().getStringExtra("resultUri");
        if (resultUri != null) {
            // Decoded once here; saving draws the same bitmap.
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(resultUri))) {
                // decodeStream returns null for data it cannot decode, which leaves image null and
                // makes the sticker text-only.
                image = BitmapFactory.decodeStream(in);
                stickerImage.setImageBitmap(image);
            } catch (IOException e) {
                Log.e("CreateOwnSticker", "cannot read " + resultUri, e);
            }
        }

        RecyclerView colorList = findViewById(R.id.colorList);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ColorAdapter adapter = new ColorAdapter(this, new ArrayList<>(Arrays.asList(ColorPalette.colors)));
        adapter.listener = new ColorPickHandler(this);
        colorList.setAdapter(adapter);

        // The adapter loads each entry with Typeface.createFromAsset, so entries are asset paths.
        ArrayList<String> fonts = new ArrayList<>();
        try {
            for (String file : getAssets().list("fonts")) {
                // Each listed name is relative to the fonts folder, so the prefix turns it into
                // the full asset path that FontClickEvent passes back to createFromAsset.
                fonts.add("fonts/" + file);
            }
        } catch (IOException e) {
            Log.e("CreateOwnSticker", "no fonts", e);
        }
        RecyclerView fontList = findViewById(R.id.fontList);
        fontList.setLayoutManager(new LinearLayoutManager(this));
        FontListAdapter fontAdapter = new FontListAdapter(this, fonts);
        fontAdapter.callback = this;
        fontList.setAdapter(fontAdapter);

        findViewById(R.id.saveSticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSticker();
            }
        });
    }

    @Override
    public void FontClickEvent(String name, int position) {
        // The typeface is stored in a field as well as set on the text view, because renderSticker
        // draws with its own Paint and reads only the field.
        typeface = Typeface.createFromAsset(getAssets(), name);
        stickerText.setTypeface(typeface);
    }

    /** Draws the image (scaled to fit, centred) and the text on a transparent 512 x 512 bitmap. */
    public Bitmap renderSticker() {
        Bitmap sticker = Bitmap.createBitmap(STICKER_SIZE, STICKER_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sticker);
        if (image != null) {
            // The image is scaled up or down to fit its longer side. A 1024 x 512 image gets scale
            // min(0.5, 1.0) = 0.5 and becomes 512 x 256. It is placed from y = 128 to 384, and the
            // rest of the bitmap stays transparent.
            float scale = Math.min((float) STICKER_SIZE / image.getWidth(), (float) STICKER_SIZE / image.getHeight());
            float w = image.getWidth() * scale, h = image.getHeight() * scale;
            RectF dst = new RectF((STICKER_SIZE - w) / 2, (STICKER_SIZE - h) / 2, (STICKER_SIZE + w) / 2, (STICKER_SIZE + h) / 2);
            canvas.drawBitmap(image, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        String text = stickerText.getText().toString();
        if (!text.trim().isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(textColor);
            paint.setTypeface(typeface);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(96);
            // Shrink long text so it fits the width.
            float width = paint.measureText(text);
            if (width > STICKER_SIZE - 32) {
                // Text size scales in proportion to the measured width: text 960 px wide at size
                // 96 gets 96 * 480 / 960 = 48, which fits inside a 16 px margin on each side.
                paint.setTextSize(96 * (STICKER_SIZE - 32) / width);
            }
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // The baseline is shifted by the centre of the text's bounds so that the glyphs, not
            // the baseline, sit in the middle. Bounds from -70 to 10 give a centre of -30 and a
            // baseline of 256 + 30 = 286.
            canvas.drawText(text, STICKER_SIZE / 2f, STICKER_SIZE / 2f - bounds.exactCenterY(), paint);
        }
        return sticker;
    }

    public void saveSticker() {
        try {
            Bitmap sticker = renderSticker();
            File dir = new File(getFilesDir(), "stickers");
            dir.mkdirs();
            File file = new File(dir, UUID.randomUUID() + ".webp");
            // Lossy keeps a sticker under WhatsApp's 100 KB limit.
            Bitmap.CompressFormat format = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.WEBP;
            try (OutputStream out = new FileOutputStream(file)) {
                // compress reports failure by returning false rather than throwing, so the false
                // is turned into an IOException that reaches the same toast.
                if (!sticker.compress(format, 80, out)) {
                    throw new IOException("compress failed");
                }
            }
            // The result is set before finish so that the caller receives the file Uri as the
            // result data.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (IOException e) {
            // On any failure the activity stays open with the user's text and picks intact, so
            // they can try again.
            Toast.makeText(this, "Could not save the sticker: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports a cancel with no data, so the caller can tell it apart from a save.
        setResult(RESULT_CANCELED);
        finish();
    }
}
