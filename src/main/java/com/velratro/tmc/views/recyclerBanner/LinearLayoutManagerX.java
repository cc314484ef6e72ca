package com.velratro.tmc.views.recyclerBanner;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout that survives its rows being swapped while it lays them out (the filter bars
 * replace their rows on every pick): that layout pass is skipped instead of crashing.
 */
public class LinearLayoutManagerX extends LinearLayoutManager {

    public LinearLayoutManagerX(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // rows changed under the layout pass; the next pass lays them out again
        }
    }
}
