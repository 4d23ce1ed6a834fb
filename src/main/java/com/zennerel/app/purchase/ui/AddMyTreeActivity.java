/*
 * Builds a quote for one purchase. onCreate hands the intent extras to an AddMyTreePresenter, and
 * rows then reach one ModifyPriceTreeRvAdapter through showTreeList (paged) or
 * showMyQuoteFromPurchase (all at once). The same adapter holds the prices the member enters. The
 * head bar's right button packs those prices, the purchase id, the bid id and the logged-in member
 * into a SaveQuoteReq. mPresenter is set only through setPresenter, so every call on it depends on
 * the presenter's constructor having called that method.
 */
package com.zennerel.app.purchase.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.entity.SpecRangMo;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.purchase.AddMyTreeContract;
import com.zennerel.app.purchase.adapter.ModifyPriceTreeRvAdapter;
import com.zennerel.app.purchase.bean.MyQuoteResp;
import com.zennerel.app.purchase.bean.SaveQuoteReq;
import com.zennerel.app.purchase.bean.SaveQuoteResp;
import com.zennerel.app.purchase.presenter.AddMyTreePresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.HeadBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote on a purchase (extra "purchase_id_key"). OFFER_TYPE 0: one's own audited trees that fit the
 * purchase's spec ranges ("SpecData"), page by page, each taken into the quote with a price;
 * OFFER_TYPE 1: the saved quote "MyBidId" with its prices to change. "提交" saves the quote.
 */
public class AddMyTreeActivity extends BaseActivity implements AddMyTreeContract.View {

    private AddMyTreeContract.Presenter mPresenter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private ModifyPriceTreeRvAdapter modifyPriceTreeRvAdapter;
    /**
     * Defaults to 0 when the extra is missing. It is sent as PurchaseId on save.
     */
    private int purchaseId;
    private int offerType;
    /**
     * Bid being edited; 0 when the extra is absent. It is sent as BidId with the save request.
     */
    private int myBidId;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchaseId = getIntent().getIntExtra("purchase_id_key", 0);
        // Without the extra this is 0, which is the paged own-tree mode.
        offerType = getIntent().getIntExtra("OFFER_TYPE", 0);
        myBidId = getIntent().getIntExtra("MyBidId", 0);
        // This unchecked cast yields null if the extra is missing, and it is passed to the
        // presenter unchanged.
        List<SpecRangMo> specData = (List<SpecRangMo>) getIntent().getSerializableExtra("SpecData");
        // The adapter and list must exist before the presenter starts, because the first answer is
        // written into them.
        initPullLoadMoreRecyclerView();
        // The new presenter is not kept here; start on the next line works only if this
        // constructor has already called setPresenter.
        new AddMyTreePresenter(this, offerType, purchaseId, specData);
        mPresenter.start();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_trade_list);
    }

    @Override
    protected void initHeadBar() {
        // The title follows OFFER_TYPE read directly from the intent: 1 gives 我的报价, and any other
        // value gives 添加苗木.
        HeadBar headBar = initBackHeadBar(getIntent().getIntExtra("OFFER_TYPE", 0) == 1 ? "我的报价" : "添加苗木");
        headBar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built at tap time, so it carries the prices entered up to now.
                // The logged-in user must be non-null here, or getMemberId throws.
                SaveQuoteReq req = new SaveQuoteReq();
                req.setToken(Config.TOKEN);
                req.setPurchaseId(purchaseId);
                req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
                req.setBidId(myBidId);
                req.setBids(modifyPriceTreeRvAdapter.getPrices());
                mPresenter.saveQuote(req);
            }
        }, "提交");
    }

    private void initPullLoadMoreRecyclerView() {
        // The list starts empty, and the adapter also receives offerType.
        modifyPriceTreeRvAdapter = new ModifyPriceTreeRvAdapter(this, new ArrayList<ModifyPriceTreeRvAdapter.Bean>(), offerType);
        pullLoadMoreRecyclerView = initPagedList(R.id.pull_load_more_recyclerView, R.drawable.rv_decoration_fourteen_px_line_shape,
                modifyPriceTreeRvAdapter, new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadMore();
                    }
                });
        // Load-more is on only in mode 0. Mode 1 fills the list from a single
        // showMyQuoteFromPurchase call.
        pullLoadMoreRecyclerView.setPushRefreshEnable(offerType == 0);
    }

    @Override
    public void showTreeList(TreeListResp resp) {
        // Stays null when the response failed or had no data; showPage then receives the null list
        // along with the failure message.
        List<ModifyPriceTreeRvAdapter.Bean> beans = null;
        if (resp.isSuccess() && resp.getData() != null) {
            beans = new ArrayList<>();
            for (TreeListResp.DataBean tree : resp.getData()) {
                // A non-null ImagePath becomes text through String.valueOf. A missing spec list is
                // replaced by an empty one, so no row holds null specs.
                beans.add(new ModifyPriceTreeRvAdapter.Bean(tree.getImagePath() == null ? null : String.valueOf(tree.getImagePath()),
                        tree.getVarietyName(), tree.getQRCode2(), tree.getFormName2(), tree.getPlantName2(),
                        tree.getData() == null ? new ArrayList<TreeListResp.DataBean.DataBean1>() : tree.getData(),
                        tree.getSailPrice(), tree.getQuantity(), tree.getSeedId()));
            }
        }
        // Passes the success flag, the rows, the hasMore flag and the message to the shared paging
        // helper of the base class.
        showPage(pullLoadMoreRecyclerView, modifyPriceTreeRvAdapter, resp.isSuccess(), beans, resp.isHasMore(), resp.getMsg());
    }

    @Override
    public void showMyQuoteFromPurchase(MyQuoteResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            List<ModifyPriceTreeRvAdapter.Bean> beans = new ArrayList<>();
            for (MyQuoteResp.DataBean quote : resp.getData()) {
                // The price is truncated to long (99.9 becomes 99). These rows use the shorter
                // Bean constructor, which takes no QR code and no spec list.
                beans.add(new ModifyPriceTreeRvAdapter.Bean(quote.getImagePath(), quote.getVarietyName(), quote.getFormName(),
                        quote.getPlantName(), (long) quote.getPrice(), quote.getQuantity(), quote.getSeedId()));
            }
            // Appends instead of replacing, so a second successful answer would add its rows after
            // the first ones.
            modifyPriceTreeRvAdapter.addData(beans);
            modifyPriceTreeRvAdapter.notifyDataSetChanged();
        } else {
            toast(resp.getMsg());
        }
    }

    @Override
    public void showQuoteResult(SaveQuoteResp resp) {
        toast(resp.getMsg());
        // On failure the screen stays open with the entered prices, so the member can submit
        // again.
        if (resp.isSuccess()) {
            finish();
        }
    }

    @Override
    public void setPresenter(AddMyTreeContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter after the base class teardown, once the screen is gone.
        mPresenter.detach();
    }
}
