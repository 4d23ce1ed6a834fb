/*
 * Shows the reply screen: a head bar with a back button, three text inputs and a send button.
 * onCreate builds a MsgReplyPresenter with this view. The presenter is kept only when it is handed
 * back through setPresenter, and onResume starts it each time the screen resumes. Clicks on the
 * back icon and the send button arrive in onClick through the binding.
 */
package com.zennerel.app.message.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.message.MsgReplyContract;
import com.zennerel.app.message.presenter.MsgReplyPresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.HeadBar;

/**
 * 消息回复
 */

public class MsgReplyActivity extends BaseActivity implements MsgReplyContract.View {

    @BindView(R.id.tv_replay_person)
    EditText tvReplayPerson;
    @BindView(R.id.tv_replay_variety)
    EditText tvReplayVariety;
    @BindView(R.id.tv_replay_content)
    EditText tvReplayContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    private MsgReplyContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MsgReplyPresenter(this);
    }


    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("回复");
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_msg_reply);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // start is skipped while no presenter has been set.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(MsgReplyContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @OnClick({R.id.iv_back, R.id.btn_send})
    @Override
    public void onClick(View view) {
        // iv_back closes the screen, the same as the head bar's left image.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                break;
        }
    }
}
