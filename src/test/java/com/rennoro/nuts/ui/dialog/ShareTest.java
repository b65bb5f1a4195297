/*
 * Tests two share-dialog paths, each after Reading.login signs in. The first reads the user's
 * points through NutsLoading's profile call, opens an article, shows the share dialog, taps Weibo
 * and expects the points to rise by exactly 5. The second shows ForumShareDialog on a bare
 * AppCompatActivity, reports through the confirming dialog, and checks that the progress dialog is
 * closed once the success toast appears.
 */
package com.rennoro.nuts.ui.dialog;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ShareModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.recommend.Reading;
import com.rennoro.nuts.ui.dialog.share.ForumShareDialog;
import com.rennoro.nuts.ui.dialog.share.ShareDialogFgm;
import com.rennoro.nuts.ui.util.DialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Sharing an article through the share dialog (share stand-in) earns the share reward on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() {
        Reading.login("13800000004", "secret4");
    }

    /**
     * Each call sends a new profile request and blocks until a non-local answer with code 200
     * fills the holder; local answers are skipped so the value is the server's.
     */
    private static int points() {
        // A one-element array lets the callback write the result; null means no server answer yet.
        final Integer[] points = new Integer[1];
        NutsLoading.getInstance().getProfile(RuntimeEnvironment.getApplication(), null, new RequestCallback<UserModel>() {
            @Override
            public void requestCallBack(boolean local, int code, UserModel data, String message) {
                if (!local && code == 200) {
                    points[0] = data.getUserIntegral();
                }
            }
        });
        Reading.await(() -> points[0] != null);
        return points[0];
    }

    @Test
    public void sharingAnArticleEarnsTheReward() {
        int before = points();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailAct.class);
        intent.putExtra("article_id", "a5");
        ArticleDetailAct act = Robolectric.buildActivity(ArticleDetailAct.class, intent).setup().get();
        final RecyclerView body = act.findViewById(R.id.act_article_detail_detail);
        // Waits for the article body rows so the article has loaded before the share button is
        // used.
        Reading.await(() -> body.getAdapter().getItemCount() > 0);

        act.findViewById(R.id.act_article_detail_share_btn).performClick();
        // The dialog is added as a fragment tagged "share_dialog", and findFragmentByTag returns
        // null until that transaction has run.
        Reading.await(() -> act.getSupportFragmentManager().findFragmentByTag("share_dialog") != null);
        ShareDialogFgm dialog = (ShareDialogFgm) act.getSupportFragmentManager().findFragmentByTag("share_dialog");
        assertNotNull(dialog.getDialog());
        // Weibo needs no installed app
        dialog.getDialog().findViewById(R.id.dialog_share_weibo).performClick();

        // Polls by calling points() again and again until the reward shows; the exact check then
        // rejects a double reward, for example 100 becoming 110 instead of 105.
        Reading.await(() -> points() > before);
        assertEquals(before + 5, points());
    }

    @Test
    public void reportingAForumCommentEndsTheProgress() {
        ShareModel share = new ShareModel();
        share.setTitle("帖子");
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The id "kf3" and the null third argument are passed as they stand.
        final ForumShareDialog dialog = ForumShareDialog.newInstance(share, "kf3", null);
        dialog.show(act.getSupportFragmentManager(), "share_dialog");
        Reading.await(() -> dialog.getDialog() != null);
        dialog.getDialog().findViewById(R.id.dialog_share_report).performClick();
        // Clicking the latest dialog's content text confirms the report.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_txt).performClick();
        Reading.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the success toast shows, the progress dialog must already be dismissed.
        assertFalse(DialogUtil.getInstance().isProgressShowing());
    }
}
