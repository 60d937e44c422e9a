/*
 * Turns a shared zip into a new saved pack. A background pass unpacks the zip into a temporary
 * cache folder, parses the pack JSON and copies the images into a fresh pack folder. A main-thread
 * pass then adds the result to the repository, saves all packs, refreshes the visible list and
 * shows a dialog. A null result means failure at any step and only produces the error dialog.
 */
package app.sticker.core.storage;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import app.FileUtils;
import app.listeners.StickerPackListFragment;
import app.sticker.Sticker;
import app.sticker.StickerList;
import app.sticker.StickerPackRepository;
import app.stickers.storage.ErrorDialogDismissListener;
import app.stickers.storage.InfoDialogDismissListener;
import app.stickers.storage.StickerPackStorage;
import app.util.StickerHelper;
import com.google.gson.GsonBuilder;
import com.zenneza.emojistickers.CreateActivities.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Imports a shared pack zip: the pack's JSON (as StickerList.toJson writes it) and its image files.
 */
public class StickerPackImporter {

    /**
     * Unpacks the zip off the main thread and adds its pack, under a new identifier and folder, to
     * the list; then tells the user whether it worked.
     */
    public static class ImportTask extends AsyncTask<Void, Void, StickerList> {
        /**
         * Held weakly so a running import does not keep a closed activity in memory; the
         * application context below is used for all file work instead.
         */
        public final WeakReference<MainActivity> activityRef;
        public final Context context;
        public final String zipPath;

        public ImportTask(MainActivity activity, String zipPath) {
            this.activityRef = new WeakReference<>(activity);
            this.context = activity.getApplicationContext();
            this.zipPath = zipPath;
        }

        @Override
        public StickerList doInBackground(Void... voids) {
            // A random folder name keeps two imports from mixing their unpacked files.
            File dir = new File(context.getCacheDir(), "import-" + UUID.randomUUID());
            File json = null;
            try {
                FileUtils.unzip(new File(zipPath), dir);
                File[] files = dir.listFiles();
                // listFiles returns null if the folder was never created, which is treated as an
                // empty zip; when several .json files exist, the last one listed is used.
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".json")) {
                        json = file;
                    }
                }
                if (json == null) {
                    return null;
                }
                StickerList pack;
                try (Reader reader = new InputStreamReader(new FileInputStream(json), "UTF-8")) {
                    pack = new GsonBuilder().registerTypeAdapter(Uri.class, new StickerPackStorage.UriDeserializer())
                            .create().fromJson(reader, StickerList.class);
                }
                if (pack == null || pack.identifier == null || pack.stickers == null) {
                    return null;
                }
                // A fresh identifier sends the copies to a new folder, so importing the same zip
                // twice gives two packs and never overwrites an existing pack's files.
                pack.identifier = UUID.randomUUID().toString();
                pack.location = Uri.fromFile(new File(new File(context.getFilesDir(), pack.identifier), "trayImage"));
                // Unzipping keeps only bare file names, so the tray image is found by the last
                // segment of its saved Uri; if that file is absent, the stored Uri is left
                // unchanged.
                if (pack.trayImageUri != null && new File(dir, "" + pack.trayImageUri.getLastPathSegment()).isFile()) {
                    pack.trayImageUri = StickerHelper.copyToPack(Uri.fromFile(new File(dir, pack.trayImageUri.getLastPathSegment())),
                            pack.identifier, "trayImage", context);
                }
                for (int i = 0; i < pack.stickers.size(); i++) {
                    Sticker sticker = pack.stickers.get(i);
                    File image = new File(dir, "" + sticker.imageFileName);
                    // Slots whose file is missing from the zip become empty slots, so getStickers
                    // skips them and the pack keeps all its positions.
                    if (sticker.imageFileName == null || sticker.imageFileName.isEmpty() || !image.isFile()) {
                        pack.stickers.set(i, new Sticker("", new ArrayList<>()));
                        continue;
                    }
                    sticker.localUri = StickerHelper.copyToPack(Uri.fromFile(image), pack.identifier, sticker.imageFileName, context);
                }
                return pack;
            } catch (Exception e) {
                Log.e("StickerPackImporter", "import failed: " + e);
                return null;
            } finally {
                // Runs on every exit, including the early null returns, so no unpacked files stay
                // in the cache.
                FileUtils.deleteRecursive(dir);
            }
        }

        @Override
        public void onPostExecute(StickerList pack) {
            MainActivity activity = activityRef.get();
            // If the activity is gone, the method returns before saving, so the imported pack is
            // neither added nor stored.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (pack == null) {
                builder.setTitle("Import failed").setMessage("This file holds no sticker pack.")
                        .setPositiveButton("OK", new ErrorDialogDismissListener(activity));
            } else {
                StickerPackRepository.packs.add(pack);
                StickerPackStorage.saveStickerPacks(StickerPackRepository.packs, activity);
                // The cast needs the first page of the activity's adapter to hold the pack list;
                // when that list has no adapter yet, only the repository gets the new pack.
                StickerPackListFragment list = (StickerPackListFragment) activity.adapter.fragments.get(0).fragment;
                if (list.packAdapter != null) {
                    list.packs.add(pack);
                    list.packAdapter.notifyDataSetChanged();
                }
                builder.setTitle("Sticker pack imported").setMessage(pack.name + " is now in your packs.")
                        .setPositiveButton("OK", new InfoDialogDismissListener(activity));
            }
            builder.show();
        }
    }
}
