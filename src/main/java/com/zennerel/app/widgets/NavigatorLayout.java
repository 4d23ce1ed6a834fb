/*
 * Groups NavigatorIcon children into a single-choice bar. It registers itself as each child's
 * listener. On any selection it clears all children, selects one, and reports that item and its
 * index. Every child must be a NavigatorIcon, since each loop casts them.
 */
package com.zennerel.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

public class NavigatorLayout extends LinearLayout implements NavigatorIcon.OnSelectedListener {
	private static final String TAG = "NavigatorLayout";
	private OnItemSelectedListener onItemSelectedListener;

	public NavigatorLayout(Context context) {
		super(context);
	}

	public NavigatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NavigatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
		this.onItemSelectedListener = onItemSelectedListener;
	}

	/**
	 * pos must be a valid child index. The listener is notified here too, just as for a click.
	 */
	public void setSelectPosition(int pos) {
		for (int i = 0; i < getChildCount(); i++) {
			NavigatorIcon item = (NavigatorIcon) getChildAt(i);
			item.setSelected(false);
		}
		NavigatorIcon item = (NavigatorIcon) getChildAt(pos);
		item.setSelected(true);
		if (onItemSelectedListener != null) {
			onItemSelectedListener.itemSelected(item, pos);
		}
	}

	/**
	 * Registration happens here rather than in the constructors, after the children exist. It
	 * repeats on every visibility change, setting the same listener again.
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		for (int i = 0; i < getChildCount(); i++) {
			NavigatorIcon item = (NavigatorIcon) getChildAt(i);
			item.setOnSelectedListener(this);
		}
	}

	@Override
	public void onSelected(NavigatorIcon view, boolean selected) {
		for (int i = 0; i < getChildCount(); i++) {
			NavigatorIcon item = (NavigatorIcon) getChildAt(i);
			item.setSelected(false);
			if (item == view) {
				item.setSelected(true);
				if (onItemSelectedListener != null) {
					onItemSelectedListener.itemSelected(item, i);
				}
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Log.i(TAG, "onSizeChanged:  h: " + h);
	}

    public interface OnItemSelectedListener {
        void itemSelected(NavigatorIcon item, int pos);
    }
}
