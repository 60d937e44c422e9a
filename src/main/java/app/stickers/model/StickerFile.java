/*
 * Mutable holder for a single file name, set when constructed.
 */
package app.stickers.model;

public class StickerFile {
    public String fileName;

    public StickerFile(String fileName){
        this.fileName = fileName;
    }
}
