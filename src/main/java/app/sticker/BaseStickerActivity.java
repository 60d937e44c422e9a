package app.sticker;

import c.b.c.i_2;

public abstract class BaseStickerActivity extends i_2 {

    /**
     * Routes v() through onBackPressed so both share one back behaviour; it always returns true.
     */
    @Override
    public boolean v() {
        onBackPressed();
        return true;
    }
}
