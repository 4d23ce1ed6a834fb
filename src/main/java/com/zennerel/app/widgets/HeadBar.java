/*
 * A title bar that inflates a fixed header layout into itself. It offers calls to set the left and
 * right icons, the right-side text, the title and their click handlers. ButterKnife fills the view
 * fields right after inflation, and every other method relies on those fields being set.
 */
package com.zennerel.app.widgets;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.app.R;

public class HeadBar extends LinearLayout {

	@BindView(R.id.llLeft) LinearLayout llLeft;
	@BindView(R.id.llRight) LinearLayout llRight;
	@BindView(R.id.ivLeft) ImageButton ivLeft;
	@BindView(R.id.ivRight) ImageButton ivRight;
	@BindView(R.id.tvRight) TextView tvRight;
	@BindView(R.id.tvTitle) TextView tvTitle;

	@BindView(R.id.tvCount) public TextView tvCount;

	public HeadBar(Context context) {
		super(context);
		init(context);
	}

	public HeadBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HeadBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Inflated without attaching, then added explicitly; ButterKnife.bind has to run after
		// addView so the ids are found inside this view.
		View mHeader = LayoutInflater.from(context).inflate(R.layout.view_head_bar, this, false);
		addView(mHeader);
		ButterKnife.bind(this);
	}

	/**
	 * A null listener hides the left icon but keeps its space (INVISIBLE); resId 0 leaves the
	 * current image in place.
	 */
	public void initLeftImage(OnClickListener listener, @DrawableRes int resId) {
		if (listener != null) {
			llLeft.setOnClickListener(listener);
			ivLeft.setVisibility(VISIBLE);
		} else {
			ivLeft.setVisibility(View.INVISIBLE);
		}
		if (resId != 0) {
			ivLeft.setImageResource(resId);
		}

	}

	public void initLeftImage(OnClickListener listener) {
		initLeftImage(listener, R.drawable.back_white);
	}

	/**
	 * resId decides visibility last. A listener with resId 0, which the one-argument overload
	 * passes, still wires both click handlers but leaves the icon INVISIBLE. A null listener
	 * changes neither handler nor visibility before that check.
	 */
	public void initRightImage(OnClickListener listener, int resId) {
		if (listener != null) {
			llRight.setOnClickListener(listener);
			ivRight.setOnClickListener(listener);
			ivRight.setVisibility(VISIBLE);
		}

		if (resId != 0) {
			ivRight.setImageResource(resId);
		} else {
			ivRight.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Switches the right side to text mode: the container and text are shown, and the icon is
	 * removed from layout (GONE).
	 */
	public void initRightTitle(OnClickListener listener, String text) {
		llRight.setVisibility(VISIBLE);
		llRight.setOnClickListener(listener);
		tvRight.setVisibility(VISIBLE);
		tvRight.setText(text);
		ivRight.setVisibility(GONE);
	}

	public void hideRightView() {
		llRight.setVisibility(GONE);
	}

	/**
	 * The listener makes the title itself clickable; the right container is not affected.
	 */
	public void initTitle(OnClickListener listener, String text) {
		tvTitle.setOnClickListener(listener);
		tvTitle.setText(text);
	}

	/**
	 * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
	 */
	public void setRightTitleVisible(int visible) {
		tvRight.setVisibility(visible);
	}

	public void setRightImageVisible(int visible) {
		ivRight.setVisibility(visible);
	}

	public void initRightImage(OnClickListener listener) {
		initRightImage(listener, 0);
	}

	public void initTitle(String text) {
		tvTitle.setText(text);
	}

	public void initTitle(String text, int gravity) {
		tvTitle.setText(text);
		tvTitle.setGravity(gravity);
	}

	public TextView getTvRight() {
		return tvRight;
	}

	public TextView getTvTitle() {
		return tvTitle;
	}

	public LinearLayout getLlRight() {
		return llRight;
	}
}
