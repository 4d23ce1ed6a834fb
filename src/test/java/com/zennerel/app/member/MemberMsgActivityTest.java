/*
 * Opens the profile screen the way a user does, from the fourth tab of the main screen, and checks
 * it against server data and the logout flow. openFromTheMeTab stores the MainActivity it builds
 * in main, so the logout test can later check that the main screen was finished too. Logout is
 * followed through the popup confirmation to a fresh login that leads back to MainActivity.
 */
package com.zennerel.app.member;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.entity.User;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.member.ui.MemberMsgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberMsgActivityTest extends AppTestSupport {

    private MainActivity main;

    private MemberMsgActivity openFromTheMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 is the fourth tab, the one holding member_info_ll.
        click(mainTab(main, 3));
        click(main.findViewById(R.id.member_info_ll));
        Intent next = nextStarted(main);
        assertEquals(MemberMsgActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MemberMsgActivity.class, next).setup().get();
    }

    @Test
    public void profileShowsPhoneScoreAndAvatarFromTheServer() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        MemberMsgActivity profile = openFromTheMeTab();
        waitFor("profile", () -> OTHER_PHONE.equals(text(profile, R.id.member_msg_phone_number_tv)));
        assertEquals("86", text(profile, R.id.member_msg_integral_value_tv));
        ImageView avatar = (ImageView) profile.findViewById(R.id.member_msg_portrait_iv);
        // The ImageView holds a GlideDrawable only after Glide delivers the image, so this waits
        // for the download rather than for the layout.
        waitFor("avatar", () -> avatar.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void logoutClearsTheUserClosesTheScreensAndOpensLogin() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MemberMsgActivity profile = openFromTheMeTab();
        click(profile.findViewById(R.id.ll_exit_login));
        PopupWindow popup = latestPopup();
        click(popup.getContentView().findViewById(R.id.tv_exit));
        assertFalse(popup.isShowing());
        assertNull(User.loadFromStorage(profile));
        // Advancing the main looper by 500 ms lets delayed work after the logout run; both screens
        // are checked as finishing only after that.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(profile.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(App.getInstance().getLoggedInUser());
        Intent next = nextStarted(profile);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is driven with the demo account to show that the cleared session can be
        // replaced; a successful login finishes it and starts MainActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.et_phone, DEMO_PHONE);
        type(login, R.id.et_password, DEMO_PASSWORD);
        click(login.findViewById(R.id.btn_login));
        waitFor("login", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
