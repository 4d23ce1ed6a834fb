/*
 * Shows the outcome of a grab attempt. Success shows a page with the member's phone highlighted,
 * and failure shows a page with a button to browse elsewhere. The outcome arrives as a boolean
 * intent extra read in onCreate, and onResume fills the already bound views from it. Every exit,
 * whether the back icon, the done title or the other button, simply finishes the activity.
 */
package com.zennerel.app.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.widgets.HeadBar;
import com.orhanobut.logger.Logger;

public class GrabOrderResultActivity extends BaseActivity {
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.sub_tv_result)
    TextView subTvResult;

    @BindView(R.id.btn_other)
    Button btnOther;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    /**
     * Callers must use this constant as the extra key, since the string itself begins with a
     * space.
     */
    public static final String GRAB_ORDER_RESULT_KEY = " grab_order_result_key";
    private boolean success;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra defaults to false, so the failure page is shown.
        success = intent.getBooleanExtra(GRAB_ORDER_RESULT_KEY, false);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("抢单结果");
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "完成");

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_grab_order_result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but both branches set fixed content, so repeating it gives the
        // same result.
        if (success) {
            initSuccessPager();
        } else {
            initFailPager();
        }
    }

    private void initFailPager() {
        ivResult.setImageResource(R.drawable.order_fail);
        tvResultTitle.setText("抢单失败");
        subTvResult.setText("又慢无，下次再来");
        // The cast requires the subtitle's parent to be a LinearLayout; the top margin comes from
        // the y22 dimension.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subTvResult.getLayoutParams();
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.y22),0,0);
        subTvResult.setLayoutParams(layoutParams);
        btnOther.setVisibility(View.VISIBLE);
    }

    private void initSuccessPager() {
        ivResult.setImageResource(R.drawable.order_success);
        tvResultTitle.setText("抢单成功");
        String phone;
        if(App.getInstance().getLoggedInUser()==null){
            // Used as the shown phone when no user is logged in.
            phone="13333333333";
        }else{
            phone=App.getInstance().getLoggedInUser().getMemberPhone();
        }
        String sub = "请保持 " + phone + " 电话畅通" + "\n" + "我们的客服会尽快与您联系";
        SpannableString spanableStr = new SpannableString(sub);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fffe6c6c"));
        // The prefix "请保持 " is four characters, so the span starts at index 4 and covers exactly
        // the phone. An 11-digit number colours indices 4 to 14, with end 15 exclusive.
        spanableStr.setSpan(span, 4, phone.length() + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        subTvResult.setText(spanableStr);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subTvResult.getLayoutParams();
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.y22),0,0);
        subTvResult.setLayoutParams(layoutParams);
        // The other button is hidden on success and shown only on the failure page.
        btnOther.setVisibility(View.GONE);
    }


    @OnClick(R.id.btn_other)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_other:
                Logger.i("点击逛逛其他");
                finish();
                break;
        }

    }
}
