/*
 * Pages through the member's tree list for one variety id and shows each page in the view. start
 * builds the first request (page 0, size 20, type 0, auth status -1) and loads it with clearing.
 * Every load stores its request in curReq, and loadMore and reflashData rebuild from curReq's
 * inner request, so start must run before either or curReq is null. The page counter is shared by
 * start, loadMore, setPage and the error handler.
 */
package com.zennerel.app.tree.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.bean.TreeListReqCompat;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.tree.MyTreeContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Desc:我的树presenter
 */
public class MyTreePresenter implements MyTreeContract.Presenter {

    private MyTreeContract.View mView;
    private final CompositeSubscription cs;
    private int page;
    /**
     * Set only on the first request; later requests reuse that inner request and so keep this
     * size.
     */
    public static int PAGE_SIZE = 20;

    private TreeListReqCompat curReq;
    private final int id;

    public MyTreePresenter(MyTreeContract.View view, int id) {
        mView = view;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
        this.id = id;
    }

    /**
     * 开启这个activity的起始动作
     */
    @Override
    public void start() {
        page = 0;
        TreeListReq req = new TreeListReq();
        req.setToken(Config.TOKEN);
        // The post-increment sends page 0 and leaves the counter at 1, so the first loadMore then
        // asks for page 2.
        req.setPage(page++);
        req.setPageSize(PAGE_SIZE);
        req.setType(0);
        req.setAuthStatus(-1);
        req.setVarietyId(id);
        req.setMemberId(App.getInstance().getLoggedInUser()
                .getMemberId());
        loadTreeList(TreeListReqCompat.build(req), true);
    }

    /**
     * 销毁presenter
     */
    @Override
    public void detach() {
        cs.unsubscribe();
    }

    /**
     * 加载树列表
     */
    @Override
    public void loadTreeList(TreeListReqCompat req, final boolean clearData) {
        // curReq is replaced before the response arrives, so a loadMore or refresh that runs next
        // builds on this request.
        curReq = req;
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                .getTreeList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TreeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed load-more steps back, so the next one asks for the same page.
                        if (!clearData && page > 0) {
                            page--;
                        }
                        // Even on failure the view receives an empty response with the same
                        // clearData flag, so a failed refresh still clears the list.
                        mView.showTreeList(new TreeListResp(), clearData);
                    }

                    @Override
                    public void onNext(TreeListResp treeListResp) {
                        mView.showTreeList(treeListResp, clearData);
                    }
                });

        cs.add(subscription);
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 加载更多数据
     */
    @Override
    public void loadMore() {
        TreeListReqCompat req = curReq;
        // Changes the page on curReq's inner request in place, then wraps it again; the new
        // wrapper becomes curReq in loadTreeList.
        req.getObj().setPage(++page);
        req = TreeListReqCompat.build(req.getObj());
        loadTreeList(req, false);
    }

    /**
     * 刷新数据
     */
    @Override
    public void reflashData() {
        TreeListReqCompat req = curReq;
        // The inner request is reused unchanged, so a refresh asks again for the last page set on
        // it, not for page 0.
        req = TreeListReqCompat.build(req.getObj());
        loadTreeList(req, true);
    }

}
