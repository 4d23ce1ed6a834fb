/*
 * Tests binding a new phone from the profile screen in two steps: the new number gets a code, then
 * the code binds it. The setup logs in the demo member and opens the bind screen from the profile,
 * so each test starts on the phone step with the old number shown. Results are checked in the
 * members table, in the logged-in user and through a fresh login.
 */
package com.zennerel.app.login;

import android.content.Intent;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.login.ui.BindPhoneActivity;
import com.zennerel.app.member.ui.MemberMsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BindPhoneActivityTest extends AppTestSupport {

    private static final String NEW_PHONE = "13700000003";

    private BindPhoneActivity bind;

    @Before
    public void openFromTheProfile() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MemberMsgActivity profile = Robolectric.buildActivity(MemberMsgActivity.class).setup().get();
        click(profile.findViewById(R.id.member_bind_phone_number_rl));
        Intent next = nextStarted(profile);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        assertEquals("当前绑定手机号：" + DEMO_PHONE, text(bind, R.id.tv_old_phone));
    }

    /** Step 1: the new phone gets a code; returns that code. */
    private String sendCodeToNewPhone() {
        type(bind, R.id.et_new_phone, NEW_PHONE);
        click(bind.findViewById(R.id.btn_next));
        waitFor("verify step", () -> bind.findViewById(R.id.ll_step_verify).isShown());
        assertEquals("验证码已发送至：" + NEW_PHONE, text(bind, R.id.tv_verify_phone));
        // The code is taken from the last SMS the backend sent to the number, keeping only its
        // digits.
        return backend.lastSms(NEW_PHONE).replaceAll("\\D", "");
    }

    private void bindWith(String code) {
        type(bind, R.id.et_code, code);
        click(bind.findViewById(R.id.btn_bind));
    }

    private String storedPhone() {
        // Member 1 is the demo member, and its stored phone is what binding changes.
        return rows("members", m -> m.get("MemberId").getAsInt() == 1).get(0).get("MemberPhone").getAsString();
    }

    @Test
    public void newPhoneIsBoundWithItsCodeAndLogsIn() {
        bindWith(sendCodeToNewPhone());
        waitFor("done step", () -> bind.findViewById(R.id.ll_step_done).isShown());
        assertEquals("绑定成功", lastToast());
        assertEquals("已绑定新手机号：" + NEW_PHONE, text(bind, R.id.tv_bind_result));
        assertEquals(NEW_PHONE, storedPhone());
        assertEquals(NEW_PHONE, App.getInstance().getLoggedInUser().getMemberPhone());
        // Logging in with the new phone and the old password must reach the same member 1.
        assertEquals(1, loginAs(NEW_PHONE, DEMO_PASSWORD).getMemberId());
        click(bind.findViewById(R.id.btn_finish));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void wrongCodeKeepsTheOldPhone() {
        // Appending a digit makes the code wrong while keeping it numeric.
        bindWith(sendCodeToNewPhone() + "0");
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        assertTrue(bind.findViewById(R.id.ll_step_verify).isShown());
        assertEquals(DEMO_PHONE, storedPhone());
    }

    @Test
    public void emptyNewPhoneIsRefusedBeforeSending() {
        click(bind.findViewById(R.id.btn_next));
        assertEquals("新手机号不能为空", lastToast());
        // An empty number is refused before any request, so the screen stays on the phone step.
        assertTrue(bind.findViewById(R.id.ll_step_phone).isShown());
    }
}
