/*
 * Reserves room beside every cell of a RecyclerView and paints one drawable into that room, so
 * cells look separated by lines. getItemOffsets and onDraw both size the line by the drawable's
 * intrinsic width and height, so the gap left open and the line drawn into it stay the same size.
 * The single drawable is re-bounded before each draw call.
 */
package com.zennerel.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines: every cell gets the drawable along its right side (intrinsic width) and along its
 * bottom (intrinsic height).
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerGridItemDecoration(Context context, @DrawableRes int drawableRes) {
        // Loaded once and shared by every cell, so each setBounds must be followed by its own draw
        // before the bounds change again.
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom offsets, so cells of the first column and row get no line on their
        // left or top edge; a drawable 2 px wide and 1 px high leaves 2 px right of and 1 px below
        // each cell.
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int width = divider.getIntrinsicWidth();
        int height = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Edges are pushed out by the margins because the offsets reserved above sit outside
            // the child's margin box.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The bottom line runs on under the right line, so corners are filled.
            divider.setBounds(left, bottom, right + width, bottom + height);
            divider.draw(c);
            // The right line spans only the cell's own height; for a cell whose right margin edge
            // is at 100 and a 2 px drawable, it covers x 100 to 102.
            divider.setBounds(right, top, right + width, bottom);
            divider.draw(c);
        }
    }
}
