/*
 * Loads the logged-in member's purchase list page by page and hands each page to the view, telling
 * it whether to replace or append. The presenter keeps the last request and a page counter.
 * loadMore bumps the counter, writes it into that kept request and resends it, so a load must have
 * run before loadMore.
 */
package com.zennerel.app.purchase.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.purchase.MyPurchaseContract;
import com.zennerel.app.purchase.bean.PurchaseListReq;
import com.zennerel.app.purchase.bean.PurchaseListResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyPurchasePresenter implements MyPurchaseContract.Presenter {

	private static final int PAGE_SIZE = 10;

	/**
	 * Read once when the presenter is built, so this instance does not see a later change of
	 * logged-in user.
	 */
	private int memberId = App.getInstance().getLoggedInUser().getMemberId();
	private MyPurchaseContract.View mView;
	private final CompositeSubscription cs;
	private PurchaseListReq req;
	private int page;

	public MyPurchasePresenter(MyPurchaseContract.View view) {
		this.mView = view;
		mView.setPresenter(this);
		cs = new CompositeSubscription();
	}

	@Override
	public void start() {
		PurchaseListReq req = new PurchaseListReq();
		req.setToken(Config.TOKEN);
		page = 0;
		req.setPage(0);
		req.setMemberId(memberId);
		// The page field is reset here, so loadMore after start sends page 1.
		req.setAuthStatus(-1);
		req.setIsPurchaseCenter(false);
		req.setVarietyId(0);
		req.setPageSize(PAGE_SIZE);
		loadPurchaseList(req, true);
	}

	@Override
	public void detach() {
		cs.unsubscribe();
	}

	@Override
	public void loadPurchaseList(PurchaseListReq req, boolean clearOldData) {
		this.req = req;
		cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getPurchaseList(req)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new BaseSubscriber<PurchaseListResp>(mView) {
					@Override
					public void onNext(PurchaseListResp purchaseListResp) {
						mView.showPurchaseList(purchaseListResp, clearOldData);
					}
				}));
	}

	@Override
	public void loadPurchaseList(int page, int authStatus, boolean clearOldData) {
		this.page = page;
		PurchaseListReq req = new PurchaseListReq();
		req.setToken(Config.TOKEN);
		// page++ changes only the local copy: the request gets the page as passed, for example 2,
		// the field is also 2, and a following loadMore sends 3.
		req.setPage(page++);
		req.setMemberId(memberId);
		req.setAuthStatus(authStatus);
		req.setIsPurchaseCenter(false);
		req.setVarietyId(0);
		req.setPageSize(PAGE_SIZE);
		loadPurchaseList(req, clearOldData);
	}

	@Override
	public void loadMore() {
		this.page++;
		// The kept request object is changed in place and resent with clearOldData false, so the
		// view appends the new page.
		req.setPage(page);
		loadPurchaseList(req, false);
	}

	@Override
	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int getPage() {
		return page;
	}
}
