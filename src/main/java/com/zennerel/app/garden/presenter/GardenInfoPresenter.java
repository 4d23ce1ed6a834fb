/*
 * Drives the edit screen for one existing garden. Plant modes are requested at construction. On
 * start it parses a bundled province/city JSON asset off the main thread, fills the address
 * spinner, then fetches the garden's detail by id and maps its province and city names back to
 * spinner positions. The variety catalogue, save and delete go to the REST API through
 * RetrofitHelper; each runs on the io scheduler and delivers its result to the view on the main
 * thread. All subscriptions share one CompositeSubscription, so detach cancels them together. The
 * parsed province list is kept in a field because the address lookup reads it after the detail
 * response arrives.
 */
package com.zennerel.app.garden.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.garden.GardenInfoContract;
import com.zennerel.app.garden.bean.DeleteGardenReq;
import com.zennerel.app.garden.bean.DeleteGardenResp;
import com.zennerel.app.garden.bean.GardenDetailReq;
import com.zennerel.app.garden.bean.GardenDetailResp;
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

public class GardenInfoPresenter implements GardenInfoContract.Presenter{
    private GardenInfoContract.View mView;

    /**
     * Holds every subscription this presenter starts; after detach unsubscribes it, RxJava
     * unsubscribes anything added later straight away.
     */
    private final CompositeSubscription cs;

    private int varietyId;
    private int gardenId;

    /**
     * Filled by generatePCAs on the io thread and read later by calculateAddressId. It is set
     * before the detail request starts, because that request is only made from the spinner
     * callback.
     */
    private List<ProvinceBean> provinceBeanList;

    public GardenInfoPresenter(GardenInfoContract.View mView, int gardenId, int varietyId) {
        this.mView = mView;
        this.gardenId = gardenId;
        // Registers this presenter with the view before any request is issued, so view callbacks
        // can reach it.
        this.mView.setPresenter(this);
        this.varietyId = varietyId;
        cs = new CompositeSubscription();
        // The plant-mode list is requested as soon as the presenter is built, before start is
        // called.
        loadPlantMode();
    }

    @Override
    public void start() {
        // Detail info is not loaded here; obtainSpinnerViewData triggers it once the address list
        // is ready.
        obtainSpinnerViewData();
        loadVarieties();
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    /**
     * Builds the detail request from the stored garden id and the shared Config token, and hands
     * it to loadGardDetailInfo.
     */
    private void loadGardenDetailInfo(){
        GardenDetailReq req=new GardenDetailReq();
        req.setToken(Config.TOKEN);
        req.setGardenId(gardenId);
        loadGardDetailInfo(req);
    }

    /**
      异步更新 spinner 数据<---!!注意：省市区列表不要在主线程中获取--->
     */
    private void obtainSpinnerViewData() {
        // just(0) is only a trigger value. The map step parses the asset on the io scheduler, and
        // the list reaches the view on the main thread.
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
                        // Chained after the spinner setup so provinceBeanList is filled and the
                        // spinner has its items before calculateAddressId picks positions from the
                        // detail response.
                        loadGardenDetailInfo();
                    }
                }));
    }

    /**
     * 从文本文件中获取省市区列表
     */
    private List<ProvinceBean> generatePCAs() {
        // Declared outside the try so the finally block can close the stream whether parsing
        // succeeds or fails.
        InputStream in = null;
        try {
            in = App.getInstance().getAssets().open("china-city-area.json");
            BufferedReader read = new BufferedReader(new InputStreamReader(in));

            // 使用 GSON 解析
            Gson gson = new Gson();
            Type listTypeToken = new TypeToken<List<ProvinceBean>>() {
            }.getType();
            // The anonymous TypeToken subclass keeps the List<ProvinceBean> element type for Gson.
            // The result is also cached in the field for the later address lookup.
            provinceBeanList=  gson.fromJson(read, listTypeToken);
            return provinceBeanList;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtil.close(in);
        }
        // Reached only when the asset cannot be opened or read; the spinner callback then receives
        // null.
        return null;
    }

    @Override
    public void saveGardenInfo(SaveGardenReq req) {
        // subscribeOn puts the save call on the io scheduler wherever it sits in the chain, and
        // the response is passed to the view on the main thread.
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
    public void deleteGarden(DeleteGardenReq req){
        // Same threading as saveGardenInfo; the delete response is forwarded unchanged to the
        // view.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().deleteGarden(req)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<DeleteGardenResp>(mView) {
                            @Override
                            public void onNext(DeleteGardenResp deleteGardenResp) {
                                mView.showDeleteGardenResult(deleteGardenResp);
                            }
                        })
        );
    }

    @Override
    public void loadGardDetailInfo(GardenDetailReq gardenDetailReq){
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getGardenDetailInfo(gardenDetailReq)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<GardenDetailResp>(mView) {
                            @Override
                            public void onNext(GardenDetailResp gardenDetailResp) {
                                // The view gets the response whatever its success flag. Address
                                // positions are computed only when the response succeeded and
                                // carries data.
                                mView.showGardenDetailInfo(gardenDetailResp);
                                if(gardenDetailResp.isSuccess()&&gardenDetailResp.getData()!=null){
                                    calculateAddressId(gardenDetailResp.getData().getProvince(),
                                            gardenDetailResp.getData().getCity());
                                }
                            }
                        })
        );
    }

    /**
     * Turns the garden's province and city names into indices into provinceBeanList and its
     * children, then tells the view which spinner entries to select.
     */
    private void calculateAddressId(final String province, final String city){
        cs.add(Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                subscriber.onStart();
                subscriber.onNext(new String[]{province,city});
                subscriber.onCompleted();
            }
        }).map(new Func1<String[], int[]>() {
            @Override
            public int[] call(String[] strings) {
                Logger.d("计算id");
                String strProvince=strings[0];
                String strCity=strings[1];
                // Adds the "市" suffix when it is missing, so the endsWith test below can match
                // child names that carry it. A city already ending in it is left unchanged.
                if(!strCity.endsWith("市")){
                    strCity=strCity+"市";
                }
                // Both indices default to 0, so a name with no match selects the first province,
                // or the first city of the chosen province.
                int p=0,c=0;
                // Province matching needs an exact name, and the first match wins.
                for(int i=0;i<provinceBeanList.size();i++){
                    if(strProvince.equals(provinceBeanList.get(i).getName())){
                        p=i;
                        break;
                    }
                }
                for(int i=0;i<provinceBeanList.get(p).getChild().size();i++){
                    // City matching is by suffix within the province found above: the first child
                    // whose name ends the adjusted city string wins.
                    if(strCity.endsWith(provinceBeanList.get(p).getChild().get(i).getName())){
                        c=i;
                        break;
                    }
                }
                return new int[]{p,c};
            }
        })
                         .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<int[]>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(int[] ints) {
                                Logger.i("onNext");
                                // ints[0] is the province index and ints[1] the city index, in the
                                // order the map step built them.
                                mView.showSpinnerAddressId(ints[0],ints[1]);
                            }
                        })
        );

    }

    @Override
    public void loadVarieties(){
        VarietyReq req = new VarietyReq();
        req.setToken(Constants.TEST_TOKEN);
        // A plain Subscriber is used here, so a failure is only logged and the view is not called.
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
        // Asks for the filter list of type "planting" with the Config token, and shows the
        // response as plant modes.
        FilterConditionReq req =new FilterConditionReq(Config.TOKEN,0,"planting");
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FilterConditionResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed; showPlantMode runs only when a response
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
