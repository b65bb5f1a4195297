/*
 * Logs in as 13800000004 before each test, then opens AuthorDetailAct for author u2, parsed from
 * JSON that holds only the id. The test finds the author info row and the article header row by
 * view type, and checks that the header comes after the profile. It binds the info row by hand and
 * clicks follow twice. The first click must change the button text and follower count; the second
 * must bring both back to their starting values.
 */
package com.rennoro.nuts.ui.act.author;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.ui.act.recommend.Reading;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** An author's profile loads from the stand-in; follow and unfollow change the follower count. */
@RunWith(RobolectricTestRunner.class)
public class AuthorTest {

    @Before
    public void setUp() {
        Reading.login("13800000004", "secret4");
    }

    @Test
    public void authorProfileFollowAndUnfollow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorDetailAct.class);
        // A UserModel with only its id set is passed as the author extra; the rest of the profile
        // must come from the server.
        intent.putExtra("author", new Gson().fromJson("{\"id\":\"u2\"}", UserModel.class));
        AuthorDetailAct act = Robolectric.buildActivity(AuthorDetailAct.class, intent).setup().get();
        final RecyclerView list = act.findViewById(R.id.author_detail_content_list);
        Reading.await(() -> list.getAdapter().getItemCount() > 0);
        Reading.layout(act.getWindow().getDecorView());

        RecyclerView.Adapter adapter = list.getAdapter();
        int info = -1;
        int articles = -1;
        // Scans every position; if a view type appears more than once, the last position wins.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == IBaseResourceModel.RESOURCE_TYPE_AUTHOR_INFO) {
                info = i;
            }
            if (adapter.getItemViewType(i) == IBaseResourceModel.RESOURCE_TYPE_ARTICLE_HEADER) {
                articles = i;
            }
        }
        assertTrue(info >= 0);
        // the author's newest articles follow the profile, under their header
        assertTrue(articles > info);
        // A view holder bound by hand, so the button and count exist whether or not the row is on
        // screen.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, IBaseResourceModel.RESOURCE_TYPE_AUTHOR_INFO);
        adapter.bindViewHolder(row, info);
        final TextView button = row.itemView.findViewById(R.id.author_attention_btn);
        final TextView count = row.itemView.findViewById(R.id.author_attention_num);
        String followedBefore = button.getText().toString();
        String countBefore = count.getText().toString();

        row.itemView.findViewById(R.id.attention_layout).performClick();
        // The button text changing marks the server's answer, and the count must change with it.
        Reading.await(() -> !button.getText().toString().equals(followedBefore));
        assertNotEquals(countBefore, count.getText().toString());

        row.itemView.findViewById(R.id.attention_layout).performClick();
        // The second click reverses the first, so both texts return to their starting values and
        // the follow state on the server is as it was.
        Reading.await(() -> button.getText().toString().equals(followedBefore));
        assertEquals(countBefore, count.getText().toString());
        // The last toast must be one of the two follow messages, whichever way the last click
        // went.
        assertEquals("取消关注".equals(ShadowToast.getTextOfLatestToast()) || "关注成功".equals(ShadowToast.getTextOfLatestToast()), true);
    }
}
