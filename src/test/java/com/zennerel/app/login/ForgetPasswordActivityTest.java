/*
 * Tests the password-reset screen end to end. submitCode follows the login screen's
 * forgot-password link into the reset screen, asks for an SMS code for the demo phone, reads that
 * code back from the backend's last SMS and submits it with a suffix. With an empty suffix the
 * screen must finish, and the new password sent by SMS must then log in. With a spoiled code it
 * must stay open, and the stored password must not change.
 */
package com.zennerel.app.login;

import android.content.Intent;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.login.ui.ForgetPasswordActivity;
import com.zennerel.app.login.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ForgetPasswordActivityTest extends AppTestSupport {

    /** Opens the screen from the login screen, has a code sent to the demo phone and submits code + suffix. */
    private static ForgetPasswordActivity submitCode(String suffix) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_password));
        Intent next = nextStarted(login);
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        type(forget, R.id.et_phone, DEMO_PHONE);
        click(forget.findViewById(R.id.btn_send_code));
        waitFor("code sent", () -> "验证码已发送".equals(lastToast()));
        // Stripping every non-digit leaves only the digits of the SMS, so the code is taken to be
        // all the digits the message holds.
        String code = backend.lastSms(DEMO_PHONE).replaceAll("\\D", "");
        type(forget, R.id.et_code, code + suffix);
        click(forget.findViewById(R.id.btn_commit));
        return forget;
    }

    @Test
    public void newPasswordArrivesBySmsAndWorks() {
        ForgetPasswordActivity forget = submitCode("");
        waitFor("reset", forget::isFinishing);
        assertEquals("新密码已通过短信发送", lastToast());
        // The new password is read the same way, so this check expects it to be the only digits in
        // the message.
        String password = backend.lastSms(DEMO_PHONE).replaceAll("\\D", "");
        assertEquals(DEMO_PHONE, loginAs(DEMO_PHONE, password).getMemberPhone());
    }

    @Test
    public void wrongCodeKeepsThePassword() {
        // Appending "0" makes the submitted code one digit longer than the sent one, so it can
        // never match.
        ForgetPasswordActivity forget = submitCode("0");
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(forget.isFinishing());
        // Reads the backend row for member 1, the demo member, directly, so the unchanged password
        // is checked at its source and not through the screen.
        assertEquals(DEMO_PASSWORD, rows("members", m -> m.get("MemberId").getAsInt() == 1).get(0).get("Password").getAsString());
    }
}
