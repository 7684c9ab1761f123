package com.obrizo.borno11;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same spacing between the items of a list and around its ends. displayMode 0 is a
 * horizontal list; any other value a vertical one.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item takes the gap before it; only the last one also takes the gap after it.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.left = spacing;
        outRect.top = spacing;
        if (displayMode == 0) {
            outRect.right = last ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.right = spacing;
            outRect.bottom = last ? spacing : 0;
        }
    }
}
