/*
 * Wraps one fragment for StickerPagerAdapter to return by position.
 */
package app.stickers.ui;

import androidx.fragment.app.Fragment;

public class StickerPageItem {
    public Fragment fragment;
    public StickerPageItem(String mKey, Fragment fragment) {
        this.fragment = fragment;
    }
}
