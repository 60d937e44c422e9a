/*
 * Tests importing a sticker pack that arrives as a zip through a share intent. Each test builds a
 * zip in the cache directory, launches the main screen with that zip as the send stream, and waits
 * for the dialog the import raises. It then checks the dialog title, the pack repository and the
 * files on disk. setUp calls Hosts.reset before each test.
 */
package app.sticker.core.storage;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.emojistickers.CreateActivities.MainActivity;
import com.zenneza.emojistickers.Hosts;
import com.zenneza.emojistickers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.FileUtils;
import app.sticker.Sticker;
import app.sticker.StickerList;
import app.sticker.StickerPackRepository;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImportTest {
    Application app;

    @Before
    public void setUp() {
        Hosts.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Writes the text into a cache file of that name and returns its file Uri; a second call with
     * the same name overwrites the first.
     */
    private Uri file(String name, String text) throws IOException {
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), text.getBytes());
        return Uri.fromFile(f);
    }

    /**
     * Decodes with the platform default charset, the same one getBytes() used to write, so short
     * ASCII contents round-trip equal.
     */
    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()));
    }

    /** Shares the zip to the app as the system would, and waits for the import's dialog. */
    private MainActivity share(Map<String, String> entries) throws IOException {
        // Every call writes to the same shared.zip, so a later share replaces the earlier zip; the
        // LinkedHashMap callers pass keeps the entry order.
        File zip = new File(app.getCacheDir(), "shared.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (Map.Entry<String, String> e : entries.entrySet()) {
                out.putNextEntry(new ZipEntry(e.getKey()));
                out.write(e.getValue().getBytes());
            }
        }
        Hosts.startHome();
        // The dialog showing before launch is captured so the wait below ends only when a
        // different dialog instance appears, not on one left over from an earlier share.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // An ACTION_SEND intent carrying the zip as EXTRA_STREAM is what starts the import;
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(zip))).setup().get();
        Hosts.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return main;
    }

    private static String title() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /** A shared pack zip becomes a new pack with its own id and folder; missing images leave slots empty. */
    @Test
    public void importsSharedPack() throws IOException {
        // Stickers go to slots 0, 5 and 7; the zip below carries images only for slots 0 and 5, so
        // slot 7 has to come back empty.
        StickerList src = new StickerList("old", "Dogs", "Ann", file("t", "tray"), "", "", "", "", app, false);
        src.addSticker(file("a", "A"), app, 0);
        src.addSticker(file("b", "B"), app, 5);
        src.addSticker(file("c", "C"), app, 7);
        Map<String, String> zip = new LinkedHashMap<>();
        zip.put("pack.json", src.toJson());
        zip.put("trayImage", "tray");
        // Image entries are named by each sticker's imageFileName, the name the pack JSON refers
        // to them by.
        zip.put(src.stickers.get(0).imageFileName, "A");
        zip.put(src.stickers.get(5).imageFileName, "B");
        // Removing the source folder makes the import depend on the zip contents alone, not on
        // files still under the old id.
        FileUtils.deleteRecursive(new File(app.getFilesDir(), "old"));

        MainActivity main = share(zip);
        assertEquals("Sticker pack imported", title());
        assertEquals(1, StickerPackRepository.packs.size());
        StickerList pack = StickerPackRepository.packs.get(0);
        // The import must give the pack a new identifier rather than reuse the one from pack.json.
        assertNotEquals("old", pack.identifier);
        assertEquals("Dogs", pack.name);
        File dir = new File(app.getFilesDir(), pack.identifier);
        assertEquals(Uri.fromFile(new File(dir, "trayImage")), pack.getTrayImageUri());
        assertEquals("tray", read(new File(dir, "trayImage")));
        List<Sticker> stickers = pack.getStickers();
        // Two, not three, because slot 7 had no image; getStickers lists filled slots in order, so
        // index 1 is the slot-5 sticker whose bytes are "B".
        assertEquals(2, stickers.size());
        assertEquals(new File(dir, stickers.get(1).imageFileName), new File(stickers.get(1).getUri().getPath()));
        assertEquals("B", read(new File(dir, stickers.get(1).imageFileName)));
        // Lets queued work finish before reading the list adapter, which must show the one
        // imported pack.
        Hosts.idle();
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.sticker_pack_list)).getAdapter().getItemCount());
        // The new id must also be persisted in the StickerMaker preferences under the stickerbook
        // key.
        assertTrue(app.getSharedPreferences("StickerMaker", 0).getString("stickerbook", "").contains(pack.identifier));
    }

    /** A zip without a pack (no JSON, or JSON that is no pack) is refused and adds nothing. */
    @Test
    public void refusesZipWithoutPack() throws IOException {
        Map<String, String> zip = new LinkedHashMap<>();
        zip.put("a.webp", "A");
        share(zip);
        assertEquals("Import failed", title());
        // The map still holds a.webp, so the second zip carries both the image and an empty JSON
        // object, which is still not a pack.
        zip.put("pack.json", "{}");
        share(zip);
        assertEquals("Import failed", title());
        assertTrue(StickerPackRepository.packs.isEmpty());
    }
}
