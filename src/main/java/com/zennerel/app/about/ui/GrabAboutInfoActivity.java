/*
 * Shows one title and one HTML text, chosen by the type_info extra. The head title comes from
 * TITLES, and the body comes from one of four API calls. loadInfo picks the request, shows a
 * loading dialog, runs the call on an IO thread and fills both text views on the main thread. When
 * the answer is unusable it toasts the server's msg instead, and on a failed load it toasts 加载失败.
 * The one subscription is kept so that onDestroy can drop a reply arriving after the screen is
 * gone.
 */
package com.zennerel.app.about.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.about.bean.AboutReq;
import com.zennerel.app.about.bean.GrabAboutInfoResp;
import com.zennerel.app.about.bean.HelpDetailReq;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.http.api.MddApi;
import com.zennerel.app.utils.StringUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The grab-order rules (type_info 1), the cooperation page (type_info 2), about us (type_info 3) or the answer of
 * the help entry under help_id_key (type_info 4): a title and an HTML text.
 */
public class GrabAboutInfoActivity extends BaseActivity {
    public static final String TYPE_INFO_KEY = "type_info";
    public static final int TYPE_GRAB_RULE = 1;
    public static final int TYPE_ABOUT = 3;
    public static final int TYPE_HELP = 4;
    public static final String HELP_ID_KEY = "help_id_key";
    /**
     * Indexed by type - 1, so type_info must be 1 to 4; type 4 maps to index 3, 常见问题.
     */
    private static final String[] TITLES = {"抢单规则", "合作入驻", "关于我们", "常见问题"};

    private int type;
    private TextView tvTitle;
    private TextView tvContent;
    private Subscription subscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing extra means the grab rules. type is set before super.onCreate, so it is
        // already in place for any base-class setup that uses it.
        type = getIntent().getIntExtra(TYPE_INFO_KEY, TYPE_GRAB_RULE);
        super.onCreate(savedInstanceState);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        loadInfo();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_grab_about_info);
    }

    @Override
    protected void initHeadBar() {
        // Example: type 3 gives TITLES[2], 关于我们.
        initBackHeadBar(TITLES[type - 1]);
    }

    private void loadInfo() {
        MddApi api = RetrofitHelper.getInstance().getDefaultRxApi();
        Observable<? extends GrabAboutInfoResp> request;
        if (type == TYPE_GRAB_RULE) {
            // The rules and cooperation calls pass Constants.TEST_TOKEN directly, while about-us
            // and help detail send Config.TOKEN inside a request body.
            request = api.getGrabRuleInfo(Constants.TEST_TOKEN);
        } else if (type == TYPE_ABOUT) {
            request = api.getAbout(new AboutReq(Config.TOKEN));
        } else if (type == TYPE_HELP) {
            // A missing help_id_key sends HelpId 0.
            request = api.getHelpDetail(new HelpDetailReq(Config.TOKEN, getIntent().getIntExtra(HELP_ID_KEY, 0)));
        } else {
            // Every other type reaches this branch; given the titles, that is type 2, 合作入驻.
            request = api.getGrabTeamWorkEnter(Constants.TEST_TOKEN);
        }
        // The dialog opened here is closed on both the onNext and onError paths.
        showLoadingDialog();
        subscription = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GrabAboutInfoResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoadingDialog();
                        toast("加载失败");
                    }

                    @Override
                    public void onNext(GrabAboutInfoResp resp) {
                        closeLoadingDialog();
                        if (resp.isSuccess() && resp.getData() != null) {
                            tvTitle.setText(StringUtil.getDefaultStr(resp.getData().getTitle(), ""));
                            // Html.fromHtml turns the Content markup into styled text for the
                            // TextView.
                            tvContent.setText(Html.fromHtml(StringUtil.getDefaultStr(resp.getData().getContent(), "")));
                        } else {
                            toast(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a late onNext from writing to the views of a finished screen.
        subscription.unsubscribe();
    }
}
