/*
 * Loads what a tree-creation screen shows and pushes each result to the view: an existing tree's
 * detail when a seed id is given, the member's gardens, seed forms, planting modes, seed kinds and
 * specs. It also uploads images, saves and deletes trees, looks up a tree by QR code and loads
 * garden details. When the local-data flag is set, the garden, kind, plant-mode, form and spec
 * loaders parse a cached JSON row from a DAO with Gson. Otherwise they send an Rx request on the
 * io scheduler and deliver the result on the main thread. Each network subscription is added to
 * one CompositeSubscription, so detach cancels them all, and RxJava unsubscribes anything added
 * after that at once.
 */
package com.zennerel.app.tree.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.garden.bean.GardenDetailReq;
import com.zennerel.app.garden.bean.GardenDetailResp;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.model.FormMO;
import com.zennerel.app.model.GardenBufMO;
import com.zennerel.app.model.PlantWayMO;
import com.zennerel.app.model.SpecMO;
import com.zennerel.app.model.TwoVarietyMO;
import com.zennerel.app.model.daos.FormDao;
import com.zennerel.app.model.daos.GardenBufDao;
import com.zennerel.app.model.daos.PlantWayDao;
import com.zennerel.app.model.daos.SpecDao;
import com.zennerel.app.model.daos.TwoVarietyDao;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.GardenListReq;
import com.zennerel.app.product.bean.GardenListResp;
import com.zennerel.app.product.bean.ProductDetailByIdReq;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.QRCode2TreeIdResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeReqCompat;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.zennerel.app.tree.CreateTreeContract;
import com.zennerel.app.tree.bean.DeleteTreeReq;
import com.zennerel.app.tree.bean.DeleteTreeResp;
import com.zennerel.app.utils.QiNiuUtil;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CreateTreePresenter implements CreateTreeContract.Presenter{

    /**
     * The view receives every result, and the constructor registers this presenter with it.
     */
    private CreateTreeContract.View mView;
    private final CompositeSubscription cs;
    /**
     * Fixed at construction; start uses it for the seed form, plant mode and seed kind requests.
     */
    private int varietyId;
    /**
     * A value of 0 means no existing tree, so start skips the detail load; any other value is sent
     * as the seed id.
     */
    private int seedId;
    /**
     * Used only by uploadImage, which passes it to the upload utility.
     */
    private Context context;
    /**
     * Defaults to false, so every loader goes to the network until setUseLocalData(true) is
     * called.
     */
    private boolean isUseLocalData;

    public CreateTreePresenter(CreateTreeContract.View view, int varietyId,
                               int seedId,Context context) {
        mView = view;
        this.varietyId = varietyId;
        this.seedId = seedId;
        // The view gets the presenter before cs and context are assigned, so a load started from
        // inside setPresenter would find cs still null.
        mView.setPresenter(this);
        cs = new CompositeSubscription();
        this.context = context;
    }

    /**
     * setUseLocalData must be called before start(), or these first loads ignore the local
     * cache setting.
     */
    @Override
    public void start() {
        if (seedId != 0) {
            loadTreeDetailById(seedId);
        }
        // The garden request takes its token from Constants and the member id from the logged-in
        // user, while the other requests use Config.TOKEN.
        loadGardenList(new GardenListReq(Constants.TEST_TOKEN, App.getInstance().getLoggedInUser().getMemberId()));
        // These loads do not depend on each other. In local mode they finish synchronously in this
        // order; over the network, results may reach the view in any order.
        loadSeedForm(new PublishSeedFormReq(Config.TOKEN,varietyId, "seedform"));
        loadPlantMode(varietyId);
        loadSeedKind(new PublishSeedKindReq(Config.TOKEN,varietyId));
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void setUseLocalData(boolean value) {
        this.isUseLocalData = value;
    }

    @Override
    public void loadSpecsListView(PublishSeedSpecReq req) {
        // In local mode a missing cache row means the view gets no callback at all, and nothing
        // falls back to the network; the other cached loaders behave the same way.
        if (isUseLocalData) {
            // Spec cache rows are keyed by both variety id and form id, while the form cache uses
            // only the variety id.
            SpecMO mo = SpecDao.getFromId(req.getVarietyId(),req.getFormId());
            if (mo != null) {
                PublishSeedSpecResp publishSpecResp = new Gson().fromJson(mo.getDataJson(),PublishSeedSpecResp.class);
                mView.showSpecsList(publishSpecResp);
            }
        } else {
            // subscribeOn puts the request on the io scheduler no matter where it sits in the
            // chain, and observeOn moves callbacks to the main thread.
            Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                    .getPublishSpecList(req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<PublishSeedSpecResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error and an unsuccessful response both end in
                            // showLoadSpecFail, which receives the original request object.
                            mView.showLoadSpecFail(req);
                            Logger.e(e,"加载SpecListView");
                        }

                        @Override
                        public void onNext(PublishSeedSpecResp publishSeedSpecResp) {
                            // Unlike the garden, kind, plant-mode and form loaders, this one
                            // checks isSuccess before calling the success callback.
                            if (publishSeedSpecResp.isSuccess()) {
                                mView.showSpecsList(publishSeedSpecResp);
                            } else {
                                mView.showLoadSpecFail(req);
                            }
                        }
                    });

            cs.add(subscription);
        }
    }

    @Override
    public void loadGardenList(GardenListReq req) {
        if (isUseLocalData) {
            GardenBufMO mo = GardenBufDao.getMyGardens();
            if (mo != null) {
                GardenListResp gardenListResp = new Gson().fromJson(mo.getDataJson(),GardenListResp.class);
                mView.showGardenList(gardenListResp);
            }
        } else {
            Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                    .getMyGarden(req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<GardenListResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The garden, kind, plant-mode and form loaders only print errors, so
                            // the view is not told when these requests fail.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(GardenListResp gardenListResp) {
                            mView.showGardenList(gardenListResp);
                        }
                    });

            cs.add(subscription);
        }
    }

    @Override
    public void loadSeedKind(PublishSeedKindReq req) {
        if (isUseLocalData) {
            TwoVarietyMO mo = TwoVarietyDao.getFromId(req.getVarietyId());
            if (mo != null) {
                PublishSeedKindResp kindResp = new Gson().fromJson(mo.getDataJson(),PublishSeedKindResp.class);
                mView.showSeedKind(kindResp);
            }

        } else {
            Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                    .getPublishSeedKind(req)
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
                        public void onNext(PublishSeedKindResp publishSeedKindResp) {
                            mView.showSeedKind(publishSeedKindResp);
                        }
                    });

            cs.add(subscription);
        }
    }

    @Override
    public void loadPlantMode(int varietyId) {
        if (isUseLocalData) {
            PlantWayMO mo = PlantWayDao.getFromId(varietyId);
            if (mo != null) {
                FilterConditionResp filterConditionResp = new Gson().fromJson(mo.getDataJson(),FilterConditionResp.class);
                mView.showPlantMode(filterConditionResp);
            }
        } else {
            // Planting modes come from the filter-condition endpoint, with "planting" as the
            // condition type for this variety.
            FilterConditionReq condition_req = new FilterConditionReq(Config.TOKEN,varietyId, "planting");
            Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                    .getFilterList(condition_req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<FilterConditionResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(FilterConditionResp filterConditionResp) {
                            mView.showPlantMode(filterConditionResp);
                        }
                    });

            cs.add(subscription);
        }
    }

    @Override
    public void loadSeedForm(PublishSeedFormReq req) {
        if (isUseLocalData) {
            FormMO mo = FormDao.getFromId(req.getVarietyId());
            if (mo != null) {
                PublishSeedFormResp formResp = new Gson().fromJson(mo.getDataJson(),PublishSeedFormResp.class);
                mView.showSeedForm(formResp);
            }
        } else {
            Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                    .getPublishSeedForm(req)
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
                        public void onNext(PublishSeedFormResp publishSeedFormResp) {
                            mView.showSeedForm(publishSeedFormResp);
                        }
                    });

            cs.add(subscription);
        }

    }

    @Override
    public void uploadImage(final List<String> paths) {

        // Counts uploads that have not yet completed. Each completion decrements it, and the
        // completion that brings it to 0 passes true. With three paths, the flags are false,
        // false, true in whatever order the uploads finish. An empty list makes no callbacks, so
        // the view never receives true.
        final AtomicInteger atomicInt = new AtomicInteger(paths.size()); //尚未完成的上传数

        for (int i = 0; i < paths.size(); i++) {

            String path = paths.get(i);
            File file = new File(path);
            // The index keeps keys distinct within one call even when the millisecond value
            // repeats, giving names such as <millis>_0.jpg and <millis>_1.jpg.
            String key = System.currentTimeMillis() + "_" + i + ".jpg";

            // Uploads are not added to cs, so detach does not cancel them, and complete can still
            // reach mView afterwards.
            QiNiuUtil.getInstance().put(context, file, key, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    mView.showUploadResult(key, info, atomicInt.decrementAndGet() == 0);
                }
            });
        }
    }

    @Override
    public void publish(SaveTreeReq req) {

        // The request is wrapped by SaveTreeReqCompat.build before sending. Only onNext is
        // overridden, so errors take the BaseSubscriber path, which is built with the view.
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                .saveTree(SaveTreeReqCompat.build(req))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<SaveTreeResp>(mView) {
                    @Override
                    public void onNext(SaveTreeResp saveTreeResp) {
                        mView.showPublishResult(saveTreeResp);
                    }
                });

        cs.add(subscription);
    }

    @Override
    public void validateQRCode(final String QRCode) {

        // This subscription is added to cs, so detach cancels it.
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                .queryTreeIdByQRCode(Config.TOKEN, QRCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QRCode2TreeIdResp>(mView) {
                    // Logs a failed lookup, then hands it to the BaseSubscriber error path.
                    // showValidateQRCode is not called.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("TEST", "解析二维码失败");
                        super.onError(e);
                    }

                    @Override
                    public void onNext(QRCode2TreeIdResp resp) {
                        // The scanned code is passed back together with the response, so the view
                        // can tell which code the answer is for.
                        mView.showValidateQRCode(resp, QRCode);
                    }
                });

        cs.add(subscription);
    }

    @Override
    public void loadTreeDetailById(int id) {

        // The request carries only the token and the seed id, set through setters.
        ProductDetailByIdReq req = new ProductDetailByIdReq();
        req.setToken(Config.TOKEN);
        req.setSeedId(id);
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                .getTreeDetailById(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ProductDetailResp>(mView) {
                    @Override
                    public void onNext(ProductDetailResp treeDetailResp) {
                        mView.showTreeDetail(treeDetailResp);
                    }
                });
        cs.add(subscription);
    }

    @Override
    public void deleteTree(DeleteTreeReq treeReq) {
        // As in publish, only the successful response is handled here, and failures go to
        // BaseSubscriber.
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                .deleteTree(treeReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<DeleteTreeResp>(mView) {
                    @Override
                    public void onNext(DeleteTreeResp deleteTreeResp) {
                        mView.showDeleteResult(deleteTreeResp);
                    }
                });

        cs.add(subscription);
    }

    @Override
    public void loadGardDetailInfo(GardenDetailReq req) {
        // start does not call this method, so the garden detail is loaded only when the view asks
        // for it.
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi()
                .getGardenDetailInfo(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<GardenDetailResp>(mView) {
                    @Override
                    public void onNext(GardenDetailResp gardDetailResp) {
                        mView.showGardenDetailInfo(gardDetailResp);
                    }
                });

        cs.add(subscription);

    }

}
