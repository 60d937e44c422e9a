package app.stickers.ui;

import app.util.Outlines;
import com.zenneza.emojistickers.CreateActivities.CreateOwnStickerActivity;

import e.f.b.c.a.c_2;

/**
 * All three overrides make the identical rewardAd.a_4.b(...) call, so the outcome does not depend
 * on which one fires.
 */
public class CreateOwnStickerListener extends c_2 {

    public final CreateOwnStickerActivity activity;

    public CreateOwnStickerListener(CreateOwnStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void x() {
        activity.rewardAd.a_4.b(Outlines.newAdRequest().a);
    }

    @Override
    public void n(int i) {
        activity.rewardAd.a_4.b(Outlines.newAdRequest().a);
    }

    @Override
    public void c() {
        activity.rewardAd.a_4.b(Outlines.newAdRequest().a);
    }
}
