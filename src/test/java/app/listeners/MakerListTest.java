/*
 * Robolectric tests of the sticker maker's pack list, driven as a user would drive it. Each test
 * starts the home screen, clicks createSticker and builds MainActivity from the intent that click
 * produced. It then checks the list, the create and edit dialogs, the pack details and the title
 * filter. Packs are seeded through StickerPackStorage, then checked through the
 * StickerPackRepository.packs static list and the "StickerMaker" preferences. Hosts.reset runs
 * before each test; listsSavedPacks shows that it leaves StickerPackRepository.packs empty.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenneza.emojistickers.CreateActivities.MainActivity;
import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.sticker.StickerList;
import app.sticker.StickerPackRepository;
import app.stickers.lists.StickerPackAdapter;
import app.stickers.storage.StickerPackStorage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakerListTest {

    @Before
    public void setUp() {
        Hosts.reset();
    }

    /**
     * The Robolectric application serves as the context for storage, resources and preferences.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A trailing "!" marks a pack hidden and is stripped from the constructor's second argument,
     * so "Secret!" passes "Secret!" and "Secret". Every pack gets publisher Ann and the raw
     * image_icon resource as its tray.
     */
    private static void seed(String... names) {
        List<StickerList> packs = new ArrayList<>();
        for (String name : names) {
            StickerList p = new StickerList(name, name.replace("!", ""), "Ann",
                    Uri.parse("android.resource://" + app().getPackageName() + "/" + R.raw.image_icon),
                    "", "", "", "", app(), false);
            p.hidden = name.endsWith("!");
            packs.add(p);
        }
        StickerPackStorage.saveStickerPacks(packs, app());
    }

    /**
     * Reaches the maker through the home screen's createSticker button and asserts that the
     * started intent targets MainActivity. The activity is then built from that same intent, so
     * any extras it carries are kept.
     */
    private static ActivityController<MainActivity> maker() {
        WorkActivity home = Hosts.startHome();
        home.findViewById(R.id.createSticker).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Hosts.idle();
        return c;
    }

    /**
     * Measuring and laying out the list at 1080 by 1920 by hand forces the RecyclerView to bind
     * its rows before they are counted.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView l = a.findViewById(R.id.sticker_pack_list);
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 1080, 1920);
        return l;
    }

    /**
     * Only the rows laid out within the 1920-pixel height are read, in on-screen order.
     */
    private static List<String> titles(Activity a) {
        RecyclerView l = list(a);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getChildCount(); i++) {
            out.add(text(l.getChildAt(i), R.id.sticker_pack_title));
        }
        return out;
    }

    private static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * Child i of the dialog's custom view is taken as an EditText: child 0 is the name field and
     * child 1 is the creator field.
     */
    private static EditText field(AlertDialog d, int i) {
        return (EditText) ((ViewGroup) shadowOf(d).getView()).getChildAt(i);
    }

    /**
     * Returns the saved packs as a raw JSON string under key "stickerbook", or an empty string
     * when nothing has been saved.
     */
    private static String saved() {
        return app().getSharedPreferences("StickerMaker", Context.MODE_PRIVATE).getString("stickerbook", "");
    }

    @Test // Saved packs listed in two columns, hidden left out, kept across a restart
    public void listsSavedPacks() {
        seed("Cats", "Secret!");
        ActivityController<MainActivity> c = maker();
        assertEquals(2, ((GridLayoutManager) list(c.get()).getLayoutManager()).getSpanCount());
        assertEquals(Collections.singletonList("Cats"), titles(c.get()));
        c.get().findViewById(R.id.fabCreatePack).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        field(d, 0).setText("Dogs");
        field(d, 1).setText("Bob");
        // Creating Dogs adds a second pack, so the restart below must show both the seeded pack
        // and the created one.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Destroying the activity and resetting leaves the in-memory list empty, so the titles
        // read after the second maker() must come from storage; the hidden "Secret!" stays out
        // there too.
        c.pause().stop().destroy();
        Hosts.reset();
        assertTrue(StickerPackRepository.packs.isEmpty());
        assertEquals(Arrays.asList("Cats", "Dogs"), titles(maker().get()));
    }

    @Test // The create dialog refuses empty fields, then makes the pack and opens it
    public void createsPack() throws Exception {
        MainActivity main = maker().get();
        main.findViewById(R.id.fabCreatePack).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = field(d, 0), creator = field(d, 1);
        // Both empty fields get their own error from a single press.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Package name is required!", name.getError().toString());
        assertEquals("Creator is required!", creator.getError().toString());
        name.setText("Cats");
        // With only the name filled in, the dialog stays open and no pack is made.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(d.isShowing());
        assertTrue(StickerPackRepository.packs.isEmpty());
        creator.setText("Bob");
        // The IME done action on the creator field submits the dialog, just as the positive button
        // does.
        creator.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(d.isShowing());
        StickerList p = StickerPackRepository.packs.get(0);
        assertEquals("Bob", p.publisher);
        // The tray is a trayImage file in the pack's own directory under filesDir, and it must
        // match the raw image_icon bytes exactly.
        File tray = new File(new File(app().getFilesDir(), p.identifier), "trayImage");
        assertEquals(Uri.fromFile(tray), p.getTrayImageUri());
        try (InputStream in = app().getResources().openRawResource(R.raw.image_icon)) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(tray.toPath()));
        }
        // Creating a pack also opens its details screen, passing the identifier under the
        // "sticker_pack" extra.
        StickerPackDetailsActivity details = Hosts.next(main, StickerPackDetailsActivity.class);
        assertEquals(p.identifier, details.getIntent().getStringExtra("sticker_pack"));
        assertEquals("Cats", text(details, R.id.pack_name));
    }

    @Test // A pack opened from the list shows its details and 30 slots
    public void opensPack() {
        seed("Cats");
        MainActivity main = maker().get();
        list(main).getChildAt(0).performClick();
        StickerPackDetailsActivity d = Hosts.next(main, StickerPackDetailsActivity.class);
        assertEquals("Cats", text(d, R.id.pack_name));
        assertEquals("Ann", text(d, R.id.author));
        Uri tray = Uri.fromFile(new File(new File(app().getFilesDir(), "Cats"), "trayImage"));
        assertTrue(((SimpleDraweeView) d.findViewById(R.id.tray_image)).getController().toString()
                .contains(tray.toString()));
        assertEquals(30, ((RecyclerView) d.findViewById(R.id.sticker_list)).getAdapter().getItemCount());
    }

    @Test // Name and creator edited in the details show there and in the list, and are saved
    public void editsPack() {
        seed("Cats");
        ActivityController<MainActivity> c = maker();
        list(c.get()).getChildAt(0).performClick();
        StickerPackDetailsActivity d = Hosts.next(c.get(), StickerPackDetailsActivity.class);
        // Pausing and stopping the maker mimics it being covered by the details screen, so its
        // later restart can be checked for refreshed titles.
        c.pause().stop();
        d.findViewById(R.id.edit_stickerpack).performClick();
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = field(dlg, 0), creator = field(dlg, 1);
        assertEquals("Cats", name.getText().toString());
        // With both fields cleared, the edit must be refused and the shown name left untouched.
        name.setText("");
        creator.setText("");
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Package name is required!", name.getError().toString());
        assertEquals("Creator is required!", creator.getError().toString());
        assertTrue(dlg.isShowing());
        assertEquals("Cats", text(d, R.id.pack_name));
        // Surrounding spaces are trimmed: " Dogs " is shown and saved as "Dogs".
        name.setText(" Dogs ");
        creator.setText("Bob");
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dlg.isShowing());
        assertEquals("Dogs", text(d, R.id.pack_name));
        assertEquals("Bob", text(d, R.id.author));
        // Restarting the maker must pick up the edit made on the details screen.
        c.restart().resume();
        Hosts.idle();
        assertEquals(Collections.singletonList("Dogs"), titles(c.get()));
        // The saved JSON is read after pausing; the assertion's message is the whole string, so a
        // failure shows what was stored.
        c.pause();
        assertTrue(saved(), saved().contains("\"name\":\"Dogs\",\"publisher\":\"Bob\""));
    }

    @Test // The list's title filter is a case-insensitive substring match, empty shows all
    public void filtersByTitle() {
        seed("Funny Cats", "Dogs", "Catalog");
        MainActivity main = maker().get();
        // "cAT" matches Funny Cats and Catalog but not Dogs, and the seeded order is kept.
        assertEquals(Arrays.asList("Funny Cats", "Catalog"), filter(main, "cAT"));
        assertEquals(Collections.emptyList(), filter(main, "x"));
        assertEquals(Arrays.asList("Funny Cats", "Dogs", "Catalog"), filter(main, ""));
    }

    private static List<String> filter(Activity a, String search) {
        // -1 means the filter has not finished yet. Android's Filter works on a background thread,
        // so the listener stores the published count and Hosts.await waits until it has been set.
        int[] n = {-1};
        ((StickerPackAdapter) list(a).getAdapter()).getFilter().filter(search, count -> n[0] = count);
        Hosts.await(() -> n[0] >= 0);
        return titles(a);
    }
}
