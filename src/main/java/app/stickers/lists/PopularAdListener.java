package app.stickers.lists;

import e.f.b.c.a.c_2;
import e.f.b.c.a.e_2;

/**
 * All three overrides make the same call with a new e_2, so whichever fires, adLoader gets a fresh
 * one. adapter.adLoader must be non-null.
 */
public class PopularAdListener extends c_2 {
    public final PopularStickerAdapter adapter;

    public PopularAdListener(PopularStickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void x() {
        adapter.adLoader.a_4.b(new e_2.a().a().a);
    }

    @Override
    public void n(int i) {
        adapter.adLoader.a_4.b(new e_2.a().a().a);
    }

    @Override
    public void c() {
        adapter.adLoader.a_4.b(new e_2.a().a().a);
    }
}
