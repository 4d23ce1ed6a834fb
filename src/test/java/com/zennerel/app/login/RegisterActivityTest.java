/*
 * Tests registration reached from the login screen's register link. sendCode asks for an SMS code
 * for a phone and returns the digits of the backend's last SMS to it. register types that code and
 * the fixed password "abc123" and presses register. The tests cover a registration followed by
 * login, a spoiled code that creates no member, and a registered phone that gets no SMS.
 */
package com.zennerel.app.login;

import android.content.Intent;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.login.ui.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AppTestSupport {

    /**
     * wrongCodeIsRefused expects no member row with this phone, and the success test expects
     * exactly one after registering.
     */
    private static final String NEW_PHONE = "13700000003";

    private static RegisterActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        Intent next = nextStarted(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    /** Asks for a code for the phone typed and returns the code the stand-in sent. */
    private static String sendCode(RegisterActivity register, String phone) {
        type(register, R.id.et_phone, phone);
        click(register.findViewById(R.id.btn_send_code));
        waitFor("code sent", () -> "验证码已发送".equals(lastToast()));
        return backend.lastSms(phone).replaceAll("\\D", "");
    }

    private static void register(RegisterActivity register, String code) {
        type(register, R.id.et_code, code);
        type(register, R.id.et_password, "abc123");
        click(register.findViewById(R.id.btn_register));
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        RegisterActivity register = openFromLogin();
        register(register, sendCode(register, NEW_PHONE));
        waitFor("registered", register::isFinishing);
        assertEquals("注册成功", lastToast());
        // Exactly one members row for the new phone, so the registration is not stored twice.
        assertEquals(1, rows("members", m -> NEW_PHONE.equals(m.get("MemberPhone").getAsString())).size());
        // Logging in with the same "abc123" that register typed shows the password was stored with
        // the member.
        assertEquals(NEW_PHONE, loginAs(NEW_PHONE, "abc123").getMemberPhone());
    }

    @Test
    public void wrongCodeIsRefused() {
        RegisterActivity register = openFromLogin();
        // The extra "0" makes the code one digit too long, so it never matches the one sent.
        register(register, sendCode(register, NEW_PHONE) + "0");
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(register.isFinishing());
        assertTrue(rows("members", m -> NEW_PHONE.equals(m.get("MemberPhone").getAsString())).isEmpty());
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        RegisterActivity register = openFromLogin();
        type(register, R.id.et_phone, DEMO_PHONE);
        click(register.findViewById(R.id.btn_send_code));
        waitFor("already registered", () -> "该手机号已注册".equals(lastToast()));
        // No SMS is recorded for the demo phone, so the refusal comes before any code is sent.
        assertNull(backend.lastSms(DEMO_PHONE));
    }
}
