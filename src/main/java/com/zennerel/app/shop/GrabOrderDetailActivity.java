/*
 * Grab-order detail screen. onCreate reads the order id and status from the intent, prepares the
 * web view, shows the commit button only for new orders and creates the presenter with the id.
 * onResume then starts the presenter once setPresenter has supplied it. showGrabOrderDetail fills
 * the text fields and the web view and keeps data, which the head bar's share action needs. The
 * commit button either opens login or asks the presenter to grab the order, and the outcome opens
 * a result screen.
 */
package com.zennerel.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.ShareInfo;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.shop.bean.GrabOrderDetailResp;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.ShareUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.HeadBar;

public class GrabOrderDetailActivity extends BaseActivity implements GrabOrderDetailContract.View {
    @BindView(R.id.tv_garden_name)
    TextView tvTitle;
    @BindView(R.id.tv_source_value)
    TextView tvSourceValue;
    @BindView(R.id.tv_time_end_value)
    TextView tvTimeEndValue;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.webView)
    WebView webview;
    public static final String GRAB_ID_KEY = "grab_id_key";
    public static final String GRAB_STATUS_KEY = "grab_status_key";
    public static final int NEW_ORDER = 1;
    public static final int FINiSHED_ORDER = 2;
    private static int status;
    private int grabOrderId;
    private GrabOrderDetailContract.Presenter mPresenter;
    private GrabOrderDetailResp.DataBean data;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_grab_order_detail);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0 for both the id and the status; a status of 0 falls to the
        // default branch, which leaves the button's visibility as the layout set it.
        grabOrderId = getIntent().getIntExtra(GRAB_ID_KEY, 0);
        status = getIntent().getIntExtra(GRAB_STATUS_KEY, 0);
        //初始化webview控件
        initWebview();
        switch (status) {
            case NEW_ORDER:
                btnCommit.setVisibility(View.VISIBLE);
                break;
            case FINiSHED_ORDER:
                btnCommit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // mPresenter is assigned only through setPresenter, so onResume skips start until that
        // call happens.
        new GrabOrderDetailPresenter(this, grabOrderId);
    }

    private void initWebview() {
        webview.getSettings().setJavaScriptEnabled(true);//可以使用js代码
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setHorizontalScrollbarOverlay(true);
        // Starts the page at 70 percent scale.
        webview.setInitialScale(70);
        // SINGLE_COLUMN reflows the content into one column at the view's width.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("抢单详情");
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing does nothing until showGrabOrderDetail has stored data from a successful
                // response.
                if (data != null) {
                    final ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setTitle("示例商城最新订单");
                    // Keeps only the text before the first T, so a value such as 12T34 gives 12. A
                    // null end time becomes an empty string, which splits into one empty element.
                    String endTime = StringUtil.getDefaultStr(data.getEndTime(), "").split("T")[0];
                    shareInfo.setText(data.
                            getTitle() + " 抢单时间：" + StringUtil.getDefaultStr(endTime, "")
                            + "  货源地：" + data.getSupply());
                    // The shared link, the title link and the site link all point at the same
                    // share page, keyed by grabOrderId.
                    shareInfo.setUrl(Constants.WEBLINK_HOST + "/GrabOrders/Share?GrabOrderId=" + grabOrderId);
                    shareInfo.setTitleUrl(Constants.WEBLINK_HOST + "/GrabOrders/Share?GrabOrderId=" + grabOrderId);
                    shareInfo.setSite(data.getTitle());
                    shareInfo.setSiteUrl(Constants.WEBLINK_HOST + "/GrabOrders/Share?GrabOrderId=" + grabOrderId);
                    shareInfo.setImageUrl("http://cdn.app-host.example/mdd_app_icon.png");
                    ShareUtil.showShare(GrabOrderDetailActivity.this, shareInfo);
                }
            }
        }, "分享");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPresenter.detach();
    }


    @Override
    @OnClick({R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Without a logged-in user, the tap only opens the login screen and no grab
                // request is sent.
                if (App.getInstance().getLoggedInUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The request carries the stored token, the member id of the logged-in user
                    // and this screen's order id.
                    GrabOrderReq req = new GrabOrderReq(Config.TOKEN, App.getInstance().getLoggedInUser().getMemberId()
                            , grabOrderId);
                    mPresenter.grabOrder(req);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(GrabOrderDetailContract.Presenter presenter) {
        mPresenter=Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showGrabOrderDetail(GrabOrderDetailResp resp) {
        // Only a successful response with non-null data updates the screen and data; any other
        // response leaves the earlier contents as they were.
        if (resp.isSuccess() && resp.getData() != null) {
            data = resp.getData();
            tvSourceValue.setText(StringUtil.getDefaultStr(data.getSupply(), ""));
            tvTitle.setText(StringUtil.getDefaultStr(data.getTitle(), ""));
            String endTime = StringUtil.getDefaultStr(data.getEndTime(), "").split("T")[0];
            tvTimeEndValue.setText(StringUtil.getDefaultStr(endTime, ""));
            // Empty or null grab content leaves the web view unloaded.
            if (!TextUtils.isEmpty(resp.getData().getGrabContent())) {
                String htmlData = getHtmlData(resp.getData().getGrabContent());
                // With a null base URL the page loads as about:blank, so relative links in the
                // content have no base to resolve against.
                webview.loadDataWithBaseURL(null, htmlData, "text/html; charset=utf-8", "utf-8", null);
            }
        }
    }
    /**
     * Wraps body HTML in a page whose viewport tag fits the device width and allows zoom up to 2x,
     * and whose style caps images at 100% of the width so wide pictures scale down instead of
     * overflowing.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=2.0, user-scalable=yes\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

    @Override
    public void grabOrderResult(GrabOrderResp resp) {
        // Passes the success flag of the grab result to GrabOrderResultActivity as a boolean
        // extra; the key string must match exactly what that screen reads.
        Intent intent=new Intent(this,GrabOrderResultActivity.class);
        intent.putExtra(" grab_order_result_key",resp.isSuccess());
        startActivity(intent);
    }
}
