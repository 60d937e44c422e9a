package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's file and WhatsApp helpers.
 */
public class StickerHelper {
    public static final String AUTHORITY = "com.zenneza.emojistickers.stickercontentprovider";
    public static final String[] WHATSAPP_PACKAGES = {"com.whatsapp", "com.whatsapp.w4b"};

    /**
     * Asks each installed WhatsApp app (consumer and business) through its whitelist-check
     * provider whether the pack was added. False when neither is installed or none answers yes.
     */
    public static boolean isWhitelisted(Context context, String identifier) {
        for (String packageName : WHATSAPP_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            Uri uri = new Uri.Builder().scheme("content")
                    .authority(packageName + ".provider.sticker_whitelist_check")
                    .appendPath("is_whitelisted")
                    .appendQueryParameter("authority", AUTHORITY)
                    .appendQueryParameter("identifier", identifier).build();
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1) {
                    return true;
                }
            } catch (Exception e) {
                Log.w("StickerHelper", "whitelist check failed for " + packageName + ": " + e);
            }
        }
        return false;
    }

    /**
     * Saves the stream to a file of that name in the cache dir and returns its path. The stream is
     * closed; on a failure the path of the incomplete file is still returned.
     */
    public static String saveToCache(InputStream stream, Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            FileUtils.copy(in, out);
        } catch (IOException e) {
            Log.e("StickerHelper", "could not save " + name + ": " + e);
        }
        return file.getPath();
    }

    /**
     * Copies the image into the pack's folder under that name and returns the copy's file Uri.
     */
    public static Uri copyToPack(Uri uri, String identifier, String name, Context context) throws IOException {
        File dir = new File(context.getFilesDir(), identifier);
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            FileUtils.copy(in, out);
        }
        return Uri.fromFile(file);
    }
}
