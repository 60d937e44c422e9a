/*
 * Keeps one process-wide list of sticker packs, filled from JSON saved in shared preferences.
 * loadPacks stores the given context, parses the stored list with Gson and a registered Uri
 * deserializer, and swaps the result into the static field.
 */
package app.sticker;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import app.stickers.storage.StickerPackListTypeToken;
import app.stickers.storage.StickerPackStorage;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StickerPackLoader {
    public static ArrayList<StickerPack> packs;
    public static Context context;

    static {
        // Starts with an empty list, so readers do not see null before loadPacks runs.
        if (packs == null) {
            Log.w("IS PACKS NULL?", "YES");
            packs = new ArrayList<>();
        } else {
            Log.w("IS PACKS NULL?", "NO");
        }

    }

    public static void loadPacks(Context context) {
        StickerPackLoader.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE);

        String json_string_packs = sharedPreferences.getString("stickerbook", "");
        Type type = new StickerPackListTypeToken().getType();
        GsonBuilder mGson = new GsonBuilder();
        mGson.registerTypeAdapter(Uri.class, new StickerPackStorage.UriDeserializer());
        ArrayList<StickerPack> packs = mGson.create().fromJson(json_string_packs, type);
        // With no saved string the JSON is empty, Gson yields null, and the current list is kept;
        // an empty saved list is also ignored.
        if (packs != null && packs.size() != 0) {
            StickerPackLoader.packs = packs;
        }
    }
}
