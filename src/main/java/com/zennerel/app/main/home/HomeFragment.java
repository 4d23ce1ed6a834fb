/*
 * Home tab: it builds the search box, banner pager and four-column variety grid, then fills them
 * with what the presenter delivers. MainActivity creates the presenter, which arrives through
 * setPresenter. The presenter is started whenever the tab becomes visible, and hiding or stopping
 * the tab stops the banner auto-scroll. The grid switches between a collapsed and an expanded list
 * kept by its click listener. A tapped variety opens a dialog that leads to the buyer or seller
 * screen.
 */
package com.zennerel.app.main.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.WebActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.main.BannerPagerAdapter;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.home.bean.VarietyResp;
import com.zennerel.app.product.ui.BuyerActivity;
import com.zennerel.app.product.ui.ProductListActivity;
import com.zennerel.app.product.ui.SellerActivity;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.CirclePageIndicator;
import com.zennerel.app.widgets.LoopViewPager;
import com.zennerel.app.widgets.NestRecyclerView;

import java.util.List;

/**
 * Home tab of MainActivity: search, banners, the variety grid and the price chart entry. A variety
 * leads to its buyer or seller home, as the user picks.
 */
public class HomeFragment extends Fragment implements HomeContract.View {

    /**
     * Can be null until setPresenter runs, hence the null checks in onResume, onHiddenChanged and
     * onDestroy.
     */
    private HomeContract.Presenter mPresenter;
    private NestRecyclerView mRecycleView;
    private EditText mHeadEt;
    private LoopViewPager mHeadViewPager;
    private CirclePageIndicator mHeadIndicator;
    private HomeRecycleViewAdapter homeRecycleViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fg_main_home_dt, container, false);
        mRecycleView = (NestRecyclerView) root.findViewById(R.id.fg_main_recycleview);
        mHeadEt = (EditText) root.findViewById(R.id.fg_main_head_et);
        mHeadViewPager = (LoopViewPager) root.findViewById(R.id.fg_main_head_viewpager);
        mHeadIndicator = (CirclePageIndicator) root.findViewById(R.id.fg_main_head_indicator);
        // Four cells per row, so the expand cell at position 7 ends the second row.
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        mHeadEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs on the keyboard's search action or an Enter key event; for action
                // callbacks the event may be null, so it is checked first; empty text still starts
                // a search with an empty key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Intent intent = new Intent(getContext(), ProductListActivity.class);
                    intent.putExtra("search_tree_key", mHeadEt.getText().toString().trim());
                    startActivity(intent);
                    // Returning true consumes the action so the keyboard does not also handle it.
                    return true;
                }
                return false;
            }
        });
        root.findViewById(R.id.rlHomedown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                // The chart opens a fixed path on the web host, with no title extra, unlike banner
                // links.
                intent.putExtra("url", Constants.WEBLINK_HOST + "/Public/ChartIndex");
                startActivity(intent);
            }
        });
        return root;
    }

    /**
     * Loads whenever the tab is on screen: on resume while shown, and when it is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // MainActivity keeps all tabs added and only hides them, so every tab resumes together;
        // the isHidden check makes only the visible tab load.
        if (!isHidden() && mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mPresenter != null) {
                mPresenter.start();
            }
        } else if (mHeadViewPager != null) {
            // Scrolling is stopped only here; it starts again in showHeadBanner when banners are
            // delivered.
            mHeadViewPager.stopAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // No null check is needed, because onCreateView set the pager before any onStop.
        mHeadViewPager.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showRecycleView(List<VarietyResp.Data> seedDatas, List<VarietyResp.Data> expend, List<VarietyResp.Data> close) {
        // The grid starts with the collapsed list; the expanded and collapsed lists are captured
        // by the listener below for toggling.
        homeRecycleViewAdapter = new HomeRecycleViewAdapter(getActivity(), close);
        mRecycleView.setAdapter(homeRecycleViewAdapter);
        // position 7 is the expand/collapse cell when there are more than seven varieties
        homeRecycleViewAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                if (pos == 7) {
                    // The flag is flipped before the list is swapped, because setData redraws and
                    // the expand cell reads the flag to choose its label.
                    homeRecycleViewAdapter.setExpanded(!homeRecycleViewAdapter.isExpanded());
                    homeRecycleViewAdapter.setData(homeRecycleViewAdapter.isExpanded() ? expend : close);
                } else {
                    // The position is looked up in the adapter's current list, collapsed or
                    // expanded.
                    chooseBuyOrSell(homeRecycleViewAdapter.getItem(pos));
                }
            }
        });
    }

    private void chooseBuyOrSell(final VarietyResp.Data variety) {
        new AlertDialog.Builder(getContext())
                .setTitle(variety.getVarietyName())
                .setItems(new String[]{"我要买", "我要卖"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 of the dialog items is the buy choice and leads to
                        // BuyerActivity, any other to SellerActivity; both get the variety id and
                        // name under SellerActivity's keys.
                        Intent intent = new Intent(getContext(), which == 0 ? BuyerActivity.class : SellerActivity.class);
                        intent.putExtra(SellerActivity.VARIETY_ID_KEY, variety.getVarietyId());
                        intent.putExtra(SellerActivity.VARIETY_NAME_KEY, variety.getVarietyName());
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public void showHeadBanner(BannerResp resp) {
        // Each delivery sets a new adapter, which replaces the old pages; the indicator is bound
        // again so its dots follow the new pages, and auto-scroll restarts.
        mHeadViewPager.setAdapter(new BannerPagerAdapter(resp.getData()));
        mHeadViewPager.setOffscreenPageLimit(1);
        mHeadIndicator.setViewPager(mHeadViewPager);
        mHeadViewPager.startAutoScroll();
    }

    /**
     * The foot banner repeats the head banner's request, and this layout, like DtHomeFragment's, has
     * a single banner.
     */
    @Override
    public void showFootBanner(BannerResp resp) {
    }
}
