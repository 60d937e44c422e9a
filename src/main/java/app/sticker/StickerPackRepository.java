/*
 * Holds an in-memory list of sticker groups parsed from the same stored JSON, looked up by
 * identifier and removed along with their files. findPackById reloads through the context saved by
 * the last loadPacks call, so loadPacks must have run at least once first.
 */
package app.sticker;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import app.FileUtils;
import app.stickers.storage.StickerPackGroupTypeToken;
import app.stickers.storage.StickerPackStorage;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class StickerPackRepository {
    public static ArrayList<StickerList> packs;
    public static Context context;

    static {
        if (packs == null) {
            Log.w("IS PACKS NULL?", "YES");
            packs = new ArrayList<>();
        } else {
            Log.w("IS PACKS NULL?", "NO");
        }

    }

    /**
     * Does a linear search by identifier and returns null when nothing matches; if the list is
     * empty it reloads first.
     */
    public static StickerList findPackById(String identifier) {
        if (packs.isEmpty()){
            loadPacks(context);
        }
        Log.w("THIS IS ALL STICKER ID", packs.toString());
        for (StickerList pack : packs) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    public static void loadPacks(Context context) {
        StickerPackRepository.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE);

        String json_string_packs = sharedPreferences.getString("stickerbook", "");
        Type type = new StickerPackGroupTypeToken().getType();
        GsonBuilder mGson = new GsonBuilder();
        mGson.registerTypeAdapter(Uri.class, new StickerPackStorage.UriDeserializer());
        ArrayList<StickerList> packs = mGson.create().fromJson(json_string_packs, type);
        // A null or empty parse leaves the previous list in place.
        if (packs != null && packs.size() != 0) {
            StickerPackRepository.packs = packs;
        }
    }

    public static void removePack(String identifier) {
        // Any failure is swallowed. An unknown identifier gives a null pack, remove then does
        // nothing, and the getLocation call throws into the catch. Only the in-memory list changes
        // here; preferences are not rewritten.
        try {
            StickerList pack = findPackById(identifier);
            packs.remove(pack);
            // delete the folder holding the pack's files
            //noinspection ConstantConditions
            FileUtils.deleteRecursive(new File(pack.getLocation().getPath()).getParentFile());
        } catch (Exception ignore) {
        }
    }
}
