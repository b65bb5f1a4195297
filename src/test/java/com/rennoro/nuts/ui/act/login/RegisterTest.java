/*
 * Covers registration. RegisterAct takes a nickname, mobile and password and starts
 * VerifyPhoneAct. There the SMS code completes registration, stores the logged-in user and starts
 * SetHeadAct with the nickname, and both screens finish. The ShadowApplication kept in setUp
 * records started activities in order, and each getNextStartedActivity call removes the next one.
 * Other tests check that a wrong code stores no user and that RegisterAct refuses a short mobile
 * or password by toast and starts nothing.
 */
package com.rennoro.nuts.ui.act.login;

import android.content.Intent;
import android.widget.EditText;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.awaitToast;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register: RegisterAct (nickname, mobile, password) -> VerifyPhoneAct (SMS code) -> logged in, SetHeadAct. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private ShadowApplication app;

    @Before
    public void setUp() {
        TestBackend.start();
        UserModel.clearLoginUser();
        // Kept so each test can take started intents one by one, oldest first.
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registerWithSmsCodeLogsInAndOpensSetHead() {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(register, R.id.register_nickname, "新用户");
        type(register, R.id.register_phone_num, "13900000077");
        type(register, R.id.register_pwd, "newpass1");
        click(register.findViewById(R.id.register_btn));
        // The intent RegisterAct started is reused to build VerifyPhoneAct, so it carries whatever
        // extras RegisterAct put on it.
        Intent verifyIntent = app.getNextStartedActivity();
        assertEquals(VerifyPhoneAct.class.getName(), verifyIntent.getComponent().getClassName());

        VerifyPhoneAct verify = Robolectric.buildActivity(VerifyPhoneAct.class, verifyIntent).setup().get();
        click(verify.findViewById(R.id.verify_phone_get_sms_code));
        await(() -> TestBackend.smsCode("13900000077") != null);
        type(verify, R.id.verify_phone_sms_code, TestBackend.smsCode("13900000077"));
        click(verify.findViewById(R.id.verify_phone_btn));

        await(UserModel::isLogin);
        assertEquals("13900000077", UserModel.getLoginPhone());
        // The verify screen's start of SetHeadAct is the next recorded start, since
        // VerifyPhoneAct's own start was already taken above.
        Intent next = app.getNextStartedActivity();
        assertEquals(SetHeadAct.class.getName(), next.getComponent().getClassName());
        assertEquals("新用户", next.getStringExtra("nickname"));
        assertTrue(verify.isFinishing());
        // Registration ends the flow on both screens, the verify screen and the register screen
        // behind it.
        assertTrue(register.isFinishing());
    }

    @Test
    public void wrongSmsCodeShowsTheErrorAndStoresNoUser() {
        // Builds VerifyPhoneAct directly with nickname, phone and pwd extras, skipping
        // RegisterAct.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneAct.class)
                .putExtra("nickname", "新用户").putExtra("phone", "13900000078").putExtra("pwd", "newpass1");
        VerifyPhoneAct verify = Robolectric.buildActivity(VerifyPhoneAct.class, intent).setup().get();
        // No SMS code was requested for this mobile before this one is typed.
        type(verify, R.id.verify_phone_sms_code, "000000");
        click(verify.findViewById(R.id.verify_phone_btn));

        awaitToast("验证码错误");
        assertFalse(UserModel.isLogin());
    }

    @Test
    public void registerChecksTheMobileAndThePasswordLength() {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        // With every field empty, the register button starts disabled.
        assertFalse(register.findViewById(R.id.register_btn).isEnabled());
        type(register, R.id.register_nickname, "新用户");
        // Seven digits: the tap goes through but is refused by toast.
        type(register, R.id.register_phone_num, "1390000");
        type(register, R.id.register_pwd, "newpass1");
        click(register.findViewById(R.id.register_btn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.register_phone_num, "13900000079");
        type(register, R.id.register_pwd, "12345");
        click(register.findViewById(R.id.register_btn));
        assertEquals("密码长度须在6-20个字符", ShadowToast.getTextOfLatestToast());
        // Neither refused tap started VerifyPhoneAct, so the queue is empty.
        assertNull(app.getNextStartedActivity());
    }

    private static void type(android.app.Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }
}
