/*
 * Checks the favourites screen against data prepared in setUp. setUp resets the backend, logs in,
 * and marks one campaign and two articles through NutsLoading, waiting on each callback. The test
 * locates each tab's fragment once its view exists and takes its RecyclerView through
 * MsgTest.find. It polls the adapters' item counts because both lists fill asynchronously.
 */
package com.rennoro.nuts.ui.act.me;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.me.collection.ArticleCollectionListFgm;
import com.rennoro.nuts.ui.act.me.collection.CampaignCollectionListFgm;
import com.rennoro.nuts.ui.act.me.collection.CollectionAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static com.rennoro.nuts.ui.act.login.LoginTest.loginAs;
import static com.rennoro.nuts.ui.act.me.MsgTest.find;
import static org.junit.Assert.assertEquals;

/** Favourites (CollectionAct): the campaign tab first, the article tab on a tap of its indicator. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // Resetting after start drops favourites left by earlier tests, which would otherwise
        // change the counts checked below.
        TestBackend.reset();
        // the seed reader: favours a3 and topic t1 too, which the article tab leaves out
        loginAs("13800000004", "secret4");
        // Each call blocks until its callback runs, so all three marks are stored before any
        // screen is opened.
        favourite(true, "act1");
        favourite(false, "a1");
        favourite(false, "a2");
    }

    @Test
    public void favouriteCampaignsAndArticlesAreListedByTab() {
        CollectionAct act = Robolectric.buildActivity(CollectionAct.class).setup().get();
        RecyclerView campaigns = list(act, CampaignCollectionListFgm.class);

        ViewGroup tabs = act.findViewById(R.id.tabbar_tabwidget);
        // Children 2 and 0 of tabbar_tabwidget are the article and campaign tabs in this layout; a
        // change to the tab widget's children means changing these indexes.
        click(tabs.getChildAt(2));
        RecyclerView articles = list(act, ArticleCollectionListFgm.class);
        // Three articles are expected: a1 and a2 marked in setUp plus the reader's own a3, with
        // topic t1 left out.
        await(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 3);

        click(tabs.getChildAt(0));
        await(() -> campaigns.getAdapter() != null && campaigns.getAdapter().getItemCount() == 1);
        // The article adapter still holds 3 rows after switching back, so leaving its tab does not
        // clear it.
        assertEquals(3, articles.getAdapter().getItemCount());
    }

    /** Marks a favourite through the app's own calls, as the detail screens do. */
    private static void favourite(boolean activity, String id) {
        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read, since captured locals must be effectively final. The flag is set whatever code or
        // error arrives, so a failed request also ends the wait.
        final boolean[] done = new boolean[1];
        RequestCallback callback = new RequestCallback() {
            @Override
            public void requestCallBack(boolean local, int code, Object result, String err) {
                done[0] = true;
            }
        };
        if (activity) {
            NutsLoading.getInstance().favoriteActivity(RuntimeEnvironment.getApplication(), id, true, callback);
        } else {
            NutsLoading.getInstance().favoriteArticle(RuntimeEnvironment.getApplication(), id, true, callback);
        }
        await(() -> done[0]);
    }

    /**
     * Polls until a fragment of the given type is attached with a view, keeping the last such
     * fragment. It returns the first RecyclerView in that view, or null when the tree holds none.
     */
    private static RecyclerView list(CollectionAct act, Class<? extends Fragment> type) {
        final Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : act.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return find(found[0].getView(), RecyclerView.class);
    }
}
