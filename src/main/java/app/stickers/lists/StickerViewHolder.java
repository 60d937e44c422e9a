/*
 * Holds the two views a StickerAdapter row binds, the Fresco preview and the delete button
 * container, looked up once when the holder is created.
 */
package app.stickers.lists;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.emojistickers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StickerViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView preview;
    public RelativeLayout deleteButton;

    public StickerViewHolder(View itemView) {
        super(itemView);
        preview = itemView.findViewById(R.id.sticker_preview);
        deleteButton = itemView.findViewById(R.id.img_delSticker);

    }

}
