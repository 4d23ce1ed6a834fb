/*
 * Pages through a variety's member list for a recommendation view, 20 rows per request. start and
 * loadMore share one page counter: each request advances it, and a failed request steps it back.
 * Only successful replies with data reach the view.
 */
package com.zennerel.app.product.presenter;

import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.product.KaweiRecommendContract;
import com.zennerel.app.product.bean.MemberReq;
import com.zennerel.app.product.bean.MemberResp;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class KaweiRecommendPresenter implements KaweiRecommendContract.Presenter {
    /**
     * Rows per request. The field is static and not final, so one value is shared by every
     * instance.
     */
    public static int PAGE_SIZE = 20;


    private KaweiRecommendContract.View mView;
    private int varietyId;
    private final CompositeSubscription cs;
    /**
     * Index of the next page to request. It starts at 0 and is shared by start, loadMore and the
     * error handler.
     */
    private int page;

    public KaweiRecommendPresenter(KaweiRecommendContract.View view, int varietyId) {
        this.mView = view;
        mView.setPresenter(this);
        this.varietyId = varietyId;
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        // Post-increment means start() requests page 0 and leaves page at 1, so loadMore()
        // continues with 1, 2 and so on. A failed request steps the counter back, so the
        // failed page is requested again. Calling start() again does not reset it.
        loadRecommend(new MemberReq(Constants.TEST_TOKEN, varietyId, page++, PAGE_SIZE));
    }

    /**
     * Success leaves page untouched. Only onError changes the counter after a request has been
     * sent.
     */
    @Override
    public void loadRecommend(MemberReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getMembers(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MemberResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The decrement acts on the shared counter, not on the failed request's
                        // page. So it restores the failed page only when no later request has
                        // started since. The guard keeps the counter from dropping below 0.
                        if (page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(MemberResp resp) {
                        if (resp.isSuccess() && resp.getData() != null) {
                            mView.showRecommend(resp);
                        }
                    }
                }));

    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    /**
     * Builds the request from the current page and then advances the counter. After start has
     * requested page 0, the first loadMore asks for page 1.
     */
    @Override
    public void loadMore() {
        loadRecommend(new MemberReq(Constants.TEST_TOKEN, varietyId, page++, PAGE_SIZE));
    }
}
