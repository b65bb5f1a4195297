/*
 * Checks the activity-order screens in three ways. The list fragment in CampaignOrderListAct loads
 * the reader's orders and opens the first one in ActivityOrderDetailAct. CampaignOrderApt labels
 * each order by its activity type and activityStatus. A single ViewHolder rebound to several
 * orders shows the last order's state and code. The adapter checks build OrderModel objects from
 * JSON through the app's Gson and bind them without an activity or the backend.
 */
package com.rennoro.nuts.ui.act.me.campaignorder;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.adapter.campaign.CampaignOrderApt;
import com.rennoro.nuts.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.campaign.CampaignTests.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My activity orders: the list, an order's detail with its entry code, and how an order's state reads. */
@RunWith(RobolectricTestRunner.class)
public class CampaignOrderListTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        // The stored user is cleared so login() below performs a fresh login.
        UserModel.clearLoginUser();
    }

    @Test
    public void myOrdersListAndOpenTheOrderWithItsEntryCode() {
        login("13800000004", "secret4");
        CampaignOrderListAct act = Robolectric.buildActivity(CampaignOrderListAct.class).setup().get();
        // Idling the main looper runs the pending fragment transaction, so getFragments already
        // includes CampaignOrderListFgm.
        shadowOf(Looper.getMainLooper()).idle();
        CampaignOrderListFgm list = null;
        // Keeps the last fragment of the list type that the manager holds.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof CampaignOrderListFgm) list = (CampaignOrderListFgm) f;
        }
        final CampaignOrderListFgm fgm = list;
        await(() -> fgm.getDataSource().size() > 0);
        OrderModel order = (OrderModel) fgm.getDataSource().get(0);
        // After the reset, the first order loaded for this reader is for activity act5.
        assertEquals("act5", order.getActivity().getId());

        // Calls the fragment's item handler directly with position 0 and the order, instead of
        // tapping a laid-out row.
        fgm.onItemClick(new FrameLayout(act), 0, order);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityOrderDetailAct.class.getName(), next.getComponent().getClassName());
        ActivityOrderDetailAct detail = Robolectric.buildActivity(ActivityOrderDetailAct.class, next).setup().get();
        // The detail title fills asynchronously; it must then equal the title of the order's
        // activity.
        await(() -> ((TextView) detail.findViewById(R.id.activity_order_detail_title)).length() > 0);
        assertEquals(order.getActivity().getTitle(), ((TextView) detail.findViewById(R.id.activity_order_detail_title)).getText().toString());
    }

    private static String stateOf(int activityType, int activityStatus) {
        // Builds one order from JSON with a fixed id and vcode "123". For example, stateOf(3, 4)
        // parses
        // {"id":"o","activityStatus":4,"vcode":"123","activity":{"id":"a","name":"A","type":3}}.
        OrderModel order = GsonUtil.getMGson().fromJson("{\"id\":\"o\",\"activityStatus\":" + activityStatus + ",\"vcode\":\"123\","
                + "\"activity\":{\"id\":\"a\",\"name\":\"A\",\"type\":" + activityType + "}}", OrderModel.class);
        CampaignOrderApt apt = new CampaignOrderApt(RuntimeEnvironment.getApplication());
        apt.resetData(Collections.singletonList(order));
        // The RecyclerView with a LinearLayoutManager serves only as the parent for inflating the
        // row.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.ViewHolder holder = apt.onCreateViewHolder(parent, apt.getItemViewType(0));
        // The row is bound by hand, so the state label can be read straight after binding.
        apt.onBindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.item_campaign_order_state)).getText().toString();
    }

    @Test
    public void anOrdersStateReadsByItsActivityKind() {
        // Each pair is (activity type, activityStatus), covering types 1 and 2 once each and type
        // 3 with three statuses.
        assertEquals("待参加", stateOf(1, 1));
        assertEquals("已完成", stateOf(2, 7));
        assertEquals("待抽奖", stateOf(3, 2));
        assertEquals("未中奖", stateOf(3, 4));
        assertEquals("已过期", stateOf(3, 5));
    }

    @Test
    public void aReusedOrderRowShowsTheNextOrdersCodeAndLabel() {
        // a pending-draw lottery order, a won one, a pending-draw one again, then a room order, bound on one row
        java.util.List<OrderModel> orders = new java.util.ArrayList<>();
        // Each pair is {type, activityStatus}, giving the order sequence (3,2), (3,3), (3,2),
        // (1,1), all with vcode "123".
        for (int[] o : new int[][]{{3, 2}, {3, 3}, {3, 2}, {1, 1}}) {
            orders.add(GsonUtil.getMGson().fromJson("{\"id\":\"o\",\"activityStatus\":" + o[1] + ",\"vcode\":\"123\","
                    + "\"activity\":{\"id\":\"a\",\"name\":\"A\",\"type\":" + o[0] + "}}", OrderModel.class));
        }
        CampaignOrderApt apt = new CampaignOrderApt(RuntimeEnvironment.getApplication());
        apt.resetData(orders);
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // One holder, created from row 0's view type, is bound to all four positions in turn, as a
        // RecyclerView does when it reuses a row. This relies on the four orders sharing that view
        // type.
        RecyclerView.ViewHolder holder = apt.onCreateViewHolder(parent, apt.getItemViewType(0));
        TextView state = holder.itemView.findViewById(R.id.item_campaign_order_state);
        TextView no = holder.itemView.findViewById(R.id.item_campaign_order_no);
        apt.onBindViewHolder(holder, 0);
        apt.onBindViewHolder(holder, 1);
        apt.onBindViewHolder(holder, 2);
        // After the (3,3) order, rebinding a (3,2) order must leave the state label visible, so
        // each bind sets visibility rather than keeping the previous order's.
        assertEquals(android.view.View.VISIBLE, state.getVisibility());
        apt.onBindViewHolder(holder, 3);
        // After the (1,1) order, the code view must be visible and show that order's vcode, "123".
        assertEquals(android.view.View.VISIBLE, no.getVisibility());
        assertEquals("123", no.getText().toString());
    }
}
