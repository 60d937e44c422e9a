package app.sticker;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.stickers.storage.StickerPackStorage;
import app.util.StickerHelper;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A user's sticker pack: WhatsApp's pack fields, and 30 sticker slots of which only the filled ones
 * (those with an image file) are stickers. Its files live in its own folder under the app's files
 * dir, named by the identifier.
 */
public class StickerList {
    public static final int MAX_STICKERS = 30;

    public String identifier;
    public String name;
    public String publisher;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public String imageDataVersion = "1";
    public boolean animatedStickerPack;
    public Uri trayImageUri;
    /**
     * A file in the pack's folder, so its parent is the folder to delete with the pack.
     */
    public Uri location;
    public List<Sticker> stickers = new ArrayList<>();
    public boolean hidden;
    /**
     * Whether WhatsApp reports the pack as added, set by the list's background check.
     */
    public boolean checkResult;
    /**
     * The maker's packs are editable, so their filled slots show a delete button.
     */
    public boolean editable = true;

    protected StickerList() {
    }

    /**
     * Copies the tray image into the pack's folder; if that fails the given Uri is kept.
     */
    public StickerList(String identifier, String name, String publisher, Uri trayImageUri,
                       String publisherEmail, String publisherWebsite, String privacyPolicyWebsite,
                       String licenseAgreementWebsite, Context context, boolean animatedStickerPack) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.animatedStickerPack = animatedStickerPack;
        this.location = Uri.fromFile(new File(new File(context.getFilesDir(), identifier), "trayImage"));
        this.trayImageUri = trayImageUri;
        try {
            this.trayImageUri = StickerHelper.copyToPack(trayImageUri, identifier, "trayImage", context);
        } catch (Exception e) {
            Log.w("StickerList", "tray image not copied: " + e);
        }
        for (int i = 0; i < MAX_STICKERS; i++) {
            stickers.add(new Sticker("", new ArrayList<>()));
        }
    }

    public Uri getTrayImageUri() {
        return trayImageUri;
    }

    public Uri getLocation() {
        return location;
    }

    /**
     * The filled slots, in slot order.
     */
    public List<Sticker> getStickers() {
        List<Sticker> filled = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (sticker.imageFileName != null && !sticker.imageFileName.isEmpty()) {
                filled.add(sticker);
            }
        }
        return filled;
    }

    /**
     * Copies the image into the pack's folder and puts it in slot index, with a default emoji.
     */
    public void addSticker(Uri uri, Context context, int index) {
        String fileName = UUID.randomUUID() + ".webp";
        try {
            Uri copy = StickerHelper.copyToPack(uri, identifier, fileName, context);
            stickers.set(index, new Sticker(fileName, copy, new ArrayList<>(Collections.singletonList("\uD83D\uDE00"))));
        } catch (Exception e) {
            Log.e("StickerList", "sticker not added: " + e);
        }
    }

    /**
     * Empties the slot at position and deletes the sticker's file.
     */
    public void removeSticker(int position, Sticker sticker) {
        stickers.set(position, new Sticker("", new ArrayList<>()));
        if (sticker.getUri().getPath() != null) {
            new File(sticker.getUri().getPath()).delete();
        }
    }

    public String toJson() {
        return new GsonBuilder().registerTypeAdapter(Uri.class, new StickerPackStorage.UriSerializer())
                .create().toJson(this);
    }
}
