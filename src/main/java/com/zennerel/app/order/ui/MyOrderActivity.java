/*
 * Lists the user's orders under four filter tabs and lets the user open or confirm an order. The
 * selected filter is kept in curType and sent to the presenter's loadOrderList on a tab change, on
 * every onResume and after each confirm result. The presenter answers through showOrderList, which
 * copies the rows into allData and builds a fresh adapter. Tapping an item opens
 * OrderDetailActivity with the order's id, QR code and IsHaoMiao flag. Tapping confirm sends a
 * ConfirmOrderReq, and showConfirmOrderResult toasts its message and reloads.
 */
package com.zennerel.app.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.entity.TabEntity;
import com.zennerel.app.order.MyOrderContract;
import com.zennerel.app.order.adapter.MyOrderRvAdapter;
import com.zennerel.app.order.bean.ConfirmOrderReq;
import com.zennerel.app.order.bean.ConfirmOrderResp;
import com.zennerel.app.order.bean.OrderListResp;
import com.zennerel.app.order.presenter.MyOrderPresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements MyOrderContract.View {

    private MyOrderContract.Presenter mPresenter;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.tv_order_quantity)
    TextView tvOrderQuantity;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    /**
     * Rows of the latest successful response; the list is cleared and refilled on each one.
     */
    private List<OrderListResp.DataBean> allData;

    private MyOrderRvAdapter myOrderRvAdapter;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<CustomTabEntity>();
    /**
     * Order type filter sent to the presenter. -1 belongs to the first tab and is the starting
     * value, so the first load on resume uses it.
     */
    private int curType = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created before initView; the tab listener only uses mPresenter later,
        // when a tab is selected.
        new MyOrderPresenter(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_myorder);
    }

    private void initView() {
        allData = new ArrayList<>();
        // The order of these tabs fixes the positions that onTabSelect maps to order types.
        tabs.add(new TabEntity("全部订单", 0, 0));
        tabs.add(new TabEntity("待确认", 0, 0));
        tabs.add(new TabEntity("已确认", 0, 0));
        tabs.add(new TabEntity("已完成", 0, 0));
        commonTabLayout.setTabData(tabs);

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each position maps to the type one below it: 0 to -1, 1 to 0, 2 to 1, 3 to 2.
                // Any other position changes nothing and loads nothing.
                switch (position) {
                    case 0:
                        curType = -1;
                        mPresenter.loadOrderList(curType);
                        break;
                    case 1:
                        curType = 0;
                        mPresenter.loadOrderList(curType);
                        break;
                    case 2:
                        curType = 1;
                        mPresenter.loadOrderList(curType);
                        break;
                    case 3:
                        curType = 2;
                        mPresenter.loadOrderList(curType);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDecoration(1, getResources()
                .getDrawable(R.drawable.rv_decoration_twenty_px_line_shape)));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again with the selected tab's filter every time the activity
        // resumes, including the first time.
        mPresenter.loadOrderList(curType);
    }

    @Override
    public void setPresenter(MyOrderContract.Presenter presenter) {
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("我的订单");
    }

    @Override
    public void showOrderList(OrderListResp resp) {

        // A failed response or null data leaves the earlier rows, count and views as they were.
        if (resp.isSuccess() && resp.getData() != null) {
            allData.clear();
            allData.addAll(resp.getData());

            // The count reflects the rows just received; for example, three rows give a count of 3
            // in the label.
            tvOrderQuantity.setText("订单共" + allData.size() + "个");
            if (allData.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                findViewById(R.id.no_data_ll).setVisibility(View.GONE);

                // A new adapter and both listeners are created for every response. The click
                // handlers read the adapter through the field, which always points to the latest
                // one.
                myOrderRvAdapter = new MyOrderRvAdapter(this, allData);

                recyclerView.setAdapter(myOrderRvAdapter);

                myOrderRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
                    @Override
                    public void onItemClick(int pos, View view) {
                        // The row is taken from the adapter by the clicked position, and its id,
                        // QR code and flag are passed as intent extras.
                        OrderListResp.DataBean dataBean = myOrderRvAdapter.getData().get(pos);
                        int orderId = dataBean.getOrderId();
                        Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("qrCode",dataBean.getQRCode());
                        intent.putExtra("IsHaoMiao",dataBean.isHaoMiao());
                        intent.putExtra("order_detail_key", orderId);
                        startActivity(intent);
                    }
                });

                myOrderRvAdapter.setOnConfirmOrderListener(new MyOrderRvAdapter.OnConfirmOrderListener() {
                    @Override
                    public void confirmOrder(int orderId) {
                        ConfirmOrderReq req = new ConfirmOrderReq();
                        // The request carries the global Config.TOKEN together with the order id.
                        req.setToken(Config.TOKEN);
                        req.setOrderId(orderId);
                        mPresenter.confirmOrder(req);
                    }
                });

                myOrderRvAdapter.notifyDataSetChanged();
            } else {
                // An empty list hides the RecyclerView and shows the no-data layout in its place.
                recyclerView.setVisibility(View.GONE);
                findViewById(R.id.no_data_ll).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showConfirmOrderResult(ConfirmOrderResp resp) {
        ToastUtil.shortToast(this, resp.getMsg());
        // The list is fetched again after every confirm attempt, whether or not the response
        // reports success.
        mPresenter.loadOrderList(curType);
    }

    @Override
    public void showDialog() {
        // Passes a loading message, unlike the delivery detail screen, which calls the dialog
        // without text.
        showLoadingDialog("正在加载...");
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

}
