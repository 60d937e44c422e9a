package app.stickers.model;

/**
 * Identifier, background and image of a ready-made sticker pack.
 */
public class StickerPackData {

    public String identifier;
    public String background;
    public String image;

    /**
     * The no-argument constructor leaves identifier, background and image all null.
     */
    public StickerPackData() {

    }

    public StickerPackData(String identifier, boolean enableAnimation, String background, String image) {
        this.identifier = identifier;
        this.background = background;
        this.image = image;
    }
}
