/*
 * Drives the home screen under Robolectric and checks the recommend tab's feed. It checks the
 * order of the row types, and that taps on group titles, an article row, a banner page and the
 * toolbar search start or show the expected screens. setUp starts the test backend, clears the
 * logged-in user and builds HomeAct, so the feed loads logged out. recommendFgm and campaignFgm
 * find tab fragments by type, positionOf finds a row of a view type, and Reading.await holds the
 * test until requests have filled the views. Later steps reuse earlier results: the 本周精选 title
 * found in the group loop is tapped only after the search check.
 */
package com.rennoro.nuts.ui.act.recommend;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.campaign.HomeCampaignFgm;
import com.rennoro.nuts.ui.act.live.LiveListAct;
import com.rennoro.nuts.ui.holder.ResourceBannerHolder;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home tab loads banners, topics, recommend blocks and the forum block from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private HomeAct home;

    @Before
    public void setUp() {
        TestBackend.start();
        // Cleared before HomeAct is built, so the feed's first requests go out without a user.
        UserModel.clearLoginUser();
        home = Robolectric.buildActivity(HomeAct.class).setup().get();
    }

    /**
     * Returns the first attached HomeRecommendFgm, or null if the tab is not attached; the test
     * asserts non-null before use.
     */
    private HomeRecommendFgm recommendFgm() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeRecommendFgm) {
                return (HomeRecommendFgm) f;
            }
        }
        return null;
    }

    /**
     * Returns the first position whose view type equals type, or -1; callers test > 0, which also
     * rejects position 0, where the banner sits.
     */
    private int positionOf(RecyclerView.Adapter adapter, int type) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void feedShowsItsBlocksAndOpensTheirDetails() {
        HomeRecommendFgm fgm = recommendFgm();
        assertNotNull(fgm);
        final RecyclerView list = fgm.getView().findViewById(R.id.recommend_rv);
        // Waits for more than three rows, so the banner, the best block and later blocks have
        // loaded before the type checks.
        Reading.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        RecyclerView.Adapter adapter = list.getAdapter();
        // every row of the feed binds on its own layout
        Reading.layout(home.getWindow().getDecorView());
        // Creating and binding a holder for every position by hand checks that each view type
        // binds, whichever rows the layout happened to create.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(adapter.createViewHolder(list, adapter.getItemViewType(i)), i);
        }

        assertEquals(IBaseResourceModel.RESOURCE_TYPE_BANNER, adapter.getItemViewType(0));
        assertEquals(IBaseResourceModel.RESOURCE_TYPE_BEST, adapter.getItemViewType(1));
        assertTrue(positionOf(adapter, IBaseResourceModel.RESOURCE_TYPE_FORUM) > 0);
        assertTrue(positionOf(adapter, IBaseResourceModel.RESOURCE_TYPE_GROUP) > 0);

        // a tap on a group's name reaches its title bar: 聊一聊 opens the lives (本周精选's is tapped below)
        int chats = 0;
        // Keeps the tappable view of the 本周精选 title so it can be tapped after the search checks
        // below.
        View best = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != IBaseResourceModel.RESOURCE_TYPE_GROUP) continue;
            RecyclerView.ViewHolder group = adapter.createViewHolder(list, IBaseResourceModel.RESOURCE_TYPE_GROUP);
            adapter.bindViewHolder(group, i);
            View name = group.itemView.findViewById(R.id.group_name);
            String text = ((TextView) name).getText().toString();
            while (!name.hasOnClickListeners() && name != group.itemView) name = (View) name.getParent();
            // The click listener may sit on an ancestor of group_name, so the loop above climbs
            // parents until one has listeners, stopping at the row root.
            if ("本周精选".equals(text)) best = name;
            if (!"聊一聊".equals(text)) continue;
            name.performClick();
            // nextStarted consumes the started intent, so each tap's intent is read once.
            assertEquals(LiveListAct.class.getName(), Reading.nextStarted(home).getComponent().getClassName());
            chats++;
        }
        // Exactly one 聊一聊 group must exist; zero or two both fail.
        assertEquals(1, chats);

        // an article row opens the article
        int article = positionOf(adapter, IBaseResourceModel.RESOURCE_TYPE_CHILD_ARTICLE);
        assertTrue(article > 0);
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, IBaseResourceModel.RESOURCE_TYPE_CHILD_ARTICLE);
        adapter.bindViewHolder(row, article);
        row.itemView.performClick();
        Intent next = Reading.nextStarted(home);
        assertEquals(ArticleDetailAct.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("article_id").length() > 0);

        // a banner page hands its tap to the home tab, which opens the banner's target
        ResourceBannerHolder banner = (ResourceBannerHolder) adapter.createViewHolder(list, IBaseResourceModel.RESOURCE_TYPE_BANNER);
        adapter.bindViewHolder(banner, 0);
        // The banner's inner RecyclerView creates page children only once laid out, so the holder
        // is measured at phone size first.
        Reading.layout(banner.itemView);
        View page = banner.itemView.findViewById(R.id.banner);
        assertTrue(((RecyclerView) page).getChildCount() > 0);
        ((RecyclerView) page).getChildAt(0).performClick();
        assertNotNull(Reading.nextStarted(home));

        // the toolbar's search opens the shown tab's search over it; cancel brings the toolbar back
        home.findViewById(R.id.toolbar_right_btn).performClick();
        // Search opens inside the shown fragment and hides the activity's common title bar;
        // cancel_tv restores the bar.
        assertEquals(View.VISIBLE, fgm.getView().findViewById(R.id.search_container).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.common_title_layout).getVisibility());
        fgm.getView().findViewById(R.id.cancel_tv).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.common_title_layout).getVisibility());
        // 本周精选's title bar shows the activity tab
        best.performClick();
        // The saved 本周精选 title switches the tab bar to index 1, where HomeCampaignFgm attaches
        // later, hence the wait.
        assertEquals(1, ((TabHolder) home.findViewById(R.id.main_tab_bar)).getCurrentTab());
        Reading.await(() -> campaignFgm() != null && campaignFgm().getView() != null);
        home.findViewById(R.id.toolbar_right_btn).performClick();
        // The same toolbar button now opens search in the campaign tab, so it follows whichever
        // tab is shown.
        assertEquals(View.VISIBLE, campaignFgm().getView().findViewById(R.id.search_container).getVisibility());
    }

    private HomeCampaignFgm campaignFgm() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeCampaignFgm) {
                return (HomeCampaignFgm) f;
            }
        }
        return null;
    }
}
