/*
 * Adapter listener that only keeps a reference to the fragment and adds no methods of its own.
 */
package app.listeners;

import app.stickers.lists.StickerPackAdapter;

public final class PackListListener implements StickerPackAdapter.StickerListener {

    public final StickerPackListFragment fragment;

    public PackListListener( StickerPackListFragment fragment) {
        this.fragment = fragment;
    }

}
