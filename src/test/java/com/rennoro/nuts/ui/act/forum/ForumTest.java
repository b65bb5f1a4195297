/*
 * Drives the forum screens against the local test backend: a post's detail list with its comments,
 * liking and unliking a comment, paging to a second page, deleting one's own reply, and listing
 * one user's posts. Each test begins in setUp from a reset backend with no user logged in, then
 * logs in as a seeded user where the step needs one. Server-side effects are checked by blocking
 * in AudioTestSupport.await until the callback-written flag or the listed data shows the expected
 * state. firstPost is package-visible so other forum tests can open the same seeded post.
 */
package com.rennoro.nuts.ui.act.forum;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.event.CmtOperateEvent;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.DynamicModel;
import com.rennoro.nuts.model.ForumCmtModel;
import com.rennoro.nuts.model.ForumModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BasePullRecyclerViewFgm;
import com.rennoro.nuts.ui.act.music.AudioTestSupport;
import com.rennoro.nuts.ui.adapter.forum.AllForumCmtApt;
import com.rennoro.nuts.ui.util.DialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forum posts — a post with its comments, liking a comment, a comment's thread, a user's posts. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    /**
     * The order matters: the backend must be running before its data is reset, and the stored
     * login is cleared so a session from an earlier test cannot leak into this one.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        AudioTestSupport.clicksEnabled();
        TestBackend.reset();
        UserModel.clearLoginUser();
    }

    @Test
    public void aPostShowsItsCommentsAndACommentCanBeLiked() {
        AudioTestSupport.loginAs("13800000003", "secret3");
        DynamicModel post = firstPost();
        // two more comments: 22 below the pinned ones, more than a page of 20
        final int[] posted = new int[1];
        // Both comments are sent through the network layer before the detail screen opens, so the
        // screen's first load already sees the larger total.
        for (int i = 0; i < 2; i++) {
            NutsLoading.getInstance().sendForumCmtTop(RuntimeEnvironment.getApplication(), post.getId(), "再说一句", null, null, new RequestCallback() {
                @Override
                public void requestCallBack(boolean isLocal, int code, Object result, String msg) {
                    // The counter lives in a one-slot array because the anonymous callback can
                    // only capture effectively final locals; only a 200 reply counts, so a failed
                    // send keeps the await below from ending.
                    posted[0] += code == 200 ? 1 : 0;
                }
            });
        }
        AudioTestSupport.await(() -> posted[0] == 2);
        ForumDetailAct act = Robolectric.buildActivity(ForumDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumDetailAct.class).putExtra("FORUM", post)).setup().get();
        // The list fragment is looked up by its container id, and its data source holds the
        // comments without the post header.
        BasePullRecyclerViewFgm<?> fgm = (BasePullRecyclerViewFgm<?>) act.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        AudioTestSupport.await(() -> fgm.getDataSource().size() > 0);
        // the first load and the resume both bring the first page: each comment is listed once
        long settled = System.currentTimeMillis() + 500;
        // Waiting half a second of wall time lets the second load finish before duplicates are
        // counted; without it the check could pass before the second page lands.
        AudioTestSupport.await(() -> System.currentTimeMillis() > settled);
        // Comment ids go into a set, so a row listed twice leaves fewer ids than rows, for example
        // 20 rows but 19 ids, and the size check fails.
        Set<String> ids = new HashSet<>();
        for (Object c : fgm.getDataSource()) {
            ids.add(((CommentModel) c).getId());
        }
        assertEquals(fgm.getDataSource().size(), ids.size());
        assertEquals(post.getTitle(), ((TextView) fgm.getBaseRecyclerView().findViewById(R.id.forum_title)).getText().toString());

        CommentModel first = (CommentModel) fgm.getDataSource().get(0);
        // The like count is read before any click so both toggles can be measured against it.
        int loves = first.getLoveCount();
        RecyclerView list = fgm.getBaseRecyclerView();
        // position 0 is the post's header, the first comment comes next
        list.scrollToPosition(1);
        AudioTestSupport.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView like = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.forum_fct_like);
        // The first click likes the comment (count goes from loves to loves + 1 and IsLove turns
        // true); the second click on the same view undoes it and the count returns to loves.
        like.performClick();
        AudioTestSupport.await(() -> first.getLoveCount() == loves + 1);
        assertTrue(first.IsLove());

        like.performClick();
        AudioTestSupport.await(() -> first.getLoveCount() == loves);

        // scrolled to the end, the next page comes: all 22 show
        AudioTestSupport.await(() -> {
            // The scroll is repeated inside the polled condition because the item count grows as
            // the next page arrives; each poll scrolls to the new last row until the list holds 22
            // comments.
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            return fgm.getDataSource().size() == 22;
        });
    }

    @Test
    public void ownReplyCanBeDeleted() {
        AudioTestSupport.loginAs("13800000004", "secret4");
        // The nanoTime suffix makes the reply text unique, so indexOf finds this reply and not one
        // left by an earlier run against the same data.
        String text = "回复 " + System.nanoTime();
        final boolean[] posted = new boolean[1];
        NutsLoading.getInstance().sendForumCmt(RuntimeEnvironment.getApplication(), "kf3", text, null, null, new RequestCallback() {
            @Override
            public void requestCallBack(boolean isLocal, int code, Object result, String msg) {
                posted[0] = code == 200;
            }
        });
        AudioTestSupport.await(() -> posted[0]);
        // The thread screen for comment kf3 is opened only after the reply is confirmed, so its
        // first load includes it.
        AllForumCmtAct act = Robolectric.buildActivity(AllForumCmtAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AllForumCmtAct.class).putExtra("uid", "kf3")).setup().get();
        BasePullRecyclerViewFgm<?> fgm = (BasePullRecyclerViewFgm<?>) act.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        AudioTestSupport.await(() -> indexOf(fgm, text) >= 0);
        int position = indexOf(fgm, text);
        RecyclerView list = fgm.getBaseRecyclerView();
        RecyclerView.Adapter adapter = list.getAdapter();
        // The row is created and bound by hand at the reply's position, so it exists whether or
        // not the RecyclerView has laid it out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(R.id.item_cmt_del_layout).performClick();
        // The delete button opens a confirm dialog; clicking its content text confirms the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_txt).performClick();
        AudioTestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply list is fetched again from the backend, so this checks the server copy and not
        // just the screen.
        assertFalse(replies("kf3").contains(text));

        // a list of another resource type sends nothing and leaves no spinner behind
        new AllForumCmtApt(act, 1, "kf3").removeCmt(act, new CmtOperateEvent(1, "kf3", "kf4", CmtOperateEvent.CMT_REPORT, 0), 0);
        // The confirm dialog shown by removeCmt is accepted here; the progress check then shows no
        // request spinner was left open.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_txt).performClick();
        assertFalse(DialogUtil.getInstance().isProgressShowing());
    }

    /**
     * Linear scan that returns the first row whose text equals the given text, or -1 when none
     * does; it assumes every data row is a CommentModel.
     */
    private static int indexOf(BasePullRecyclerViewFgm<?> fgm, String text) {
        for (int i = 0; i < fgm.getDataSource().size(); i++) {
            if (text.equals(((CommentModel) fgm.getDataSource().get(i)).getText())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fetches one page of replies for the given comment and returns their texts as a set; the done
     * flag is set only after every text is copied, so the await returns a complete set.
     */
    private static Set<String> replies(String cmtId) {
        final Set<String> texts = new HashSet<>();
        final boolean[] done = new boolean[1];
        NutsLoading.getInstance().getForumListCmt(RuntimeEnvironment.getApplication(), cmtId, 0, 4, 0, new RequestCallback<ForumCmtModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, ForumCmtModel result, String msg) {
                for (CommentModel c : result.getData()) {
                    texts.add(c.getText());
                }
                done[0] = true;
            }
        });
        AudioTestSupport.await(() -> done[0]);
        return texts;
    }

    /**
     * Every post listed for uid u2 must belong to user u2; the await first requires a non-empty
     * list, so an empty result cannot pass the loop vacuously.
     */
    @Test
    public void myPostsListsTheUsersPosts() {
        AllForumAct act = Robolectric.buildActivity(AllForumAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AllForumAct.class).putExtra("uid", "u2")).setup().get();
        BasePullRecyclerViewFgm<?> fgm = (BasePullRecyclerViewFgm<?>) act.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        AudioTestSupport.await(() -> fgm.getDataSource().size() > 0);
        for (Object post : fgm.getDataSource()) {
            assertEquals("u2", ((DynamicModel) post).getUser().getId());
        }
    }

    /**
     * Loads the forum list and returns the post with id dyn1; a failed load raises an
     * AssertionError with the failure message, and a list without dyn1 raises one naming it.
     */
    static DynamicModel firstPost() {
        final ForumModel[] forum = new ForumModel[1];
        DynamicModel.getForumList(RuntimeEnvironment.getApplication(), 0, new DynamicModel.ForumCallback() {
            @Override
            public void onFailed(String failedMessage) {
                throw new AssertionError(failedMessage);
            }

            @Override
            public void onSuccess(boolean localData, ForumModel forumModel) {
                forum[0] = forumModel;
            }
        });
        AudioTestSupport.await(() -> forum[0] != null);
        for (DynamicModel post : forum[0].getData()) {
            if ("dyn1".equals(post.getId())) {
                return post;
            }
        }
        throw new AssertionError("no dyn1");
    }
}
