package app.stickers.model;

/**
 * Identifier, name and creator of a sticker pack.
 */
public class StickerPackData {

    public String identifier;
    public String packName;
    public String creator;

    /**
     * The no-argument constructor leaves identifier, packName and creator all null.
     */
    public StickerPackData() {

    }

    public StickerPackData(String identifier, boolean enableAnimation, String packName, String creator) {
        this.identifier = identifier;
        this.packName = packName;
        this.creator = creator;
    }
}
