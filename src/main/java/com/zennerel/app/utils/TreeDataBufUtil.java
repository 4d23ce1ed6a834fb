/*
 * Refreshes locally stored nursery reference data from the server through chained asynchronous
 * RxJava requests. saveGarden caches the logged-in member's garden list. saveOtherDatas fetches
 * the top-level categories and then starts three independent chains: second-level kinds, planting
 * methods, and forms together with their specs. Each chain clears its tables, then walks the
 * category list with its own iterator, and sends the next request only from the previous
 * response's callback, so each chain has at most one request in flight. Progress and failures are
 * reported as strings through the optional ICallBack given to the constructor.
 */
package com.zennerel.app.utils;

import com.google.gson.Gson;
import com.zennerel.app.common.App;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.home.bean.VarietyReq;
import com.zennerel.app.main.home.bean.VarietyResp;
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
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.sdk.protocol.ICallBack;

import java.util.Iterator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * * 苗木树相关基础数据存储
 */
public class TreeDataBufUtil {

    private Object twoVarityWait = new Object();
    /**
     * Optional receiver of status strings; every use of this field is guarded by a null check, so
     * passing null only silences these reports.
     */
    private ICallBack mCallBack;


    public TreeDataBufUtil(ICallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 保存我的苗圃缓存
     */
    public void saveGarden() {
        // Delegates entirely to loadGardenList, so the cache is written later, when the response
        // arrives, not before this returns.
        loadGardenList();
    }

    /**
     * 保存其他数据
     */
    public void saveOtherDatas() {
        // Starts the whole category refresh asynchronously; nothing has been stored yet when this
        // returns.
        loadVarieties();
    }


    /**
     * Clears all second-level rows before the walk starts, so if the chain stops early the table
     * holds only the categories fetched up to that point.
     */
    private void saveTwoVariety(List<VarietyResp.Data> varietys) {
        TwoVarietyDao.cleanAll();
        LogUtil.i("开始保存二级分类");
        loadSeedKind(varietys.iterator());
    }

    private void savePlantWay(List<VarietyResp.Data> varietys) {
        // Same clear-then-walk pattern as saveTwoVariety, with a separate iterator so this chain
        // advances independently of the others.
        PlantWayDao.cleanAll();
        LogUtil.i("开始保存栽培方式");
        loadPlantMode(varietys.iterator());
    }

    private void saveForm(List<VarietyResp.Data> varietys) {
        FormDao.cleanAll();
        // Specs are cleared together with forms because the form chain also fetches and stores the
        // specs of each form.
        SpecDao.cleanAll();
        LogUtil.i("开始保存形态");
        loadSeedForm(varietys.iterator());
    }


    /**
     * Does nothing when no user is logged in; otherwise the memberId captured here keys the single
     * cached row.
     */
    public void loadGardenList() {
        User user = App.getInstance().getLoggedInUser();
        if (user != null) {
            final int memberId = user.getMemberId();
            GardenListReq gardenListReq = new GardenListReq(Constants.TEST_TOKEN, memberId);
            // subscribeOn moves the request onto the IO scheduler regardless of its position in
            // the chain, while observeOn delivers the callbacks on the Android main thread.
            RetrofitHelper.getInstance().getDefaultRxApi().getMyGarden(gardenListReq)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<GardenListResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.i("加载苗圃失败");
                        }

                        @Override
                        public void onNext(GardenListResp gardenListResp) {
                            if (gardenListResp.isSuccess()) {
                                // The old cache is removed only after a successful response, so a
                                // failed or rejected request leaves the previous garden data in
                                // place; the whole response is stored re-serialized as JSON.
                                GardenBufDao.cleanAll();
                                GardenBufDao.save(new GardenBufMO(memberId, new Gson().toJson(gardenListResp)));
                                LogUtil.i("保存苗圃成功");
                            } else {
                                LogUtil.i("加载苗圃失败2");
                            }
                        }
                    });

        }
    }


    /**
     * 获取一级分类列表
     */
    private void loadVarieties() {
        VarietyReq varietyReq = new VarietyReq();
        varietyReq.setToken(Constants.TEST_TOKEN);
        RetrofitHelper.getInstance().getDefaultRxApi().getVarietyCatalogue(varietyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VarietyResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCallBack != null) {
                            mCallBack.callBack("获取一级分类失败");
                        }
                        LogUtil.i("获取一级分类失败");
                    }

                    @Override
                    public void onNext(VarietyResp responseBody) {
                        // All three chains start only for a successful response with at least one
                        // category. They share this list but each gets its own iterator, so their
                        // requests run concurrently and their log messages may interleave.
                        if (responseBody.success && responseBody.data != null && responseBody.getData().size() != 0) {
                            saveTwoVariety(responseBody.getData());
                            savePlantWay(responseBody.getData());
                            saveForm(responseBody.getData());
                        } else {
                            LogUtil.i("获取一级分类失败2");
                        }

                    }
                });
    }


    //逐个一级分类加载并保存二级分类
    private void loadSeedKind(final Iterator<VarietyResp.Data> iter) {
        // Recursion happens inside onNext, so each category is requested only after the previous
        // one answered. A successful non-empty response stores one row keyed by category id; a
        // rejected or empty response is logged and skipped. A transport error reports to mCallBack
        // and ends the chain, leaving later categories unfetched.
        if (iter.hasNext()) {
            final VarietyResp.Data data = iter.next();
            PublishSeedKindReq req3 = new PublishSeedKindReq(Config.TOKEN, data.getVarietyId());
            // This chain has no observeOn, so onNext and the DAO write are not moved to the main
            // thread.
            RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedKind(req3)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<PublishSeedKindResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mCallBack != null) {
                                mCallBack.callBack("保存二级分类失败 一级分类id:" + data.getVarietyId() + "分类名：" + data.getVarietyName());
                            }
                            LogUtil.i("保存二级分类失败 一级分类id:" + data.getVarietyId() + "分类名：" + data.getVarietyName());
                        }

                        @Override
                        public void onNext(PublishSeedKindResp publishSeedKindResp) {
                            if (publishSeedKindResp.isSuccess() && publishSeedKindResp.getData() != null && publishSeedKindResp.getData().size() > 0) {
                                TwoVarietyDao.save(new TwoVarietyMO(data.getVarietyId(), new Gson().toJson(publishSeedKindResp)));
                                loadSeedKind(iter);
                            } else {
                                LogUtil.i("保存二级分类失败2 一级分类id:" + data.getVarietyId() + "  分类名：" + data.getVarietyName());
                                loadSeedKind(iter);
                            }
                        }
                    });
        } else {
            LogUtil.i("保存二级分类成功");
        }
    }


    /**
     * Requests the filter list of type planting for each category and stores it keyed by category
     * id; advancing, skipping and stopping follow the same rules as loadSeedKind.
     */
    private void loadPlantMode(final Iterator<VarietyResp.Data> iter) {
        if (iter.hasNext()) {
            final VarietyResp.Data data = iter.next();
            FilterConditionReq filterConditionReq = new FilterConditionReq(Config.TOKEN, data.getVarietyId(), "planting");
            RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(filterConditionReq)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<FilterConditionResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mCallBack != null) {
                                mCallBack.callBack("保存栽培方式失败 一级分类id:" + data.getVarietyId() + "  分类名：" + data.getVarietyName());
                            }
                            LogUtil.i("保存栽培方式失败 一级分类id:" + data.getVarietyId() + "  分类名：" + data.getVarietyName());
                        }

                        @Override
                        public void onNext(FilterConditionResp filterConditionResp) {
                            if (filterConditionResp.isSuccess() && filterConditionResp.getData() != null && !filterConditionResp.getData().isEmpty()) {
                                PlantWayDao.save(new PlantWayMO(data.getVarietyId(), new Gson().toJson(filterConditionResp)));
                                loadPlantMode(iter);
                            } else {
                                LogUtil.i("保存栽培方式失败 一级分类id2:" + data.getVarietyId() + "  分类名：" + data.getVarietyName());
                                loadPlantMode(iter);
                            }
                        }
                    });
        } else {
            LogUtil.i("保存栽培方式成功");
        }
    }


    private void loadSeedForm(final Iterator<VarietyResp.Data> iter) {
        if (iter.hasNext()) {
            final VarietyResp.Data data = iter.next();
            // The form request for this category; its reply decides whether the spec walk runs or
            // the chain moves straight on.
            PublishSeedFormReq req1 = new PublishSeedFormReq(Config.TOKEN, data.getVarietyId(), "seedform");

            //该分类的规格全部保存成功后继续下一个一级分类
            final ICallBack specCallBack = new ICallBack() {
                @Override
                public void callBack(Object result) {
                    Boolean isSucess = (Boolean) result;
                    if (isSucess) {
                        loadSeedForm(iter);
                    }
                }
            };
            RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedForm(req1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<PublishSeedFormResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Like the other chains, a transport error here ends the form chain
                            // without sending the completion message.
                            if (mCallBack != null) {
                                mCallBack.callBack("保存形态失败 一级分类id:" + data.getVarietyId() + "  分类名：" + data.getVarietyName());
                            }
                            LogUtil.i("保存形态失败 一级分类id:" + data.getVarietyId() + "  分类名：" + data.getVarietyName());
                        }

                        @Override
                        public void onNext(PublishSeedFormResp publishSeedFormResp) {
                            if (publishSeedFormResp.isSuccess() && publishSeedFormResp.getData() != null && !publishSeedFormResp.getData().isEmpty()) {
                                FormDao.save(new FormMO(data.getVarietyId(), new Gson().toJson(publishSeedFormResp)));
                                LogUtil.i("开始保存规格：" + data.getVarietyName());
                                // After the forms are stored, this chain pauses; it resumes only
                                // through specCallBack once every form's specs have been walked.
                                loadSpecsListView(data, publishSeedFormResp.getData().iterator(), specCallBack);
                            } else {
                                LogUtil.i("保存形态失败2 一级分类id:" + data.getVarietyId() + "  分类名：" + data.getVarietyName());
                                // A rejected category, or one with no forms, skips the spec step
                                // and moves straight on to the next category.
                                loadSeedForm(iter);
                            }
                        }
                    });
        } else {
            // The completion message is sent only when the form chain reaches its end; it does not
            // wait for the second-level or planting chains, which may still be running.
            if (mCallBack != null) {
                mCallBack.callBack("更新基础数据成功");
            }
            LogUtil.i("保存形态成功");
        }
    }


    /**
     * Walks the forms of one category one request at a time, storing each spec list keyed by
     * category id and form id. Example: with forms f1 and f2, where f1 returns an empty list, f1
     * logs and sends false, the walk still continues to f2, f2 is saved, then the iterator is
     * empty and true is sent, so the form chain advances.
     */
    private void loadSpecsListView(final VarietyResp.Data variety, final Iterator<PublishSeedFormResp.DataBean> iter, final ICallBack callBack) {
        if (iter.hasNext()) {
            final PublishSeedFormResp.DataBean data = iter.next();
            PublishSeedSpecReq req = new PublishSeedSpecReq(Config.TOKEN, variety.getVarietyId(), data.getId());
            RetrofitHelper.getInstance().getDefaultRxApi().getPublishSpecList(req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<PublishSeedSpecResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mCallBack != null) {
                                mCallBack.callBack("苗木规格失败 一级分类名:" + variety.getVarietyName() + "  形态名：" + data.getName());
                            }
                            LogUtil.i("苗木规格失败 一级分类名:" + variety.getVarietyName() + "  形态名：" + data.getName());
                            // No recursion follows, so the remaining forms are skipped, and
                            // because specCallBack ignores false the whole form chain stops.
                            callBack.callBack(false);
                        }

                        @Override
                        public void onNext(PublishSeedSpecResp publishSeedSpecResp) {
                            if (publishSeedSpecResp.isSuccess() && publishSeedSpecResp.getData() != null && !publishSeedSpecResp.getData().isEmpty()) {
                                SpecDao.save(new SpecMO(variety.getVarietyId(), data.getId(), new Gson().toJson(publishSeedSpecResp)));
                            } else {
                                LogUtil.i("苗木规格失败2 一级分类名:" + variety.getVarietyName() + "  形态名：" + data.getName());
                                callBack.callBack(false);
                            }
                            // Runs after both branches, so a rejected or empty spec list does not
                            // stop the walk.
                            loadSpecsListView(variety, iter, callBack);
                        }
                    });
        } else {
            LogUtil.i("保存苗木规格成功：" + variety.getVarietyName());
            // Uses the callBack parameter, not mCallBack, without a null check; loadSeedForm
            // always passes its non-null specCallBack.
            callBack.callBack(true);
        }
    }

}
