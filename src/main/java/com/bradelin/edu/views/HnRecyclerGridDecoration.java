package com.bradelin.edu.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing: every item gets half the given space (dp) on each side, so neighbours are a full
 * space apart.
 */
public class HnRecyclerGridDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public HnRecyclerGridDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = (int) (mSpace * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(half, half, half, half);
    }
}
