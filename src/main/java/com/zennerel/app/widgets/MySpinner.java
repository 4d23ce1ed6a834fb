/*
 * A popup list. The constructor inflates a ListView, fills it from a list of Bean items through an
 * inner adapter, and sizes the popup to the given width and wrap-content height over a translucent
 * dark background. Item clicks go to the caller's listener, and each row carries its Bean as tag.
 * The style setters change fields that the adapter reads each time it builds a row, so they affect
 * rows rendered after the call.
 */
package com.zennerel.app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerel.app.R;

import java.util.List;

public class MySpinner extends PopupWindow {
	private Context context;
	private ListView listView;
	public static final int THEME_60TRANSPARENT_BLACK = 1;
	public static final int THEME_NOMAR = 0;
	private int theme = THEME_NOMAR;
	private int itemBgRes = R.color.gray_eeeeee;
	private int lineBgRes = R.color.white;
	private int fontColorRes = R.color.font_black;
	private View viewlayout;
	private int itemGravity = Gravity.CENTER;

	public MySpinner(Context mContext, int width, OnItemClickListener onItemClickListener, List<Bean> arrayslists) {
		super();
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = mContext;
		viewlayout = layoutInflater.inflate(R.layout.my_spinner, null);

		listView = (ListView) viewlayout.findViewById(R.id.list_view);
		listView.setOnItemClickListener(onItemClickListener);
		listView.setAdapter(new CurrenyAdapter(arrayslists, mContext));

		listView.setOnItemClickListener(onItemClickListener);

		this.setContentView(viewlayout);
		this.setWidth(width);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable so the popup receives key input, such as the back key, while shown.
		this.setFocusable(true);
		final ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1);
		animation.setDuration(1000);

		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);

		// An ACTION_UP whose y is less than the layout's top offset dismisses the popup. Returning
		// true consumes every touch the layout receives.
		viewlayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int height = viewlayout.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

	}

	public void setFontColorRes(int fontColorRes) {
		this.fontColorRes = fontColorRes;
	}

	public void setItemBgRes(int itemBgRes) {
		this.itemBgRes = itemBgRes;
	}

	public void setLineBgRes(int lineBgRes) {
		this.lineBgRes = lineBgRes;
	}

	public void setTheme(int theme) {
		this.theme = theme;
	}

	public void setItemGravity(int val) {
		this.itemGravity = val;
	}

	class CurrenyAdapter extends BaseAdapter {
		private List<Bean> list = null;
		private LayoutInflater inflater;

		public CurrenyAdapter(List<Bean> list, Context context) {
			this.list = list;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows, but getItem and getView still index into it.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every style attribute is set again on each call, because a recycled row keeps
			// whatever the previous item set.
			Bean itemData = list.get(position);

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_spinner, null);
			}
			// The row's tag is its Bean, so the item-click listener can read the Bean from the
			// clicked view.
			convertView.setTag(itemData);
			TextView tv = (TextView) convertView.findViewById(R.id.title_tv);
			tv.setText(itemData.dspText);

			ImageView iv = (ImageView) convertView.findViewById(R.id.item_ic);
			// THEME_60TRANSPARENT_BLACK ignores itemBgRes and fontColorRes: rows get a dark
			// translucent background and white text.
			if (theme == THEME_60TRANSPARENT_BLACK) {
				convertView.findViewById(R.id.rootview).setBackgroundColor(Color.argb(64, 0, 0, 0));
				tv.setTextColor(context.getResources().getColor(R.color.font_white));
			} else {
				convertView.findViewById(R.id.rootview).setBackgroundResource(itemBgRes);
				tv.setTextColor(context.getResources().getColor(fontColorRes));
			}

			// imgRes 0, the default of the two-argument Bean constructor, hides the icon and
			// removes its space.
			if (itemData.imgRes != 0) {
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(itemData.imgRes);
			} else {
				iv.setVisibility(View.GONE);
			}

			LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.rootview);
			// Applies the popup-wide gravity to the row content; it defaults to Gravity.CENTER.
			ll.setGravity(itemGravity);

			return convertView;
		}

	}

	/**
	 * One row: dspText is the label and imgRes an optional icon resource. id and tag are only
	 * carried for the caller.
	 */
	static public class Bean {
		public String dspText;
		public int id;
		public int imgRes;
		public Object tag;

		public Bean(String dspText, int id, int imgRes) {
			super();
			this.dspText = dspText;
			this.id = id;
			this.imgRes = imgRes;
		}

		public Bean(String dspText, int id) {
			super();
			this.dspText = dspText;
			this.id = id;
			this.imgRes = 0;
		}

	}

}
