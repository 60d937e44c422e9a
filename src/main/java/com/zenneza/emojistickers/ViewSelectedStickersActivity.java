/*
 * Shows one ready-made pack. The header image comes from the intent's "image" extra through Glide.
 * The pack's zip, named after AppConstants.selectedPackId, is downloaded from the root of Firebase
 * Storage into the cache directory, and the download's outcome goes to TaskSuccessListener and
 * TaskFailureListener, which both receive this activity. unzip and loadStickerFiles turn the
 * downloaded zip into the items of the three-column grid. When ads are on, Facebook and Google
 * banners and a Google interstitial are set up first.
 */
package com.zenneza.emojistickers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.storage.FirebaseStorage;

import app.listeners.InterstitialLoadListener;
import app.FileUtils;
import app.listeners.AppConstants;
import app.listeners.SelectedStickersBannerListener;
import app.listeners.SelectedStickersInterstitialListener;
import app.listeners.TaskFailureListener;
import app.listeners.TaskSuccessListener;
import app.stickers.lists.StickerPreviewAdapter;
import app.stickers.model.StickerFile;
import app.util.AdRequests;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows a ready-made pack: its image, then its stickers once the pack's zip is downloaded and
 * unzipped.
 */
public class ViewSelectedStickersActivity extends AppCompatActivity {
    public String logTag = "ViewSelectedStickers";
    public File zipFile;
    public File stickersDir;
    /**
     * loadStickerFiles clears and refills this same list before notifying the adapter that was
     * built on it.
     */
    public ArrayList<StickerFile> stickerFiles = new ArrayList<>();
    public StickerPreviewAdapter adapter;
    public AdView googleAdView;
    public com.facebook.ads.AdView facebookBannerAdView;
    public InterstitialAd googleInterstitial;

    public AdListener adListener = new InterstitialLoadListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_selected_stickers);

        // The flag is read once here; the interstitial is created only on the ad path, so
        // googleInterstitial stays null when ads are off.
        if (WorkActivity.removeAds) {
            findViewById(R.id.adFree).setVisibility(View.GONE);
        } else {
            AudienceNetworkAds.initialize(this);
            facebookBannerAdView = new com.facebook.ads.AdView(this, getString(R.string.banner_idfb), AdSize.BANNER_HEIGHT_50);
            ((LinearLayout) findViewById(R.id.banner_container)).addView(facebookBannerAdView);
            googleAdView = findViewById(R.id.admain);
            googleAdView.loadAd(AdRequests.newAdRequest());
            googleAdView.setAdListener(new SelectedStickersBannerListener(this));

            googleInterstitial = new InterstitialAd(this);
            googleInterstitial.setAdUnitId(getString(R.string.interestitialad));
            googleInterstitial.loadAd(AdRequests.newAdRequest());
            googleInterstitial.setAdListener(new SelectedStickersInterstitialListener(this));
        }

        Glide.with(this).load(getIntent().getStringExtra("image")).into((ImageView) findViewById(R.id.packImage));
        RecyclerView grid = findViewById(R.id.stickerGrid);
        // Three stickers per row.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new StickerPreviewAdapter(this, stickerFiles);
        grid.setAdapter(adapter);

        // The id is read from a static field rather than from the intent. For id cats, the zip
        // goes to cacheDir/cats.zip and is unpacked into filesDir/ready/cats.
        String packId = AppConstants.selectedPackId;
        zipFile = new File(getCacheDir(), packId + ".zip");
        stickersDir = new File(getFilesDir(), "ready/" + packId);
        // getFile writes into zipFile and reports to the listeners asynchronously, so the grid
        // stays empty until one of them acts.
        FirebaseStorage.getInstance().getReference().child(packId + ".zip").getFile(zipFile)
                .addOnSuccessListener(new TaskSuccessListener(this))
                .addOnFailureListener(new TaskFailureListener(this));
    }

    /**
     * Empties dir, then unpacks every file of the zip into it, flat.
     */
    public void unzip(File zip, File dir) throws IOException {
        // Deleting first stops stickers from an earlier download of the same pack from remaining
        // beside the new ones.
        FileUtils.deleteRecursive(dir);
        FileUtils.unzip(zip, dir);
    }

    /**
     * Shows the unzipped stickers, in file-name order.
     */
    public void loadStickerFiles() {
        // listFiles returns null when the directory does not exist or cannot be read; in that case
        // the list is simply left empty.
        File[] files = stickersDir.listFiles();
        stickerFiles.clear();
        if (files != null) {
            // File compares by path name, so the order is lexicographic: 10.webp comes before
            // 2.webp.
            Arrays.sort(files);
            for (File file : files) {
                stickerFiles.add(new StickerFile(file.getPath()));
            }
        }
        // The adapter is notified even when no files were found, so a cleared list is shown as
        // empty.
        adapter.notifyDataSetChanged();
    }
}
