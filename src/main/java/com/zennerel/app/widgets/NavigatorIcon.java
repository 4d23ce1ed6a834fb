/*
 * Builds a vertical navigation item in code: an icon with a small badge layered over it in a
 * FrameLayout, then a text label below. The label text, the icon and the two label colors come
 * from XML attributes. Selection, whether from a click or from setSelected, flips the icon's
 * selected state and swaps the label color. A click also toggles the state and reports the new
 * value to the one OnSelectedListener.
 */
package com.zennerel.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.utils.DensityUtil;

public class NavigatorIcon extends LinearLayout {

    /**
     * The padding values and rowSpan are pixel sizes read from dimension resources in setDefault;
     * rowSpan is the gap above the label.
     */
    private int topPadding;

    private int bottomPadding;

    private int rowSpan;

    private int leftPadding;

    private int rightPadding;

    /*图标未选中颜色*/
    private int textUnSelectedColor;

    /*图标选中颜色*/
    private int textSelectedColor;

    /*图标图片*/
    private int imgResId;

    /*图标文字*/
    private String text;

    /*点击状态*/
    private boolean selected;

    private ImageView mImageView;

    private static final String TAG = "NavigatorIcon";

    private TextView tvIcon;

    private TextView mtv;

    private FrameLayout frameLayout;

    private OnSelectedListener mOnSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public NavigatorIcon(Context context) {
        this(context, null);
    }

    public NavigatorIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setDefault must run first because createTextView reads rowSpan. The attributes must be read
     * before initView, since the views are built from text, imgResId and the colors.
     */
    public NavigatorIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefault();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigatorIcon);
        try {
            // Indices are positions in the NavigatorIcon styleable as read here: 0 text, 1 icon, 2
            // selected color, 3 unselected color. Missing attributes fall back to red, black and
            // the launcher icon.
            text = typedArray.getString(0);
            textSelectedColor = typedArray.getColor(2, Color.RED);
            textUnSelectedColor = typedArray.getColor(3, Color.BLACK);
            imgResId = typedArray.getResourceId(1, R.mipmap.ic_launcher);
        } finally {
            if (typedArray != null) {
                // Recycled in finally so the array is released even if a read throws.
                typedArray.recycle();
            }
        }
        initView(context);
        setListener();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        changeState();
    }

    private void setListener() {

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                /*只改变自身状态*/
                selected = !selected;
                changeState();
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelected(NavigatorIcon.this, selected);
                }
            }
        });
    }

    private void changeState () {
        // Lets a state-list icon drawable show its selected variant.
        mImageView.setSelected(selected);
        mtv.setTextColor(selected ? textSelectedColor : textUnSelectedColor);
    }


    /**
     * The image and badge must exist before createFrameLayout adds them. The frame is added before
     * the label so the icon sits above it in this vertical layout.
     */
    private void initView(Context context) {
        createImageView(context);
        createTvIcon(context);
        createTextView(context);
        createFrameLayout(context);
        addView(frameLayout);
        addView(mtv);
    }

    private void setDefault() {
        rowSpan = DensityUtil.getPixels(getContext(), R.dimen.y6);
        topPadding = DensityUtil.getPixels(getContext(), R.dimen.y1);
        bottomPadding = DensityUtil.getPixels(getContext(), R.dimen.y2);
        leftPadding = DensityUtil.dp2px(getContext(), 0);
        rightPadding = DensityUtil.dp2px(getContext(), 0);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

    }


    private void createTextView(Context context) {
        mtv = new TextView(context);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = rowSpan;
        tvParams.gravity = Gravity.CENTER_HORIZONTAL;
        mtv.setLayoutParams(tvParams);
        // Size is given in raw pixels read from a dimension resource, so no further scaling is
        // applied.
        mtv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.getPixels(getContext(), R.dimen.y20));
        mtv.setText(text);
        mtv.setTextColor(textUnSelectedColor);
    }

    @NonNull
    private void createFrameLayout(Context context) {
        LayoutParams llParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(llParams);
        addImageAndDot();
    }

    private void addImageAndDot() {
        frameLayout.addView(mImageView);
        frameLayout.addView(tvIcon);

    }

    /**
     * The badge starts GONE and sits in the frame's top-right corner, inset by small margins, with
     * white text on the red prompt background.
     */
    private void createTvIcon(Context context) {
        tvIcon = new TextView(context);
        tvIcon.setBackgroundResource(R.drawable.prompt_red);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.TOP | Gravity.RIGHT;

        tvIcon.setPadding(DensityUtil.getPixels(getContext(), R.dimen.y10),
                DensityUtil.getPixels(getContext(), R.dimen.y5),
                DensityUtil.getPixels(getContext(), R.dimen.y10),
                DensityUtil.getPixels(getContext(), R.dimen.y5));
        iconParams.topMargin = DensityUtil.getPixels(getContext(), R.dimen.x4);
        iconParams.rightMargin = DensityUtil.getPixels(getContext(), R.dimen.x4);
        tvIcon.setTextColor(Color.WHITE);
        tvIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.getPixels(getContext(), R.dimen.y14));
        tvIcon.setVisibility(GONE);
        tvIcon.setLayoutParams(iconParams);
    }

    private void createImageView(Context context) {
        mImageView = new ImageView(context);
        FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivParams.gravity = Gravity.CENTER;
        ivParams.leftMargin = DensityUtil.getPixels(getContext(), R.dimen.y16);
        ivParams.rightMargin = DensityUtil.getPixels(getContext(), R.dimen.y16);
        ivParams.topMargin = DensityUtil.getPixels(getContext(), R.dimen.y10);
        ivParams.bottomMargin = DensityUtil.getPixels(getContext(), R.dimen.y2);
        mImageView.setImageResource(imgResId);
        mImageView.setLayoutParams(ivParams);
    }

    /**
     * Shows the badge with the given text, except that exactly "0" hides it while keeping its
     * space. Example: "3" shows a badge reading 3, "0" makes it INVISIBLE, and null shows an empty
     * badge.
     */
    public void showIconText(String text) {
        tvIcon.setVisibility(VISIBLE);
        tvIcon.setText(text);
        if("0".equals(text)){
            tvIcon.setVisibility(INVISIBLE);
        }
    }

    public interface OnSelectedListener {
       void onSelected(NavigatorIcon view, boolean selected);
    }

}
