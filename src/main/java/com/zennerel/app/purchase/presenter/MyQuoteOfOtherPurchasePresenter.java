/*
 * Fetches the logged-in member's quote for one purchase, chosen at construction, and passes the
 * reply to the view on the Android main thread. start builds the request from the member id, the
 * global token and purchaseId, logs the id and calls loadMyQuoteFromPurchase. detach cancels the
 * pending call through the shared CompositeSubscription.
 */
package com.zennerel.app.purchase.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.purchase.MyQuoteOfOtherPurchaseContract;
import com.zennerel.app.purchase.bean.MyQuoteReq;
import com.zennerel.app.purchase.bean.MyQuoteResp;
import com.orhanobut.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyQuoteOfOtherPurchasePresenter implements MyQuoteOfOtherPurchaseContract.Presenter {

	private MyQuoteOfOtherPurchaseContract.View mView;
	private final CompositeSubscription cs;
	private int purchaseId;
	
	public MyQuoteOfOtherPurchasePresenter(MyQuoteOfOtherPurchaseContract.View view, int purchaseId) {
		this.mView = view;
		mView.setPresenter(this);
		this.purchaseId = purchaseId;
		cs = new CompositeSubscription();
	}

	@Override
	public void start() {
		MyQuoteReq req = new MyQuoteReq();
		req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
		req.setToken(Config.TOKEN);
		req.setPurchaseId(purchaseId);
		Logger.i("purchaseId: "+purchaseId);
		loadMyQuoteFromPurchase(req);
	}

	@Override
	public void detach() {
		cs.unsubscribe();
	}

	@Override
	public void loadMyQuoteFromPurchase(MyQuoteReq req) {
		// The order of observeOn and subscribeOn does not matter here: the call still runs on the
		// io scheduler, and only onNext moves to the main thread. Errors are left to
		// BaseSubscriber.
		cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getQuoteFromOtherPurchase(req)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new BaseSubscriber<MyQuoteResp>(mView) {
					@Override
					public void onNext(MyQuoteResp myQuoteResp) {
						mView.showMyQuoteFromPurchase(myQuoteResp);
					}
				}));
	}
}
