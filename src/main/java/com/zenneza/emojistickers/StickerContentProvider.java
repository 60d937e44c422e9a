/*
 * Answers sticker queries from the in-memory pack list in StickerPackRepository. query loads that
 * list from the context on first use. onCreate registers four URI patterns under
 * StickerHelper.AUTHORITY. query turns the metadata and stickers patterns into MatrixCursors, and
 * openAssetFile maps the file pattern to a read-only descriptor under the app's files directory.
 * getType reports a MIME type for each pattern, and insert, delete and update refuse all writes
 * with UnsupportedOperationException.
 */
package com.zenneza.emojistickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import app.sticker.Sticker;
import app.sticker.StickerList;
import app.sticker.StickerPackRepository;
import app.util.StickerHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Serves the saved packs to WhatsApp under its sticker contract: the metadata of all packs or of
 * one, the stickers of a pack, and each sticker and tray file.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * These are the codes the matcher returns for each registered pattern; any other URI gives
     * UriMatcher.NO_MATCH, which is -1.
     */
    public static final int METADATA = 1, METADATA_SINGLE = 2, STICKERS = 3, STICKER_FILE = 4;
    /**
     * Column order of the metadata cursor: each row built in query must give its thirteen values
     * in exactly this order.
     */
    public static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link",
            "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
            "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"};
    public final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        matcher.addURI(StickerHelper.AUTHORITY, "metadata", METADATA);
        // The wildcard matches a single path segment, so metadata/cats matches METADATA_SINGLE
        // while metadata/cats/x matches nothing.
        matcher.addURI(StickerHelper.AUTHORITY, "metadata/*", METADATA_SINGLE);
        matcher.addURI(StickerHelper.AUTHORITY, "stickers/*", STICKERS);
        // The two wildcards are the pack identifier and then the file name, which openAssetFile
        // reads as path segments 1 and 2.
        matcher.addURI(StickerHelper.AUTHORITY, "stickers_asset/*/*", STICKER_FILE);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = matcher.match(uri);
        // If the provider is queried before anything has filled the list, the packs are read here;
        // if the list is still empty afterwards, the next query tries again.
        if (StickerPackRepository.packs.isEmpty()) {
            StickerPackRepository.loadPacks(getContext());
        }
        // Both metadata patterns share one loop; the single form skips every pack whose identifier
        // differs from the last segment, so an unknown id gives an empty cursor rather than an
        // error.
        if (match == METADATA || match == METADATA_SINGLE) {
            MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
            for (StickerList pack : StickerPackRepository.packs) {
                if (match == METADATA_SINGLE && !pack.identifier.equals(uri.getLastPathSegment())) {
                    continue;
                }
                // The icon column holds only the last path segment of the tray URI, or an empty
                // string when there is none. Both store-link columns are empty, the no-cache
                // column is 0, and the animated flag becomes 1 or 0.
                cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher,
                        pack.getTrayImageUri() == null ? "" : pack.getTrayImageUri().getLastPathSegment(),
                        "", "", pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite,
                        pack.licenseAgreementWebsite, pack.imageDataVersion, 0, pack.animatedStickerPack ? 1 : 0});
            }
            return cursor;
        }
        if (match == STICKERS) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            // When findPackById returns null, the two-column cursor is returned with no rows.
            StickerList pack = StickerPackRepository.findPackById(uri.getLastPathSegment());
            if (pack != null) {
                for (Sticker sticker : pack.getStickers()) {
                    // A sticker's emojis are joined with commas, so a list of x and y becomes
                    // "x,y"; a null list becomes an empty string.
                    cursor.addRow(new Object[]{sticker.imageFileName,
                            sticker.emojis == null ? "" : TextUtils.join(",", sticker.emojis)});
                }
            }
            return cursor;
        }
        // Reached for NO_MATCH and also for the STICKER_FILE pattern, which is served only through
        // openAssetFile.
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // For stickers_asset/cats/1.webp the segments are [stickers_asset, cats, 1.webp], so the
        // file opened is cats/1.webp under the files directory.
        List<String> segments = uri.getPathSegments();
        // Matching first guarantees the path has exactly three segments before indexes 1 and 2 are
        // read.
        if (matcher.match(uri) != STICKER_FILE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        File file = new File(new File(getContext().getFilesDir(), segments.get(1)), segments.get(2));
        // Whatever mode is asked for, the file is opened read-only from offset 0 with unknown
        // length, so the whole file is served. ParcelFileDescriptor.open throws
        // FileNotFoundException when the file is absent.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA:
                // The dir types mark results that may hold many rows; item marks the single-pack
                // metadata.
                return "vnd.android.cursor.dir/vnd." + StickerHelper.AUTHORITY + ".metadata";
            case METADATA_SINGLE:
                return "vnd.android.cursor.item/vnd." + StickerHelper.AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + StickerHelper.AUTHORITY + ".stickers";
            case STICKER_FILE:
                // The type is chosen by extension alone: any other name, such as tray.png or
                // trayImage, is reported as image/png.
                return uri.getLastPathSegment().endsWith(".webp") ? "image/webp" : "image/png";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only; each of the three write methods throws.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
