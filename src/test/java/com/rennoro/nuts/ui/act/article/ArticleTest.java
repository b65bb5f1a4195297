/*
 * Opens ArticleDetailAct for an article id and checks favouriting, the comment bar's touch target
 * and the paid-column flow. Login, waiting, layout and the lookup of started activities come from
 * the Reading helpers. open waits until the detail RecyclerView has rows, lays out the window, and
 * then creates and binds a view holder for every position, so rows off screen still run their
 * binding. The favourite test asks the server again through getArticleById to confirm the change.
 * The column test goes through the subscribe hint dialog and the pay dialog, and ends on an unpaid
 * answer.
 */
package com.rennoro.nuts.ui.act.article;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.comment.NewCmtAct;
import com.rennoro.nuts.ui.act.recommend.Reading;
import com.rennoro.nuts.ui.dialog.SubColumnPayDialogFgm;
import com.rennoro.nuts.ui.dialog.SubColumnPayDialogFgmNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read an article, favourite it; a paid column's article leads to the subscribe and pay dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private static ArticleDetailAct open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailAct.class);
        // The article id travels as the article_id extra.
        intent.putExtra("article_id", id);
        ArticleDetailAct act = Robolectric.buildActivity(ArticleDetailAct.class, intent).setup().get();
        final RecyclerView body = act.findViewById(R.id.act_article_detail_detail);
        // Waits until the adapter exists and has at least one row; before that there is nothing to
        // bind.
        Reading.await(() -> body.getAdapter() != null && body.getAdapter().getItemCount() > 0);
        // every row of the article binds on its own layout
        Reading.layout(act.getWindow().getDecorView());
        RecyclerView.Adapter rows = body.getAdapter();
        // Binding each position by hand reaches rows that the 1600-pixel-free layout would not
        // create on its own, as the comment above says.
        for (int i = 0; i < rows.getItemCount(); i++) {
            rows.bindViewHolder(rows.createViewHolder(body, rows.getItemViewType(i)), i);
        }
        return act;
    }

    @Test
    public void readAndFavouriteAnArticle() {
        Reading.login("13800000004", "secret4");
        ArticleDetailAct act = open("a3");
        final View like = act.findViewById(R.id.act_campaign_detail_like_btn);
        // The starting state is read, not assumed, so the test holds whether a3 starts favourited
        // or not.
        boolean before = like.isSelected();
        like.performClick();
        Reading.await(() -> like.isSelected() != before);

        // the stand-in kept it: the article as the server now answers it
        final Boolean[] kept = new Boolean[1];
        // A fresh request for the same article, so the check uses what the server now holds rather
        // than the screen.
        NutsLoading.getInstance().getArticleById(act, "a3", null, new RequestCallback<ArticleModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, ArticleModel article, String message) {
                // Only a network 200 fills kept; it is a one-element array because the callback
                // cannot assign a local variable.
                if (!isLocal && code == 200) kept[0] = article.isFavorite();
            }
        });
        Reading.await(() -> kept[0] != null);
        assertEquals(!before, kept[0]);
    }

    /** A real tap on 写评论…: the list must stop above the bar, not cover it and take the touch. */
    @Test
    public void aFingerOnTheCommentBarOpensTheEditor() {
        Reading.login("13800000004", "secret4");
        ArticleDetailAct act = open("a1");
        View decor = act.getWindow().getDecorView();
        Reading.layout(decor);
        // The first child of the comment bar layout is the write entry that should be tapped.
        View write = ((ViewGroup) act.findViewById(R.id.article_cmt_layout)).getChildAt(0);
        int[] at = new int[2];
        write.getLocationInWindow(at);
        // Centre of the write view in window coordinates. The touch goes through the decor view,
        // so whichever view lies on top at that point gets it, and a list overlapping the bar
        // would take it.
        float x = at[0] + write.getWidth() / 2f, y = at[1] + write.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point make a tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = Reading.nextStarted(act);
        // If nothing started, null is compared, so a failure shows that no screen opened.
        assertEquals(NewCmtAct.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void paidColumnArticleGoesThroughSubscribeAndPayUnpaid() {
        // a reader who has not bought the column
        Reading.login("13800000001", "secret1");
        // Account 13800000001 has not bought the column that cb2 belongs to.
        ArticleDetailAct act = open("cb2");
        View sub = act.findViewById(R.id.article_sub_layout);
        // The subscribe bar must be visible for an unbought paid column's article.
        assertTrue(sub.getVisibility() == View.VISIBLE);
        sub.performClick();
        Reading.await(() -> act.getSupportFragmentManager().findFragmentByTag("hint_dialog") != null);
        SubColumnPayDialogFgmNew hint = (SubColumnPayDialogFgmNew) act.getSupportFragmentManager().findFragmentByTag("hint_dialog");
        // the column's run, from its start to its end
        assertFalse(((TextView) hint.getDialog().findViewById(R.id.pay_column_time)).getText().toString().startsWith("1970"));
        hint.getDialog().findViewById(R.id.pay_column_buy).performClick();

        // the order is made on the stand-in, then the pay dialog asks how to pay
        Reading.await(() -> act.getSupportFragmentManager().findFragmentByTag("pay_dialog") != null);
        // The fragment found under pay_dialog must be a SubColumnPayDialogFgm; the cast fails the
        // test otherwise.
        DialogFragment pay = (SubColumnPayDialogFgm) act.getSupportFragmentManager().findFragmentByTag("pay_dialog");
        assertNotNull(pay.getDialog());
        pay.getDialog().findViewById(R.id.sub_column_pay_alipay).performClick();
        pay.getDialog().findViewById(R.id.sub_column_pay_confirm).performClick();
        // The pay dialog is removed once payment is confirmed.
        Reading.await(() -> act.getSupportFragmentManager().findFragmentByTag("pay_dialog") == null);

        // the pay stand-in answers unpaid: the screen stays on its subscribe button
        assertFalse(sub.isSelected());
    }
}
