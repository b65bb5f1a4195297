/*
 * Checks the topic screens under Robolectric. TopicListAct's fragment loads topics, its first row
 * shows the topic title, and a tap starts TopicDetailAct with that topic's id. The detail shows
 * the same title and lists articles, and an article row opens ArticleDetailAct. A detail for topic
 * t4 must fill its list too, and a detail started without topic_id finishes at once. Each step
 * waits on Reading.await before reading views that requests fill.
 */
package com.rennoro.nuts.ui.act.topic;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.TopicModel;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.recommend.Reading;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The topic list from the stand-in opens a topic, whose detail lists its articles. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void topicListOpensTheDetailWithItsArticles() {
        TopicListAct listAct = Robolectric.buildActivity(TopicListAct.class).setup().get();
        TopicListFgm fgm = null;
        for (Fragment f : listAct.getSupportFragmentManager().getFragments()) {
            if (f instanceof TopicListFgm) {
                fgm = (TopicListFgm) f;
            }
        }
        // The loop keeps the last TopicListFgm found; the final copy lets the await lambda capture
        // it.
        final TopicListFgm list = fgm;
        Reading.await(() -> list.getDataSource().size() > 0);
        TopicModel first = (TopicModel) list.getDataSource().get(0);

        RecyclerView rv = list.getBaseRecyclerView();
        // The row for position 0 is created and bound by hand, so the check does not depend on the
        // RecyclerView's own layout.
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(row, 0);
        assertEquals(first.getTitle(), ((TextView) row.itemView.findViewById(R.id.item_topic_title)).getText().toString());
        row.itemView.performClick();
        Intent open = Reading.nextStarted(listAct);
        assertEquals(TopicDetailAct.class.getName(), open.getComponent().getClassName());
        // The topic id travels as the topic_id extra, which the detail needs (see
        // detailWithoutIdCloses).
        assertEquals(first.getId(), open.getStringExtra("topic_id"));

        TopicDetailAct detail = Robolectric.buildActivity(TopicDetailAct.class, open).setup().get();
        final TextView name = detail.findViewById(R.id.topic_name);
        // The detail fills its title itself, so the test waits until it matches the list's title.
        Reading.await(() -> first.getTitle().equals(name.getText().toString()));
        final ListView articles = detail.findViewById(R.id.topic_detail_list);
        // header and footer are rows too
        Reading.await(() -> articles.getAdapter() != null && articles.getAdapter().getCount() > 2);
        // The window is laid out before getView; position 1 is the first row after the header.
        Reading.layout(detail.getWindow().getDecorView());
        articles.getAdapter().getView(1, null, articles).findViewById(R.id.item_article_layout).performClick();
        assertEquals(ArticleDetailAct.class.getName(), Reading.nextStarted(detail).getComponent().getClassName());

        // a topic of activities (t4) lists its activities
        TopicDetailAct activities = Robolectric.buildActivity(TopicDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicDetailAct.class).putExtra("topic_id", "t4")).setup().get();
        final ListView acts = activities.findViewById(R.id.topic_detail_list);
        // More than two rows, counting header and footer, means at least one activity row.
        Reading.await(() -> acts.getAdapter() != null && acts.getAdapter().getCount() > 2);
    }

    @Test
    public void detailWithoutIdCloses() {
        TopicDetailAct detail = Robolectric.buildActivity(TopicDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicDetailAct.class)).setup().get();
        // setup() runs create, start and resume, and the screen finishes during them when topic_id
        // is absent.
        assertTrue(detail.isFinishing());
    }
}
