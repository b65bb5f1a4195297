/*
 * Drives SetHeadAct's avatar flow. Tapping the image opens SelectPicDialogFgm, whose album choice
 * starts ImagePickActivity for a result. The test writes a small PNG to the cache directory and
 * returns its file Uri as that result. It then waits for an UpdateEvent on the default EventBus,
 * counted by Updates, as the sign that the upload and profile update have finished. Finally it
 * fetches the profile through UserModel.getMe and checks that the icon is non-empty and differs
 * from the seeded one.
 */
package com.rennoro.nuts.ui.act.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.event.UpdateEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.imagepicker.ImagePickActivity;
import com.rennoro.nuts.ui.dialog.SelectPicDialogFgm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static com.rennoro.nuts.ui.act.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set an avatar after registering (SetHeadAct): pick from the album, upload, update the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a real image for setImageURI to decode
public class SetHeadTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // A user is logged in before any screen is built, so the upload and profile update run for
        // u9's account.
        loginAs("13800000009", "secret9");
    }

    @Test
    public void pickedImageIsUploadedAsTheAvatar() throws Exception {
        // Storage permission is granted before the screen opens, so the album choice is not met by
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SetHeadAct.class).putExtra("nickname", "歌作者");
        SetHeadAct act = Robolectric.buildActivity(SetHeadAct.class, start).setup().get();
        click(act.findViewById(R.id.set_head_image));
        // An extra idle so the dialog fragment is committed before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        SelectPicDialogFgm sheet = (SelectPicDialogFgm) act.getSupportFragmentManager().findFragmentByTag("select_pic_dialog");
        click(sheet.getDialog().findViewById(R.id.pic_album));

        // The for-result record keeps the request intent, which receiveResult needs below to route
        // the answer back.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        File picked = new File(act.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 8x8 ARGB bitmap compressed to PNG gives a real, decodable file; the quality value
            // of 100 does not matter for PNG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered before the result is delivered, so no update event can be missed.
        Updates updates = new Updates();
        EventBus.getDefault().register(updates);
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        await(() -> updates.count > 0);
        // Unregistered so the process-wide default bus holds no reference after this test.
        EventBus.getDefault().unregister(updates);
        assertTrue(act.findViewById(R.id.set_head_btn).isEnabled());
        final String[] icon = new String[1];
        // The callback records only the icon; onFailed leaves it null, so the await below would
        // time out.
        UserModel.getMe(RuntimeEnvironment.getApplication(), null, new UserModel.UserCallback() {
            @Override
            public void onSuccess(boolean local, UserModel user, List<UserModel> users) {
                icon[0] = user.getIcon();
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        await(() -> icon[0] != null);
        // The seeded icon must have been replaced by the uploaded one.
        assertNotEquals("http://acme.example/files/seed-u9.png", icon[0]);
        assertTrue(icon[0].length() > 0);
    }

    /** Counts the profile-update events the screen posts. */
    public static class Updates {
        int count;

        @Subscribe
        public void onEvent(UpdateEvent event) {
            count++;
        }
    }
}
