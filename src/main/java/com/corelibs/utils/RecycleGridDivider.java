/*
 * Gives every item half the space on each side, so neighbors end up space apart and outer edges
 * half that; space 10 gives 5 per side, and odd space 7 gives 3 per side, a gap of 6.
 */
package com.corelibs.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距，相邻两格之间为 space
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private final int space;

    public RecycleGridDivider(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
