/*
 * Drives ForgetPwdAct to reset a password with an SMS code, then LoginAct to log in with the new
 * password, using LoginTest's await and click helpers. The code is read back from TestBackend once
 * the send request has reached it, so the test types the same code a user would receive. A second
 * test checks that the submit button starts disabled and that the SMS request refuses an empty
 * mobile by toast. It also checks that a short password is refused by toast without finishing the
 * screen.
 */
package com.rennoro.nuts.ui.act.login;

import android.widget.EditText;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password with an SMS code (ForgetPwdAct), then log in with the new one (LoginFgm). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private ForgetPwdAct act;

    @Before
    public void setUp() {
        TestBackend.start();
        UserModel.clearLoginUser();
        // A fresh screen is built only after the stored user is cleared, so it starts logged out.
        act = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
    }

    @Test
    public void resetWithSmsCodeThenLoginWithTheNewPassword() {
        type(act, R.id.forget_pwd_phone_num, "13800000012");
        click(act.findViewById(R.id.forget_pwd_get_sms_code));
        // The SMS code exists only after the send request reaches the backend, so it is polled for
        // before being typed.
        await(() -> TestBackend.smsCode("13800000012") != null);
        type(act, R.id.forget_pwd_sms_code, TestBackend.smsCode("13800000012"));
        type(act, R.id.forget_pwd_pwd, "renewed4");
        click(act.findViewById(R.id.forget_pwd_btn));

        await(act::isFinishing);
        // The success toast is read after the screen has finished, so it is the toast from the
        // reset answer.
        assertEquals("密码重设成功", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password proves the reset reached the backend and not only the
        // screen.
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.login_input_login_phone_num, "13800000012");
        type(login, R.id.login_input_login_pwd, "renewed4");
        click(login.findViewById(R.id.login_login_btn));
        await(UserModel::isLogin);
        assertEquals("u12", UserModel.getLoginUid());
    }

    @Test
    public void resetChecksTheMobileAndThePasswordLength() {
        // With every field empty, the submit button starts disabled.
        assertFalse(act.findViewById(R.id.forget_pwd_btn).isEnabled());
        click(act.findViewById(R.id.forget_pwd_get_sms_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(act, R.id.forget_pwd_phone_num, "13800000012");
        type(act, R.id.forget_pwd_sms_code, "123456");
        // Filled fields with a 3-character password still enable the button. The length rule is
        // therefore checked on tap, shown by the toast and by the screen staying open.
        type(act, R.id.forget_pwd_pwd, "123");
        assertTrue(act.findViewById(R.id.forget_pwd_btn).isEnabled());
        click(act.findViewById(R.id.forget_pwd_btn));
        assertEquals("密码长度须在6-20个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
