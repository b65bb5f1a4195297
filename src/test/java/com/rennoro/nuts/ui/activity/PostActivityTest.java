/*
 * Drives the three-step activity posting flow against TestBackend, then checks the result on the
 * server, in the user's activity list and on the detail screen. Each step's started Intent is
 * taken from the shadow and used to build the next screen, so the extras one step passes reach the
 * next as they would on a device. Helpers type text, tap the title bar's right button, pick dates
 * through the dialog's DatePicker, and write PNG files for both the album pick and the crop
 * output. The category fetch must finish before step 1, because the type dialog's first item is
 * picked from it.
 */
package com.rennoro.nuts.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.entity.greendao.ArticleCategory;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.request.GetArticleCategoryListRequest;
import com.rennoro.nuts.util.PickImageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.activity.OldScreensTest.fetch;
import static com.rennoro.nuts.ui.activity.OldScreensTest.fetchJson;
import static com.rennoro.nuts.ui.activity.OldScreensTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Post an activity: PostActivityStep1Activity (name, type, times, place, price, size) -> Step2 (cover, text)
 * -> Step3 (preview; publishes: uploads the cover, posts the activity) -> back home.
 */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    @Test
    public void postedActivityReachesTheServer() throws Exception {
        TestBackend.start();
        User me = signIn("13800000001", "secret1");
        // MeFragment fills the category cache before it starts step 1
        OldScreensTest.<List<ArticleCategory>>fetch(cb -> new GetArticleCategoryListRequest(RuntimeEnvironment.getApplication(), cb));

        Activity step1 = Robolectric.buildActivity(PostActivityStep1Activity.class).setup().get();
        type(step1, R.id.nameEt, "周末手作市集");
        step1.findViewById(R.id.typeContainer).performClick();
        // Item 0 of the latest alert dialog is the first category; fetch has already waited for
        // the category list, so the dialog has entries.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Start two days ahead and end three days ahead, so the end follows the start and both lie
        // in the future.
        pickDay(step1, R.id.startCtContainer, 2);
        pickDay(step1, R.id.endCtContainer, 3);
        type(step1, R.id.addressEt, "北京市鼓楼1号");
        type(step1, R.id.priceEt, "20");
        type(step1, R.id.maxAttendeesEt, "30");
        // tapRight fails the test if the button is hidden, which catches a step that still
        // considers its form incomplete.
        tapRight(step1);

        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // only once.
        Intent toStep2 = shadowOf(step1).getNextStartedActivity();
        assertEquals(PostActivityStep2Activity.class.getName(), toStep2.getComponent().getClassName());
        Activity step2 = Robolectric.buildActivity(PostActivityStep2Activity.class, toStep2).setup().get();
        ShadowActivity shadow2 = shadowOf(step2);
        // the cover: picked in the album, then cropped 4:3 into the file the crop screen is given
        PickImageHelper.getInstance().selectImage(step2);
        // The album result carries a file Uri of an 80x60 PNG in the cache dir; step 2 answers it
        // by starting the crop screen read below.
        shadow2.receiveResult(shadow2.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image("picked.png"))));
        Intent crop = shadow2.getNextStartedActivity();
        // the crop screen is declared, so a device can start it
        assertNotNull(step2.getPackageManager().resolveActivity(crop, 0));
        // The cropped file is written where the crop intent's EXTRA_OUTPUT Uri points, so it
        // exists when RESULT_OK arrives; without it step 2 would have no cover file to upload.
        writePng(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The crop result's Intent is empty; step 2 has only the output file to go on.
        shadow2.receiveResult(crop, Activity.RESULT_OK, new Intent());
        type(step2, R.id.textEt, "带上你的手作，一起来摆摊。");
        tapRight(step2);

        Intent toStep3 = shadow2.getNextStartedActivity();
        assertEquals(PostActivityStep3Activity.class.getName(), toStep3.getComponent().getClassName());
        Activity step3 = Robolectric.buildActivity(PostActivityStep3Activity.class, toStep3).setup().get();
        ShadowActivity shadow3 = shadowOf(step3);
        tapRight(step3);

        // Publishing uploads the cover and posts the activity asynchronously, so the test waits
        // for the move home; peek leaves the intent for the next line to read.
        await(() -> shadow3.peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadow3.getNextStartedActivity().getComponent().getClassName());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // fetchJson reads the server over HTTP, so this checks what was stored remotely, not the
        // local database.
        assertTrue(fetchJson("/api/user/" + me.getId() + "/activities").contains("周末手作市集"));
        // step 2's text is among the posted resources
        assertTrue(fetchJson("/api/user/" + me.getId() + "/activities").contains("带上你的手作，一起来摆摊。"));

        // 我发布的活动 (MeFragment starts it with the user's id) lists it first, and its detail opens
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyPostActivitiesActivity.class).putExtra("id", me.getId());
        AdapterView<?> list = Robolectric.buildActivity(MyPostActivitiesActivity.class, mine).setup().get().findViewById(R.id.dataLv);
        // The list loads asynchronously and may hold rows that are not Activity instances, so the
        // wait checks both the type and the name of row 0.
        await(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) instanceof com.rennoro.nuts.entity.greendao.Activity
                && "周末手作市集".equals(((com.rennoro.nuts.entity.greendao.Activity) list.getAdapter().getItem(0)).getName()));
        // A null view with position 0 and id 0 is enough to fire the list's item click; the
        // started intent is then read from the application's shadow.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ActivityDetailsActivity.class, open).setup().get();
        // contentEquals is used because getText returns a CharSequence; the wait covers the detail
        // screen's own load.
        await(() -> "周末手作市集".contentEquals(((TextView) detail.findViewById(R.id.titleTv)).getText()));
    }

    /** The title bar's right button (next / publish) shows, and a tap goes on. */
    private static void tapRight(Activity activity) {
        assertTrue(activity.findViewById(R.id.titleRightTv).isShown());
        activity.findViewById(R.id.titleRightTv).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the time picker behind the container and picks a day some days ahead. */
    private static void pickDay(Activity activity, int container, int daysAhead) {
        activity.findViewById(container).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The DatePicker is taken as child 0 of the dialog view's first child, so this depends on
        // the picker dialog's layout.
        ViewGroup box = (ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        ((DatePicker) box.getChildAt(0)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button commits the date; idling the main looper then applies any posted UI
        // updates before the next field is set.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePng(file);
        return file;
    }

    /**
     * mkdirs covers a crop output path whose folders do not exist yet; 80x60 is the 4:3 ratio the
     * cover is cropped to.
     */
    private static void writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored by compress.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
