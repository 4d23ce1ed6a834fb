/*
 * Message dialog with up to two text buttons, sized to 80% of the screen width. The constructor
 * stores the message and button labels, then initUI inflates the layout, sizes and dims the
 * window, and hides any button whose label is empty. A click on either button passes the clicked
 * view to the ICallBack, if one is set, and then dismisses the dialog.
 */
package com.zennerel.app.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.sdk.protocol.ICallBack;

public class DlgCommon extends Dialog implements View.OnClickListener {

    private Activity context;
    private TextView msgTxt, rightBtn, leftBtn;
    private String strMsg;
    private String strLeft;
    private String strRight;
    private ICallBack callback;
    private View contentView;

    public DlgCommon(Activity aActivity, String strMsg, String strLeft, String strRight) {
        super(aActivity, R.style.dialog);
        this.strMsg = strMsg;
        this.strLeft = strLeft;
        this.strRight = strRight;
        context = aActivity;
        initUI();
    }

    public void setBtnClickListener(ICallBack callback) {
        this.callback = callback;
    }

    /**
     * Replaces the message after construction; contentView already exists once the constructor's
     * initUI has run.
     */
    public void setMessage(String msg) {
        ((TextView) contentView.findViewById(R.id.msg)).setText(msg);
    }

    private void initUI() {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        contentView = ((LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dlg_common, null);
        addContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(contentView);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // For example, a 1080 px wide screen gives 864. The multiplication is done first, so the
        // integer result is truncated only once.
        lp.width = screenWidth * 8 / 10;
        lp.dimAmount = 0.3f; // 背景变暗程度
        getWindow().setAttributes(lp);

        msgTxt = (TextView) contentView.findViewById(R.id.msg);
        rightBtn = (TextView) contentView.findViewById(R.id.rightBtn);
        rightBtn.setOnClickListener(this);
        leftBtn = (TextView) contentView.findViewById(R.id.leftBtn);
        leftBtn.setOnClickListener(this);
        msgTxt.setText(strMsg);
        // An empty or null label hides that button and also the divider between the buttons, so a
        // one-button dialog shows no separator.
        if (TextUtils.isEmpty(strLeft)) {
            leftBtn.setVisibility(View.GONE);
            contentView.findViewById(R.id.line).setVisibility(View.GONE);
        } else {
            leftBtn.setText(strLeft);
        }
        if (TextUtils.isEmpty(strRight)) {
            rightBtn.setVisibility(View.GONE);
            contentView.findViewById(R.id.line).setVisibility(View.GONE);
        } else {
            rightBtn.setText(strRight);
        }
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // The callback gets the clicked view, so the caller tells the buttons apart by its id.
            // The dialog is dismissed whether or not a callback was set.
            callback.callBack(v);
        }
        dismiss();
    }

}
