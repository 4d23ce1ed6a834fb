/*
 * Fetches the logged-in member's profile and hands it to the view. start builds a MemberInfoReq
 * from the current user's phone and id plus a fixed token constant, and getMemberInfo runs the
 * request off the main thread and delivers the response on it. Failures are only logged, so the
 * view gets no callback on error.
 */
package com.zennerel.app.member.presenter;

import com.zennerel.app.common.App;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.MemberMsgContract;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MemberMsgPresenter implements MemberMsgContract.Presenter {

  private MemberMsgContract.View mView;
  private final CompositeSubscription cs;

  public MemberMsgPresenter(MemberMsgContract.View view) {
    mView = view;
    mView.setPresenter(this);
    cs = new CompositeSubscription();
  }


  @Override
  public void start() {
    // With no logged-in user, start does nothing and the view is never populated.
    if (App.getInstance().getLoggedInUser() != null) {
      getMemberInfo(new MemberInfoReq(Constants.TEST_TOKEN, App.getInstance().getLoggedInUser().getMemberPhone(),
          App.getInstance().getLoggedInUser().getMemberId()));
    }
  }

  @Override
  public void detach() {
    // Cancels pending requests; cs then unsubscribes anything added later, so getMemberInfo called
    // after detach never reaches the view.
    cs.unsubscribe();
  }


  @Override
  public void getMemberInfo(MemberInfoReq memberInfoReq) {
    Subscription subscribe = RetrofitHelper.getInstance().getDefaultRxApi()
        .getMemberInfo(memberInfoReq)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<MemberInfoResp>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Logger.e(e, "获取会员信息");
          }

          @Override
          public void onNext(MemberInfoResp memberInfoResp) {
            mView.showMemberInfo(memberInfoResp);
          }
        });
    cs.add(subscribe);
  }
}
