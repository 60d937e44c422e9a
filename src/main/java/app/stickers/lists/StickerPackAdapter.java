/*
 * Binds sticker packs to rows showing title, "by " publisher and tray icon, and filters them by
 * name through Filterable. packs keeps the full list and filteredPacks the displayed one. The
 * filter builds its matches from packs, and publishResults swaps filteredPacks and refreshes every
 * row. Each row's click goes to a StickerPackClickListener holding this adapter and the bound
 * pack, and that listener reads stickerListener from the adapter.
 */
package app.stickers.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.Sticker;
import app.sticker.StickerList;
import com.zenneza.emojistickers.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class StickerPackAdapter extends RecyclerView.Adapter implements Filterable {
    public List<StickerList> packs;
    /**
     * Starts as the very same list object as packs, and an empty search sets it back to that
     * object.
     */
    public List<StickerList> filteredPacks;

    /**
     * Read by StickerPackClickListener, which casts it to PackListListener to reach the fragment.
     */
    public final StickerPackAdapter.StickerListener stickerListener;

    public StickerPackAdapter(List<StickerList> packs, StickerPackAdapter.PackListener onAddButtonClickedListener, StickerListener stickerListener) {
        this.packs = packs;
        this.filteredPacks = packs;
        this.stickerListener = stickerListener;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so every position RecyclerView passes indexes filteredPacks,
        // not packs.
        return filteredPacks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View create_sticker_layout = layoutInflater.inflate(R.layout.create_sticker_layout, parent, false);
        return new PackHolder(create_sticker_layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PackHolder holder = (PackHolder) viewHolder;
        StickerList pack = filteredPacks.get(position);

        // Taken from a row view so the preview inflation below uses that view's context.
        final Context context = holder.publisherView.getContext();
        holder.publisherView.setText("by " + pack.publisher);
        holder.titleView.setText(pack.name);
        // A new listener per bind holds the pack object rather than its position, so a click opens
        // the pack that was bound even after filtering reorders rows.
        holder.rootView.setOnClickListener(new StickerPackClickListener(this, pack));
        holder.iconView.setImageURI(pack.getTrayImageUri());

        final List<Sticker> stickers = pack.getStickers();
        // The preview count is capped at zero, so no preview images are inflated.
        int stickersToInflate = Math.min(0, stickers.size());
        for (int i = 0; i < stickersToInflate; i++) {
            final SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.sticker_pack_list_item_image, null, false);
            imageView.setImageURI(stickers.get(i).getUri());
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        }
    }

    public interface StickerListener {

    }

    public interface PackListener {

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String search = charSequence.toString();
                // The result is only handed to publishResults, so the list the UI thread reads
                // changes on the UI thread alone.
                List<StickerList> result;
                // An empty search returns packs itself. Otherwise matching is a case-insensitive
                // substring test, so "cat" matches a pack named "Funny Cats", whose lowercase form
                // "funny cats" contains it.
                if (search.isEmpty()) {
                    result = packs;
                } else {
                    List<StickerList> matchingPacks = new ArrayList<>();
                    for (StickerList pack : packs) {
                        if (pack.name.toLowerCase().contains(search.toLowerCase())) {
                            matchingPacks.add(pack);
                        }
                    }
                    result = matchingPacks;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores a List<StickerList> in
                // values.
                filteredPacks = (List<StickerList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
