package app.stickers.ui;

import c.n.b.r;
import c.n.b.w;

import java.util.ArrayList;

public class StickerPagerAdapter extends w {

    public final ArrayList<StickerPageItem> fragments = new ArrayList<>();

    public StickerPagerAdapter(r fragmentManager) {
        super(fragmentManager);
    }

    /**
     * The page count is the size of the public fragments list.
     */
    @Override
    public int c() {
        return fragments.size();
    }
}
