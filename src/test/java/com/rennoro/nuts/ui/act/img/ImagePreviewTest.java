/*
 * Opens the image preview with remote URLs, a local path, or no extras, and checks the pager
 * contents, the start page, the save-to-gallery path and closing when there is nothing to show.
 * The long press is invoked on the pager adapter directly, and the save is confirmed through the
 * latest dialog. A saved image is detected by polling the public Pictures/nuts folder for a
 * non-empty file.
 */
package com.rennoro.nuts.ui.act.img;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.ui.act.recommend.Reading;
import com.rennoro.nuts.ui.widget.photoview.HackyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The preview pages through the given images from the index given, and saves one to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void previewStartsAtTheIndexAndSavesTheImage() {
        // Two URLs with index 1 must give a two-page adapter that opens on the second page.
        ArrayList<String> urls = new ArrayList<>();
        urls.add("http://acme.example/files/seed-a1.png");
        urls.add("http://acme.example/files/seed-a2.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewAct.class);
        intent.putExtra("url_image_list", urls);
        intent.putExtra("image_index", 1);
        ImagePreviewAct act = Robolectric.buildActivity(ImagePreviewAct.class, intent).setup().get();

        HackyViewPager pager = act.findViewById(R.id.act_image_gallery);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // The pager may hold several page views; the loop keeps the last PhotoView it finds, and
        // that view is the one passed to the long-press handler.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof com.rennoro.nuts.ui.widget.photoview.PhotoView) {
                page = pager.getChildAt(i);
            }
        }
        // the page's long press goes to the pager adapter (PhotoView routes it through its own gestures)
        ((View.OnLongClickListener) pager.getAdapter()).onLongClick(page);
        // Clicking the dialog's content text confirms the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_txt).performClick();

        // Saved images are expected under a "nuts" folder in the public Pictures directory; the
        // wait ends once it holds any file, and the file must not be empty.
        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "nuts");
        Reading.await(() -> dir.listFiles() != null && dir.listFiles().length > 0);
        assertTrue(dir.listFiles()[0].length() > 0);
    }

    @Test
    public void longPressOnALocalPictureDoesNotCrash() {
        ArrayList<String> paths = new ArrayList<>();
        // The path points into the app cache and the file need not exist; only the long-press
        // handling is under test.
        paths.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture/0_1.png").getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewAct.class);
        intent.putExtra("local_image_list", paths);
        ImagePreviewAct act = Robolectric.buildActivity(ImagePreviewAct.class, intent).setup().get();
        HackyViewPager pager = act.findViewById(R.id.act_image_gallery);

        // a comment's own picture has no URL to save: a long press must not lead to a lookup in the empty URL list
        ((View.OnLongClickListener) pager.getAdapter()).onLongClick(pager.getChildAt(0));
        // Whether a dialog opens is not asserted; if one does, it is confirmed too, so the test
        // covers both paths and passes as long as nothing throws.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.findViewById(R.id.dialog_content_txt).performClick();
        }
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void nothingToShowCloses() {
        // With no image list in the intent the activity must finish itself during setup.
        ImagePreviewAct act = Robolectric.buildActivity(ImagePreviewAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagePreviewAct.class)).setup().get();
        assertTrue(act.isFinishing());
    }
}
