/*
 * Covers how rows are typed and built: createHolder maps a type code to a holder class, Gson
 * parsing of ResourceModel picks its res subtype, RecommendBlockModel.convertResource turns home
 * blocks into typed rows, and bound holders start screens on click. setUp builds a
 * TopicArticleListAct as the context and a RecyclerView with a linear layout manager as the parent
 * each holder is inflated into. Screens started by a holder are read from the activity's shadow.
 */
package com.rennoro.nuts.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.AdModel;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.model.RecommendBlockModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceChildActivityModel;
import com.rennoro.nuts.model.resource.ResourceCmtModel;
import com.rennoro.nuts.model.resource.ResourceGroupModel;
import com.rennoro.nuts.ui.act.article.ArticleListAct;
import com.rennoro.nuts.ui.act.article.TopicArticleListAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rows of the detail and home lists: the resource type picks the holder, and the home blocks pick the types. */
@RunWith(RobolectricTestRunner.class)
public class MultipleTypeHolderTest {

    private Activity activity;
    private RecyclerView parent;

    @Before
    public void setUp() {
        // A real activity is needed so holders can inflate views and start other screens.
        activity = Robolectric.buildActivity(TopicArticleListAct.class).setup().get();
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Test
    public void aColumnResourceWithoutItsColumnStillGivesAColumnRow() {
        // The JSON has only "tp":9 and no column object, yet parsing must still give a
        // ResourceResColumnModel rather than null.
        com.rennoro.nuts.model.ResourceModel res = new Gson().fromJson("{\"tp\":9}", com.rennoro.nuts.model.ResourceModel.class);
        assertTrue(res.getRes() instanceof com.rennoro.nuts.model.resource.ResourceResColumnModel);
    }

    @Test
    public void eachResourceTypeGetsItsHolder() {
        // One assertion per type code, so a broken mapping names the type that failed.
        assertTrue(BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_BANNER) instanceof ResourceBannerHolder);
        assertTrue(BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_BANNER_TITLE) instanceof ResourceBannerTitleHolder);
        assertTrue(BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_BEST) instanceof ResourceBestHolder);
        assertTrue(BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_GROUP) instanceof ResourceGroupHolder);
        assertTrue(BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_CHILD_ACTIVITY) instanceof ResourceChildActivityHolder);
        assertTrue(BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_LIVE_END) instanceof ResourceLiveEndHolder);
        assertTrue(BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_RES_IMAGE) instanceof ResourceResImageHolder);
        assertTrue(BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_RES_TEXT) instanceof ResourceResTextHolder);
        // a code with no row kind gets no holder
        assertNull(BaseMultipleTypeHolder.createHolder(parent, 59));
    }

    @Test
    public void homeBlocksBecomeGroupsWithTheirRows() {
        Gson gson = new Gson();
        RecommendBlockModel activities = gson.fromJson("{\"type\":0,\"recommends\":[{\"title\":\"A1\",\"activity\":{\"id\":\"act1\"}},{\"title\":\"A2\",\"activity\":{\"id\":\"act2\"}}]}", RecommendBlockModel.class);
        RecommendBlockModel articles = gson.fromJson("{\"type\":1,\"recommends\":[{\"title\":\"T\",\"article\":{\"id\":\"a1\"}}]}", RecommendBlockModel.class);
        RecommendBlockModel unknown = gson.fromJson("{\"type\":9,\"recommends\":[{\"title\":\"X\"}]}", RecommendBlockModel.class);
        List<RecommendBlockModel> blocks = new ArrayList<>();
        blocks.add(activities);
        blocks.add(unknown);
        blocks.add(articles);

        // Banners and ads are empty lists and the last argument is null, yet banner and best rows
        // still lead the result.
        List<IBaseResourceModel> rows = RecommendBlockModel.convertResource(blocks, Collections.<BannerModel>emptyList(),
                Collections.<AdModel>emptyList(), null);

        int[] types = new int[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            types[i] = rows.get(i).getItemType();
        }
        // banner, best, then each known block as a group with its rows; the unknown block adds nothing
        assertEquals("[61, 73, 43, 46, 46, 43, 44]", java.util.Arrays.toString(types));
        // Rows: 0 banner, 1 best, 2 activity group, 3 and 4 its child rows, 5 article group, 6 its
        // row; the unknown block, placed second in the input, leaves no row between them.
        ResourceChildActivityModel first = (ResourceChildActivityModel) rows.get(3);
        // In a two-item block the first child row carries the first flag and the second carries
        // the last flag.
        assertTrue(first.isFirst());
        assertEquals("A1", first.getActivity().getTitle());
        assertTrue(((ResourceChildActivityModel) rows.get(4)).isLast());
    }

    @Test
    public void groupTitleOpensTheListOfItsType() {
        ResourceGroupHolder holder = (ResourceGroupHolder) BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_GROUP);
        // Group type 1 opens ArticleListAct and type 2 TopicArticleListAct; rebinding the same
        // holder shows the click follows the model bound last.
        holder.bindView(activity, parent, new ResourceGroupModel(1, "文章"), 0);
        holder.itemView.findViewById(R.id.title_bar).performClick();
        assertEquals(ArticleListAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        holder.bindView(activity, parent, new ResourceGroupModel(2, "专题"), 0);
        holder.itemView.findViewById(R.id.title_bar).performClick();
        assertEquals(TopicArticleListAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void childActivityRowOpensItsActivity() {
        // maxAttendees and numAttendees are both 10, so the activity is full and the price view
        // shows the full label instead of a price.
        ActivityModel activityModel = new Gson().fromJson("{\"id\":\"act7\",\"name\":\"手作\",\"maxAttendees\":10,\"numAttendees\":10}", ActivityModel.class);
        ResourceChildActivityHolder holder = (ResourceChildActivityHolder) BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_CHILD_ACTIVITY);
        // The two booleans are the first and last flags, both true for a one-row block.
        holder.bindView(activity, parent, new ResourceChildActivityModel(activityModel, true, true), 0);
        assertEquals("已满", holder.recommendActivityPrice.getText().toString());

        holder.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampaignDetailAct.class.getName(), next.getComponent().getClassName());
        // The activity id travels in the "activity_id" extra.
        assertEquals("act7", next.getStringExtra("activity_id"));
    }

    @Test
    public void commentRowLeavesTheEventBusWhenItsRowIsRemoved() {
        ResourceCmtHolder holder = (ResourceCmtHolder) BaseMultipleTypeHolder.createHolder(parent, IBaseResourceModel.RESOURCE_TYPE_CMT);
        // Binding alone is not tested here; registration follows the view being attached, so
        // adding it to the content registers the holder and removing it must unregister it.
        holder.bindView(activity, parent, new ResourceCmtModel(1, "a1", null), 0);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(holder.itemView);
        assertTrue(EventBus.getDefault().isRegistered(holder));
        content.removeView(holder.itemView);
        assertFalse(EventBus.getDefault().isRegistered(holder));
    }
}
