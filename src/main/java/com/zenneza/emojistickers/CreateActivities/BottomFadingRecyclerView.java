package com.zenneza.emojistickers.CreateActivities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning zero turns off the top fading edge, so only the bottom edge can fade.
     */
    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }
}
