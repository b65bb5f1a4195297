/*
 * Walks the home screen's discover tab under Robolectric, with the test backend running and no
 * user logged in. It waits for the tab's fragment and category header, then opens a category's
 * live list, the all-authors screen and two articles. For one article it fetches the page its web
 * row loaded and checks that the page holds the article's text. listed lays a screen out and
 * reports whether one of its pull-list fragments of a given type has rows, and it serves as the
 * wait condition for the screens opened along the way.
 */
package com.rennoro.nuts.ui.act.find;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.base.BasePullRecyclerViewFgm;
import com.rennoro.nuts.ui.act.author.AllAuthorAct;
import com.rennoro.nuts.ui.act.author.AllAuthorFgm;
import com.rennoro.nuts.ui.act.category.CategoryDetailAct;
import com.rennoro.nuts.ui.act.category.CategoryLiveListFgm;
import com.rennoro.nuts.ui.act.forum.HomeBestAct;
import com.rennoro.nuts.ui.act.me.MsgTest;
import com.rennoro.nuts.ui.act.recommend.Reading;
import com.rennoro.nuts.ui.adapter.find.HomeFindArticleApt;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab shows the categories from the stand-in and opens the author list, which loads its authors, and an article, whose body shows. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private HomeAct home;

    @Before
    public void setUp() {
        TestBackend.start();
        // Clears any login left by another test so the tab loads without a user.
        UserModel.clearLoginUser();
        // Every test starts from a freshly built home activity held in this field.
        home = Robolectric.buildActivity(HomeAct.class).setup().get();
    }

    /** Lays the screen out; true once one of its fragments of the given type holds rows. */
    private static boolean listed(FragmentActivity act, Class<? extends BasePullRecyclerViewFgm> type) {
        // Laying out on every poll attaches fragment views, so lists that fill after attachment
        // get the chance to.
        Reading.layout(act.getWindow().getDecorView());
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((BasePullRecyclerViewFgm<?>) f).getDataSource().size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void discoverTabFillsItsListsAndOpensAllAuthors() throws Exception {
        TabHolder tabs = home.findViewById(R.id.main_tab_bar);
        // Tab index 2 is the one whose fragment, HomeFindFgm, is awaited next.
        tabs.setCurrentTab(2);
        final HomeFindFgm[] found = new HomeFindFgm[1];
        Reading.await(() -> {
            Reading.layout(home.getWindow().getDecorView());
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a HomeFindFgm whose view exists is taken, since its header is searched
                // right after.
                if (f instanceof HomeFindFgm && f.getView() != null) {
                    found[0] = (HomeFindFgm) f;
                }
            }
            return found[0] != null;
        });
        HomeFindFgm find = found[0];
        assertNotNull(find);
        final View root = find.getView();
        // the category grid sits in the list's header row: lay the tab out so the row is attached
        Reading.await(() -> {
            Reading.layout(root);
            RecyclerView categories = root.findViewById(R.id.find_header_category_list);
            return categories != null && categories.getAdapter().getItemCount() > 0;
        });

        // a category opens with its lives under the 直播 tab
        RecyclerView categories = root.findViewById(R.id.find_header_category_list);
        RecyclerView.ViewHolder row = categories.getAdapter().createViewHolder(categories, categories.getAdapter().getItemViewType(0));
        categories.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        // Lets the click's posted work run before the started intent is read.
        Reading.settle(home);
        CategoryDetailAct category = Robolectric.buildActivity(CategoryDetailAct.class, Reading.nextStarted(home)).setup().get();
        ((TabHolder) category.findViewById(R.id.join_tab_bar)).setCurrentTab(2);
        Reading.await(() -> listed(category, CategoryLiveListFgm.class));

        root.findViewById(R.id.scan_all_author).performClick();
        // The all-authors intent is read before settling and only built into an activity
        // afterwards.
        Intent next = Reading.nextStarted(home);
        assertEquals(AllAuthorAct.class.getName(), next.getComponent().getClassName());

        Reading.settle(home);
        final AllAuthorAct authors = Robolectric.buildActivity(AllAuthorAct.class, next).setup().get();
        // one of its two tabs (personal / organisation authors) lists authors
        Reading.await(() -> listed(authors, AllAuthorFgm.class));

        // an article row opens its body, laid out with the rows from the stand-in
        RecyclerView articles = root.findViewById(R.id.column_list);
        Reading.await(() -> articles.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder article = articles.getAdapter().createViewHolder(articles, articles.getAdapter().getItemViewType(0));
        articles.getAdapter().bindViewHolder(article, 0);
        article.itemView.performClick();
        Reading.settle(home);
        HomeBestAct best = Robolectric.buildActivity(HomeBestAct.class, Reading.nextStarted(home)).setup().get();
        RecyclerView body = best.findViewById(R.id.act_article_detail_detail);
        // The body must have rows, and after layout it must have a real height and attached
        // children, not only adapter items.
        Reading.await(() -> body.getAdapter().getItemCount() > 0);
        Reading.layout(best.getWindow().getDecorView());
        assertTrue(body.getHeight() > 0 && body.getChildCount() > 0);

        // a1 in the list below has a template page: its web row loads it, and the page holds the article's text
        RecyclerView list = find.getBaseRecyclerView();
        HomeFindArticleApt rows = (HomeFindArticleApt) list.getAdapter();
        Reading.await(() -> rows.getDataSourceCount() > 0);
        int a1 = 0;
        while (!"a1".equals(rows.getItem(a1).getId())) a1++;
        RecyclerView.ViewHolder a1Row = rows.createViewHolder(list, 0);
        // Data positions are offset by the header rows; for example, one header with a1 at index 3
        // gives adapter position 4.
        rows.bindViewHolder(a1Row, rows.getHeaderCount() + a1);
        a1Row.itemView.performClick();
        Reading.settle(home);
        HomeBestAct page = Robolectric.buildActivity(HomeBestAct.class, Reading.nextStarted(home)).setup().get();
        RecyclerView pageBody = page.findViewById(R.id.act_article_detail_detail);
        Reading.await(() -> pageBody.getAdapter().getItemCount() > 0);
        Reading.layout(page.getWindow().getDecorView());
        WebView web = MsgTest.find(pageBody, WebView.class);
        // Opens the URL the WebView last loaded directly, so the page's HTML is read outside the
        // WebView.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The HTML itself is the failure message, so a failure shows what the page held.
            assertTrue(html, html.contains("这是第1篇文章的正文。"));
        }
    }
}
