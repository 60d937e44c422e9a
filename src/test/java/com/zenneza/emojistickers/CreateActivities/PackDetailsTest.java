/*
 * Drives the details screen of a freshly created pack through four flows: filling slots with the
 * sticker editor, replacing the tray image through the cropper, deleting stickers and then the
 * pack, and handing the pack to WhatsApp. setUp walks from home through the main screen and the
 * create-pack dialog. It then builds the details activity from the intent the main screen started
 * and keeps the controller, activity, pack and pack folder in fields. The helpers pop the next
 * started-for-result request after checking its code, then feed a result back: either a generated
 * PNG or whatever a finished child activity set. A stub content provider answers WhatsApp's
 * whitelist query from the static added field.
 */
package com.zenneza.emojistickers.CreateActivities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.*;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.nio.file.Files;

import app.sticker.Sticker;
import app.sticker.StickerList;
import app.sticker.StickerPackRepository;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackDetailsTest {
    /**
     * Authority of the app's sticker provider; the whitelist stub answers 1 only when a query
     * names it.
     */
    static final String AUTH = "com.zenneza.emojistickers.stickercontentprovider";
    /**
     * Static so the provider instance Robolectric creates can read it; null means no pack counts
     * as added, and setUp clears it for every test.
     */
    static String added;
    Application app;
    ActivityController<StickerPackDetailsActivity> ctl;
    StickerPackDetailsActivity d;
    StickerList pack;
    File dir;

    /** WhatsApp's whitelist check: says 1 for the pack it has added. */
    public static class WhatsApp extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Returns one row with one column, result. It is 1 when the path is /is_whitelisted, the
         * authority parameter equals AUTH and the identifier parameter equals added, otherwise 0.
         * After whatsApp() runs, a query for this pack yields 1; once added is set back to null,
         * it yields 0.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"result"});
            c.addRow(new Object[]{u.getPath().equals("/is_whitelisted") && AUTH.equals(u.getQueryParameter("authority"))
                    && u.getQueryParameter("identifier").equals(added) ? 1 : 0});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        Hosts.reset();
        added = null;
        app = RuntimeEnvironment.getApplication();
        // Granted up front so picking images does not stop at a permission request; one test
        // denies it again.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        WorkActivity home = Hosts.startHome();
        home.findViewById(R.id.createSticker).performClick();
        MainActivity main = Hosts.next(home, MainActivity.class);
        main.findViewById(R.id.fabCreatePack).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view holds the name and publisher fields as its first two children;
        // confirming creates the pack "Cats" by "Ann".
        ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText("Cats");
        ((EditText) form.getChildAt(1)).setText("Ann");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
        // The loop above empties the main screen's started-for-result requests; the details screen
        // is then built from its next plain started intent and taken through create, start and
        // resume.
        ctl = Robolectric.buildActivity(StickerPackDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        d = ctl.get();
        // Lets queued work settle before stickerPack is read and the pack folder is derived from
        // its identifier.
        Hosts.idle();
        pack = d.stickerPack;
        dir = new File(app.getFilesDir(), pack.identifier);
    }

    /**
     * Idles first because findViewHolderForAdapterPosition only finds rows that are laid out; pos
     * is a slot index, and empty slots have rows too.
     */
    private View slot(int pos, int id) {
        Hosts.idle();
        RecyclerView list = d.findViewById(R.id.sticker_list);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * Takes the next request the details screen started for a result and checks its code. The
     * tests use 1000 for the sticker editor, 203 for the cropper and 200 for adding to WhatsApp.
     */
    private IntentForResult started(int code) {
        IntentForResult r = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(code, r.requestCode);
        return r;
    }

    /**
     * Fills a slot without running the editor: the editor request is answered at once with a fresh
     * PNG as the result data.
     */
    private void fill(int pos) throws IOException {
        slot(pos, R.id.sticker_preview).performClick();
        shadowOf(d).receiveResult(started(1000).intent, Activity.RESULT_OK, new Intent().setData(png()));
    }

    private Uri png() throws IOException {
        // createTempFile gives each call a distinct name, so each filled slot gets its own source;
        // the 40 by 20 bitmap is blank, which is enough because only bytes are compared.
        File f = File.createTempFile("img", ".png", app.getCacheDir());
        try (OutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f);
    }

    /**
     * Forwards the result code and data that a finished child activity set back to the caller,
     * matched by the original request intent.
     */
    private void result(Activity from, Activity done, IntentForResult request) {
        shadowOf(from).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static byte[] bytes(Uri uri) throws IOException {
        return Files.readAllBytes(new File(uri.getPath()).toPath());
    }

    /**
     * Marks this pack as added, installs a package named com.whatsapp, and registers the stub
     * under the whitelist-check authority, so the app's check finds both the package and the
     * provider.
     */
    private void whatsApp() {
        added = pack.identifier;
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        Robolectric.setupContentProvider(WhatsApp.class, "com.whatsapp.provider.sticker_whitelist_check");
    }

    /** Fill an empty slot with an edited sticker, then change the tray through cropper and editor. */
    @Test
    public void fillsSlotAndChangesTray() throws IOException {
        // Slot 4 is empty, so tapping it opens the editor for a result under code 1000.
        slot(4, R.id.sticker_preview).performClick();
        IntentForResult edit = started(1000);
        CreateOwnStickerActivity editor = Hosts.next(d, CreateOwnStickerActivity.class);
        editor.stickerText.setText("Hi");
        editor.findViewById(R.id.saveSticker).performClick();
        result(d, editor, edit);
        // Only slot 4 is filled, so the pack holds one sticker; its file lives in the pack folder
        // and matches the editor's output byte for byte.
        assertEquals(1, pack.getStickers().size());
        Sticker s = pack.stickers.get(4);
        assertEquals(new File(dir, s.imageFileName), new File(s.getUri().getPath()));
        assertArrayEquals(bytes(shadowOf(editor).getResultIntent().getData()), bytes(s.getUri()));
        assertEquals(View.VISIBLE, slot(4, R.id.img_delSticker).getVisibility());
        // With the pack not editable, rebinding must hide the delete icon even on a filled slot.
        pack.editable = false;
        d.stickerAdapter.notifyDataSetChanged();
        assertEquals(View.GONE, slot(4, R.id.img_delSticker).getVisibility());

        // Denied here; the tray tap below is still expected to start the cropper under request
        // 203.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE);
        d.findViewById(R.id.tray_image).performClick();
        IntentForResult crop = started(203);
        CropImageActivity cropper = Hosts.next(d, CropImageActivity.class);
        // The cropper starts its own image pick; answering that pick with a PNG lets the cropper
        // finish with its result.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(png()));
        result(d, cropper, crop);
        // After the crop, the details screen opens the editor under 1000 with the cropped image
        // loaded.
        edit = started(1000);
        editor = Hosts.next(d, CreateOwnStickerActivity.class);
        assertNotNull(editor.image);
        editor.findViewById(R.id.saveSticker).performClick();
        result(d, editor, edit);
        File tray = new File(dir, "trayImage");
        assertEquals(Uri.fromFile(tray), pack.getTrayImageUri());
        assertArrayEquals(bytes(shadowOf(editor).getResultIntent().getData()), bytes(pack.getTrayImageUri()));
        // The tray is not a sticker, so the count stays at one.
        assertEquals(1, pack.getStickers().size());
        // Saving a tray makes the details screen finish and start itself again for the same pack.
        assertTrue(d.isFinishing());
        assertEquals(pack.identifier, Hosts.next(d, StickerPackDetailsActivity.class).stickerPack.identifier);
    }

    /**
     * button is btn_yes or btn_no inside the confirmation dialog; idling lets the deletion and any
     * follow-up dialog run before the caller asserts.
     */
    private void delete(int pos, int button) {
        slot(pos, R.id.img_delSticker).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
        Hosts.idle();
    }

    /** Delete stickers (keeping 3 once WhatsApp has the pack), then the pack. */
    @Test
    public void deletesStickersAndPack() throws IOException {
        // Fills slots 0 to 3, four stickers in all.
        for (int i = 0; i < 4; i++) {
            fill(i);
        }
        // From here the stub reports the pack as added, which brings in a floor of three stickers.
        whatsApp();
        Uri first = pack.stickers.get(0).getUri();
        delete(0, R.id.btn_no);
        assertEquals(4, pack.getStickers().size());
        // Confirming drops the pack to three and removes the sticker's file; slot 0 is then empty,
        // so its delete icon must be gone.
        delete(0, R.id.btn_yes);
        assertEquals(3, pack.getStickers().size());
        assertFalse(new File(first.getPath()).exists());
        assertEquals(View.GONE, slot(0, R.id.img_delSticker).getVisibility());
        // At three stickers with the pack added, a further delete is refused and a dialog mentions
        // less than 3.
        delete(1, R.id.btn_yes);
        assertEquals(3, pack.getStickers().size());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("less than 3"));
        // With added cleared the stub answers 0, so the same delete now goes through, leaving two.
        added = null;
        delete(1, R.id.btn_yes);
        assertEquals(2, pack.getStickers().size());

        // Deleting the pack takes the dialog's positive button; afterwards the repository is
        // empty, the folder is gone, and the screen finishes with a toast.
        d.findViewById(R.id.deletePack).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Hosts.idle();
        assertTrue(StickerPackRepository.packs.isEmpty());
        assertFalse(dir.exists());
        assertTrue(d.isFinishing());
        assertEquals("Sticker Pack deleted successfully", ShadowToast.getTextOfLatestToast());
        // The lifecycle is run down to destroy before checking that the id has left the
        // stickerbook preference.
        ctl.pause().stop().destroy();
        assertFalse(app.getSharedPreferences("StickerMaker", 0).getString("stickerbook", "").contains(pack.identifier));
    }

    /** Add to WhatsApp needs 3 stickers; WhatsApp then reads the pack from the provider. */
    @Test
    public void addsToWhatsApp() throws IOException {
        // Two stickers are one short of three, so the button must only show the minimum-sticker
        // message and start nothing.
        fill(0);
        fill(1);
        d.findViewById(R.id.addWhatsappBtn).performClick();
        assertEquals(d.getString(R.string.labal_required_min_sticker_before_publish),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(d).getNextStartedActivityForResult());
        // Slot 5 makes three stickers, so the button must now start the enable-pack intent under
        // 200 with the pack id, AUTH and name as extras.
        fill(5);
        d.findViewById(R.id.addWhatsappBtn).performClick();
        IntentForResult add = started(200);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.intent.getAction());
        assertEquals(pack.identifier, add.intent.getStringExtra("sticker_pack_id"));
        assertEquals(AUTH, add.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Cats", add.intent.getStringExtra("sticker_pack_name"));

        ContentResolver cr = app.getContentResolver();
        // Queries the app's own provider the way WhatsApp reads it: metadata for all packs,
        // metadata for this pack, and this pack's stickers.
        String base = "content://" + AUTH + "/";
        try (Cursor all = cr.query(Uri.parse(base + "metadata"), null, null, null, null);
             Cursor one = cr.query(Uri.parse(base + "metadata/" + pack.identifier), null, null, null, null);
             Cursor stickers = cr.query(Uri.parse(base + "stickers/" + pack.identifier), null, null, null, null)) {
            assertEquals(1, all.getCount());
            assertTrue(one.moveToFirst());
            assertEquals("Cats", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("Ann", one.getString(one.getColumnIndexOrThrow("sticker_pack_publisher")));
            assertAsset(base, one.getString(one.getColumnIndexOrThrow("sticker_pack_icon")), pack.getTrayImageUri());
            // Three sticker rows in slot order 0, 1, 5; column 0 holds the file name used to build
            // each asset Uri.
            assertEquals(3, stickers.getCount());
            for (int i : new int[]{0, 1, 5}) {
                assertTrue(stickers.moveToNext());
                assertAsset(base, stickers.getString(0), pack.stickers.get(i).getUri());
            }
        }

        // The stub now reports the pack as added. Delivering OK for request 200 between pause and
        // resume must swap the add button for the already-added label.
        whatsApp();
        ctl.pause();
        shadowOf(d).receiveResult(add.intent, Activity.RESULT_OK, null);
        ctl.resume();
        Hosts.await(() -> d.findViewById(R.id.alreadyAdded).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.findViewById(R.id.addWhatsappBtn).getVisibility());
    }

    /**
     * Builds stickers_asset/<pack id>/<name> under the provider, opens it as an asset descriptor
     * and compares its bytes with the local file; used for the tray icon as well as for stickers.
     */
    private void assertAsset(String base, String name, Uri file) throws IOException {
        Uri uri = Uri.parse(base + "stickers_asset/" + pack.identifier + "/" + name);
        try (InputStream in = app.getContentResolver().openAssetFileDescriptor(uri, "r").createInputStream()) {
            assertArrayEquals(bytes(file), in.readAllBytes());
        }
    }
}
