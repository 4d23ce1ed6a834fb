/*
 * Drives the add-my-tree screen: depending on type it either pages through the logged-in member's
 * trees, filtered by the given spec ranges, or loads that member's quote for one purchase; it can
 * also save a quote. Every request runs its network call on the io scheduler and delivers results
 * to the view on the Android main thread. Each subscription goes into one CompositeSubscription,
 * so detach cancels them all. loadMore reuses the last request given to loadTreeList, so start
 * with type 0, or a direct loadTreeList call, must come first.
 */
package com.zennerel.app.purchase.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.entity.SpecRangMo;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.bean.TreeListReqCompat;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.purchase.AddMyTreeContract;
import com.zennerel.app.purchase.bean.MyQuoteReq;
import com.zennerel.app.purchase.bean.MyQuoteResp;
import com.zennerel.app.purchase.bean.SaveQuoteReq;
import com.zennerel.app.purchase.bean.SaveQuoteReqCompat;
import com.zennerel.app.purchase.bean.SaveQuoteResp;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddMyTreePresenter implements AddMyTreeContract.Presenter {

	private static final int PAGE_SIZE = 10;

	private AddMyTreeContract.View mView;
	private final CompositeSubscription cs;
	private int type;
	private int purchaseId;
	private List<SpecRangMo> specDataBeens;
	private int page;
	private TreeListReq curReq;

	public AddMyTreePresenter(AddMyTreeContract.View view, int type, int purchaseId, List<SpecRangMo> specDataBeens) {
		this.mView = view;
		mView.setPresenter(this);
		cs = new CompositeSubscription();
		this.type = type;
		this.purchaseId = purchaseId;
		this.specDataBeens = specDataBeens;
	}

	@Override
	public void start() {
		page = 0;
		// Type 0 lists the member's own trees; any other value fetches the member's quote for
		// purchaseId instead.
		if (type == 0) {
			TreeListReq req = new TreeListReq();
			req.setToken(Config.TOKEN);
			// page++ sends 0 and leaves the field at 1, but later pages are counted from curReq,
			// not from this field.
			req.setPage(page++);
			req.setPageSize(PAGE_SIZE);
			req.setType(0);
			req.setAuthStatus(1);
			req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
			List<TreeListReq.SpecDataBean> beans = new ArrayList<>();
			// A null spec list becomes an empty SpecData list, so the request goes out without
			// filters rather than with a null list.
			if (specDataBeens != null) {
				for (SpecRangMo bean : specDataBeens) {
					TreeListReq.SpecDataBean dataBean = new TreeListReq.SpecDataBean(bean);
					beans.add(dataBean);
				}
			}
			req.setIsMain(1);
			req.setSpecData(beans);
			loadTreeList(req);
		} else {
			MyQuoteReq req = new MyQuoteReq();
			req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
			req.setToken(Config.TOKEN);
			req.setPurchaseId(purchaseId);
			loadMyQuoteFromPurchase(req);
		}
	}

	@Override
	public void detach() {
		// Once unsubscribed, a CompositeSubscription unsubscribes anything added later, so loads
		// started after detach never reach the view.
		cs.unsubscribe();
	}

	@Override
	public void loadMyQuoteFromPurchase(MyQuoteReq req) {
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

	@Override
	public void loadTreeList(TreeListReq req) {
		// Kept so loadMore can resend the same filters; the request object is changed in place,
		// not copied.
		this.curReq = req;
		cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getTreeList(TreeListReqCompat.build(req))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new BaseSubscriber<TreeListResp>(mView) {
					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						super.onError(e);
						// A failed response ends the list's loading and shows the message.
						TreeListResp failed = new TreeListResp();
						failed.setMsg("加载失败");
						mView.showTreeList(failed);
					}

					@Override
					public void onNext(TreeListResp treeListResp) {
						mView.showTreeList(treeListResp);
					}
				}));
	}

	@Override
	public void loadMore() {
		// Advances from the page already on the request: start sends 0, the first loadMore sends
		// 1, and the next sends 2.
		curReq.setPage(curReq.getPage()+1);
		loadTreeList(curReq);
	}

	@Override
	public void saveQuote(SaveQuoteReq req) {
		cs.add(RetrofitHelper.getInstance().getDefaultRxApi().saveQuoteForm(SaveQuoteReqCompat.build(req))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new BaseSubscriber<SaveQuoteResp>(mView) {
					@Override
					public void onNext(SaveQuoteResp saveQuoteResp) {
						mView.showQuoteResult(saveQuoteResp);
					}
				}));
	}
}
