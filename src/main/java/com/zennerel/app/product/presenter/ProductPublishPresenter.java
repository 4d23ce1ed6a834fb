/*
 * Presenter for the publish-a-product form: it fetches the option lists the form needs (variety
 * filters, specs, gardens, seed kinds, plant modes, seed forms), uploads the chosen images through
 * the Qiniu SDK, and submits the finished product. Server calls run on the IO scheduler, are
 * delivered on the main thread and are collected in one CompositeSubscription that detach()
 * cancels. Image uploads are not part of that holder; instead they read the volatile
 * isCancelUpload flag, which setCancelUpload toggles. start() only loads the variety conditions,
 * and the view triggers the other loads as the user fills in the form.
 */
package com.zennerel.app.product.presenter;

import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.product.ProductPublishContract;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.GardenListReq;
import com.zennerel.app.product.bean.GardenListResp;
import com.zennerel.app.product.bean.PlantModeReq;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeReqCompat;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.zennerel.app.utils.QiNiuUtil;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProductPublishPresenter implements ProductPublishContract.Presenter {

    private ProductPublishContract.View mView;
    private final CompositeSubscription cs;
    /**
     * volatile because the upload SDK checks it on its own threads while the UI thread sets it;
     * once set to true, every upload in progress or started later is cancelled until it is set
     * back to false.
     */
    volatile boolean isCancelUpload;

    public void setCancelUpload(boolean cancelUpload) {
        isCancelUpload = cancelUpload;
    }

    /**
     * setPresenter runs before cs is created, so the view must not start requests from inside
     * setPresenter.
     */
    public ProductPublishPresenter(ProductPublishContract.View v){
        mView = v;
        v.setPresenter(this);
        cs = new CompositeSubscription();
    }


    @Override
    public void start() {
        // Asks for the "variety" filter list with 0 as the second argument and Config.TOKEN.
        FilterConditionReq req = new FilterConditionReq(Config.TOKEN, 0, "variety");
        loadVarietyConditions(req);
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    /** 加载自定义规格 */
    @Override
    public void loadSpecsListView(PublishSeedSpecReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getPublishSpecList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PublishSeedSpecResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "加载SpecListView");
                    }

                    @Override
                    public void onNext(PublishSeedSpecResp publishSeedSpecResp) {
                        mView.showSpecsList(publishSeedSpecResp);
                    }
                }));
    }

    /** 加载苗圃列表 */
    @Override
    public void loadGardenList(GardenListReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getMyGarden(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<GardenListResp>(mView) {
                    // Prints the stack trace, then still hands the error to BaseSubscriber so its
                    // own handling for the view keeps running.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(GardenListResp gardenListResp) {
                        mView.showGardenList(gardenListResp);
                    }
                }));
    }

    /** 加载种子种类 */
    @Override
    public void loadSeedKind(PublishSeedKindReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedKind(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<PublishSeedKindResp>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(PublishSeedKindResp resp) {
                        mView.showSeedKind(resp);
                    }
                }));
    }

    /** 加载栽种方式 */
    @Override
    public void loadPlantMode(PlantModeReq req) {
        // Plant mode and seed form use a plain Subscriber, so a failure is only printed and the
        // view gets no signal, unlike the BaseSubscriber-based loads.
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


    /** 加载种苗规格 */
    @Override
    public void loadSeedForm(PublishSeedFormReq req) {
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

    /** 加载品种的筛选条件 */
    @Override
    public void loadVarietyConditions(FilterConditionReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<FilterConditionResp>(mView) {
                    @Override
                    public void onNext(FilterConditionResp filterConditionResp) {
                        mView.showVarietyConditions(filterConditionResp);
                    }
                }));
    }

    @Override
    public void uploadImage(List<String> paths) {

        // 使用这个变量作为七牛上传图片的计数
        AtomicInteger atomicInt = new AtomicInteger(paths.size());

        // Starts all uploads at once without waiting; completions can arrive in any order.
        for(int i = 0; i < paths.size(); i ++){
            String path = paths.get(i);
            File file = new File(path);
            // 序号保证同一毫秒内的多张图片 key 不重复
            final String key = System.currentTimeMillis() + "_" + i + ".jpg";
            UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {

                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // The key reported here is the one the SDK passes back, which shadows the
                    // locally built key, so the view learns which image finished.
                    mView.showUploadResult(key, info, atomicInt.decrementAndGet() == 0);
                }
            };

            // The options pass no extra params, MIME type or progress handler and turn the CRC
            // check off; only the cancellation signal is set.
            QiNiuUtil.getInstance().put(file,
                    key,
                    upCompletionHandler,
                    new UploadOptions(null, null,
                            false,
                            null,
                            new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            // Read by the SDK each time it checks for cancellation, so a
                            // setCancelUpload(true) made during an upload stops it at the next
                            // check.
                            return isCancelUpload;
                        }
                    }));
        }
    }

    /** 保存 */
    @Override
    public void publish(SaveTreeReq req) {
        // SaveTreeReqCompat.build converts the form data into the request the API takes; the view
        // gets the raw response and decides on success itself, while errors go to BaseSubscriber.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().saveTree(
                SaveTreeReqCompat.build(req)
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<SaveTreeResp>(mView) {
                    @Override
                    public void onNext(SaveTreeResp saveTreeResp) {
                        mView.showPublishResult(saveTreeResp);
                    }
                }));
    }


}
