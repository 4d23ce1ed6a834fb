/*
 * Shows the shop channel screen: a looping banner pager with a page indicator, a marquee of credit
 * deduction lines, and two lists of new and finished orders. Taps on these sections open other
 * activities. A presenter supplied through setPresenter loads the data on every onResume and calls
 * back into showBannerView, showCredit, showNewOrders, showFinishedOrder and grabOrderResult.
 * Views are bound in onCreateView and unbound in onDestroyView, which also stops banner scrolling
 * and detaches the presenter so pending requests stop delivering. Grabbing a new order requires a
 * logged-in user; otherwise the login screen opens.
 */
package com.zennerel.app.main.shopchannel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennerel.app.R;
import com.zennerel.app.about.ui.GrabAboutInfoActivity;
import com.zennerel.app.common.App;
import com.zennerel.app.common.Constants;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.BannerPagerAdapter;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;
import com.zennerel.app.shop.FinishedOrderActivity;
import com.zennerel.app.shop.GrabOrderDetailActivity;
import com.zennerel.app.shop.GrabOrderResultActivity;
import com.zennerel.app.shop.NewOrdersActivity;
import com.zennerel.app.widgets.CirclePageIndicator;
import com.zennerel.app.widgets.LineDecoration;
import com.zennerel.app.widgets.LoopViewPager;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

public class ShopChannelFragment extends Fragment implements ShopChannelContract.View {

    private static final String TAG = "ShopChannelFragment";

    @BindView(R.id.fg_main_shop_ll2)
    LinearLayout fgMainShopLl2;
    @BindView(R.id.fg_main_shop_new_ll)
    LinearLayout   mNewOrder;
    @BindView(R.id.fg_main_shop_neworder_recycleview)
    RecyclerView   mNewOrderRecyclerView;
    @BindView(R.id.fg_main_shop_notify_tv)
    TextView       mNotifyTv;
    @BindView(R.id.fg_main_shop_notify)
    LinearLayout   llNotify;
    @BindView(R.id.fg_main_shop_finish_order_ll)
    LinearLayout   mFinishOrderLl;
    @BindView(R.id.fg_main_shop_finish_order_recycleview)
    RecyclerView   mFinishOrderRecyclerView;
    @BindView(R.id.fg_main_shop_scrollview)
    ScrollView     fgMainShopScrollview;
    @BindView(R.id.fg_main_shop_notity_view)
    MarqueeView    mMarqueeView;
    @BindView(R.id.fg_main_shop_viewpager)
    LoopViewPager mViewPager;
    @BindView(R.id.fg_main_shop_indicator)
    CirclePageIndicator mIndicator;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear every bound
     * field and click listener.
     */
    private Unbinder unbinder;

    /**
     * Set only through setPresenter; the fragment never creates a presenter itself.
     */
    private ShopChannelContract.Presenter mPresenter;
    @BindView(R.id.ll_tream_work_enter)
    LinearLayout fgMainShopLl4;

    /**
     * The Bundle is empty and nothing in this class reads arguments back.
     */
    public static ShopChannelFragment newInstance() {
        Bundle args = new Bundle();
        ShopChannelFragment fragment = new ShopChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View root = inflater.inflate(R.layout.fg_main_shop, container, false);
        // Binding must come before initRecyclerView, which dereferences the bound RecyclerViews.
        unbinder = ButterKnife.bind(this, root);
        initRecyclerView();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, so coming back to this screen reloads all four sections;
        // without a presenter nothing is loaded.
        if (mPresenter!=null)
            mPresenter.start();
    }

    @Override
    public void showBannerView(BannerResp resp) {
        // Each call builds a fresh adapter that replaces earlier banners. The indicator is
        // re-attached to follow it, and auto scroll runs until onDestroyView stops it.
        mViewPager.setAdapter(new BannerPagerAdapter(resp.getData()));
        mIndicator.setViewPager(mViewPager);
        mViewPager.startAutoScroll();
    }

    /**
     * Only the layout managers and dividers are set here; adapters are attached later, when the
     * presenter delivers data.
     */
    private void initRecyclerView() {


        // Both lists get a vertical LinearLayoutManager and the same divider drawable between
        // rows.
        mNewOrderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNewOrderRecyclerView.addItemDecoration(new LineDecoration(LinearLayout.VERTICAL,
                getResources().getDrawable(R.drawable.rv_decoration_one_px_line_shape)));

        mFinishOrderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFinishOrderRecyclerView.addItemDecoration(new LineDecoration(LinearLayout.VERTICAL,
                getResources().getDrawable(R.drawable.rv_decoration_one_px_line_shape)));

    }

