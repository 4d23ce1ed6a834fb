/*
 * Screen listing quotes to submit. onCreate creates the presenter and then fills a six-tab status
 * bar and a vertical list. onResume asks the presenter to start, but only once it has been handed
 * in through setPresenter. Tab selections are only logged, and the list adapter gets no data here,
 * so what the list shows depends on the presenter and the adapter.
 */
package com.zennerel.app.purchase.ui;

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
import com.zennerel.app.entity.TabEntity;
import com.zennerel.app.purchase.SubmitQuoteContract;
import com.zennerel.app.purchase.adapter.SubmitQuoteRvAdapter;
import com.zennerel.app.purchase.presenter.SubmitQuotePresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class SubmitQuoteActivity extends BaseActivity implements SubmitQuoteContract.View{
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleView;
    private ArrayList<CustomTabEntity> datas=new ArrayList<>();
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    private SubmitQuoteContract.Presenter mPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not kept from this expression; mPresenter becomes non-null only if
        // setPresenter is called, which is why onResume checks it.
        new SubmitQuotePresenter(this);
        // initView dereferences the bound view fields, so they must already be bound when it runs.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mPresenter!=null){
            mPresenter.start();
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_submit_quote);
    }
    private void initView(){
        datas.add(new TabEntity("全部",0,0));
        datas.add(new TabEntity("未发布",0,0));
        datas.add(new TabEntity("已审核",0,0));
        datas.add(new TabEntity("审核失败",0,0));
        datas.add(new TabEntity("已出库",0,0));
        datas.add(new TabEntity("已销",0,0));
        commonTabLayout.setTabData(datas);
        // Shows a message badge with the count 2 on the first tab, index 0.
        commonTabLayout.showMsg(0, 2);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Logger.i("onTabSelect:" + position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Separates rows with the given drawable as a divider line in the vertical direction.
        recycleView.addItemDecoration(new LineDecoration(RecyclerView.VERTICAL, getResources().getDrawable(R.drawable.rv_decoration_fourteen_px_line_shape)));
        // The adapter starts with a null data list.
        recycleView.setAdapter(new SubmitQuoteRvAdapter(this,null));

    }

    @Override
    public void setPresenter(SubmitQuoteContract.Presenter presenter) {
        // checkNotNull rejects a null presenter, so mPresenter is either unset or non-null.
        mPresenter=Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("提交报价");
        // The right-side submit label has a click listener with an empty body, so tapping it does
        // nothing.
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }},"提交");
    }
}
