/*
 * Presenter for a seller screen bound to one variety id. On start it loads province and city data
 * from a bundled JSON asset and several server lists: tree and garden counts, membership status,
 * members, seed forms, plant modes and seed kinds. Each result is passed to the view on the main
 * thread. It also resolves a scanned QR code to a tree id and, depending on the request code,
 * either reports that id at once or first checks ownership and audit status. Every request runs on
 * the IO scheduler and is held in one CompositeSubscription, so detach cancels all pending work
 * together.
 */
package com.zennerel.app.product.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.SellerContract;
import com.zennerel.app.product.bean.IsMemberReq;
import com.zennerel.app.product.bean.IsMemberResp;
import com.zennerel.app.product.bean.MemberReq;
import com.zennerel.app.product.bean.MemberResp;
import com.zennerel.app.product.bean.PlantModeReq;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.ProductDetailByIdReq;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.QRCode2TreeIdResp;
import com.zennerel.app.product.bean.TreeAndGardenQuantityReq;
import com.zennerel.app.product.bean.TreeAndGardenQuantityResp;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SellerPresenter implements SellerContract.Presenter {

    private final SellerContract.View mView;
    /**
     * Variety id used by the requests that start() issues. It is read directly by loadPlantMode,
     * loadSeedKind and loadSeedForm, while loadTreeAndGardenQuantity and loadMembers take it
     * through their arguments.
     */
    private int varietyId;
    /**
     * Collects every subscription made here so detach() can cancel them together. In RxJava, once
     * a CompositeSubscription is unsubscribed, any subscription added to it later is unsubscribed
     * at once, so requests started after detach() never reach the view.
     */
    private final CompositeSubscription cs;

    public SellerPresenter(SellerContract.View view, int varietyId) {
        mView = view;
        this.varietyId = varietyId;
        // Registers this presenter with the view as part of construction, so the view can call
        // back into it.
        view.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        // All initial loads are fired without waiting for one another, so the view's show
        // callbacks may arrive in any order.
        obtainAddressData();
        loadTreeAndGardenQuantity(varietyId);
        // Membership status needs the logged-in user's member id, so it is only requested when a
        // user exists; with no user, showIsMember is never called.
        if (App.getInstance().getLoggedInUser() != null) {
            loadIsMember(new IsMemberReq(Constants.TEST_TOKEN, App.getInstance().getLoggedInUser().getMemberId(),varietyId));
        }
        // Requests the member list for this variety with the arguments 0 and 10.
        loadMembers(new MemberReq(Constants.TEST_TOKEN, varietyId,0,10));
        loadSeedForm();
        loadPlantMode();
        loadSeedKind();
    }

    @Override
    public void detach() {
        // Cancels every request still running so that no callback touches a view that is being
        // torn down.
        cs.unsubscribe();
    }

    @Override
    public void validateQRCode(final String QRCode,final String memberId,int requestCode) {
        // Carries the resolved tree id from the flatMap step to the final onNext. A StringBuilder
        // is used because anonymous classes can only capture effectively final variables. A new
        // one is made on each call, so ids from separate scans never mix.
        final StringBuilder qrId = new StringBuilder();
        // Request codes 100 and 300 only need the tree id. Any other code goes on to ask the
        // server whether the seed belongs to memberId.
        if (requestCode == 100 | requestCode == 300){
            /**
             * 按需查询树id
             */
            Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().queryTreeIdByQRCode(Config.TOKEN, QRCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<QRCode2TreeIdResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parse failure and an unsuccessful response end in the
                            // same toast.
                            mView.toast("解析二维码失败");
                        }

                        @Override
                        public void onNext(QRCode2TreeIdResp qrCode2TreeIdResp) {
                            if (qrCode2TreeIdResp.isSuccess()) {
                                // Gives the view both the scanned code and the tree id the server
                                // resolved from it.
                                mView.showQueryTreeId(QRCode,qrCode2TreeIdResp.getData());
                            } else {
                                mView.toast("解析二维码失败");
                            }
                        }
                    });
            cs.add(subscription);
        }else {
            /**
             * 先查树id,再去查种子数据.
             */
            Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().queryTreeIdByQRCode(Config.TOKEN, QRCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<QRCode2TreeIdResp, Observable<JsonObject>>() {
                        @Override
                        public Observable<JsonObject> call(QRCode2TreeIdResp qrCode2TreeIdResp) {
                            // flatMap runs after observeOn, so this step runs on the main thread.
                            // The follow-up ownership request is still subscribed on the IO
                            // scheduler and delivered back on the main thread.
                            if (qrCode2TreeIdResp.isSuccess()){
                                String id = qrCode2TreeIdResp.getData();
                                qrId.append(id);
                                return RetrofitHelper.getInstance().getDefaultRxApi().IsSeedMySelf(Config.TOKEN, memberId, id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                            // Throwing inside flatMap makes RxJava end the stream through onError.
                            // As a result, an unsuccessful lookup shows the same toast as a
                            // network failure, and IsSeedMySelf is never called.
                            throw new RuntimeException("解析二维码失败");
                        }
                    })
                    .subscribe(new Subscriber<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.toast("解析二维码失败");
                        }

                        @Override
                        public void onNext(JsonObject s) {
                            // The ownership check returns raw JSON, and only its success flag is
                            // read here.
                            boolean b = s.get("success").getAsBoolean();
                            if (b){
                                // Example: if the code resolves to id 42 and success is true, the
                                // detail of seed 42 is loaded to check its audit status. If
                                // success is false, the view gets id 42 with false and no detail
                                // is fetched.
                                loadTreeDetailById(Integer.valueOf(qrId.toString()),QRCode);
                            }else {
                                mView.showOutResult(QRCode,qrId.toString(),b);
                            }
                        }
                    });
            cs.add(subscription);
        }
    }
    /**
     * Fetches one seed's detail and reports the QR result to the view, always with true as the
     * third argument. The tree id is passed on only when the request succeeds and the detail
     * reports that the audit passed; otherwise null is passed instead.
     */
    public void loadTreeDetailById(int id, final String QRCode){
        ProductDetailByIdReq req = new ProductDetailByIdReq();
        req.setToken(Config.TOKEN);
        req.setSeedId(id);
        // Placing observeOn before subscribeOn still delivers on the main thread. subscribeOn
        // decides where the request starts no matter where it sits in the chain.
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().getTreeDetailById(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ProductDetailResp>(mView) {

                    @Override
                    public void onNext(ProductDetailResp productDetailResp) {
                        if (productDetailResp.isSuccess()) {
                            if (productDetailResp.getData().isAuditPass()){
                                mView.showOutResult(QRCode,String.valueOf(id),true);
                            }else {
                                mView.showOutResult(QRCode,null,true);
                            }
                        } else {
                        mView.showOutResult(QRCode,null,true);
                        }
                    }
                });
        cs.add(subscription);
    }

    /**
     * Parses the bundled address list off the main thread. just(0) only acts as a trigger, so map
     * runs the asset parse on the IO scheduler. The spinner is then filled on the main thread.
     */
    private void obtainAddressData() {
        Subscription subscription = Observable
                .just(0)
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
                });
        cs.add(subscription);
    }

    /**
     * Reads the china-city-area.json asset into a list of ProvinceBean with Gson. A TypeToken
     * keeps the generic element type that erasure would otherwise lose. The stream is closed in
     * finally whether parsing succeeds or not. On IOException the stack trace is printed and null
     * is returned.
     */
    private List<ProvinceBean> generatePCAs() {
        InputStream in = null;
        try {
            in = App.getInstance().getAssets().open("china-city-area.json");
            BufferedReader read = new BufferedReader(new InputStreamReader(in));
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ProvinceBean>>() {
            }.getType();
            return gson.fromJson(read, listType);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtil.close(in);
        }
        return null;
    }

    @Override
    public void loadMembers(MemberReq req) {
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().getMembers(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MemberResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MemberResp resp) {
                        if (resp.isSuccess()&&resp.getData()!=null){
                            mView.showMembers(resp);
                        }
                    }
                });
        cs.add(subscription);
    }

    @Override
    public void loadPlantMode() {
        // Asks for the planting options of the current variety. The response goes to the view as
        // is, whatever its success flag, and errors are only printed.
        PlantModeReq req = new PlantModeReq(Config.TOKEN, varietyId, "planting");
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().getPlantMode(req)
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
                });
        cs.add(subscription);
    }


    @Override
    public void loadTreeAndGardenQuantity(int varietyId) {
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().getTreeAndGardenQuantity(new TreeAndGardenQuantityReq(Constants.TEST_TOKEN,varietyId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TreeAndGardenQuantityResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TreeAndGardenQuantityResp treeAndGardenQuantityResp) {
                        mView.showTreeAndGardenQuantity(treeAndGardenQuantityResp);
                    }
                });
        cs.add(subscription);
    }

    @Override
    public void loadIsMember(IsMemberReq isMemberReq) {
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().getIsMembers(isMemberReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<IsMemberResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(IsMemberResp resp) {
                        if (resp.isSuccess()) {
                            mView.showIsMember(resp);
                        }
                    }
                });
        cs.add(subscription);
    }

    @Override
    public void getMemberInfo(User user) {
        if (user != null) {
            MemberInfoReq memberInfoReq = new MemberInfoReq(Constants.TEST_TOKEN, user.getMemberPhone(), user.getMemberId());
            Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().getMemberInfo(memberInfoReq).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MemberInfoResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e,"获取会员详细信息");
                        }

                        @Override
                        public void onNext(MemberInfoResp memberInfoResp) {
                            mView.showMemberInfo(memberInfoResp);
                        }
                    });
            cs.add(subscription);
        }
    }
    /*
        发布种子-->种子属性
    */
    @Override
    public void loadSeedKind() {
        PublishSeedKindReq req = new PublishSeedKindReq(Config.TOKEN, varietyId);
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedKind(req)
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
                });
        cs.add(subscription);
    }

    @Override
    public void loadSeedForm() {
        PublishSeedFormReq req = new PublishSeedFormReq(Config.TOKEN, varietyId, "seedform");
        Subscription subscription = RetrofitHelper.getInstance().getDefaultRxApi().getPublishSeedForm(req)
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
                });
        cs.add(subscription);
    }
}
