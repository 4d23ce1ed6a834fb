/*
 * Text view that works as a drop-down selector. setSpinnerData builds a MySpinner from a list of
 * beans, and a click on the view shows it with showAsDropDown on spDropView. The item click
 * handler dismisses it, stores the chosen bean, shows its text and notifies the listener. Theme
 * and item gravity are kept in fields so they apply both to the current spinner and to one built
 * later. With no data, a click only shows the optional prompt toast.
 */
package com.zennerel.app.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class SpinnerTextView extends TextView implements View.OnClickListener , AdapterView.OnItemClickListener {
    public interface OnSelectorListener {
        void onSelect(View view, MySpinner.Bean bean);
    }

    /**
     * Kept here so setSpinnerData can apply it to each spinner it builds.
     */
    private int spTheme = 0;
    private int itemGravity = Gravity.CENTER;

    private MySpinner spinner;
    /**
     * Anchor for showAsDropDown; this view itself unless setSpinnerData was given another view.
     */
    private View spDropView;
    /**
     * Null after setSpinnerData until setCurData or an item click sets it.
     */
    private MySpinner.Bean curSelData;
    private OnSelectorListener listener;
    private String emptyPromptMsg = "";

    public SpinnerTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public SpinnerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public SpinnerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    /**
     * 设置默认选中项
     */
    public void setCurData(String txt) {
        setCurData(txt, 0);
    }

    /**
     * 设置默认选中项
     */
    public void setCurData(String txt, int id) {
        setText(txt);
        // Builds a bean straight from the text and id without checking it against the spinner's
        // list. The one-argument form uses id 0.
        curSelData = new MySpinner.Bean(txt, id);
    }

    /**
     * 为Spinner设置数据体
     * @param arrayslists 数据集合
     */
    public void setSpinnerData(List<MySpinner.Bean> arrayslists) {
        setSpinnerData(0, arrayslists);
    }

    /**
     * 为Spinner设置数据体
     * @param width spinner的显示宽度，为0时spinner的宽度与SpinnerTextView一致
     * @param arrayslists 数据集合
     */
    public void setSpinnerData(int width, @NonNull List<MySpinner.Bean> arrayslists) {
        setSpinnerData(width, arrayslists, null);
    }

    /**
     * 为Spinner设置数据体
     * @param width spinner的显示宽度，为0时spinner的宽度与SpinnerTextView一致
     * @param arrayslists 数据集合
     * @param dropView 下拉选择窗口的anchor，为null时使用SpinnerTextView本身
     */
    public void setSpinnerData(int width, @NonNull List<MySpinner.Bean> arrayslists, View dropView) {
        // Loading new data clears both the shown text and the current selection.
        setText("");
        curSelData = null;

        // getWidth() is 0 before this view has been laid out, so a zero width passed in before
        // layout stays 0.
        if (width == 0) width = getWidth();
        spDropView = (dropView == null) ? this : dropView;

        // A null or empty list leaves spinner null, which makes onClick show emptyPromptMsg
        // instead of a drop-down.
        if (arrayslists == null || arrayslists.size() == 0) {
            spinner = null;
        } else {
            // This view is passed in along with the width and list, and the stored theme and
            // gravity are then applied to the new spinner.
            spinner = new MySpinner(getContext(), width, this, arrayslists);
            spinner.setTheme(spTheme);
            spinner.setItemGravity(itemGravity);
        }
    }

    /**
     * 显示样式
     */
    public void setSpinnerTheme(int theme) {
        spTheme = theme;
        if (spinner != null) {
            spinner.setTheme(theme);
        }
    }

    /**
     * 列表项文本显示对齐方式
     */
    public void setItemGravity(int gravity) {
        itemGravity = gravity;
        if (spinner != null) {
            spinner.setItemGravity(gravity);
        }
    }

    public MySpinner.Bean getCurSelData() {
        return curSelData;
    }

    public void setListener(OnSelectorListener listener) {
        this.listener = listener;
    }

    /**
     * 在未设置数据或spinner为空时执行，显示提醒
     */
    public void setEmptyPromptMsg(String emptyPromptMsg) {
        this.emptyPromptMsg = emptyPromptMsg;
    }

    @Override
    public void onClick(View view) {
        if (spinner == null) {
            if (!TextUtils.isEmpty(emptyPromptMsg)) {
                Toast.makeText(getContext(), emptyPromptMsg, Toast.LENGTH_LONG).show();
            }
        } else {
            spinner.showAsDropDown(spDropView);
        }
    }

    /**
     * This method will be invoked when an item in the spinner is clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        spinner.dismiss();
        // The clicked row's tag is read as the selected bean. Its dspText becomes this view's text
        // before the listener is told.
        curSelData = (MySpinner.Bean) view.getTag();
        setText(curSelData.dspText);
        if (listener != null) listener.onSelect(this, curSelData);
    }

}
