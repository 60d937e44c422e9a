/*
 * Gson type token that captures ArrayList<StickerPack>, so Gson knows the element type at runtime.
 */
package app.stickers.storage;

import app.sticker.StickerPack;

import java.util.ArrayList;

public final class StickerPackListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<StickerPack>> {
}
