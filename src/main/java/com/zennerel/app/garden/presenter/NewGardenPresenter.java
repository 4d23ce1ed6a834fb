/*
 * Drives the screen for creating a garden. Plant modes are requested at construction. On start it
 * parses the bundled province/city JSON asset on the io scheduler to fill the address spinner, and
 * fetches the variety catalogue. Publishing sends a save request and forwards the response to the
 * view. Every request runs off the main thread and reports back on it, and detach cancels all of
 * them through one CompositeSubscription. No existing garden is loaded and no spinner position is
 * set.
 */
package com.zennerel.app.garden.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.garden.NewGardenContract;
import com.zennerel.app.garden.bean.SaveGardenReq;
import com.zennerel.app.garden.bean.SaveGardenResp;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.home.bean.VarietyReq;
import com.zennerel.app.main.home.bean.VarietyResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.utils.FileUtil;
import com.orhanobut.logger.Logger;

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

public class NewGardenPresenter implements NewGardenContract.Presenter{
    private NewGardenContract.View mView;

    /**
     * Collects every subscription started here, so one detach call cancels them all.
     */
    private final CompositeSubscription cs;

    private int varietyId;

    public NewGardenPresenter(NewGardenContract.View mView,int varietyId) {
        this.mView=mView;
        // The view is given this presenter before the first request starts.
        mView.setPresenter(this);
        this.varietyId=varietyId;
        cs= new CompositeSubscription();
        // Plant modes load at construction rather than in start.
        loadPlantMode();
    }

    @Override
    public void start() {
        obtainSpinnerViewData();
        loadVarieties();
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    /**
     *  异步更新 spinner 数据<---!!注意：省市区列表不要在主线程中获取--->
     */
    private void obtainSpinnerViewData() {
        // just(0) only triggers the chain. Parsing runs in the map step on the io scheduler, and
        // the view is updated on the main thread.
        cs.add(Observable.just(0).subscribeOn(Schedulers.io())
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
                        mView.setupAddressSpinner(pcaBeans);
                    }
                }));
    }

    /**
     * 从文本文件中获取省市区列表
     */
    private List<ProvinceBean> generatePCAs() {
        Logger.i("获得 PCA json");
        // Declared outside the try so the finally block can close the stream on both success and
        // failure.
        InputStream in = null;
        try {
            in = App.getInstance().getAssets().open("china-city-area.json");
            BufferedReader read = new BufferedReader(new InputStreamReader(in));

            // 使用 GSON 解析
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<ProvinceBean> element type for Gson.
            // The parsed list is returned and not stored.
            Type listTypeToken = new TypeToken<List<ProvinceBean>>() {
            }.getType();
            return gson.fromJson(read, listTypeToken);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtil.close(in);
        }
        // Returned only if the asset cannot be opened or read; the view is then given null.
        return null;
    }

    @Override
    public void publishGardenInfo(SaveGardenReq req) {
        // subscribeOn places the save call on the io scheduler despite sitting after observeOn;
        // the response reaches the view on the main thread.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().saveGarden(req)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<SaveGardenResp>(mView) {
                            @Override
                            public void onNext(SaveGardenResp saveGardenResp) {
                                mView.showSaveGardenResult(saveGardenResp);
                            }
                        })
        );

    }

    @Override
    public void loadVarieties(){
        VarietyReq req = new VarietyReq();
        req.setToken(Constants.TEST_TOKEN);
        // A plain Subscriber is used, so a network failure is only logged and the view is not
        // told.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getVarietyCatalogue(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VarietyResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e,"net error: ");
                    }

                    @Override
                    public void onNext(VarietyResp responseBody) {
                        mView.showVarieties(responseBody);
                    }
                })
        );
    }

    @Override
    public void loadPlantMode(){
        // Asks for the filter list of type "planting" with the Config token.
        FilterConditionReq req =new FilterConditionReq(Config.TOKEN,0,"planting");
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FilterConditionResp>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onError(Throwable e) {
                         // Errors are only printed; showPlantMode is called only when a response
                         // arrives.
                         e.printStackTrace();
                     }

                     @Override
                     public void onNext(FilterConditionResp resp) {
                         mView.showPlantMode(resp);
                     }
                 })
        );

    }


}
