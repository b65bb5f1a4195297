/*
 * Drives a third-party login from end to end on Robolectric. setUp starts the backend, clears any
 * stored user and sets the sign-in uid and name system properties. The test then taps the login
 * button, waits for the login, picks the bind-phone screen out of the started activities, and
 * steps through entering a number and a verification code. tearDown clears both properties so they
 * do not carry over to later tests in the same JVM.
 */
package com.rennoro.nuts.ui.act.login;

import android.content.Intent;
import android.widget.EditText;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.me.editphone.BoundPhoneAct;
import com.rennoro.nuts.ui.act.me.editphone.VerifyCodeAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Weibo login through the sign-in stand-in; an account without a mobile binds one (BoundPhoneAct -> VerifyCodeAct). */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // Clearing the stored user makes UserModel.isLogin false at the start, so the wait after
        // the tap waits for this login rather than one left from another test.
        UserModel.clearLoginUser();
        System.setProperty("nuts.signin.uid", "wb-7001");
        System.setProperty("nuts.signin.name", "微博用户");
    }

    @After
    public void tearDown() {
        System.clearProperty("nuts.signin.uid");
        System.clearProperty("nuts.signin.name");
    }

    @Test
    public void weiboLoginThenBindAPhone() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login.findViewById(R.id.login_third_weibo));

        // The login finishes asynchronously, so the started intents are drained only once the user
        // is stored.
        await(UserModel::isLogin);
        Intent bound = null;
        // Reads every started intent and keeps the last one aimed at BoundPhoneAct, skipping any
        // other screens started along the way.
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (BoundPhoneAct.class.getName().equals(i.getComponent().getClassName())) bound = i;
        }
        assertEquals("绑定手机号", bound.getStringExtra("title"));

        BoundPhoneAct boundAct = Robolectric.buildActivity(BoundPhoneAct.class, bound).setup().get();
        ((EditText) boundAct.findViewById(R.id.edit_verify_pwd_et)).setText("13900007001");
        click(boundAct.findViewById(R.id.login_login_btn));
        // Only the next started intent is read, so the bind tap must start VerifyCodeAct before
        // anything else.
        Intent verify = app.getNextStartedActivity();
        assertEquals(VerifyCodeAct.class.getName(), verify.getComponent().getClassName());

        // a phone another account holds is told as bound
        VerifyCodeAct taken = Robolectric.buildActivity(VerifyCodeAct.class, new Intent(verify).putExtra("phone", "13800000001")).setup().get();
        // The code request for the number held by another account answers with the bound-number
        // toast, which is polled because the reply arrives asynchronously.
        click(taken.findViewById(R.id.forget_pwd_get_sms_code));
        await(() -> "该手机号码已绑定".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh screen is built from the unmodified intent, so its phone extra is the number
        // typed into BoundPhoneAct.
        VerifyCodeAct verifyAct = Robolectric.buildActivity(VerifyCodeAct.class, verify).setup().get();
        click(verifyAct.findViewById(R.id.forget_pwd_get_sms_code));
        // TestBackend records the code once the request reaches it, and smsCode stays null for
        // this number until then.
        await(() -> TestBackend.smsCode("13900007001") != null);
        ((EditText) verifyAct.findViewById(R.id.edit_verify_pwd_et)).setText(TestBackend.smsCode("13900007001"));
        click(verifyAct.findViewById(R.id.login_login_btn));

        // Once the screen finishes, the checks below expect the success toast, the bound phone
        // stored in UserModel, and a login that is still active.
        await(verifyAct::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900007001", UserModel.getLoginPhone());
        assertTrue(UserModel.isLogin());
    }
}
