/*
 * Tests the change-password screen, opened from the profile screen's edit-password row after
 * @Before logs in as the demo member. submit fills the old, new and repeated passwords and presses
 * commit, and storedPassword reads member 1's password from the backend. A change must close both
 * screens, clear the stored and the in-memory user, and let the new password log in. Refusals must
 * leave the password untouched.
 */
package com.zennerel.app.login;

import android.content.Intent;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.entity.User;
import com.zennerel.app.login.ui.ModifyPasswordActivity;
import com.zennerel.app.member.ui.MemberMsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ModifyPasswordActivityTest extends AppTestSupport {

    /**
     * Kept as a field so the success test can check that the profile screen closes as well.
     */
    private MemberMsgActivity profile;
    private ModifyPasswordActivity modify;

    @Before
    public void openFromTheProfile() {
        // Login happens before the profile screen is built, so that screen is created with a
        // member already stored.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        profile = Robolectric.buildActivity(MemberMsgActivity.class).setup().get();
        click(profile.findViewById(R.id.member_msg_edit_password_rl));
        Intent next = nextStarted(profile);
        assertEquals(ModifyPasswordActivity.class.getName(), next.getComponent().getClassName());
        modify = Robolectric.buildActivity(ModifyPasswordActivity.class, next).setup().get();
    }

    private void submit(String old, String newPassword, String again) {
        type(modify, R.id.et_org_password, old);
        type(modify, R.id.et_new_password, newPassword);
        type(modify, R.id.et_new_password_again, again);
        click(modify.findViewById(R.id.btn_modify_commit));
    }

    private String storedPassword() {
        return rows("members", m -> m.get("MemberId").getAsInt() == 1).get(0).get("Password").getAsString();
    }

    @Test
    public void changedPasswordLogsOutClosesTheMemberScreensAndWorksAtNextLogin() {
        submit(DEMO_PASSWORD, "new888", "new888");
        waitFor("changed", modify::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // The profile screen must finish too, so success closes more than the screen that was
        // used.
        waitFor("profile closed", profile::isFinishing);
        assertNull(User.loadFromStorage(modify));
        assertNull(App.getInstance().getLoggedInUser());
        assertEquals(DEMO_PHONE, loginAs(DEMO_PHONE, "new888").getMemberPhone());
    }

    @Test
    public void emptyAndMismatchedPasswordsAreRefusedBeforeSending() {
        // Two refusals run on the same screen: first an empty old password, then a mismatched
        // repeat. Each toast is asserted at once, before any wait.
        submit("", "new888", "new888");
        assertEquals("原密码不能为空", lastToast());
        submit(DEMO_PASSWORD, "new888", "new889");
        assertEquals("新密码不一致", lastToast());
        // After settling, the backend still holds DEMO_PASSWORD and the screen is open, so neither
        // submission changed anything.
        settle();
        assertEquals(DEMO_PASSWORD, storedPassword());
        assertFalse(modify.isFinishing());
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() {
        submit("000000", "new888", "new888");
        waitFor("refusal", () -> "原密码错误".equals(lastToast()));
        // The commit button must be enabled after the server's refusal, so the user can try again.
        assertTrue(modify.findViewById(R.id.btn_modify_commit).isEnabled());
        assertNotNull(App.getInstance().getLoggedInUser());
        assertEquals(DEMO_PASSWORD, storedPassword());
    }
}
