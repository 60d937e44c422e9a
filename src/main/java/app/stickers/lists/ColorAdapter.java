/*
 * Shows a list of resource ids as colour swatches in a RecyclerView and, when a swatch is tapped,
 * applies that colour to the sticker text of a CreateOwnStickerActivity. Each row inflates
 * text_raw_color and binds its id into the swatch ImageView. The row's holder reads the tapped id
 * back from the same colors list by adapter position. Tapping does nothing until listener has been
 * assigned from outside.
 */
package app.stickers.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.emojistickers.CreateActivities.CreateOwnStickerActivity;
import com.zenneza.emojistickers.R;

import java.util.ArrayList;

import app.stickers.api.StickerActionHandler;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public ArrayList<Integer> colors;
    /**
     * Once set, this must be a CreateOwnStickerActivity.ColorPickHandler, because onClick casts it
     * to that type to reach the activity.
     */
    public StickerActionHandler listener;

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
        this.colors = colors;

    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_raw_color,viewGroup,false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder colorViewHolder, int i) {
        // Each entry is a resource id: it is shown here as an image resource and resolved in
        // onClick as a colour.
        colorViewHolder.colorView.setImageResource(colors.get(i));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }


    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.iv_color);
            LinearLayout linearLayout=itemView.findViewById(R.id.lnr_bg);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {

            if (listener != null) {
                Integer color = colors.get(getAdapterPosition());
                // apply the picked colour to the sticker text of the owning activity
                CreateOwnStickerActivity activity = ((CreateOwnStickerActivity.ColorPickHandler) listener).activity;
                activity.stickerText.setTextColor(activity.getResources().getColor(color));
                activity.textColor = activity.getResources().getColor(color);
            }
        }
    }

}
