package app.stickers.storage;

import app.sticker.StickerPack;

import java.util.ArrayList;

/**
 * Subclassing records ArrayList<StickerPack> in the class signature, so the type stays readable by
 * reflection.
 */
public final class StickerPackListTypeToken extends e.f.e.f0.a<ArrayList<StickerPack>> {
}
