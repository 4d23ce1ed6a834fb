package com.zennerel.app.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.sdk.protocol.ICallBack;

/**
 * Lets the user pick a certification type (1 personal, 2 enterprise, 3 broker); the current one is
 * highlighted. A pick hands the clicked view to the callback, then closes the dialog.
 */
public class DlgSelectMemberAuth extends Dialog implements View.OnClickListener {

    private static final int[] TYPE_VIEW_IDS = {R.id.normal_member_tv, R.id.enterprise_member_tv, R.id.broker_member_tv};

    private ICallBack callBack;

    public DlgSelectMemberAuth(Activity activity, int curAuthType) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dlg_select_member_auth);
        for (int i = 0; i < TYPE_VIEW_IDS.length; i++) {
            TextView typeView = (TextView) findViewById(TYPE_VIEW_IDS[i]);
            typeView.setOnClickListener(this);
            if (i + 1 == curAuthType) {
                typeView.setTextColor(ContextCompat.getColor(activity, R.color.color_56b279));
            }
        }
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        if (callBack != null) {
            callBack.callBack(v);
        }
        dismiss();
    }
}
