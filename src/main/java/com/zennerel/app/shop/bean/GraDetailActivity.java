/*
 * Shows one grab order's detail and lets the user share it. setRootView sets the layout and starts
 * getData. getData reads the "id" intent extra and requests the detail with Config.TOKEN. On the
 * main thread it fills the title, supply and deadline texts and loads the HTML body into the
 * WebView. The loaded entity is kept in item, which the head bar's share button reads; until a
 * response arrives, sharing does nothing. The request subscription is kept in sub and cancelled in
 * onDestroy.
 */
package com.zennerel.app.shop.bean;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.ShareInfo;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.utils.ShareUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.HeadBar;

import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GraDetailActivity extends BaseActivity {

    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    @BindView(R.id.tvName)
    TextView mTvTitle;
    @BindView(R.id.tvSource)
    TextView mTvSource;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.webView)
    WebView mWebView;


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_grab_detail);
        initView();
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initTitle("抢单详情");
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);

                // For the share button, the link is built from the intent's id string, while the
                // title and image come from the loaded item.
                mHeadbar.initRightTitle(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            String id = getIntent().getStringExtra("id");
                            ShareInfo shareInfo = new ShareInfo();
                            shareInfo.setTitle(item.getTitle());
                            shareInfo.setText(item.getTitle());
                            shareInfo.setUrl(Constants.WEBLINK_HOST + "/GrabOrders/Share?GrabOrderId=" + id);
                            shareInfo.setTitleUrl(Constants.WEBLINK_HOST + "/GrabOrders/Share?GrabOrderId=" + id);
                            shareInfo.setSite(item.getTitle());
                            shareInfo.setSiteUrl(Constants.WEBLINK_HOST + "/GrabOrders/Share?GrabOrderId=" + id);
                            // When StringUtil reports the image path empty, a fixed icon URL is
                            // used instead, so the share still carries an image.
                            shareInfo.setImageUrl(StringUtil.isEmpty(item.getImagePath()) ? "http://cdn.example/app_icon.png" : item.getImagePath());
                            ShareUtil.showShare(GraDetailActivity.this, shareInfo);
                        }
                    }
                }, "分享");
    }

    private void initView() {
        getData();
    }

    /**
     * Held so onDestroy can cancel the pending request; without that, onNext could still run
     * against a destroyed activity.
     */
    private Subscription sub;
    /**
     * Set only in onNext, so it stays null if the request fails.
     */
    public GrabDetailBean.DataEntity item;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sub != null)
            sub.unsubscribe();
    }

    private void getData() {
        String id = getIntent().getStringExtra("id");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Token", Config.TOKEN);
        hashMap.put("GrabOrderId", id);
        // The call runs on the io scheduler and its result is delivered on the Android main
        // thread, which onNext needs because it writes to views.
        sub = RetrofitHelper.getInstance().getDefaultRxApi().getGrabDetail(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GrabDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast; item stays null, so the share button keeps
                        // doing nothing.
                        toast("加载失败");
                    }

                    @Override
                    public void onNext(GrabDetailBean s) {
                        item = s.getData();
                        mTvTitle.setText(s.getData().getTitle());
                        mTvSource.setText("货源要求:" + s.getData().getSupply());
                        mTvDate.setText("时间期限:" + s.getData().getNewEndTime());
                        // GrabContent is loaded as an HTML document in UTF-8, with no base URL and
                        // no history URL.
                        mWebView.loadDataWithBaseURL(null, s.getData().getGrabContent(), "text/html", "utf-8", null);
                        mWebView.getSettings().setJavaScriptEnabled(true);
                        mWebView.setWebChromeClient(new WebChromeClient());
                    }
                });
    }
}