    @OnClick({R.id.ll_grab_rule, R.id.fg_main_shop_finish_order_ll, R.id.ll_tream_work_enter, R.id.fg_main_shop_new_ll})
    public void onClick(View v) {
        // Ids outside the four cases fall through and do nothing.
        switch (v.getId()) {
            case R.id.ll_grab_rule:
                Intent intent = new Intent(getContext(), GrabAboutInfoActivity.class);
                // The type_info extra tells GrabAboutInfoActivity what to show: the grab rule
                // constant here, the literal 2 for the other entry below.
                intent.putExtra("type_info", GrabAboutInfoActivity.TYPE_GRAB_RULE);
                startActivity(intent);
                break;
            case R.id.ll_tream_work_enter:
                Intent intent1 = new Intent(getContext(), GrabAboutInfoActivity.class);
                intent1.putExtra("type_info", 2);
                startActivity(intent1);
                break;
            case R.id.fg_main_shop_new_ll:
                startActivity(new Intent(getContext(), NewOrdersActivity.class));
                break;
            case R.id.fg_main_shop_finish_order_ll:
                startActivity(new Intent(getContext(), FinishedOrderActivity.class));
                break;
        }
    }

    /**
     * 展示最新订单
     */
    @Override
    public void showNewOrders(OrdersResp resp) {
        // A failed response or null data leaves the current adapter, and so the list on screen,
        // unchanged.
        if (resp.isSuccess() && resp.getData() != null) {
            // A new adapter per response replaces the whole list rather than updating the old one.
            final NewOrdersRvAdapter newOrdersRvAdapter = new NewOrdersRvAdapter(getContext(), resp.getData());
            mNewOrderRecyclerView.setAdapter(newOrdersRvAdapter);
            setNewOrdersListener(newOrdersRvAdapter);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //停止自动滑动
        mViewPager.stopAutoScroll();
        unbinder.unbind();
        // Detaching clears the presenter's pending subscriptions, so no late reply calls a show
        // method on the unbound fields.
        mPresenter.detach();
    }

    @Override
    public void showFinishedOrder(OrdersResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            final FinishedOrdersRvAdapter finishedOrdersRvAdapter = new FinishedOrdersRvAdapter(getContext(), resp.getData());
            mFinishOrderRecyclerView.setAdapter(finishedOrdersRvAdapter);
            finishedOrdersRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
                @Override
                public void onItemClick(int pos, View view) {
                    Intent intent = new Intent(getContext(), GrabOrderDetailActivity.class);
                    // The id is read from the adapter's own list at pos, so it matches the tapped
                    // row; the status extra tells the detail screen the order is finished.
                    intent.putExtra("grab_id_key", finishedOrdersRvAdapter.getDatas().get(pos).getGrabOrderId());
                    intent.putExtra("grab_status_key", GrabOrderDetailActivity.FINiSHED_ORDER);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Two listeners are attached: a row tap opens the order details as NEW_ORDER, and the item's
     * text view callback tries to grab the order.
     */
    private void setNewOrdersListener(final NewOrdersRvAdapter newOrdersRvAdapter) {
        newOrdersRvAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(getContext(), GrabOrderDetailActivity.class);
                intent.putExtra("grab_id_key", newOrdersRvAdapter.getDatas().get(pos).getGrabOrderId());
                intent.putExtra("grab_status_key", GrabOrderDetailActivity.NEW_ORDER);
                startActivity(intent);
            }
        });

        newOrdersRvAdapter.setOnItemTvClickListener(new NewOrdersRvAdapter.OnItemTvClickListener() {
            @Override
            public void onItemClick(int pos, OrdersResp.DataBean data, View v) {
                // Login is checked at tap time, so a user who logs in later can grab from the same
                // list without reloading it.
                if (App.getInstance().getLoggedInUser() == null)
                    startActivity(new Intent(getContext(), LoginActivity.class));
                else
                mPresenter.grabOrder(new GrabOrderReq(Constants.TEST_TOKEN, App.getInstance().getLoggedInUser().getMemberId(), data.getGrabOrderId()));
            }
        });

    }

    //滚动展示诚信扣分信息
    @Override
    public void showCredit(List<String> resps) {
        // The marquee cycles through the strings that the presenter's getCredit built from each
        // credit entry.
        mMarqueeView.startWithList(resps);
        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Taps on a marquee line are only logged.
                Log.i(TAG, "onItemClick: position: " + position);
            }
        });
    }

    @Override
    public void grabOrderResult(GrabOrderResp resp) {
        // Only the success flag is forwarded. On a network error the presenter passes a new
        // GrabOrderResp, so this screen opens for every grab attempt.
        Intent intent = new Intent(getContext(), GrabOrderResultActivity.class);
        intent.putExtra(" grab_order_result_key", resp.isSuccess());
        startActivity(intent);
    }

    @Override
    public void setPresenter(ShopChannelContract.Presenter presenter) {
        // Called from ShopChannelPresenter's constructor, so creating the presenter wires both
        // sides.
        mPresenter = presenter;
    }
}
