/*
 * Fetches details for the logged-in member and shows them. start reads the user from App, builds a
 * request from a fixed token plus the member's phone and id, runs it on the IO scheduler and
 * delivers the response on the main thread. The subscription is held in a CompositeSubscription,
 * so detach cancels it.
 */
package com.zennerel.app.main.member;

import com.zennerel.app.common.App;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MemberPresenter implements MemberContract.Presenter {

    private MemberContract.View mView;
    private final CompositeSubscription cs;

    /**
     * There is no null check here, unlike HomePresenter; a null view throws at setPresenter.
     */
    public MemberPresenter(MemberContract.View v) {

        mView = v;
        mView.setPresenter(this);
        cs = new CompositeSubscription();
    }

    @Override
    public void start() {
        // If getLoggedInUser() returns null, no request is made and the view is not updated.
        getMemberInfo(App.getInstance().getLoggedInUser());
    }

    @Override
    public void detach() {

        // After this, a later getMemberInfo adds to an unsubscribed composite, so that request is
        // cancelled at once.
        cs.unsubscribe();
    }

    @Override
    public void getMemberInfo(User user) {
        if(user!=null){

            // The token is the fixed test token, not one taken from the user.
            MemberInfoReq memberInfoReq = new MemberInfoReq(Constants.TEST_TOKEN,user.getMemberPhone(),user.getMemberId());

            cs.add(RetrofitHelper.getInstance().getDefaultRxApi().getMemberInfo(memberInfoReq)
                    .subscribeOn(Schedulers.io())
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

                            // The response is passed on without a success or null check, so the
                            // view must handle failed responses itself.
                            mView.showMemberInfo(memberInfoResp);
                        }
                    }));
        }
    }
}
