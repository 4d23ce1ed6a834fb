/*
 * RecyclerView that takes a touch gesture away from its children once a move shifts vertically by
 * more than the system touch slop since the last recorded Y. In every other case the choice is
 * left to RecyclerView.
 */
package com.zennerel.app.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SmoothRecycleView extends RecyclerView {

    /**
     * Y of the last event that the slop check did not intercept; each delta is measured from it.
     */
    private int lastY;

    private int touchSlop;

    public SmoothRecycleView(Context context) {
        this(context, null);
    }

    public SmoothRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int y = (int) ev.getY();
        int deltaY = y - lastY;
        boolean isIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example with slop 16: DOWN at 100 stores 100. MOVE to 110 gives 10, falls
                // through and stores 110. MOVE to 130 gives 20 and is intercepted without updating
                // lastY or calling super.
                if (Math.abs(deltaY) > touchSlop) {
                    // 竖向移动超过阈值时直接拦截触摸事件
                    isIntercept = true;
                    break;
                }
                // fall through
            default:
                lastY = y;
                isIntercept = super.onInterceptTouchEvent(ev);
                break;
        }

        return isIntercept;
    }

}
