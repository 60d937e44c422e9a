/*
 * Serializes a list of StickerList to JSON with Gson and stores it in the private
 * SharedPreferences file "StickerMaker" under the key "stickerbook". Two nested adapters map Uri
 * values to plain JSON strings and back, and the save path registers only the serializer.
 */
package app.stickers.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.sticker.StickerList;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

public class StickerPackStorage {

    public static class UriSerializer implements JsonSerializer {
        @Override
        public JsonElement serialize(Object src, final Type typeOfSrc, final JsonSerializationContext context) {
            Uri id = (Uri)src;
            return new JsonPrimitive(id.toString());
        }
    }
    public static class UriDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return Uri.parse(json.toString().replace("\"",""));
        }
    }

    public static boolean saveStickerPacks(List<StickerList> stickerBook, Context context){
        try{
            SharedPreferences settings = context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE);
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Uri.class, new UriSerializer());
            // The type token supplies the generic element type that the erased List parameter
            // lacks.
            String jsonSt = gsonBuilder.create().toJson(stickerBook, new StickerPackGroupTypeToken().getType());
            SharedPreferences.Editor prefsEditor = settings.edit();
            prefsEditor.putString("stickerbook", jsonSt);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a true result does not confirm the disk write.
            prefsEditor.apply();
        } catch (Exception ignored){
            return false;
        }
        return true;
    }
}
