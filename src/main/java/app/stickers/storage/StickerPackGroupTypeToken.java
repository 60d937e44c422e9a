/*
 * Gson type token for ArrayList<StickerList>, keeping the element type that erasure drops.
 */
package app.stickers.storage;

import app.sticker.StickerList;

import java.util.ArrayList;

public final class StickerPackGroupTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<StickerList>> {
}
