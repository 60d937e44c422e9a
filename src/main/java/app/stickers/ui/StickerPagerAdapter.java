/*
 * Serves pager pages straight from the public fragments list: the count is the list's size and
 * getItem returns the wrapped fragment. Positions must therefore lie between 0 and size minus 1.
 */
package app.stickers.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class StickerPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<StickerPageItem> fragments = new ArrayList<>();

    public StickerPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).fragment;
    }
}
