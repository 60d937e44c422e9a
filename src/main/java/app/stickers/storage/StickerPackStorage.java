package app.stickers.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.sticker.StickerList;
import e.f.e.l_2;
import e.f.e.o;
import e.f.e.p;
import e.f.e.q;
import e.f.e.v;
import e.f.e.w;
import e.f.e.x;

import java.lang.reflect.Type;
import java.util.List;

public class StickerPackStorage {

    public static class UriSerializer implements x {
        @Override
        public q a(Object src, final Type typeOfSrc, final w context) {
            Uri id = (Uri)src;
            return new v(id.toString());
        }
    }
    public static class UriDeserializer implements p {
        @Override
        public Object a(q json, Type typeOfT, o context) {
            // Every double-quote character is stripped before parsing, not only the surrounding
            // pair.
            return Uri.parse(json.toString().replace("\"",""));
        }
    }

    /**
     * Stores the list as JSON under key "stickerbook" in the private "StickerMaker" preferences.
     * Returns false on any exception; true only means apply() queued an asynchronous write.
     */
    public static boolean saveStickerPacks(List<StickerList> stickerBook, Context context){
        try{
            SharedPreferences settings = context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE);
            l_2 gsonBuilder = new l_2();
            gsonBuilder.b(Uri.class, new UriSerializer());
            String jsonSt = gsonBuilder.a().f(stickerBook, new StickerPackGroupTypeToken().b);
            SharedPreferences.Editor prefsEditor = settings.edit();
            prefsEditor.putString("stickerbook", jsonSt);
            prefsEditor.apply();
        } catch (Exception ignored){
            return false;
        }
        return true;
    }
}
