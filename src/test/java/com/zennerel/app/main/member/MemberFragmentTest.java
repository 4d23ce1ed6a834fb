/*
 * Tests the main screen's tab 3. Logged out, the tab lists a fixed set of texts and a login button
 * that opens the login screen. After logging in there and pausing and resuming the main screen, it
 * shows the certification mark, name, phone and a Glide-loaded avatar, and its info area opens the
 * profile screen. A stored user the backend does not know gets the backend's message as a toast.
 */
package com.zennerel.app.main.member;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.member.bean.ChangeHeadPortraitReq;
import com.zennerel.app.member.ui.MemberMsgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MemberFragmentTest extends AppTestSupport {

    /**
     * Returns the controller, not the activity, so a test can drive pause and resume later.
     */
    private static ActivityController<MainActivity> openMeTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(mainTab(controller.get(), 3));
        return controller;
    }

    @Test
    public void loggedOutItOffersLoginAndLoggedInItShowsTheMember() {
        // Gives member 2 an avatar the backend serves before the tab is built; the avatar wait
        // below needs a real image to load.
        RetrofitHelper.getInstance().getDefaultRxApi()
                .changeHeadPortrait(new ChangeHeadPortraitReq(Constants.TEST_TOKEN, 2, backend.url() + "/qiniu/tree.png")).toBlocking().first();
        ActivityController<MainActivity> controller = openMeTab();
        MainActivity main = controller.get();
        // The whole text list of the container is compared in order, so any extra or missing text
        // fails the test.
        assertEquals(Arrays.asList("登录后享受更多服务", "登录", "我的订单", "我的求购", "我的苗圃", "设置"), texts(main.findViewById(R.id.main_container)));

        click(main.findViewById(R.id.member_login_btn));
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.et_phone, OTHER_PHONE);
        type(login, R.id.et_password, OTHER_PASSWORD);
        click(login.findViewById(R.id.btn_login));
        waitFor("login", login::isFinishing);

        // The member data is checked only after a pause/resume of the same screen, not a rebuilt
        // one.
        controller.pause().resume();
        waitFor("certification", () -> texts(main.findViewById(R.id.member_info_ll)).contains("已认证"));
        assertTrue(texts(main.findViewById(R.id.member_info_ll)).containsAll(Arrays.asList("李明", OTHER_PHONE)));
        ImageView avatar = (ImageView) main.findViewById(R.id.member_avatar_iv);
        // The current layer of the drawable is checked, so a placeholder does not pass and only a
        // loaded Glide bitmap does.
        waitFor("avatar", () -> avatar.getDrawable().getCurrent() instanceof GlideBitmapDrawable);

        click(main.findViewById(R.id.member_info_ll));
        assertEquals(MemberMsgActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aMemberTheBackendDoesNotKnowGetsItsMessage() {
        // A user with id 99 is written straight to storage with no login, giving a local member
        // that the backend has no row for.
        User gone = new User();
        gone.setMemberId(99);
        gone.setMemberPhone("13700000099");
        gone.setMemberName("旧账号");
        gone.saveToStorage(App.getInstance());
        openMeTab();
        // The tab's member request must show the backend's refusal text as the toast.
        waitFor("message", () -> "会员不存在".equals(lastToast()));
    }
}
