/*
 * Declares an empty public interface, so implementing it requires no methods.
 */
package app.stickers.api;

public interface StickerActionHandler {
}
