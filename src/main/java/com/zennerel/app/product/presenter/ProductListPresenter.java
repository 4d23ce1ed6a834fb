/*
 * Presenter for the product list screen: it loads a province/city list from a bundled JSON asset
 * and fetches the tree listing, plus plant mode, seed kind and seed form options for the current
 * variety. Each request runs on the IO scheduler and hands its result to the view on the Android
 * main thread, and every subscription goes into one CompositeSubscription that detach() cancels.
 * The last listing request is kept in curReq, so re-sorting and paging change that same object and
 * send it again. start() must run before reLoadTreeList or loadMore, since only a listing call
 * sets curReq.
 */
package com.zennerel.app.product.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.ProductListContract;
import com.zennerel.app.product.bean.PlantModeReq;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.bean.TreeListReqCompat;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.utils.FileUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProductListPresenter implements ProductListContract.Presenter {

    /**
     * Number of rows per page that simpleSearch puts on its request; an expert-search request is
     * sent as given.
     */
    public static int PAGE_SIZE = 20;

    private ProductListContract.View mView;
    /**
     * Holds every request subscription this presenter starts; finished ones stay in it until
     * detach() unsubscribes them all at once.
     */
    private final CompositeSubscription cs;
    private String keyWords; // 关键字
    private int varietyId; // 品种 ID
    private TreeListReq expertSearch; // 专家搜索
    /**
     * The request most recently passed to loadTreeList; reLoadTreeList and loadMore change this
     * object in place instead of building a new one.
     */
    private TreeListReq curReq;



    /**
     * setPresenter is called before cs is created, so the view must not call start() from inside
     * setPresenter or the first cs.add would find cs still null.
     */
    public ProductListPresenter(ProductListContract.View v, int varietyId, String keyWords, TreeListReq expertSearch) {
        mView = v;
        this.keyWords = keyWords;
        this.varietyId = varietyId;
        this.expertSearch = expertSearch;
        v.setPresenter(this);
        cs = new CompositeSubscription();
    }


    /**
     * The listing goes out first, then the three filter-option requests, all keyed by the
     * varietyId given at construction. They run in parallel, so the view may receive their results
     * in any order.
     */
    @Override
    public void start() {
        obtainAddressData(); // 加载省市联动数据
        if(expertSearch == null){
            simpleSearch(); // 简单搜索
        }else{
            loadTreeList(expertSearch); // 专家搜索
        }

        loadSeedForm();
        loadPlantMode();
        loadSeedKind();
    }


    @Override
    public void detach() {
        // After unsubscribe, responses still in flight are dropped and nothing more reaches the
        // view.
        if(cs != null)
            cs.unsubscribe();
    }


    /** 简单搜索 */
    private void simpleSearch(){
        // Builds the default request from the constructor's variety id and keyword when no
        // expert-search request was supplied.
        TreeListReq req = new TreeListReq();
        req.setToken(Config.TOKEN);
        req.setPageSize(PAGE_SIZE);
        req.setVarietyId(varietyId);
        req.setKeyword(keyWords);
        req.setAuthStatus(1); // 默认只加载认证的
        // Sort field 0 is only the starting value; reLoadTreeList overwrites it when the user
        // picks a sort.
        req.setType(0);

        loadTreeList(req);
    }



    /**
     * 加载省市联动数据
     */
    private void obtainAddressData() {
        // just(0) only triggers the chain; the emitted 0 is ignored and the asset is parsed in map
        // on an IO thread, so the main thread never blocks on file reading.
        cs.add(Observable.just(0)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, List<ProvinceBean>>() {
                    @Override
                    public List<ProvinceBean> call(Integer integer) {
                        return generatePCAs();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ProvinceBean>>() {
                    @Override
                    public void call(List<ProvinceBean> pcaBeans) {
                        mView.setUpAddressSpinner(pcaBeans);
                    }
                }));
    }

    /**
     * Runs on the IO thread. It returns the parsed list, or null if the asset cannot be opened or
     * read.
     */
    private List<ProvinceBean> generatePCAs(){
        InputStream inputStream = null;
        try {
            inputStream = App.getInstance().getAssets().open("china-city-area.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = new Gson();
            // Gson needs a TypeToken because List<ProvinceBean> loses its element type at runtime;
            // with a plain List.class the elements would not be built as ProvinceBean.
            Type type = new TypeToken<List<ProvinceBean>>() {}.getType();
            return gson.fromJson(bufferedReader, type);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closes the stream on both the success and the IOException path; the reader wraps the
            // same stream, so closing the stream is enough.
            FileUtil.close(inputStream);
        }

        // Reached only after an IOException, so setUpAddressSpinner then receives null.
        return null;
    }


    /** 加载树木列表 */
    @Override
    public void loadTreeList(TreeListReq req) {
        // Saved before the call so that a later loadMore or reLoadTreeList works from the exact
        // request shown now, expert or simple.
        this.curReq = req;
        // TreeListReqCompat.build converts the request into the form the API takes; the view
        // receives each response unfiltered, and errors are left to BaseSubscriber.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getTreeList(TreeListReqCompat.build(req))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<TreeListResp>(mView) {
                    @Override
                    public void onNext(TreeListResp treeListResp) {
                        mView.showTreeList(treeListResp);
                    }
                }));

    }


    /**
     * 重新加载数据
     * @param type 排序的字段
     * @param isAsc 是否是升序
     * @param isTag 是否是匹配接口
     */
    @Override
    public void reLoadTreeList(int type, boolean isAsc, boolean isTag) {
        // Changes the shared curReq, so the new sort, order and tag flag also carry into every
        // later loadMore.
        curReq.setType(type);
        // Going back to page 0 restarts paging; for example, after three loadMore calls at page 3,
        // a re-sort asks for page 0 and the next loadMore asks for page 1.
        curReq.setPage(0);
        curReq.setOrder(isAsc ? "asc" : "desc");
        curReq.setIsTag(isTag);

        loadTreeList(curReq);
    }


    /** 上滑加载更多 */
    @Override
    public void loadMore() {
        // Not a copy: the page number of curReq itself goes up, so repeated calls step through 1,
        // 2, 3 and so on from where the last load stopped.
        TreeListReq req = curReq;
        req.setPage(req.getPage() + 1);
        loadTreeList(req);
    }



    @Override
    public void loadPlantMode() {
        // Uses Config.TOKEN and the constructor's varietyId. On failure the error is only printed,
        // so the view gets no plant-mode data and is not told.
        PlantModeReq req = new PlantModeReq(Config.TOKEN, varietyId, "planting");
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getPlantMode(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PlantModeResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PlantModeResp resp) {
                        mView.showPlantMode(resp);
                    }
                }));
    }


    @Override
    public void loadSeedKind() {
        // Same pattern as loadPlantMode, keyed only by token and varietyId; errors are printed and
        // the view is left unchanged.
        PublishSeedKindReq req = new PublishSeedKindReq(Config.TOKEN, varietyId);
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedKind(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PublishSeedKindResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PublishSeedKindResp resp) {
                        mView.showSeedKind(resp);
                    }
                }));
    }


    @Override
    public void loadSeedForm() {
        // Same pattern again, with the "seedform" category string; a failure leaves the seed form
        // option list empty on the view.
        PublishSeedFormReq req = new PublishSeedFormReq(Config.TOKEN, varietyId, "seedform");
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedForm(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PublishSeedFormResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PublishSeedFormResp resp) {
                        mView.showSeedForm(resp);
                    }
                }));
    }
}
