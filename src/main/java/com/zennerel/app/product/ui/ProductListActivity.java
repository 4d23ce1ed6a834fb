/*
 * Shows a paged list of trees found by variety id, by keyword or by an advanced search request.
 * All three Intent values go to ProductListPresenter, which must call setPresenter from its
 * constructor before start runs. The presenter replies through showTreeList, and through four
 * other callbacks that fill the option lists the filter dialog needs; the dialog opens only after
 * those lists have arrived. The clearData flag decides whether the next page replaces the rows or
 * is appended to them. sortType and isAsc drive both the sort labels and each reload request. A
 * tap on a row opens the tree's detail screen.
 */
package com.zennerel.app.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.ProductListContract;
import com.zennerel.app.product.adapter.ProductListRvAdapter;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.product.presenter.ProductListPresenter;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.dialog.DlgSeniorSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Trees found by a keyword ("search_tree_key"), by variety only, or by the advanced search
 * ("advance_search_key"); paged, sortable by time, price and quantity, and filterable again.
 */
public class ProductListActivity extends BaseActivity implements ProductListContract.View {

    /**
     * The index is the sort type, so SORT_NAMES[i] labels sortViews[i].
     */
    private static final String[] SORT_NAMES = {"默认", "价格", "数量"};

    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private TextView tvEmpty;
    /**
     * Slots 0, 1 and 2 are filled in initView in sort-type order.
     */
    private final TextView[] sortViews = new TextView[3];
    private ProductListRvAdapter adapter;
    private ProductListContract.Presenter mPresenter;

    private int varietyId;
    private String varietyName;
    /** The next page replaces the rows (a new search or sort) instead of following them. */
    private boolean clearData = true;
    /** TreeListReq.Type of the current sort: 0 time, 1 price, 2 quantity. */
    private int sortType;
    /**
     * Starts false, so the first screen shows the default sort as "默认↓".
     */
    private boolean isAsc;

    private List<PublishSeedFormResp.DataBean> formData;
    private List<PlantModeResp.DataBean> plantModeData;
    private List<PublishSeedKindResp.DataBean> variety2Data;
    private List<ProvinceBean> provinces;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_product_list);
    }

    @Override
    protected void initHeadBar() {
        varietyName = getIntent().getStringExtra("varietyName");
        // With no variety name, the title falls back to "苗木列表".
        HeadBar headBar = initBackHeadBar(StringUtil.getDefaultStr(varietyName, "苗木列表"));
        headBar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        }, "筛选");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the id is 0, and that 0 goes to the presenter and the filter dialog.
        varietyId = getIntent().getIntExtra("variety_id_key", 0);
        initView();
        new ProductListPresenter(this, varietyId, getIntent().getStringExtra("search_tree_key"),
                (TreeListReq) getIntent().getSerializableExtra("advance_search_key"));
        mPresenter.start();
    }

    private void initView() {
        tvEmpty = findViewById(R.id.tv_empty);
        sortViews[0] = findViewById(R.id.tv_sort_default);
        sortViews[1] = findViewById(R.id.tv_sort_price);
        sortViews[2] = findViewById(R.id.tv_sort_quantity);
        for (int i = 0; i < sortViews.length; i++) {
            // A final copy of i is needed so each anonymous listener keeps its own sort type.
            final int type = i;
            sortViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sort(type);
                }
            });
        }
        // Draws the starting labels before any data arrives.
        showSortState();

        adapter = new ProductListRvAdapter(this, new ArrayList<TreeListResp.DataBean>(), varietyName);
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_recyclerView, R.drawable.rv_decoration_fourteen_px_line_shape,
                adapter, new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadMore();
                    }
                });
        pullLoadMoreRecyclerView.setFooterViewText("加载更多");
        // Load-more is on until the first page says whether more exist.
        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // pos indexes the adapter's list, which holds every row currently shown.
                intent.putExtra(ProductDetailActivity.TREE_ID_KEY, adapter.getData().get(pos).getSeedId());
                startActivity(intent);
            }
        });
    }

    /** A tap on the current sort turns its direction; another sort starts ascending. */
    private void sort(int type) {
        // Same sort tapped again flips direction, another sort starts ascending. Example: at price
        // ascending (1, true), tapping price gives false, so descending; tapping quantity gives
        // true.
        isAsc = type != sortType || !isAsc;
        sortType = type;
        showSortState();
        // Set before the reload so that the first page of the new sort replaces the old rows.
        clearData = true;
        mPresenter.reLoadTreeList(type, isAsc, false);
    }

    private void showSortState() {
        for (int i = 0; i < sortViews.length; i++) {
            boolean selected = i == sortType;
            sortViews[i].setText(selected ? SORT_NAMES[i] + (isAsc ? "↑" : "↓") : SORT_NAMES[i]);
            sortViews[i].setTextColor(getResources().getColor(selected ? R.color.color_56b279 : R.color.font_black));
        }
    }

    private void showFilterDialog() {
        // Until the form, planting-mode and second-level variety lists are non-empty and provinces
        // is non-null, the filter tap does nothing and shows no message.
        if (formData == null || formData.isEmpty() || plantModeData == null || plantModeData.isEmpty()
                || variety2Data == null || variety2Data.isEmpty() || provinces == null) {
            return;
        }
        DlgSeniorSearch dlg = new DlgSeniorSearch(this, formData, plantModeData, variety2Data, provinces, varietyId, varietyName);
        dlg.setBtnClickListener(new ICallBack() {
            @Override
            public void callBack(Object o) {
                // A new filter resets the display to the default sort, descending.
                sortType = 0;
                isAsc = false;
                showSortState();
                clearData = true;
                // The dialog's callback object must be a TreeListReq, or this cast fails.
                mPresenter.loadTreeList((TreeListReq) o);
            }
        });
        dlg.show();
    }

    @Override
    public void showTreeList(TreeListResp resp) {
        // On failure the message is shown and the rows stay; clearData also stays set, so the next
        // successful page still replaces the rows.
        if (!resp.isSuccess()) {
            toast(resp.getMsg());
            return;
        }
        if (clearData) {
            // Clears the adapter's list in place, so the adapter and this screen keep sharing the
            // same list object.
            adapter.getData().clear();
            clearData = false;
        }
        // A successful reply with null data still clears the old rows and leads to the empty view.
        if (resp.getData() != null) {
            adapter.addData(resp.getData());
        }
        adapter.notifyDataSetChanged();
        // hasMore false turns off load-more until a new search or sort sets it again.
        pullLoadMoreRecyclerView.setPushRefreshEnable(resp.isHasMore());
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSeedKind(PublishSeedKindResp resp) {
        if (resp.isSuccess()) {
            // A failed reply leaves the list as it was, which at first is null, so the filter
            // stays closed.
            variety2Data = resp.getData();
        }
    }

    @Override
    public void showSeedForm(PublishSeedFormResp resp) {
        if (resp.isSuccess()) {
            formData = resp.getData();
        }
    }

    @Override
    public void showPlantMode(PlantModeResp resp) {
        if (resp.isSuccess()) {
            plantModeData = resp.getData();
        }
    }

    @Override
    public void setUpAddressSpinner(List<ProvinceBean> provinceList) {
        // Only null blocks the filter dialog; an empty province list is accepted.
        provinces = provinceList;
    }

    @Override
    public void setPresenter(ProductListContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
        // Closing the loading dialog also ends the pull-up indicator, so both stop on each reply.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super keeps late replies from reaching a destroyed screen.
        mPresenter.detach();
    }
}
