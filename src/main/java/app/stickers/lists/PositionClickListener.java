/*
 * Click handler for a row's add button that calls adapter.openSticker with the position stored
 * when it was made, ignoring the clicked view.
 */
package app.stickers.lists;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final StickerListAdapter adapter;
    public final int position;

    public PositionClickListener(StickerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openSticker(position);
    }
}
