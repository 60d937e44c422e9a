/*
 * Lists StickerFile previews in a RecyclerView, inflating custom_view_sticker for each row and
 * loading each entry's fileName into its ImageView with Glide, using the adapter's stored context.
 */
package app.stickers.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.emojistickers.R;

import java.util.ArrayList;

import app.stickers.model.StickerFile;

public class StickerPreviewAdapter extends RecyclerView.Adapter<StickerPreviewAdapter.PreviewViewHolder> {

    public Context context;
    /**
     * Backing list read by both getItemCount and onBindViewHolder; changes to it show only after
     * the adapter is notified.
     */
    public ArrayList<StickerFile> stickers;

    public StickerPreviewAdapter(Context context, ArrayList<StickerFile> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.custom_view_sticker,viewGroup,false);
        return new PreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder previewViewHolder, int i) {

        // Glide loads asynchronously and cancels any earlier load into the same ImageView, so a
        // rebound row shows only its current file.
        Glide.with(context)
                .load(stickers.get(i).fileName)
                .into(previewViewHolder.imageView);

    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.popular_itemImageView);
        }
    }
}
