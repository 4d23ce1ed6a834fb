/*
 * Shows the home screen: a looping banner pager with a page indicator, a search box and a
 * four-column grid of varieties, filled by a HomeContract.Presenter through the show callbacks.
 * onCreateView inflates and binds the views, onResume asks the presenter to start, onStop halts
 * banner auto-scroll, and onDestroyView detaches the presenter before unbinding. The presenter
 * steps in onResume and onDestroyView are skipped while no presenter has been set through
 * setPresenter. Taps on grid cells either toggle between two data lists or open DtSellerActivity
 * for the tapped variety.
 */
package com.zennerel.app.mainditui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennerel.app.R;
import com.zennerel.app.WebActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.main.BannerPagerAdapter;
import com.zennerel.app.main.home.HomeContract;
import com.zennerel.app.main.home.HomeRecycleViewAdapter;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.home.bean.VarietyResp;
import com.zennerel.app.product.ui.ProductListActivity;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.CirclePageIndicator;
import com.zennerel.app.widgets.LoopViewPager;
import com.zennerel.app.widgets.NestRecyclerView;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DtHomeFragment extends Fragment implements HomeContract.View {

    @BindView(R.id.fg_main_recycleview)
    NestRecyclerView mRecycleView;
    @BindView(R.id.fg_main_head_et)
    EditText mHeadEt;
    @BindView(R.id.fg_main_head_viewpager)
    LoopViewPager mHeadViewPager;
    @BindView(R.id.fg_main_head_indicator)
    CirclePageIndicator mHeadIndicator;

    private static final String TAG = "DtHomeFragment";
    private HomeContract.Presenter mPresenter;

    private Unbinder unbinder;
    private HomeRecycleViewAdapter homeRecycleViewAdapter;

    /**
     * The arguments Bundle is empty, so the fragment receives no extras from here.
     */
    public static DtHomeFragment newInstance() {
        Bundle args = new Bundle();
        DtHomeFragment fragment = new DtHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fg_main_home_dt, container, false);
        // The Unbinder is kept for onDestroyView. The bound view fields are non-null only between
        // this call and that unbind.
        unbinder = ButterKnife.bind(this, root);

        mHeadEt.setSelected(false);

        //按搜索跳转到列表界面
        mHeadEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key event. The event is
                // checked for null first because an editor action can arrive without one.
                // Returning true consumes the action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    Logger.i("调转列表页");
                    // The text is trimmed, so "  rose " is sent as "rose" and an all-blank box
                    // sends an empty string.
                    String s = mHeadEt.getText().toString().trim();

                    Intent intent = new Intent(getContext(), ProductListActivity.class);
                    intent.putExtra("search_tree_key", s);
                    startActivity(intent);

                    return true;
                }
                return false;
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {

        // The presenter is detached before the views are unbound, so it stops calling back into
        // views that are about to be cleared.
        if (mPresenter != null) mPresenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Auto-scroll is started again only by showHeadBanner, so it stays off after a stop until
        // new banner data arrives.
        mHeadViewPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i(TAG, "onResume: ");
        if (mPresenter != null) mPresenter.start();


    }

    @OnClick(R.id.rlHomedown)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlHomedown:
                Intent intent = new Intent(getContext(), WebActivity.class);
                // The page address is Constants.WEBLINK_HOST with "/Public/ChartIndex" appended,
                // passed as the "url" extra.
                intent.putExtra("url", Constants.WEBLINK_HOST + "/Public/ChartIndex");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * 第一个banner轮播图
     */
    @Override
    public void showHeadBanner(BannerResp bannerResp) {

        // Each call replaces the pager's adapter with a new one built from bannerResp.getData(),
        // so bannerResp must be non-null.
        mHeadViewPager.setAdapter(new BannerPagerAdapter(bannerResp.getData()));

        // Keeps one page on each side of the current page alive off screen.
        mHeadViewPager.setOffscreenPageLimit(1);

        //设置指示器
        mHeadIndicator.setViewPager(mHeadViewPager);

        // Started only after the adapter and indicator are in place.
        mHeadViewPager.startAutoScroll(); //开启自动轮播

    }


    /**
     * 第二个banner轮播图
     */
    @Override
    public void showFootBanner(BannerResp bannerResp) {

    }


    /**
     * 品种列表
     */
    @Override
    public void showRecycleView(List<VarietyResp.Data> openData, final List<VarietyResp.Data> expendData, final List<VarietyResp.Data> closeData) {
        // Every call builds a fresh layout manager and adapter, shows closeData first and keeps
        // expendData and closeData for the toggle cell. openData is not passed on.
        createGirdLayoutManager();
        setAdapter(closeData);
        setRecyclerViewItemClick(expendData, closeData);
    }


    /**
     * Must run after setAdapter, because it sets the listener on whatever adapter is current at
     * that moment.
     */
    private void setRecyclerViewItemClick(final List<VarietyResp.Data> expendData, final List<VarietyResp.Data> closeData) {
        homeRecycleViewAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {

                // Position 7 is the toggle cell. If isExpanded() reports false, a tap sets it to
                // true and loads expendData, and a second tap restores false and closeData.
                if (pos == 7) {
                    if (homeRecycleViewAdapter.isExpanded()) {
                        homeRecycleViewAdapter.setExpanded(false);
                        homeRecycleViewAdapter.setData(closeData);
                    } else {
                        homeRecycleViewAdapter.setExpanded(true);
                        homeRecycleViewAdapter.setData(expendData);
                    }
                } else {
                    // Any other position opens DtSellerActivity with the id and name of the item
                    // at that position in the adapter's current data.
                    Intent intent = new Intent(getActivity(), DtSellerActivity.class);
                    intent.putExtra("variety_key", homeRecycleViewAdapter.getItem(pos).getVarietyId());
                    intent.putExtra("variety_name_key", homeRecycleViewAdapter.getItem(pos).getVarietyName());
                    startActivity(intent);
                }

            }
        });
    }

    private void setAdapter(List<VarietyResp.Data> closeData) {
        // A new adapter replaces any earlier one, which drops the listener that was set on the old
        // adapter.
        homeRecycleViewAdapter = new HomeRecycleViewAdapter(getActivity(), closeData);
        mRecycleView.setAdapter(homeRecycleViewAdapter);
    }

    private void createGirdLayoutManager() {
        // Uses four columns, vertical and not reversed. With one span per item, position 7 is the
        // last cell of the second row, for example indices 4 to 7.
        RecyclerView.LayoutManager lm = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(lm);
    }
}
