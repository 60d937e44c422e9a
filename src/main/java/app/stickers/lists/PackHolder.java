/*
 * Holds the views of one sticker pack row, found by id once when the row is created, so binding
 * can set title, publisher and tray icon without searching the layout again. rootView keeps the
 * whole row so a click listener can be attached to it.
 */
package app.stickers.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.emojistickers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PackHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView titleView;
    public TextView publisherView;
    public SimpleDraweeView iconView;

    public PackHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.titleView = itemView.findViewById(R.id.sticker_pack_title);
        this.publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        this.iconView = itemView.findViewById(R.id.bigcateicon);
    }
}
