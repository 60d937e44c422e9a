/*
 * Tests the sticker editor reached from the details screen of a pack created through the home and
 * main screens. It covers a text sticker with a chosen colour and font saved into an empty slot,
 * an edit cancelled with back, and a cropped picture saved as the tray image. newPack repeats the
 * create-pack dialog flow. save presses the editor's save button, checks the output image, and
 * hands the result back to the calling screen, which then applies it.
 */
package com.zenneza.emojistickers.CreateActivities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zenneza.emojistickers.Hosts;
import com.zenneza.emojistickers.R;
import com.zenneza.emojistickers.WorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.stickers.storage.ColorPalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerEditorTest {

    @Before
    public void setUp() {
        Hosts.reset();
    }

    /**
     * The dialog's first two children are the name and publisher fields; confirming moves on to
     * the details screen for the new pack.
     */
    private static StickerPackDetailsActivity newPack() {
        WorkActivity home = Hosts.startHome();
        home.findViewById(R.id.createSticker).performClick();
        MainActivity main = Hosts.next(home, MainActivity.class);
        main.findViewById(R.id.fabCreatePack).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText("Pack");
        ((EditText) fields.getChildAt(1)).setText("Me");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return Hosts.next(main, StickerPackDetailsActivity.class);
    }

    /**
     * Returns the row at a position in a RecyclerView found by id; there is no idle here, so
     * callers rely on the list being laid out already.
     */
    private static View item(Activity a, int list, int position) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the Uri the editor reported; the output must be a .webp file of exactly 512 by 512,
     * and bounds-only decoding reads that size without loading pixels.
     */
    private static Uri save(CreateOwnStickerActivity editor, Activity caller) {
        editor.findViewById(R.id.saveSticker).performClick();
        ShadowActivity shadow = shadowOf(editor);
        assertTrue(editor.isFinishing() && shadow.getResultCode() == Activity.RESULT_OK);
        Uri uri = shadow.getResultIntent().getData();
        assertTrue(uri.getPath().endsWith(".webp"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), bounds);
        assertEquals(512, bounds.outWidth);
        assertEquals(512, bounds.outHeight);
        // The editor's own launch intent serves as the request the caller matches the result
        // against; the idle lets the caller apply it.
        shadowOf(caller).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadow.getResultIntent());
        Hosts.idle();
        return uri;
    }

    /** A text sticker in a picked colour and font fills the tapped empty slot; back cancels. */
    @Test
    public void textSticker() {
        StickerPackDetailsActivity details = newPack();
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Slot 2 is empty in a new pack, so tapping it opens the editor.
        item(details, R.id.sticker_list, 2).findViewById(R.id.sticker_preview).performClick();
        CreateOwnStickerActivity editor = Hosts.next(details, CreateOwnStickerActivity.class);
        editor.stickerText.setText("Hi");
        // Palette position 4 must set both the preview's text colour and textColor to the colour
        // resource at ColorPalette.colors[4].
        item(editor, R.id.colorList, 4).performClick();
        int red = editor.getResources().getColor(ColorPalette.colors[4]);
        assertEquals(red, editor.stickerText.getCurrentTextColor());
        assertEquals(red, editor.textColor);
        // Font position 1 must set a typeface and apply it to the preview.
        item(editor, R.id.fontList, 1).performClick();
        assertNotNull(editor.typeface);
        assertEquals(editor.typeface, editor.stickerText.getTypeface());
        save(editor, details);
        // Only slot 2 is filled, so the pack has one sticker, with its file on disk.
        assertEquals(1, details.stickerPack.getStickers().size());
        assertTrue(new File(details.stickerPack.stickers.get(2).getUri().getPath()).isFile());

        item(details, R.id.sticker_list, 5).findViewById(R.id.sticker_preview).performClick();
        CreateOwnStickerActivity back = Hosts.next(details, CreateOwnStickerActivity.class);
        // Back must finish with RESULT_CANCELED; forwarding that leaves the pack at one sticker.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        shadowOf(details).receiveResult(back.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals(1, details.stickerPack.getStickers().size());
    }

    /** A sticker over a cropped picked image becomes the pack's tray image. */
    @Test
    public void trayFromCroppedImage() throws Exception {
        StickerPackDetailsActivity details = newPack();
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File source = new File(details.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 300 by 200 source; save still expects a 512 by 512 result.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        details.findViewById(R.id.tray_image).performClick();
        CropImageActivity crop = Hosts.next(details, CropImageActivity.class);
        // The cropper starts its own pick; answering it with the source file lets the cropper
        // finish with RESULT_OK.
        Intent pick = shadowOf(crop).getNextStartedActivity();
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Forwarding the crop result makes the details screen open the editor with the image
        // loaded.
        shadowOf(details).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        CreateOwnStickerActivity editor = Hosts.next(details, CreateOwnStickerActivity.class);
        assertNotNull(editor.image);
        save(editor, details);
        // The tray is saved as trayImage in the pack's folder under the files directory.
        File tray = new File(new File(details.getFilesDir(), details.stickerPack.identifier), "trayImage");
        assertEquals(Uri.fromFile(tray), details.stickerPack.trayImageUri);
        assertTrue(tray.isFile());
        assertTrue(details.isFinishing());
        // The details screen restarts itself with the pack id in the sticker_pack extra; the tray
        // is not a sticker, so the count stays at zero.
        StickerPackDetailsActivity again = Hosts.next(details, StickerPackDetailsActivity.class);
        assertEquals(details.stickerPack.identifier, again.getIntent().getStringExtra("sticker_pack"));
        assertEquals(0, details.stickerPack.getStickers().size());
    }
}
