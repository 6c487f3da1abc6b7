/*
 * Splits each gap so that every column gives up the same total width; the views must carry
 * StaggeredGridLayoutManager layout params.
 */
package com.dortetix.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Puts spacingPx between the columns of a spanCount-column grid (no space on the outer edges).
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;

    private final int mSpacing;

    public HorizontalSpacingItemDecoration(int spanCount, int spacingPx) {
        mSpanCount = spanCount;
        mSpacing = spacingPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The span index, not the adapter position, gives the column, so rows of unequal height do
        // not matter.
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // With 3 columns and 30 px, the columns get left/right offsets of 0/20, 10/10 and 20/0, so
        // each gap is 30 px.
        outRect.left = column * mSpacing / mSpanCount;
        outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
    }
}
