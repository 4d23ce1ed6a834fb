/*
 * Contract for a page indicator that follows a ViewPager, with an optional start page and
 * forwarding of page-change events.
 */
package com.zennerel.app.widgets;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	
	void notifyDataSetChanged();
	
	void setViewPager(ViewPager view);

	void setViewPager(ViewPager view, int initialPosition);
	
	void setCurrentItem(int item);
	
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}
