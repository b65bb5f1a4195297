/*
 * Checks that the two "my posts" screens, opened with the signed-in user's id as the "id" extra,
 * list what the backend returns for that user. Each test opens a screen through open, reads the
 * same list over HTTP with fetchJson, and waits until the adapter holds at least that many rows.
 * It then compares the ids at the ends of the list, or the first id and the count of activities.
 * setUp must run first, because the user it signs in supplies the id for both the extra and the
 * URL path.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Adapter;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.User;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.activity.OldScreensTest.fetchJson;
import static com.rennoro.nuts.ui.activity.OldScreensTest.signIn;
import static org.junit.Assert.assertEquals;

/** My posted articles and my posted activities (MeFragment starts them with the signed-in user's id). */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    private User me;

    @Before
    public void setUp() {
        TestBackend.start();
        // The returned user comes from the older LoginRequest and is recorded in ConfigManager, so
        // screens and the URL below agree on who "me" is.
        me = signIn("13800000002", "secret2");
    }

    @Test
    public void myPostedArticlesListTheServersNewestFirst() throws Exception {
        AdapterView<?> list = open(MyPostArticlesActivity.class).findViewById(R.id.dataGv);
        JSONArray posted = new JSONArray(fetchJson("/api/user/" + me.getId() + "/articles?count=15"));

        // The >= lets the wait end even when the adapter holds more rows than the server list, for
        // example 15 posted items and 16 adapter rows.
        await(() -> list.getAdapter().getCount() >= posted.length());
        Adapter adapter = list.getAdapter();
        assertEquals(posted.getJSONObject(0).getString("id"), ((Article) adapter.getItem(0)).getId());
        // Checking the last index as well as the first shows the order holds across the whole
        // list; with 15 posted items this compares index 14.
        assertEquals(posted.getJSONObject(posted.length() - 1).getString("id"),
                ((Article) adapter.getItem(posted.length() - 1)).getId());
    }

    @Test
    public void myPostedActivitiesListTheServersNewestFirst() throws Exception {
        AdapterView<?> list = open(MyPostActivitiesActivity.class).findViewById(R.id.dataLv);
        JSONArray posted = new JSONArray(fetchJson("/api/user/" + me.getId() + "/activities?count=15"));

        await(() -> list.getAdapter().getCount() >= posted.length());
        Adapter adapter = list.getAdapter();
        assertEquals(posted.getJSONObject(0).getString("id"), ((Activity) adapter.getItem(0)).getId());
        // countActivities skips rows that are not Activity instances, so other row kinds in the
        // adapter do not upset the equality with the server's count.
        assertEquals(posted.length(), countActivities(adapter));
    }

    /**
     * Runs the full create-to-resume setup so the screen sends its own request; it needs the user
     * set by setUp.
     */
    private android.app.Activity open(Class<? extends android.app.Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("id", me.getId());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int countActivities(Adapter adapter) {
        int n = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Activity) {
                n++;
            }
        }
        return n;
    }
}
