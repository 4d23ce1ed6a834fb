/*
 * Shows a full-screen share chooser and passes one title, content text, link and image URL to
 * WeChat, Moments, Weibo, QQ, QZone or the clipboard. startShareActivity packs these four values
 * into the Intent, and onCreate reads them through initData after building the Weibo and QQ
 * helpers and wiring every button to onClick. Most choices close the activity first and then hand
 * off to a helper. The Weibo choice keeps the activity open: the result comes back through
 * onNewIntent to handleWeiboResponse and then onResponse, which closes the activity and shows a
 * toast.
 */
package com.zennerel.app.utils.thirdutils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zennerel.app.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.constant.WBConstants;

import java.util.ArrayList;

/**
 * 分享页面选择
 *
 */
public class ShareMainActivity extends Activity implements View.OnClickListener, IWeiboHandler.Response {
    private Activity context;
    private WeiboShareUtil weiboShare;
    private TencentSetting tencent;
    /**
     * Default values are always replaced in initData; getStringExtra returns null for a missing
     * extra, so a missing extra leaves the field null.
     */
    private String shareTitle="分享标题";
    private String shareContent="分享内容";
    private String shareAddress="http://news.sina.com.cn/c/2013-10-22/021928494669.shtml";
    private String imgUrl="http://cdn.example/app_icon.png";

    /**
     * The extra keys used here must match the ones initData reads.
     */
    public static void startShareActivity(Context context,String titile,String content,
        String address,String imgUrl){
        Intent i = new Intent(context,ShareMainActivity.class);
        i.putExtra("title",titile);
        i.putExtra("content",content);
        i.putExtra("address",address);
        i.putExtra("imgUrl",imgUrl);
        context.startActivity(i);
    }

    //获取需要分享的内容
    private void initData(){
         shareTitle=getIntent().getStringExtra("title");
         shareContent=getIntent().getStringExtra("content");
         shareAddress=getIntent().getStringExtra("address");
         imgUrl=getIntent().getStringExtra("imgUrl");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_main);
        // Stretching the window to the full screen makes the root_view click area cover everything
        // around the buttons, so a tap outside them closes the chooser.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        context = this;
        weiboShare = new WeiboShareUtil(this);
        tencent=new TencentSetting(this);
        initData();
        initView();
        // Only on recreation is the launching Intent checked for a Weibo response; on a normal
        // start, responses arrive through onNewIntent.
        if (savedInstanceState != null) {
            weiboShare.getWeiboShareAPI().handleWeiboResponse(getIntent(), this);
        }
    }

    private void initView() {
        findViewById(R.id.wx_tv).setOnClickListener(this);
        findViewById(R.id.wx_pyq_tv).setOnClickListener(this);
        findViewById(R.id.sina_tv).setOnClickListener(this);
        findViewById(R.id.qq_tv).setOnClickListener(this);
        findViewById(R.id.qzone).setOnClickListener(this);
        findViewById(R.id.copy_tv).setOnClickListener(this);
        findViewById(R.id.root_view).setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo client returns its result to this activity as a new Intent;
        // handleWeiboResponse calls back onResponse.
        weiboShare.getWeiboShareAPI().handleWeiboResponse(intent, this);
    }


    @Override
    public void onClick(View v) {
        // WeChat, QQ and QZone close the chooser before sharing. Sina does not, because this
        // activity must stay alive to receive the Weibo response.
        if (v.getId() == R.id.wx_tv) {
            finish();
            new WechatSetting(context).sendUrlToWeiXin(context,shareAddress,shareTitle,shareContent,imgUrl);
        } else if (v.getId() == R.id.wx_pyq_tv) {
            finish();
            new WechatSetting(context).sendUrlToPYQ(context,shareAddress,shareTitle,shareContent,imgUrl);
        } else if (v.getId() == R.id.sina_tv) {
            weiboShare.getWebpageObj(shareTitle,shareContent,imgUrl,shareAddress);
        } else if (v.getId() == R.id.qq_tv) {
            finish();
            // A fresh TencentSetting is built here; the last argument is the image URL.
            new TencentSetting(context).sharedToQQ(shareTitle,shareAddress,1,shareContent,imgUrl);
        } else if (v.getId() == R.id.qzone) {
            finish();
            // QZone takes a list of image URLs, so the single image URL is wrapped in a
            // one-element list.
            ArrayList<String> imgs=new ArrayList<>();
            imgs.add(imgUrl);
            tencent.sharedToQZone(shareTitle,shareAddress,shareContent,imgs);
        } else if (v.getId() == R.id.copy_tv) {
            Toast.makeText(this, "链接已复制到剪切板", Toast.LENGTH_LONG).show();
            // The trimmed link is copied; the toast is queued before the copy and the activity
            // closes afterwards.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            cmb.setText(shareAddress.trim());
            finish();
        } else if (v.getId() == R.id.root_view) {
            finish();
        }
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // The activity closes for every response. Only OK, cancel and fail codes show a toast; any
        // other code closes silently.
        finish();
        if (baseResp != null) {
            switch (baseResp.errCode) {
                case WBConstants.ErrorCode.ERR_OK:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                    break;
                case WBConstants.ErrorCode.ERR_CANCEL:
                    Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
                    break;
                case WBConstants.ErrorCode.ERR_FAIL:
                    Toast.makeText(this, "分享失败" + "Error Message: " + baseResp.errMsg, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

}
