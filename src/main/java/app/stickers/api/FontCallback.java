package app.stickers.api;

/**
 * Told which font entry (an asset path) was tapped in a FontListAdapter.
 */
public interface FontCallback {
    void FontClickEvent(String name, int position);
}
