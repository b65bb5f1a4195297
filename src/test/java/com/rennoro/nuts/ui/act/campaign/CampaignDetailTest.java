/*
 * Robolectric tests that open CampaignDetailAct against TestBackend and check its list, like
 * count, join button and comments, plus the MapAct venue screen. Each test builds the screen from
 * an Intent carrying "activity_id" and waits until the like label has text before asserting
 * anything. Taps go through CampaignTests.click, which idles the main looper after each one. Tests
 * that need a user log in first through the app's own login call.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.GeoModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.resource.IResourceType;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.map.MapAct;
import com.rennoro.nuts.ui.dialog.SelectKindDialogFgm;
import com.rennoro.nuts.ui.widget.pulltozoomview.PullToZoomRecyclerViewEx;
import com.rennoro.nuts.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.campaign.CampaignTests.click;
import static com.rennoro.nuts.ui.act.campaign.CampaignTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** View an activity: its detail with the related ones, the favourite, the map of its venue. */
@RunWith(RobolectricTestRunner.class)
public class CampaignDetailTest {

    /**
     * The backend is reset before every test because tests here change its data; the favourite
     * added in the first test would otherwise carry over.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        // With no stored user, tests that skip login, such as anEndedActivityCannotBeJoined, see
        // the screen logged out.
        UserModel.clearLoginUser();
    }

    /**
     * Returns only once the like label is non-empty, so callers can read the list and labels
     * without waiting themselves.
     */
    private static CampaignDetailAct open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignDetailAct.class).putExtra("activity_id", id);
        // setup() runs the activity through create, start and resume, so its loading calls have
        // already been made when the wait below begins.
        CampaignDetailAct act = Robolectric.buildActivity(CampaignDetailAct.class, intent).setup().get();
        // the detail is shown once the activity and its related ones have come
        await(() -> ((TextView) act.findViewById(R.id.act_detail_like)).length() > 0);
        return act;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is not in the layout.
     */
    private static String text(CampaignDetailAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsTheActivityAndAFavouriteCountsOnce() {
        login("13800000001", "secret1");
        CampaignDetailAct act = open("act10");
        // getPullRootView gives the RecyclerView inside the zoom view; more than one row means
        // rows beyond the first have been added to the list.
        RecyclerView list = ((PullToZoomRecyclerViewEx) act.findViewById(R.id.act_campaign_detail_zoom_view)).getPullRootView();
        assertTrue(list.getAdapter().getItemCount() > 1);
        assertEquals("0人喜欢", text(act, R.id.act_detail_like));

        click(act.findViewById(R.id.act_detail_like));
        // The like label's selected state is waited on so the count is not read before the like
        // call has answered.
        await(() -> act.findViewById(R.id.act_detail_like).isSelected());
        assertEquals("1人喜欢", text(act, R.id.act_detail_like));

        // the stand-in keeps the favourite: the activity as the server now answers it
        final ActivityModel[] kept = new ActivityModel[1];
        // The callback can be called more than once, and isLocal tells a local copy from the
        // network answer.
        NutsLoading.getInstance().getActivityById(act, "act10", null, new RequestCallback<ActivityModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, ActivityModel activity, String message) {
                // Only a network answer with code 200 is kept, so the assertions check what the
                // backend stored rather than a copy cached on the device.
                if (!isLocal && code == 200) kept[0] = activity;
            }
        });
        await(() -> kept[0] != null);
        assertTrue(kept[0].isFavorite());
        assertEquals(1, kept[0].getFavCount());
    }

    @Test
    public void anEndedActivityCannotBeJoined() {
        CampaignDetailAct act = open("act1");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.activity_end), text(act, R.id.act_campaign_detail_join_btn));
        assertFalse(act.findViewById(R.id.act_campaign_detail_join_btn).isEnabled());
        // its comments are shown below the detail
        RecyclerView.Adapter<?> rows = ((PullToZoomRecyclerViewEx) act.findViewById(R.id.act_campaign_detail_zoom_view)).getPullRootView().getAdapter();
        boolean comments = false;
        // The |= keeps looking through every row, so a comment row at any position sets the flag.
        for (int i = 0; i < rows.getItemCount(); i++) comments |= rows.getItemViewType(i) == IResourceType.RESOURCE_TYPE_CMT;
        assertTrue(comments);
    }

    @Test
    public void anActivityWithSeveralSessionsOffersTheChoice() {
        login("13800000004", "secret4");
        CampaignDetailAct act = open("act11");
        click(act.findViewById(R.id.act_campaign_detail_join_btn));
        // With several sessions, join opens the kind picker dialog instead of starting the confirm
        // page.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectKindDialogFgm);
    }

    @Test
    public void joinOnAnActivityThatDidNotLoadKeepsTheScreen() {
        login("13800000001", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignDetailAct.class).putExtra("activity_id", "act-gone");
        CampaignDetailAct act = Robolectric.buildActivity(CampaignDetailAct.class, intent).setup().get();
        // An id the backend does not know never fills the like label, so this waits for the
        // offline layout instead of calling open().
        await(() -> act.findViewById(R.id.common_offline_layout).getVisibility() == View.VISIBLE);
        click(act.findViewById(R.id.act_campaign_detail_join_btn));
        click(act.findViewById(R.id.act_detail_cmt));
        // Tapping join and comment on the unloaded screen must leave it open.
        assertFalse(act.isFinishing());
    }

    @Test
    public void theMapShowsTheVenue() {
        // The GeoModel is parsed with the app's own Gson, so field names map exactly as they do
        // for server data.
        GeoModel geo = GsonUtil.getMGson().fromJson("{\"name\":\"国贸\",\"address\":\"国贸7号\","
                + "\"coordinates\":{\"latitude\":39.909,\"longitude\":116.461}}", GeoModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapAct.class).putExtra("geo", geo);
        MapAct map = Robolectric.buildActivity(MapAct.class, intent).setup().get();
        assertFalse(map.isFinishing());
        assertTrue(map.findViewById(R.id.mapContainer).isShown());
        assertEquals("国贸", ((TextView) map.findViewById(R.id.toolbar_title_text)).getText().toString());
    }
}
