package com.zenneza.emojistickers.CreateActivities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;

import app.util.StickerHelper;

import com.zenneza.emojistickers.R;
import com.zenneza.emojistickers.Utils.CustomEnableDisbaleSwipeViewPager;

import app.listeners.AppConstants;
import app.listeners.StickerPackListFragment;
import app.sticker.BaseStickerActivity;
import app.sticker.core.storage.StickerPackImporter;
import app.stickers.storage.StickerPackDialogs;
import app.stickers.ui.StickerPageItem;
import app.stickers.ui.StickerPagerAdapter;

import java.io.FileNotFoundException;
import java.util.UUID;

public class MainActivity extends BaseStickerActivity implements StickerPackDialogs.DialogOwner {

    public CustomEnableDisbaleSwipeViewPager viewPager;

    @Override
    public void onCreate(final Bundle args) {

        super.onCreate(args);
        setContentView(R.layout.activity_main);

        // A leaked SQLite object or unclosed Closeable is logged and then kills the process, so
        // every stream and cursor opened here must be closed.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());

        viewPager = findViewById(R.id.mViewPager);
        // Only one page is added below, so swiping is disabled.
        viewPager.setSwipeEnabled(false);

        adapter = new StickerPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new StickerPageItem("", new StickerPackListFragment()));
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);

        String receivedStickerPackFilePath = "";

        final String action = getIntent().getAction();
        if (Intent.ACTION_SEND.equals(action)) {
            final Bundle extras = getIntent().getExtras();
            if (extras.containsKey(Intent.EXTRA_STREAM)) {
                final Uri extraStream =
                        extras.getParcelable(Intent.EXTRA_STREAM);
                if (extraStream != null) {

                    try {
                        // A random UUID file name keeps each received pack distinct, so repeated
                        // shares do not overwrite each other.
                        receivedStickerPackFilePath = StickerHelper.saveToCache(
                                getContentResolver()
                                        .openInputStream(extraStream),
                                this, UUID.randomUUID()
                                        .toString() + ".zip");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    new StickerPackImporter.ImportTask(this, receivedStickerPackFilePath).execute();
                }
            }
        }
    }

    public StickerPagerAdapter adapter;

    @Override
    public void onBackPressed() {

        // Clear the shared flag before finishing so other screens see this activity as inactive.
        AppConstants.isActive = false;
        finish();

    }

}
