/*
 * Separates the items of a RecyclerView laid out in one direction with one drawable, the direction
 * being fixed at construction. getItemOffsets reserves the gap and onDraw fills it, and both skip
 * the item that isLast finds at the adapter's final position, so gap and line stay in step. Any
 * orientation value other than LinearLayoutManager.VERTICAL is handled as horizontal.
 */
package com.zennerel.app.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider between the items of a linear list: below each item of a VERTICAL list (as tall as
 * the drawable's intrinsic height), right of each item of a HORIZONTAL one (as wide as its
 * intrinsic width). Nothing follows the last item.
 */
public class LineDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;

    /**
     * The orientation is only compared with LinearLayoutManager.VERTICAL, so the caller must pass
     * the same value the list's layout manager uses.
     */
    public LineDecoration(int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets no space; with 10 items, position 9 gets zero offsets.
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the rounded translation makes the line follow a child an item animation
                // is moving; bottom 200, margin 4 and translationY 10.4 give a top of 214.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's width inside its padding rather than the child's own width.
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // Same as the vertical case along x: the line starts at the child's right margin
                // edge, shifted by its rounded horizontal translation.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A view the adapter no longer holds reports position -1 (NO_POSITION), which counts as
        // last only when the item count is 0.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
