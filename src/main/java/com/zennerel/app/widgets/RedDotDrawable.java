package com.zennerel.app.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

/**
 * Fills its bounds with a pill: two half discs joined by a rectangle. Square bounds give a plain
 * circle.
 */
public class RedDotDrawable extends Drawable {

    private Paint mPaint;

    public RedDotDrawable() {
        super();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public RedDotDrawable(int color) {
        super();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        float radius = 0;
        float height = rect.bottom - rect.top;
        float width = rect.right - rect.left;

        // The radius is half the shorter side. For 40x20 bounds the radius is 10, the arcs fill x
        // 0..20 and 20..40, and the rectangle fills 10..30.
        radius = Math.min(height, width) / 2;

        // Shapes are placed from (0,0) using only the size of the bounds, not their left/top
        // offset.
        RectF left = new RectF(0, 0, radius * 2, height);
        RectF center = new RectF(radius, 0, width - radius, height);
        RectF right = new RectF(width - radius * 2, 0, width, height);
        // Sweeping -180 from the top goes counterclockwise over the left side. The right arc
        // sweeps +180 clockwise.
        canvas.drawArc(left, -90, -180, true, mPaint);
        canvas.drawRect(center, mPaint);
        canvas.drawArc(right, -90, 180, true, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
