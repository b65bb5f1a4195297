/*
 * Runs the comment flow end to end under Robolectric for a logged-in reader. It posts from
 * NewCmtAct, finds the new row in AllCommentAct's fragment, renders it in CmtListAdapter, then
 * likes and deletes it. It also reports a column comment, checks the send button's blank-text rule
 * and attaches a camera photo. cmtIntent builds the type and id extras that the comment screens
 * read, while commentFgm and indexOf locate the list fragment and a comment's row by its text.
 */
package com.rennoro.nuts.ui.act.comment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.CmtOperateEvent;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.recommend.Reading;
import com.rennoro.nuts.ui.adapter.comment.CmtListAdapter;
import com.rennoro.nuts.ui.util.DialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Write a comment on an article, read it in the list, like it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * The tests pass type 1 with an article id for a real target, and type 0 with an empty id for
     * the missing-target case.
     */
    private static Intent cmtIntent(Class<?> screen, int type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("intent_cmt_resource_type", type);
        intent.putExtra("intent_cmt_resource_id", id);
        return intent;
    }

    @Before
    public void setUp() {
        Reading.login("13800000004", "secret4");
    }

    @Test
    public void writeReadLikeAndDeleteOwnComment() {
        // nanoTime makes the text unique, so indexOf finds this run's comment and not one left on
        // the backend by an earlier run.
        String text = "评论测试 " + System.nanoTime();
        NewCmtAct write = Robolectric.buildActivity(NewCmtAct.class, cmtIntent(NewCmtAct.class, 1, "a2")).setup().get();
        ((EditText) write.findViewById(R.id.cmt_content)).setText(text);
        write.findViewById(R.id.toolbar_right_btn).performClick();
        // The success toast is only checked once the write screen has finished.
        Reading.await(write::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        AllCommentAct all = Robolectric.buildActivity(AllCommentAct.class, cmtIntent(AllCommentAct.class, 1, "a2")).setup().get();
        final AllCommentFgm fgm = commentFgm(all);
        // The position is looked up by text because this test does not fix where the new comment
        // lands in the list.
        Reading.await(() -> indexOf(fgm.getDataSource(), text) >= 0);
        Reading.layout(all.getWindow().getDecorView());
        int position = indexOf(fgm.getDataSource(), text);
        CmtModel mine = (CmtModel) fgm.getDataSource().get(position);
        assertEquals(UserModel.getLoginUid(), mine.getUser().getId());

        RecyclerView list = fgm.getBaseRecyclerView();
        // the detail screens' comment list (CmtListAdapter) shows the same comment
        CmtListAdapter detailList = new CmtListAdapter(all, 1, "a2");
        detailList.appendData(Collections.singletonList(mine));
        RecyclerView.ViewHolder detailRow = detailList.createViewHolder(list, 0);
        detailList.bindViewHolder(detailRow, 0);
        assertEquals(text, ((android.widget.TextView) detailRow.itemView.findViewById(R.id.common_detail_cmt_content)).getText().toString());

        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created for the item's own view type, so the comment layout is what gets
        // bound at that position.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);

        // like: the server accepts, the row flips to liked with one more like
        int likes = mine.getLoveNum();
        row.itemView.findViewById(R.id.common_detail_cmt_like_layout).performClick();
        // IsLove flips once the like is accepted, so the test waits on it before reading the
        // count.
        Reading.await(mine::IsLove);
        assertEquals(likes + 1, mine.getLoveNum());

        // delete own: the confirm dialog, then the row leaves the list
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(R.id.item_cmt_del_layout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirming action is the dialog_content_txt view of the latest dialog.
        confirm.findViewById(R.id.dialog_content_txt).performClick();
        Reading.await(() -> indexOf(fgm.getDataSource(), text) < 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void columnCommentReportIsSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllColumnCmtAct.class).putExtra("intent_cmt_resource_id", "col1");
        AllColumnCmtAct all = Robolectric.buildActivity(AllColumnCmtAct.class, intent).setup().get();
        // Calls onEvent directly with a report operation, skipping the row's own controls, then
        // confirms in the resulting dialog.
        all.onEvent(new CmtOperateEvent(1, "col1", "kc1", CmtOperateEvent.CMT_REPORT, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_txt).performClick();
        Reading.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the report, the progress dialog must be hidden again.
        assertFalse(DialogUtil.getInstance().isProgressShowing());
    }

    @Test
    public void blankCommentCannotBeSentAndMissingTargetCloses() {
        NewCmtAct write = Robolectric.buildActivity(NewCmtAct.class, cmtIntent(NewCmtAct.class, 1, "a2")).setup().get();
        ((EditText) write.findViewById(R.id.cmt_content)).setText("   ");
        // Three spaces count as zero characters, so the send button has no listener; " 好 " counts
        // as one and gets the listener back.
        assertFalse(write.findViewById(R.id.toolbar_right_btn).hasOnClickListeners());
        assertEquals("0", ((android.widget.TextView) write.findViewById(R.id.cmt_count)).getText().toString());
        ((EditText) write.findViewById(R.id.cmt_content)).setText(" 好 ");
        assertTrue(write.findViewById(R.id.toolbar_right_btn).hasOnClickListeners());
        assertEquals("1", ((android.widget.TextView) write.findViewById(R.id.cmt_count)).getText().toString());

        // Type 0 with an empty id gives the screen no target, so it must finish at once with the
        // no-data toast.
        NewCmtAct noTarget = Robolectric.buildActivity(NewCmtAct.class, cmtIntent(NewCmtAct.class, 0, "")).setup().get();
        assertTrue(noTarget.isFinishing());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real decoding of the photo
    public void cameraPhotoWithoutReturnedDataIsAttached() throws Exception {
        NewCmtAct write = Robolectric.buildActivity(NewCmtAct.class, cmtIntent(NewCmtAct.class, 1, "a2")).setup().get();
        // the camera writes its photo to the file Uri handed over (showCamera keeps it) and answers OK without an Intent
        java.io.File photo = new java.io.File(write.getCacheDir(), "temp_1.jpg");
        // Fills the private field that showCamera would set, because no camera is launched here.
        org.robolectric.util.ReflectionHelpers.setField(write, "mTempPhotoUri", android.net.Uri.fromFile(photo));
        // An 8×8 red PNG is written where the photo file is expected; NATIVE graphics mode lets it
        // decode for real.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        // The result carries null data, so the activity has to take the photo from mTempPhotoUri.
        org.robolectric.Shadows.shadowOf(write).callOnActivityResult(10002, android.app.Activity.RESULT_OK, null);
        // The first image slot becomes enabled once the photo has been attached.
        Reading.await(() -> write.findViewById(R.id.cmt_img1).isEnabled());

        // the preview gets the saved copies that are uploaded on submit: the photo's copy is a real picture
        write.findViewById(R.id.cmt_img1).performClick();
        Intent preview;
        // Skips started intents until the image preview appears; if the queue runs out, preview is
        // null and the next line throws.
        do {
            preview = Reading.nextStarted(write);
        } while (preview != null && !preview.getComponent().getClassName().endsWith("ImagePreviewAct"));
        List<String> saved = preview.getStringArrayListExtra("local_image_list");
        assertEquals(1, saved.size());
        // A non-empty file shows that the saved copy holds real image bytes.
        assertTrue(new java.io.File(saved.get(0)).length() > 0);
    }

    /**
     * Fails the test instead of returning null when the activity hosts no AllCommentFgm.
     */
    private static AllCommentFgm commentFgm(AllCommentAct act) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllCommentFgm) {
                return (AllCommentFgm) f;
            }
        }
        throw new AssertionError("no comment list");
    }

    /**
     * Returns -1 when no CmtModel has the text; rows of other types are skipped.
     */
    private static int indexOf(List<?> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof CmtModel && text.equals(((CmtModel) rows.get(i)).getText())) {
                return i;
            }
        }
        return -1;
    }
}
