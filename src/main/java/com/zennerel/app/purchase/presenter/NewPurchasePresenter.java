/*
 * Drives the purchase-publishing form, fetching the choice data for the view and sending the
 * finished form. On start it parses the bundled province, city and area JSON asset on an io thread
 * and hands the result, together with a fixed two-entry tax choice list, to the view on the main
 * thread. It also requests the variety conditions. Each load method sends one request through the
 * shared Rx API, receives the response on the main thread and passes it to the matching view
 * method. Every request subscription goes into one CompositeSubscription, so detach cancels them
 * all, while image uploads run through Qiniu callbacks instead.
 */
package com.zennerel.app.purchase.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.purchase.NewPurchaseContract;
import com.zennerel.app.purchase.bean.SavePurchaseReq;
import com.zennerel.app.purchase.bean.SavePurchaseReqCompat;
import com.zennerel.app.purchase.bean.SavePurchaseResp;
import com.zennerel.app.purchase.entity.Tax;
import com.zennerel.app.utils.FileUtil;
import com.zennerel.app.utils.QiNiuUtil;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewPurchasePresenter implements NewPurchaseContract.Presenter
{
    private Context context;
    private NewPurchaseContract.View mView;
    /**
     * Collects every Rx subscription this presenter starts, so one unsubscribe in detach cancels
     * all pending requests. In RxJava, anything added after that is unsubscribed at once.
     */
    private final CompositeSubscription cs;

    /**
     * The presenter registers itself with the view inside the constructor, so the view has a
     * presenter before start is called.
     */
    public NewPurchasePresenter(NewPurchaseContract.View view, Context context)
    {
        mView = view;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
        this.context = context;
    }

    @Override
    public void start()
    {
        obtainSpinnerViewData();

        FilterConditionReq req = new FilterConditionReq(Config.TOKEN, 0, "variety"); //传入0，目的是只为了获取品种(part字段为variety)
        loadVarietyConditions(req);
    }

    @Override
    public void detach()
    {
        cs.unsubscribe();
    }

    /**
     * Observable.just(0) only serves as a trigger, and its value is ignored in map. subscribeOn
     * moves the asset parsing to an io thread, and observeOn brings the result back to the main
     * thread before the view is touched.
     */
    private void obtainSpinnerViewData()
    {
        cs.add(
            Observable.just(0)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, List<ProvinceBean>>() {
                    @Override
                    public List<ProvinceBean> call(Integer $)
                    {
                        // Returns null when the asset cannot be opened, and that null is passed on
                        // to the view unchanged.
                        return generatePCAs();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ProvinceBean>>() {
                    @Override
                    public void call(List<ProvinceBean> pcaBeans)
                    {
                        // List order matters to the view: index 0 is false ("否") and index 1 is
                        // true ("是").
                        List<Tax> taxes = new ArrayList<>();
                        taxes.add( new Tax(false, "否") );
                        taxes.add( new Tax(true, "是") );
                        mView.showBasicSpinnerView(pcaBeans, taxes);
                    }
                })
        );
    }


    /**
     * Gson reads the whole asset as one JSON array of ProvinceBean. The method returns null when
     * the asset cannot be opened or read.
     */
    private List<ProvinceBean> generatePCAs()
    {
        InputStream is = null;
        try {
            is = App.getInstance().getAssets().open("china-city-area.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(is) );

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, which erasure would
            // otherwise lose. Without it Gson would not know to build ProvinceBean objects for the
            // list elements.
            Type listTypeToken = new TypeToken<List<ProvinceBean>>() {}.getType();

            return gson.fromJson(br, listTypeToken);
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally {
            // Runs after the parsed list has been built, on both the success and the failure path.
            // Closing the underlying stream releases the asset that the reader wraps.
            FileUtil.close(is);
        }
    }

    @Override
    public void loadSpecsListView(PublishSeedSpecReq req)
    {
        // The same pattern is used by every request here: subscribeOn makes the request run on an
        // io thread, and observeOn delivers onNext and onError on the main thread, where the view
        // can be updated.
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getPublishSpecList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PublishSeedSpecResp>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // A failed spec load is only logged, and the view receives no callback.
                        Logger.e(e, "加载SpecListView");
                    }

                    @Override
                    public void onNext(PublishSeedSpecResp publishSeedSpecResp) {
                        mView.showSpecsList(publishSeedSpecResp);
                    }
                })
        );
    }

    @Override
    public void loadPlantMode(FilterConditionReq req)
    {
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<FilterConditionResp>(mView) {
                    @Override
                    public void onNext(FilterConditionResp resp) {
                        mView.showPlantMode(resp);
                    }
                })
        );
    }

    @Override
    public void loadSeedForm(FilterConditionReq req)
    {
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<FilterConditionResp>(mView) {
                    @Override
                    public void onNext(FilterConditionResp resp) {
                        mView.showSeedForm(resp);
                    }
                })
        );
    }

    @Override
    public void loadSeedKind(PublishSeedKindReq req)
    {
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedKind(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PublishSeedKindResp>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the view is not told that the seed kinds
                        // failed to load.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PublishSeedKindResp resp) {
                        mView.showSeedKind(resp);
                    }
                })
        );
    }


    @Override
    public void loadVarietyConditions(FilterConditionReq req)
    {
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<FilterConditionResp>(mView) {
                    @Override
                    public void onNext(FilterConditionResp filterConditionResp) {
                        mView.showVarietyConditions(filterConditionResp);
                    }
                })
        );
    }

    @Override
    public void loadPriceMode(FilterConditionReq req) {
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<FilterConditionResp>(mView) {
                    @Override
                    public void onNext(FilterConditionResp filterConditionResp) {
                        mView.showPriceMode(filterConditionResp);
                    }
                })
        );
    }

    @Override
    public void publishPurchase(SavePurchaseReq purchaseReq)
    {
        // Logs the form as the caller built it, before it is converted for sending.
        Logger.i("req: " + new Gson().toJson(purchaseReq));
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().publishPurchase(
                SavePurchaseReqCompat.build(purchaseReq)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new BaseSubscriber<SavePurchaseResp>(mView) {
                @Override
                public void onNext(SavePurchaseResp savePurchaseResp) {
                    mView.showPublishResult(savePurchaseResp);
                }
            })
        );
    }

    /**
     * 上传基地图片到七牛
     */
    @Override
    public void uploadImage(List<String> picList)
    {
        // The counter starts at the number of pictures, and each completion callback decrements
        // it. Only the callback that brings it to 0 reports true, whatever order the uploads
        // finish in. For example, with 3 pictures the flags seen are false, false, true. An empty
        // list starts no uploads, so the view gets no callback at all.
        final AtomicInteger atomicInt = new AtomicInteger(picList.size());
        for (int i = 0; i < picList.size(); i++) {
            String f = picList.get(i); //本地的文件路径
            File uploadFile = new File(f);
            // The loop index keeps keys distinct within one call even when the timestamp is the
            // same for all files, giving keys like t_0.jpg and t_1.jpg.
            String key = System.currentTimeMillis() + "_" + i + ".jpg"; //预先设置好key值，交给七牛

            // These uploads are not added to cs, so detach does not stop them, and their callbacks
            // may still reach the view afterwards.
            QiNiuUtil.getInstance().put(context, uploadFile, key, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // The key here is the one passed back by the completion handler. The counter
                    // is decremented on every completion, whatever info reports.
                    mView.showUploadResult(key, info, atomicInt.decrementAndGet() == 0);
                }
            });
        }

    }
}
