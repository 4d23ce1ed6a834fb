/*
 * Drives the seedling purchase form for one template variety, and can also load an existing
 * purchase so that it can be edited again. On start it parses the bundled address asset on the
 * calling thread and then fires six independent requests. Each request is built from Config.TOKEN
 * and varietyId, and most of them use a part name to pick the condition group. The responses
 * arrive on the main thread in any order and each goes to its own view method. Spec lists are
 * fetched per form id, and a failure is reported back with that id. All request subscriptions
 * share one CompositeSubscription, which detach cancels.
 */
package com.zennerel.app.purchase.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.PlantModeReq;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.purchase.NewPurchaseContract2;
import com.zennerel.app.purchase.bean.PurchaseDetailReq;
import com.zennerel.app.purchase.bean.PurchaseDetailResp;
import com.zennerel.app.purchase.bean.SavePurchaseReq;
import com.zennerel.app.purchase.bean.SavePurchaseReqCompat;
import com.zennerel.app.purchase.bean.SavePurchaseResp;
import com.zennerel.app.utils.FileUtil;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 新发布-苗木
 */
public class NewPurchasePresenter2 implements NewPurchaseContract2.Presenter
{
    private NewPurchaseContract2.View mView;
    private final CompositeSubscription cs;
    private int varietyId; //模板品种ID
    private int pid; //重新编辑的求购单ID，用于加载原求购单的数据

    public NewPurchasePresenter2(NewPurchaseContract2.View view, int varietyId, int pid) {
        mView = view;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
        this.varietyId = varietyId;
        this.pid = pid;
    }

    @Override
    public void start() {
        // Runs synchronously on the thread that called start, unlike the network loads that
        // follow, so the address data reaches the view before any request is sent.
        obtainAddressData();
        // Each of these calls subscribes separately, so the responses can arrive in any order.
        loadSeedKind();
        loadSeedForm();
        loadPlantMode();
        loadPriceMode();
        loadCoverrod();
        loadSoilball();
    }

    @Override
    public void loadPlantMode()
    {
        // The plant mode request uses its own request and response types, with the part name
        // "planting".
        PlantModeReq req = new PlantModeReq(Config.TOKEN, varietyId, "planting");
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getPlantMode(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<PlantModeResp>(mView) {
                    @Override
                    public void onNext(PlantModeResp resp) {
                        mView.showPlantMode(resp);
                    }
                })
        );
    }

    @Override
    public void loadSpecsListView(int fId)
    {
        PublishSeedSpecReq req = new PublishSeedSpecReq(Config.TOKEN, varietyId, fId);
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getPublishSpecList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PublishSeedSpecResp>() {
                    @Override
                    public void onCompleted() {}

                    // A network or parsing error ends here. A server-side failure instead arrives
                    // through onNext, and both cases lead to the same showLoadSpecFail(fId)
                    // callback.
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadSpecFail(fId);
                        Logger.e(e, "加载SpecListView");
                    }

                    @Override
                    public void onNext(PublishSeedSpecResp publishSeedSpecResp) {

                        // A response can be delivered without being successful, which is why the
                        // flag is checked before the spec list is shown.
                        if( publishSeedSpecResp.isSuccess() ) {
                            mView.showSpecsList(publishSeedSpecResp);
                        } else {
                            mView.showLoadSpecFail(fId);
                        }
                    }
                })
        );
    }

    @Override
    public void loadSeedForm()
    {
        // The seed forms are fetched with the part name "seedform" for the template variety.
        PublishSeedFormReq req = new PublishSeedFormReq(Config.TOKEN, varietyId, "seedform");
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedForm(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<PublishSeedFormResp>(mView) {
                    @Override
                    public void onNext(PublishSeedFormResp resp) {
                        mView.showSeedForm(resp);
                    }
                })
        );
    }

    @Override
    public void loadSeedKind()
    {
        // The seed kind request carries only the token and the variety id, with no part name.
        PublishSeedKindReq req = new PublishSeedKindReq(Config.TOKEN, varietyId);
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedKind(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PublishSeedKindResp>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the view is not told.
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
    public void loadPriceMode() {
        // The price modes come from the shared filter endpoint, using the part name "pricemethod".
        FilterConditionReq req = new FilterConditionReq(Config.TOKEN, varietyId, "pricemethod");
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
    public void detach()
    {
        cs.unsubscribe();
    }

    private void obtainAddressData()
    {
        // generatePCAs returns null if the asset cannot be read, and that null goes to the view as
        // is.
        mView.showBasicSpinnerView( generatePCAs() );
    }


    /**
     * Same parsing as in NewPurchasePresenter: the whole asset is read as a JSON array of
     * ProvinceBean, and null is returned on IOException.
     */
    private List<ProvinceBean> generatePCAs()
    {
        InputStream is = null;
        try {
            is = App.getInstance().getAssets().open("china-city-area.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(is) );

            Gson gson = new Gson();
            // The TypeToken keeps the List<ProvinceBean> element type for Gson, which erasure
            // would otherwise lose.
            Type listTypeToken = new TypeToken<List<ProvinceBean>>() {}.getType();

            return gson.fromJson(br, listTypeToken);
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally {
            // Runs after the result has been built or null chosen, so the stream is closed on
            // every path.
            FileUtil.close(is);
        }
    }

    @Override
    public void publishPurchase(SavePurchaseReq purchaseReq)
    {
        // Sends the object built by SavePurchaseReqCompat.build rather than purchaseReq itself.
        // Unlike the other presenter, it does not log the request.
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

    @Override
    public void loadCoverrod()
    {
        // The part name "coverrod" selects this condition group from the shared filter endpoint.
        FilterConditionReq req = new FilterConditionReq(Config.TOKEN, varietyId, "coverrod");
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<FilterConditionResp>(mView) {
                    @Override
                    public void onNext(FilterConditionResp filterConditionResp) {
                        mView.showCoverrod(filterConditionResp);
                    }
                })
        );
    }

    @Override
    public void loadSoilball()
    {
        // The part name "soilball" selects this condition group from the shared filter endpoint.
        FilterConditionReq req = new FilterConditionReq(Config.TOKEN, varietyId, "soilball");
        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getFilterList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<FilterConditionResp>(mView) {
                    @Override
                    public void onNext(FilterConditionResp filterConditionResp) {
                        mView.showSoilball(filterConditionResp);
                    }
                })
        );
    }

    /**
     * start does not call this method. It loads the purchase given by pid, so the view has to call
     * it when an existing purchase is being edited again.
     */
    @Override
    public void loadPurchaseDetail()
    {
        PurchaseDetailReq req = new PurchaseDetailReq();
        req.setToken( Config.TOKEN );
        req.setPurchaseId( pid );

        cs.add(
            RetrofitHelper.getInstance().getDefaultRxApi().getPurchaseDetail(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<PurchaseDetailResp>(mView) {
                    @Override
                    public void onNext(PurchaseDetailResp resp) {
                        mView.showPurchaseDetail(resp);
                    }
                })
        );
    }
}
