/*
 * Lists font asset paths in a RecyclerView, drawing each row's sample text in the typeface loaded
 * from that path, and reports row taps to an optional callback. The constructor does not set
 * callback; it is a public field the caller assigns afterward, and until then taps do nothing.
 * FontHolder is an inner class, so its click handler reads the adapter's fontNames and callback
 * directly.
 */
package app.stickers.lists;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stickers.api.FontCallback;
import com.zenneza.emojistickers.R;

import java.util.ArrayList;

public class FontListAdapter extends RecyclerView.Adapter {

    public ArrayList<String> fontNames;
    public Context context;
    public FontCallback callback;

    public FontListAdapter(Context context, ArrayList<String> fontName) {
        this.context = context;
        this.fontNames = fontName;
        // The string concatenation puts a literal 0 in front of the size, so a list of 5 names
        // logs "----fontArray-----05".
        Log.e("---------", "----fontArray-----" + 0 + +fontName.size());
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating the layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_font_view, parent, false);
        //Returns the view holder object
        return new FontHolder(v);
    }

    /**
     * Every row gets the same text and differs only by typeface. The typeface is built from the
     * asset path at position on each bind, and Typeface.createFromAsset throws if that path is not
     * among the assets.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //the textview in each item
        ((FontHolder) holder).fontName.setText("Name");
        ((FontHolder) holder).fontName.setTypeface(Typeface.createFromAsset(context.getAssets(), fontNames.get(position)));
    }


    public class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView fontName;

        public FontHolder(View itemView) {
            super(itemView);
            this.fontName = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                // Both the name and the index come from the holder's position at click time, not
                // the position it was bound with.
                callback.FontClickEvent(fontNames.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
