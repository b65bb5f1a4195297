/*
 * Walks the three-step author application under Robolectric. After the backend starts and a user
 * signs in, the test fills every step-one field and taps the title bar's right button. It then
 * builds step two from the started intent, fills skills and a 210-character introduction, and
 * returns a picked photo as an activity result. Sending starts step three and marks the stored
 * user's authorApplied as 1. Each step is built from the intent the previous one started, so the
 * order is fixed.
 */
package com.rennoro.nuts.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.util.PickImageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.activity.OldScreensTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply to become an author: ApplyAuthorStep1Activity (who) -> Step2 (skills, intro, photo; sends) -> Step3. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAuthorTest {

    @Test
    public void applicationIsSentAndTheUserIsMarkedApplied() throws Exception {
        TestBackend.start();
        // The signed-in user's id is used at the end to reload it from the local store.
        User me = signIn("13800000004", "secret4");

        Activity step1 = Robolectric.buildActivity(ApplyAuthorStep1Activity.class).setup().get();
        type(step1, R.id.nameEt, "岱岱");
        type(step1, R.id.genderEt, "女");
        type(step1, R.id.ageEt, "28");
        type(step1, R.id.mobileEt, "13800000004");
        type(step1, R.id.emailEt, "dd@example.com");
        type(step1, R.id.cityEt, "北京");
        type(step1, R.id.occupationEt, "设计师");
        type(step1, R.id.postOfficeEt, "工作室");
        type(step1, R.id.positionEt, "主理人");
        tapRight(step1);

        // Step two is built from the intent step one started.
        Intent toStep2 = shadowOf(step1).getNextStartedActivity();
        assertEquals(ApplyAuthorStep2Activity.class.getName(), toStep2.getComponent().getClassName());
        Activity step2 = Robolectric.buildActivity(ApplyAuthorStep2Activity.class, toStep2).setup().get();
        type(step2, R.id.skillsEt, "手作，设计");
        // new char[210] holds 210 NUL characters; replacing each gives a 210-character string of
        // one repeated character.
        type(step2, R.id.introductionEt, new String(new char[210]).replace('\0', '写'));
        // the photo picked in the album (ChooseImageDialog hands the pick to PickImageHelper) comes back as its result
        ShadowActivity shadow2 = shadowOf(step2);
        PickImageHelper.getInstance().selectImage(step2);
        // selectImage starts the picker; its intent is answered with RESULT_OK and a file Uri, so
        // the photo is received as an activity result.
        shadow2.receiveResult(shadow2.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        tapRight(step2);

        // Sending is awaited until step three has started; peek leaves the intent in place for the
        // read below.
        await(() -> shadow2.peekNextStartedActivity() != null);
        assertEquals(ApplyAuthorStep3Activity.class.getName(),
                shadow2.getNextStartedActivity().getComponent().getClassName());
        // Reloaded through UserManager, so the flag is read from storage and not from the
        // signed-in object.
        assertEquals(1, new UserManager().load(me.getId()).getAuthorApplied());
    }

    /** The title bar's right button (next / send) shows, and a tap goes on. */
    private static void tapRight(Activity activity) {
        // isShown needs the button and every ancestor to be visible, so a hidden button fails
        // before the tap.
        assertTrue(activity.findViewById(R.id.titleRightTv).isShown());
        activity.findViewById(R.id.titleRightTv).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Writes a 64 by 64 ARGB_8888 bitmap as a PNG into the cache directory, so the returned Uri
     * points at a real image file.
     */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
