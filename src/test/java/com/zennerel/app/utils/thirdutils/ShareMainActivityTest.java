/*
 * Drives the share screen under Robolectric and checks what each share target receives. Each test
 * opens ShareMainActivity the way callers do: a plain activity calls startShareActivity, and the
 * intent it started launches the screen. The test then taps one button and reads the result back
 * from the WeChat intent, the Weibo and Tencent SDK getters, the clipboard or the last toast.
 * Weibo answers are fed in through controller.newIntent with error-code extras. WeChat tests must
 * call installWechat before opening the screen.
 */
package com.zennerel.app.utils.thirdutils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Constants;
import com.zennerel.app.product.ui.ProductDetailActivity;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareMainActivityTest extends AppTestSupport {

    /** The signing certificate the WeChat SDK expects of the WeChat app. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * Passed to startShareActivity and expected back unchanged in every platform's request below.
     */
    private static final String TITLE = "分享标题";
    private static final String TEXT = "分享内容";

    /**
     * Uses tree id 1 so it equals the address ProductDetailActivity sends in the first test, as
     * well as the link the share screen is started with.
     */
    private static String link() {
        return Constants.WEBLINK_HOST + "/public/SeedDetail?SeedId=1";
    }

    /**
     * The same address is the product page's imgUrl in the first test and the imageUrl the QQ and
     * Qzone checks expect.
     */
    private static String image() {
        return backend.url() + "/qiniu/tree.png";
    }

    /** Opened as every caller opens it, through ShareUtil.showShare's call. */
    private static ActivityController<ShareMainActivity> openShare() {
        // Any set-up Activity can be the caller, because only the intent it starts is used.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareMainActivity.startShareActivity(caller, TITLE, TEXT, link(), image());
        // Launching with the captured intent gives the share screen exactly the extras that
        // startShareActivity put in, as a real start would.
        return Robolectric.buildActivity(ShareMainActivity.class, nextStarted(caller)).setup();
    }

    /** A WeChat app the SDK accepts; without the Internet permission the SDK skips its own config request. */
    private static void installWechat() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo wechat = new PackageInfo();
        // Registers a WeChat package with the expected certificate in Robolectric's package
        // manager, so the SDK finds an installed, signed app.
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(pm).installPackage(wechat);
        PackageInfo app = shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size, so calling remove on it would throw.
        ArrayList<String> permissions = new ArrayList<>(Arrays.asList(app.requestedPermissions));
        permissions.remove(Manifest.permission.INTERNET);
        // Writing the shortened array back changes this app's package info in place, which is what
        // the SDK reads.
        app.requestedPermissions = permissions.toArray(new String[0]);
    }

    /**
     * Opens a fresh share screen, taps the given button and expects the screen to be finishing
     * straight after the tap. It then rebuilds the SDK request from the extras of the intent that
     * went to the WeChat package.
     */
    private static SendMessageToWX.Req wechatShare(int button) {
        ShareMainActivity share = openShare().get();
        click(share.findViewById(button));
        assertTrue(share.isFinishing());
        Intent sent = waitForStarted("WeChat share", share);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // Req's Bundle constructor reads back the fields the SDK wrote, so scene and message can
        // be checked field by field.
        return new SendMessageToWX.Req(sent.getExtras());
    }

    @Test
    public void aProductSharesItsTitleTextLinkAndImage() {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.TREE_ID_KEY, 1)).setup().get();
        HeadBar headBar = (HeadBar) detail.findViewById(R.id.headbar);
        // A one-element array lets the lambda store the intent, since a local captured by a lambda
        // must be effectively final.
        Intent[] share = new Intent[1];
        waitFor("share screen", () -> {
            // The tap repeats on each waitFor check until the detail page has started something,
            // so a tap made before the page is ready is simply tried again.
            click(headBar.getLlRight());
            return (share[0] = nextStarted(detail)) != null;
        });
        assertEquals(ShareMainActivity.class.getName(), share[0].getComponent().getClassName());
        // Only the product-name part of title and content is fixed, so these two are matched by
        // suffix and prefix rather than whole.
        assertTrue(share[0].getStringExtra("title").endsWith("-香樟"));
        assertTrue(share[0].getStringExtra("content").startsWith("香樟("));
        assertEquals(link(), share[0].getStringExtra("address"));
        assertEquals(image(), share[0].getStringExtra("imgUrl"));
    }

    @Test
    public void wechatFriendAndMomentsGetTheWebPage() {
        installWechat();
        SendMessageToWX.Req friend = wechatShare(R.id.wx_tv);
        // wx_tv sends to a chat session. The second wechatShare call opens a new screen because
        // the first has finished, and its wx_pyq_tv tap sends to the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals(TITLE, friend.message.title);
        assertEquals(TEXT, friend.message.description);
        assertEquals(link(), ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        // A non-null thumbnail shows that an image was attached to the web page.
        assertNotNull(friend.message.thumbData);

        assertEquals(SendMessageToWX.Req.WXSceneTimeline, wechatShare(R.id.wx_pyq_tv).scene);
    }

    @Test
    public void weiboGetsTheWebPageAndItsAnswerIsShown() {
        ActivityController<ShareMainActivity> controller = openShare();
        // The request from before the tap is kept so the wait ends only when a new one is sent.
        // Comparing references works even if an earlier test left a request behind.
        Object before = WeiboShareSDK.getLastRequest();
        click(controller.get().findViewById(R.id.sina_tv));
        waitFor("Weibo share", () -> WeiboShareSDK.getLastRequest() != before);
        SendMultiMessageToWeiboRequest request = (SendMultiMessageToWeiboRequest) WeiboShareSDK.getLastRequest();
        WebpageObject page = (WebpageObject) request.multiMessage.mediaObject;
        assertEquals(TITLE, page.title);
        assertEquals(TEXT, page.description);
        assertEquals(link(), page.actionUrl);
        assertNotNull(request.multiMessage.imageObject.imageData);

        // The Weibo answer arrives as a new intent with the SDK's error-code extra. On success the
        // screen toasts and finishes.
        controller.newIntent(new Intent().putExtra(WBConstants.Response.ERRCODE, WBConstants.ErrorCode.ERR_OK));
        assertEquals("分享成功", lastToast());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aFailedWeiboShareShowsItsMessage() {
        ActivityController<ShareMainActivity> controller = openShare();
        // No share is sent first, because an incoming answer alone drives the failure path.
        controller.newIntent(new Intent().putExtra(WBConstants.Response.ERRCODE, WBConstants.ErrorCode.ERR_FAIL)
                .putExtra(WBConstants.Response.ERRMSG, "网络异常"));
        // The toast joins the fixed failure text, "Error Message: " and the ERRMSG extra, with no
        // separator before "Error".
        assertEquals("分享失败Error Message: 网络异常", lastToast());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void qqAndQzoneGetTheShare() {
        // Each button gets its own freshly opened share screen.
        click(openShare().get().findViewById(R.id.qq_tv));
        Bundle qq = Tencent.getLastQQShare();
        assertEquals(TITLE, qq.getString("title"));
        assertEquals(TEXT, qq.getString("summary"));
        assertEquals(link(), qq.getString("targetUrl"));
        assertEquals(image(), qq.getString("imageUrl"));

        click(openShare().get().findViewById(R.id.qzone));
        Bundle qzone = Tencent.getLastQzoneShare();
        assertEquals(link(), qzone.getString("targetUrl"));
        // Qzone takes a list of image addresses, here holding only the one image.
        assertEquals(Collections.singletonList(image()), qzone.getStringArrayList("imageUrl"));
    }

    @Test
    public void copyLinkPutsItOnTheClipboardAndATapOutsideCloses() {
        ShareMainActivity share = openShare().get();
        click(share.findViewById(R.id.copy_tv));
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the bare link, not the title or text.
        assertEquals(link(), clipboard.getText().toString());
        assertEquals("链接已复制到剪切板", lastToast());
        assertTrue(share.isFinishing());

        // A second screen is needed because the first is already finishing. root_view is the area
        // outside the buttons.
        ShareMainActivity other = openShare().get();
        click(other.findViewById(R.id.root_view));
        assertTrue(other.isFinishing());
    }
}
