/*
 * Shows the message management screen: a head bar with a back button and a title, a row of three
 * tabs, and a list whose rows each open MsgReplyActivity. onCreate builds a MsgManagePresenter
 * with this view and then wires the tabs and the list. The presenter reaches this class only
 * through setPresenter, and onResume calls its start each time the screen comes back. Selecting a
 * tab only logs its position; the list is not filtered here.
 */
package com.zennerel.app.message.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.entity.TabEntity;
import com.zennerel.app.message.MsgManageContract;
import com.zennerel.app.message.adapter.MsgManagerRvAdapter;
import com.zennerel.app.message.presenter.MsgManagePresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class MsgManageActivity extends BaseActivity implements MsgManageContract.View {

    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;


    /**
     * Assigned only in setPresenter and null until then, which onResume checks for.
     */
    private MsgManageContract.Presenter mPresenter;

    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not stored here; mPresenter is filled only when setPresenter is
        // called with it.
        new MsgManagePresenter(this);
        // initView reads commonTabLayout and recyclerview directly, so those fields must already
        // be bound when it runs.
        initView();
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("消息管理");
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_msg_manage);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skips start while no presenter has been set, so resuming cannot dereference a null
        // presenter.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    private void initView() {
        // The order of these adds fixes the positions onTabSelect reports: 0 for all messages, 1
        // for read and 2 for unread.
        tabs.add(new TabEntity("全部消息", 0, 0));
        tabs.add(new TabEntity("已读消息", 0, 0));
        tabs.add(new TabEntity("未读消息", 0, 0));


        commonTabLayout.setTabData(tabs);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Logger.i("select: " + position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new LineDecoration(1, getResources().getDrawable(R.drawable.rv_decoration_one_px_line_shape)));
        MsgManagerRvAdapter msgManagerRvAdapter = new MsgManagerRvAdapter(this);
        recyclerview.setAdapter(msgManagerRvAdapter);
        // pos and view are ignored, so every row opens the same reply screen with no extras in the
        // intent.
        msgManagerRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(MsgManageActivity.this, MsgReplyActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setPresenter(MsgManageContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }
}
