package app.stickers.storage;

public class StickerPackDialogs {

    /**
     * The activity that shows a pack dialog.
     */
    public interface DialogOwner {
    }
}
