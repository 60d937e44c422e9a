package app.sticker;

/**
 * The same saved pack data as StickerList, as StickerPackLoader reads it.
 */
public class StickerPack extends StickerList {
}
