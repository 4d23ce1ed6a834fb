/*
 * Drives a buyer screen for one plant variety. start fires several independent network loads plus
 * a parse of a bundled address file, each running on the io scheduler with its result delivered on
 * the Android main thread to its own show method on the view. The results can therefore arrive in
 * any order. Every subscription goes into one CompositeSubscription, so detach cancels them
 * together. The membership check runs only for a logged-in user, and QR validation and member info
 * run only when the view calls them.
 */
package com.zennerel.app.product.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.app.common.App;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.BuyerContract;
import com.zennerel.app.product.bean.IsMemberReq;
import com.zennerel.app.product.bean.IsMemberResp;
import com.zennerel.app.product.bean.MemberReq;
import com.zennerel.app.product.bean.MemberResp;
import com.zennerel.app.product.bean.PlantModeReq;
import com.zennerel.app.product.bean.PlantModeResp;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BuyerPresenter implements BuyerContract.Presenter {

    /**
     * Variety that the requests built here are scoped to, fixed at construction.
     * loadTreeAndGardenQuantity takes its own id, so it alone can query another variety.
     */
    private int varietyId;

    private BuyerContract.View mView;
    /**
     * Holds every subscription this presenter opens. Once unsubscribed, a CompositeSubscription
     * unsubscribes anything added to it later, so loads started after detach are cancelled
     * straight away.
     */
    private final CompositeSubscription cs;

    /**
     * setPresenter runs before cs is assigned, so the view must not start a load from inside
     * setPresenter, or cs would still be null.
     */
    public BuyerPresenter(BuyerContract.View view, int varietyId) {
        this.varietyId = varietyId;
        this.mView = view;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        // The address parse runs on its own io chain alongside the network loads below, not before
        // them.
        obtainAddressData();
        loadTreeAndGardenQuantity(varietyId);
        // Guests skip the membership request entirely and never receive showIsMember.
        if (App.getInstance().getLoggedInUser() != null) {
            loadIsMember(new IsMemberReq(Constants.TEST_TOKEN,
                    App.getInstance().getLoggedInUser().getMemberId(), varietyId));
        }

        // Requests page index 0 with up to 10 members. This presenter never asks for a later page.
        loadMembers(new MemberReq(Constants.TEST_TOKEN, varietyId, 0, 10));
        loadSeedForm();
        loadPlantMode();
        loadSeedKind();
    }

    @Override
    public void detach() {
        cs.unsubscribe();
    }

    @Override
    public void validateQRCode(String QRCode) {
        // Any failure, whether network or parsing, shows one fixed message. The response is handed
        // to the view unchecked, so judging whether the code matched a tree is left to the view.
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .queryTreeIdByQRCode(Config.TOKEN, QRCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QRCode2TreeIdResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage("解析二维码失败");
                    }

                    @Override
                    public void onNext(QRCode2TreeIdResp qrCode2TreeIdResp) {
                        mView.validateResult(qrCode2TreeIdResp);
                    }
                })
        );
    }

    private void obtainAddressData() {
        // just(0) only supplies a trigger value. The 0 is ignored, and the map does the real work
        // on the io thread so the file read never blocks the UI.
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
                        })
        );

    }

    /**
     * Reads the bundled province list and deserializes it with Gson. On an IOException it prints
     * the stack trace and returns null.
     */
    private List<ProvinceBean> generatePCAs() {
        InputStream in = null;
        try {
            in = App.getInstance().getAssets().open("china-city-area.json");
            BufferedReader read = new BufferedReader(new InputStreamReader(in));
            Gson gson = new Gson();
            // TypeToken captures the generic List<ProvinceBean> type, which a class literal cannot
            // express, so Gson builds ProvinceBean elements rather than generic maps.
            Type listType = new TypeToken<List<ProvinceBean>>() {
            }.getType();
            return gson.fromJson(read, listType);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the underlying stream also ends the reader wrapped around it. This runs
            // after Gson has consumed the stream, so it does not cut the parse short.
            FileUtil.close(in);
        }
        return null;
    }

    @Override
    public void loadPlantMode() {

        // The third argument is a fixed category string. loadSeedForm sends the same kind of
        // request with a different string.
        PlantModeReq req = new PlantModeReq(Config.TOKEN, varietyId, "planting");
        // Placing observeOn before subscribeOn still runs the request on io. subscribeOn acts on
        // the source wherever it appears, while observeOn moves delivery to the main thread.
        cs.add(RetrofitHelper
                .getInstance()
                .getDefaultRxApi()
                .getPlantMode(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PlantModeResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed. The view gets no call, so its plant mode
                        // section stays as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PlantModeResp resp) {
                        mView.showPlantMode(resp);
                    }
                })
        );


    }

    @Override
    public void loadTreeAndGardenQuantity(int varietyId) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getTreeAndGardenQuantity(new TreeAndGardenQuantityReq(Constants.TEST_TOKEN, varietyId))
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
                })
        );
    }

    @Override
    public void loadMembers(MemberReq req) {
        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getMembers(req)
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
                        // Only a successful reply that carries data reaches the view. A failed or
                        // empty reply is dropped without notice.
                        if (resp.isSuccess() && resp.getData() != null) {
                            mView.showMembers(resp);
                        }
                    }
                }));
    }

    @Override
    public void loadIsMember(IsMemberReq req) {

        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                .getIsMembers(req)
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
                        // Unlike loadMembers, only isSuccess is checked here, so a successful
                        // reply with no data is still handed to the view.
                        if (resp.isSuccess()) {
                            mView.showIsMember(resp);
                        }
                    }
                }));
    }

    @Override
    public void getMemberInfo(User user) {
        // A null user makes this a no-op. The request carries the given user's phone and member
        // id, and a failure is only logged, without calling the view.
        if (user != null) {
            MemberInfoReq req = new MemberInfoReq(Constants.TEST_TOKEN, user.getMemberPhone(), user.getMemberId());
            cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
                    .getMemberInfo(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MemberInfoResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e, "获取会员详细信息");
                        }

                        @Override
                        public void onNext(MemberInfoResp memberInfoResp) {
                            mView.showMemberInfo(memberInfoResp);
                        }
                    }));
        }
    }

    @Override
    public void loadSeedKind() {

        // Only the token and the varietyId field go into this request. There is no category
        // string, unlike the seed form and plant mode requests.
        PublishSeedKindReq req = new PublishSeedKindReq(Config.TOKEN, varietyId);

        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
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
                    public void onNext(PublishSeedKindResp resp) {
                        mView.showSeedKind(resp);
                    }
                })
        );

    }

    @Override
    public void loadSeedForm() {

        // Same shape as loadPlantMode, with its own category string. The reply goes to the view
        // without a success check.
        PublishSeedFormReq req = new PublishSeedFormReq(Config.TOKEN, varietyId, "seedform");

        cs.add(RetrofitHelper.getInstance().getDefaultRxApi()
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
                    public void onNext(PublishSeedFormResp resp) {
                        mView.showSeedForm(resp);
                    }
                })
        );
    }
}
