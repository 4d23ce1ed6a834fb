/*
 * Draws a row of page dots for a ViewPager and fills the dot of the current page. setViewPager
 * registers the indicator as the pager's page change listener and reads its current item; page
 * selections update currentPage and redraw, and every event is passed on to the optional listener.
 * The dot count is read from the pager's adapter at each measure and draw, so notifyDataSetChanged
 * must be called after the adapter's count changes, or the view keeps its old size.
 */
package com.zennerel.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.zennerel.app.utils.DensityUtil;

/**
 * One white circle per page of the ViewPager, centred in a row; the current page's circle is
 * filled, the others are outlined.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp radius and a 1 dp stroke give 6 px and 2 px at density 2.
        radius = DensityUtil.dp2px(context, 3);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DensityUtil.dp2px(context, 1));
    }

    private int getCount() {
        // With no pager or no adapter the count is 0, so nothing is drawn.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Circles sit one diameter apart.
        int count = getCount();
        // Centres span (count-1)*4r plus r at each end, giving (4*count-2)*r, plus one stroke for
        // the outline's outer halves; 5 pages, r=6, stroke 2: 18*6+2 = 110 px before padding. The
        // max keeps zero pages from going negative.
        int width = (int) Math.ceil(Math.max(count * 4 - 2, 0) * radius + paint.getStrokeWidth())
                + getPaddingLeft() + getPaddingRight();
        // Height is one diameter plus the stroke, e.g. 12 + 2 = 14 px.
        int height = (int) Math.ceil(2 * radius + paint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller size from the parent override these.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float step = radius * 4;
        // left is the first centre: the row of centres, (count-1)*step wide, is centred in the
        // padded area; 200 px wide, no padding, 5 pages, step 24: (200-96)/2 = 52.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (count - 1) * step) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // FILL_AND_STROKE keeps the current dot the same outer size as the outlined ones.
            paint.setStyle(i == currentPage ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            canvas.drawCircle(left + i * step, cy, radius, paint);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // requestLayout re-runs onMeasure for a new page count, and invalidate redraws the dots.
        requestLayout();
        invalidate();
    }

    /**
     * May be called again, also with the same pager after its adapter was replaced.
     */
    @Override
    public void setViewPager(ViewPager view) {
        // Unhooking first keeps an old pager from still driving this indicator and keeps the same
        // pager from registering it twice.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs setViewPager first. When the page really changes, the pager also calls
        // onPageSelected, which sets the same value.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    /**
     * The listener gets every page event of the pager after the indicator has seen it.
     */
    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll offsets are not drawn, only forwarded.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
