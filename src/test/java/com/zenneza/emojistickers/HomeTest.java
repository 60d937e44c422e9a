/*
 * Tests the home screen: its rows of packs with names and thumbnails, the offline warning and
 * storage permission request, opening packs from rows and from the add button, the ad-free mode,
 * and the links to the maker and how-to screens. setUp clears shared static choices, points the
 * storage.dir system property at a per-test temporary folder, reports Wi-Fi as connected and
 * grants storage permissions. pack() writes zips of pack images into that folder. The pack-opening
 * tests then wait for the pack screen's grid to reach the expected number of stickers.
 */
package com.zenneza.emojistickers;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.emojistickers.CreateActivities.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.listeners.AppConstants;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A fresh folder for each test, so zips written by one test are not seen by the next.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Hosts.reset();
        // Static values set by an earlier test would otherwise carry into the assertions on
        // selectedPackId and mainScreenRequested.
        AppConstants.selectedPackId = null;
        AppConstants.mainScreenRequested = false;
        // pack() writes its zips into this same folder.
        System.setProperty("storage.dir", store.getRoot().getPath());
        network(true, false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Sets the shadow connectivity state for Wi-Fi and mobile independently; (false, false) takes
     * the app offline and (false, true) leaves mobile only.
     */
    private void network(boolean wifi, boolean mobile) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(wifi, ConnectivityManager.TYPE_WIFI));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(mobile, ConnectivityManager.TYPE_MOBILE));
    }

    /**
     * Builds a NetworkInfo whose detailed and plain states agree, connected or disconnected, with
     * subtype 0 and marked available.
     */
    private static NetworkInfo info(boolean on, int type) {
        return ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private static View item(WorkActivity home, int row, int position) {
        RecyclerView list = home.findViewById(row);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Writes <name>.zip with files entries, each a copy of the thumbs/cat.png asset. Entry names
     * carry the count: pack(name, 3) writes s/3_0.png to s/3_2.png, and a later pack(name, 2)
     * writes s/2_0.png and s/2_1.png. Files left from the first zip would therefore be counted
     * separately.
     */
    private void pack(String name, int files) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(store.getRoot(), name + ".zip")))) {
            for (int i = 0; i < files; i++) {
                zip.putNextEntry(new ZipEntry("s/" + files + "_" + i + ".png"));
                try (InputStream in = app.getAssets().open("thumbs/cat.png")) {
                    in.transferTo(zip);
                }
            }
        }
    }

    /**
     * Counts adapter items rather than laid-out children, so it can be polled while the grid is
     * still loading.
     */
    private int stickersShown(ViewSelectedStickersActivity view) {
        return ((RecyclerView) view.findViewById(R.id.stickerGrid)).getAdapter().getItemCount();
    }

    // Home shows every row with names and thumbnails, online and with permission, without warnings.
    @Test
    public void start() {
        WorkActivity home = Hosts.startHome();
        // Rows in screen order, matched index for index with the expected first names and item
        // counts below; the row at index 0 uses its own view ids.
        int[] rows = {R.id.categories_recylcerviewlist, R.id.try_recylcerviewlist, R.id.funny_recylcerviewlist,
                R.id.cartoon_recylcerviewlist, R.id.popular2_recylcerviewlist, R.id.characters_recylcerviewlist,
                R.id.love_recylcerviewlist, R.id.christmas_recylcerviewlist, R.id.other_recylcerviewlist};
        String[] first = {"Mask Emoji", "Billie Eilish", "Meme_1", "Boss Baby", "PUBG", "Dead Pool", "Couple Story", "Christmas", "Cat"};
        int[] counts = {14, 6, 5, 10, 11, 11, 6, 6, 9};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView list = home.findViewById(rows[i]);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            View view = item(home, rows[i], 0);
            TextView name = view.findViewById(i == 0 ? R.id.popular_names : R.id.name);
            assertEquals(first[i], name.getText().toString());
            ImageView thumb = view.findViewById(i == 0 ? R.id.popular_itemImageView : R.id.img);
            // Thumbnails load asynchronously, so the test waits for a drawable instead of
            // asserting at once.
            Hosts.await(() -> thumb.getDrawable() != null);
        }
        // Online and with permission, there must be no toast and no permission request.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    // Offline (neither network) warns; no storage permission asks with request code 1; mobile alone is online.
    @Test
    public void offlineAndPermission() {
        network(false, false);
        // Without write permission, home must request permissions with code 1, with write storage
        // at index 1 of the requested array.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WorkActivity home = Hosts.startHome();
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);

        // Clears the offline toast so the mobile-only start can show that no new warning appears.
        ShadowToast.reset();
        network(false, true);
        Hosts.startHome();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // A row item opens its pack (ads on), which downloads, unzips and lists its stickers; a re-opened pack shows only the new download.
    @Test
    public void openPack() throws Exception {
        // A three-image zip for the pack behind the first item of the try row.
        pack("Billie Eilish", 3);
        WorkActivity home = Hosts.startHome();
        item(home, R.id.try_recylcerviewlist, 0).performClick();
        ViewSelectedStickersActivity view = Hosts.next(home, ViewSelectedStickersActivity.class);
        assertEquals(AppConstants.BILLIE_EILISH, view.getIntent().getStringExtra("image"));
        assertEquals("Billie Eilish", AppConstants.selectedPackId);
        Hosts.await(() -> stickersShown(view) == 3);
        RecyclerView grid = view.findViewById(R.id.stickerGrid);
        // The child count checks that all three items are actually laid out, not only held in the
        // adapter.
        assertEquals(3, grid.getChildCount());

        // The same zip is rewritten with two images; reopening must show exactly two, so stickers
        // from the first download are not kept.
        pack("Billie Eilish", 2);
        item(home, R.id.try_recylcerviewlist, 0).performClick();
        ViewSelectedStickersActivity again = Hosts.next(home, ViewSelectedStickersActivity.class);
        Hosts.await(() -> stickersShown(again) > 0);
        assertEquals(2, stickersShown(again));
    }

    // The add button and the categories row open their own pack; a pack missing from storage shows none and logs.
    @Test
    public void addButtonCategoriesAndMissing() throws Exception {
        WorkActivity home = Hosts.startHome();
        // The add button on the second funny-row item must open Meme_2.
        item(home, R.id.funny_recylcerviewlist, 1).findViewById(R.id.add).performClick();
        Hosts.next(home, ViewSelectedStickersActivity.class);
        assertEquals("Meme_2", AppConstants.selectedPackId);

        item(home, R.id.categories_recylcerviewlist, 1).performClick();
        ViewSelectedStickersActivity view = Hosts.next(home, ViewSelectedStickersActivity.class);
        assertEquals("Football Stars", AppConstants.selectedPackId);
        assertEquals(AppConstants.FOOTBALL_STARS, view.getIntent().getStringExtra("image"));
        // No zip was written for Football Stars, so the pack screen must log an onFailure message
        // under its logTag and show no stickers.
        Hosts.await(() -> ShadowLog.getLogsForTag(view.logTag).stream().anyMatch(l -> l.msg.contains("onFailure")));
        assertEquals(0, stickersShown(view));
    }

    // With ads removed, a row item opens its pack directly and the pack screen hides its ads.
    @Test
    public void openPackAdFree() throws Exception {
        // Set before home starts; both home and the pack screen must hide adFree.
        WorkActivity.removeAds = true;
        pack("Cat", 2);
        WorkActivity home = Hosts.startHome();
        assertEquals(View.GONE, home.findViewById(R.id.adFree).getVisibility());
        item(home, R.id.other_recylcerviewlist, 0).performClick();
        ViewSelectedStickersActivity view = Hosts.next(home, ViewSelectedStickersActivity.class);
        assertEquals(View.GONE, view.findViewById(R.id.adFree).getVisibility());
        Hosts.await(() -> stickersShown(view) == 2);
    }

    // Home opens the sticker maker and the how-to screen.
    @Test
    public void makerAndHowTo() {
        WorkActivity home = Hosts.startHome();
        home.findViewById(R.id.createSticker).performClick();
        // The tap must set the static mainScreenRequested flag and start MainActivity.
        assertTrue(AppConstants.mainScreenRequested);
        Hosts.next(home, MainActivity.class);
        home.findViewById(R.id.howToUse).performClick();
        HowtoUse howTo = Hosts.next(home, HowtoUse.class);
        TextView text = howTo.findViewById(R.id.howtoText);
        // The how-to text must be visible and equal the howto_text string.
        assertTrue(text.isShown());
        assertEquals(app.getString(R.string.howto_text), text.getText().toString());
    }
}
