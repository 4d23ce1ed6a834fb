/*
 * Tests the login screen in three cases: a successful login started from the main screen's tab 3,
 * a wrong password and an empty phone. Success must close the screen without starting another one,
 * keep member 1 both in App and in storage, and cache the member info. Each failure must leave no
 * logged-in user, and the empty phone must be refused on the client.
 */
package com.zennerel.app.login;

import android.content.Intent;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.entity.User;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.main.member.bean.MemberInfoResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestSupport {

    /**
     * Overloads the inherited field-typing helper: it fills both fields and presses login, even
     * with an empty phone, so that the client-side check can be seen.
     */
    private static void type(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
    }

    @Test
    public void loginFromTheMeTabStoresTheMemberAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mainTab(main, 3));
        click(main.findViewById(R.id.member_login_btn));
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Marks the screen as not the task root, as when it sits over the main screen; the test
        // then expects it to finish and start nothing, so nextStarted gives null.
        shadowOf(login).setIsTaskRoot(false);
        type(login, DEMO_PHONE, DEMO_PASSWORD);
        waitFor("login", login::isFinishing);
        assertNull(nextStarted(login));
        assertEquals("登录成功", lastToast());
        assertEquals(1, App.getInstance().getLoggedInUser().getMemberId());
        assertEquals(DEMO_PHONE, User.loadFromStorage(login).getMemberPhone());
        // The cached member info gets its own wait and is not asserted the moment the login screen
        // finishes.
        waitFor("member info cached", () -> MemberInfoResp.loadFromStorage(login) != null);
        assertEquals("演示用户", MemberInfoResp.loadFromStorage(login).getMemberName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, DEMO_PHONE, "000000");
        waitFor("refusal", () -> "手机号或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(App.getInstance().getLoggedInUser());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeSending() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "", DEMO_PASSWORD);
        // This toast is asserted right after the click with no wait, so the refusal must happen
        // synchronously, before any request.
        assertEquals("手机号不能为空", lastToast());
        settle();
        // After pending work settles the same toast is still the last one, so no later server
        // reply replaced it.
        assertEquals("手机号不能为空", lastToast());
        assertNull(App.getInstance().getLoggedInUser());
    }
}
