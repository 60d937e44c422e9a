/*
 * Binds a StickerList into a grid of square sticker previews, each with a delete button.
 * onCreateViewHolder sizes and pads the preview. onBindViewHolder shows the sticker's image, or a
 * bundled placeholder for an empty slot, and tags the preview with its position for the shared
 * click listener. It also attaches a DeleteStickerClickListener, which works back through this
 * adapter's inflater and stickers fields.
 */
package app.stickers.lists;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.emojistickers.R;

import app.sticker.Sticker;
import app.sticker.StickerList;

public class StickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    public final int imageSize;
    public final int placeholderRes;
    public final LayoutInflater inflater;
    public int padding;
    public StickerList stickers;
    public View.OnClickListener clickListener;

    @Override
    public int getItemCount() {
        return stickers.stickers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView never reuses a
        // holder bound for one position at another.
        return position;
    }


    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        Sticker sticker = stickers.stickers.get(position);
        Context context = holder.preview.getContext();
        holder.preview.setImageResource(placeholderRes);
        // The tag carries the position so the single clickListener can tell which preview was
        // tapped.
        holder.preview.setTag(position);
        holder.preview.setOnClickListener(clickListener);
        Log.e("List of files", sticker.getUri().toString());
        Log.d("TAG", "onBindViewHolder: " + sticker.getUri().toString());
        // A slot counts as filled only when imageFileName is non-empty; a null or empty name takes
        // the placeholder branch.
        if (!TextUtils.isEmpty(sticker.imageFileName)) {
            holder.preview.setImageURI(sticker.getUri());

            // The delete button appears only for a filled slot in a list whose editable flag is
            // true.
            if (stickers.editable) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
        } else {
            // empty slot shows the bundled placeholder image
            Uri imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + context.getPackageName() + "/" + R.raw.image_icon);

            holder.preview.setImageURI(imageUri);
            holder.deleteButton.setVisibility(View.GONE);
        }

        holder.deleteButton.setOnClickListener(new DeleteStickerClickListener(this, context, sticker, position));

    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View createdView = inflater.inflate(R.layout.sticker_image, parent, false);
        StickerViewHolder result = new StickerViewHolder(createdView);

        ViewGroup.LayoutParams layoutParams = result.preview.getLayoutParams();
        // The chained assignment makes the preview a square, imageSize on both sides.
        layoutParams.height = layoutParams.width = imageSize;
        result.preview.setLayoutParams(layoutParams);
        result.preview.setPadding(padding, padding, padding, padding);

        return result;
    }

    public StickerAdapter(LayoutInflater inflater, int placeholderRes, int imageSize, int padding, StickerList stickers, View.OnClickListener clickListener) {
        this.imageSize = imageSize;
        this.padding = padding;
        this.inflater = inflater;
        this.placeholderRes = placeholderRes;
        this.stickers = stickers;
        this.clickListener = clickListener;
    }
}
