/*
 * Draws an anti-aliased filled capsule inside its bounds: two half-discs whose radius is half the
 * shorter side, joined by a rectangle. The color is red unless one is given, and alpha and color
 * filter both go to the one paint that draws all three shapes.
 */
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

        // Half the shorter side. For example, 40x20 bounds give radius 10: the left oval spans x
        // 0..20, the middle rectangle 10..30 and the right oval 20..40, which makes a 20-high
        // pill.
        radius = Math.min(height, width) / 2;

        // Shapes are placed inside the bounds, offset by their left/top
        // corner.
        RectF left = new RectF(rect.left, rect.top, rect.left + radius * 2, rect.bottom);
        RectF center = new RectF(rect.left + radius, rect.top, rect.right - radius, rect.bottom);
        RectF right = new RectF(rect.right - radius * 2, rect.top, rect.right, rect.bottom);
        // Starting at the top (-90) and sweeping -180 degrees counter-clockwise fills the left
        // half of the oval. With useCenter true the arc closes as a solid wedge, and the right arc
        // mirrors it with a positive sweep.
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
        // Translucent because the pixels beyond the rounded ends stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
