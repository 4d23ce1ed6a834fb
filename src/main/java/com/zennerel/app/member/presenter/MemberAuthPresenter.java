/*
 * Backs the member authentication screen. start parses a bundled province/city/area JSON asset on
 * an io thread, then on the main thread adds fixed gender and company-scale options and passes all
 * three lists to the view. commit sends a MemAuthReq through the shared Retrofit API and forwards
 * the reply. Both subscriptions go into cs, which detach cancels.
 */
package com.zennerel.app.member.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseSubscriber;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.member.MemberAuthContract;
import com.zennerel.app.member.bean.CompanyScale;
import com.zennerel.app.member.bean.GenderBean;
import com.zennerel.app.member.bean.MemAuthReq;
import com.zennerel.app.member.bean.MemAuthResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.utils.FileUtil;
import com.zennerel.app.utils.Preconditions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MemberAuthPresenter implements MemberAuthContract.Presenter {

  private final CompositeSubscription cs;
  private MemberAuthContract.View mView;
  private Context context;


  public MemberAuthPresenter(MemberAuthContract.View mView, Context context) {
    this.mView = Preconditions.checkNotNull(mView);
    this.mView.setPresenter(this);

    cs = new CompositeSubscription();
    this.context = context;
  }


  @Override
  public void start() {
    obtainSpinnerViewData();
  }


  @Override
  public void detach() {
    // After unsubscribe, RxJava's CompositeSubscription at once unsubscribes anything added later,
    // so start or commit called after detach never reaches the view.
    cs.unsubscribe();
  }


  private void obtainSpinnerViewData() {
    // just(0) only triggers the chain and its 0 is ignored; doing the parsing inside map keeps the
    // asset read on the io scheduler instead of the main thread.
    Subscription subscribe = Observable.just(0)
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
          public void call(List<ProvinceBean> provinceBeen) {
            List<GenderBean> genderBeanList = new ArrayList<>();
            genderBeanList.add(new GenderBean(1, "男"));
            genderBeanList.add(new GenderBean(0, "女"));


            List<CompanyScale> companyScaleList = new ArrayList<>();
            companyScaleList.add(new CompanyScale(1, "1-10人"));
            companyScaleList.add(new CompanyScale(2, "11-50人"));
            companyScaleList.add(new CompanyScale(3, "50人以上"));


            mView.setupSpinnerView(provinceBeen, genderBeanList, companyScaleList);
          }
        });
    cs.add(subscribe);
  }


  /**
   * 解析本地省市区数据
   *
   * @return the provinces read from the assets, or null if they cannot be read
   */
  private List<ProvinceBean> generatePCAs() {
    BufferedReader read = null;
    InputStream is = null;
    try {
      is = App.getInstance().getAssets().open("china-city-area.json");
      read = new BufferedReader(new InputStreamReader(is));
      Gson gson = new Gson();
      Type type = new TypeToken<List<ProvinceBean>>() {
      }.getType();
      // An IOException yields null, but Gson's unchecked parse exceptions for a malformed file are
      // not caught here.
      return gson.fromJson(read, type);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    } finally {
      FileUtil.close(is);
    }
  }


  @Override
  public void commit(MemAuthReq memAuthReq) {
    // subscribeOn puts the request on io wherever it sits in the chain, and observeOn delivers
    // onNext on the main thread.
    Subscription subscribe = RetrofitHelper.getInstance().getDefaultRxApi()
        .saveMemAuth(memAuthReq)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new BaseSubscriber<MemAuthResp>(mView) {
          @Override
          public void onNext(MemAuthResp memAuthResp) {
            mView.showCommitResult(memAuthResp);
          }
        });
    cs.add(subscribe);
  }
}
