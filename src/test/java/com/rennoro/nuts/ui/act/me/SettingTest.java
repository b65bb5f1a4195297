/*
 * Tests the settings screens against TestBackend. Each test logs in one account and keeps it in
 * me, so open() can pass it to SettingAct as the "author" extra. A profile edit is confirmed by
 * reading the user back through UserModel.getMe, and a password change by logging in again. Logout
 * goes through OptionDialogClick on the confirmation sheet.
 */
package com.rennoro.nuts.ui.act.me;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvavio.easyui.util.DeviceUtil;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.me.about.AboutAct;
import com.rennoro.nuts.ui.act.me.editphone.EditPwdAct;
import com.rennoro.nuts.ui.act.me.setting.SettingAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.awaitToast;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static com.rennoro.nuts.ui.act.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile and account in SettingAct: edit name and intro, change the password, log out, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Each test assigns this before calling open(), which puts it into the intent.
     */
    private UserModel me;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void editNameAndIntroIsSavedOnTheServer() {
        me = loginAs("13800000010", "secret10");
        SettingAct act = open();
        ((EditText) act.findViewById(R.id.setting_user_name)).setText("新名字");
        ((EditText) act.findViewById(R.id.setting_user_desc)).setText("新的简介");
        click(act.findViewById(R.id.toolbar_right_btn));

        // The screen finishes after the save, and then the latest toast must be the success text.
        await(act::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        final UserModel[] fresh = new UserModel[1];
        // Reading the profile back with getMe, instead of trusting the stored user, shows the
        // change reached the server. onFailed does nothing, so a failure leaves fresh[0] null and
        // the wait is never met.
        UserModel.getMe(RuntimeEnvironment.getApplication(), null, new UserModel.UserCallback() {
            @Override
            public void onSuccess(boolean local, UserModel user, List<UserModel> users) {
                fresh[0] = user;
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        await(() -> fresh[0] != null);
        assertEquals("新名字", fresh[0].getName());
        assertEquals("新的简介", fresh[0].getSignature());
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() {
        // setUp does not reset the backend, and this test changes the password of 13800000013, an
        // account no other test here logs in with.
        me = loginAs("13800000013", "secret13");
        EditPwdAct act = Robolectric.buildActivity(EditPwdAct.class).setup().get();
        ((EditText) act.findViewById(R.id.edit_old_pwd_et)).setText("wrong13");
        ((EditText) act.findViewById(R.id.edit_new_pwd_et)).setText("changed13");
        ((EditText) act.findViewById(R.id.edit_verify_pwd_et)).setText("changed13");
        // The first submit uses a wrong old password, so the screen must show the error before the
        // correct one is typed and sent again.
        click(act.findViewById(R.id.login_login_btn));
        awaitToast("原密码错误"); // the error answer's message, not its JSON
        ((EditText) act.findViewById(R.id.edit_old_pwd_et)).setText("secret13");
        click(act.findViewById(R.id.login_login_btn));

        await(act::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Clearing the stored user makes loginAs perform a real login with the new password; the
        // matching id shows the same account came back.
        UserModel.clearLoginUser();
        assertEquals(me.getId(), loginAs("13800000013", "changed13").getId());
    }

    @Test
    public void logoutClearsTheStoredUser() {
        me = loginAs("13800000010", "secret10");
        SettingAct act = open();
        click(act.findViewById(R.id.setting_logout_layout));
        // The logout tap only raises a confirmation sheet; the logout itself runs after confirm
        // taps it.
        OptionDialogClick.confirm(act.getSupportFragmentManager());

        await(act::isFinishing);
        assertFalse(UserModel.isLogin());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersion() {
        me = loginAs("13800000010", "secret10");
        SettingAct act = open();
        click(act.findViewById(R.id.setting_about_nuts_layout));
        Intent about = shadowOf(act).getNextStartedActivity();
        assertEquals(AboutAct.class.getName(), about.getComponent().getClassName());

        AboutAct aboutAct = Robolectric.buildActivity(AboutAct.class, about).setup().get();
        // The label is "v" followed by the version name that DeviceUtil reports for the running
        // app.
        assertEquals("v" + DeviceUtil.getVersionName(), ((TextView) aboutAct.findViewById(R.id.nuts_version)).getText().toString());
    }

    private SettingAct open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingAct.class).putExtra("author", me);
        SettingAct act = Robolectric.buildActivity(SettingAct.class, intent).setup().get();
        // A test that forgot to log in fails here, before any settings action is taken.
        assertTrue(UserModel.isLogin());
        return act;
    }
}
