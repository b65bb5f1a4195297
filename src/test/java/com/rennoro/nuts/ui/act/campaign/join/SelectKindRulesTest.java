/*
 * Robolectric tests of SelectKindDialogFgm and JoinActivityConfirmAct, fed with activities from
 * CampaignTests.activityWithTickets. That helper takes a seeded activity's JSON from TestBackend
 * and rewrites its type, its first session's places and its tickets. The dialog is shown over a
 * plain Activity host and read back after taps. The confirm page is built directly from an Intent
 * carrying the activity and session extras. setUp starts TestBackend but does not reset it or
 * clear the stored user.
 */
package com.rennoro.nuts.ui.act.campaign.join;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.ActivityItem;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.ui.dialog.SelectKindDialogFgm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.rennoro.nuts.ui.act.campaign.CampaignTests.activityWithTickets;
import static com.rennoro.nuts.ui.act.campaign.CampaignTests.click;
import static com.rennoro.nuts.ui.act.campaign.CampaignTests.ticket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The session/ticket/count rules of joining: the dialog's caps and prices, what goes on to confirm, a ticket bought before. */
@RunWith(RobolectricTestRunner.class)
public class SelectKindRulesTest {

    /**
     * A bare Activity serves as the dialog's context; screens the dialog starts show up on the
     * shadow application's queue.
     */
    private Activity host;

    @Before
    public void setUp() {
        TestBackend.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private SelectKindDialogFgm open(ActivityModel activity) {
        SelectKindDialogFgm dialog = new SelectKindDialogFgm(host, activity);
        dialog.show();
        // Idling after show() lets posted layout work finish before any view in the dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String text(SelectKindDialogFgm d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void plus(SelectKindDialogFgm d, int times) {
        // Each tap goes through click, which idles the looper, so every tap gets a fresh frame.
        for (int i = 0; i < times; i++) {
            click(d.findViewById(R.id.activity_sku_num_right));
        }
    }

    @Test
    public void theCountStopsAtTheTicketLimitAndAtThePlacesLeftAndThePriceFollowsIt() {
        // limited activity (type 2): 4 places left, ticket A for one person at most 3 a buyer,
        // ticket B for two people
        SelectKindDialogFgm d = open(activityWithTickets("act7", 2, 10, 6,
                ticket("A", 50f, 3, 1), ticket("B", 80f, 5, 2)));
        // Places left are 10 - 6 = 4. Ticket A counts one person each and allows at most 3 per
        // buyer.
        assertEquals("限购3张", text(d, R.id.activity_sku_limit_txt));

        // Five taps from 1 stop at 3, the ticket limit, and the price is 3 × 50 = 150.00.
        plus(d, 5);
        assertEquals("3", text(d, R.id.activity_sku_num));
        assertEquals("¥150.00", text(d, R.id.join_activity_price_by_num));
        assertEquals("名额不足", ShadowToast.getTextOfLatestToast());

        // another ticket starts again at one; two places each leave room for two
        ((ViewGroup) d.findViewById(R.id.activity_sku_kind_layout)).getChildAt(1).performClick();
        assertEquals("1", text(d, R.id.activity_sku_num));
        assertEquals("¥80.00", text(d, R.id.join_activity_price_by_num));
        plus(d, 3);
        // B counts two places each, so 4 places allow 2 tickets; three taps stop at 2, priced 2 ×
        // 80 = 160.00.
        assertEquals("2", text(d, R.id.activity_sku_num));
        assertEquals("¥160.00", text(d, R.id.join_activity_price_by_num));

        click(d.findViewById(R.id.activity_sku_next));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JoinActivityConfirmAct.class.getName(), next.getComponent().getClassName());
        ActivityModel chosen = (ActivityModel) next.getSerializableExtra("activity");
        assertEquals("B", chosen.getKind().getId());
        // The chosen kind travels on the activity extra, and the count travels on the
        // "ActivityItem" extra as buyNum.
        assertEquals(2, ((ActivityItem) next.getSerializableExtra("ActivityItem")).getBuyNum());
    }

    @Test
    public void aWelfareActivityKeepsOneTicketAndAFullSessionCannotGoOn() {
        // Type 3 with a zero-priced ticket keeps the count at 1 however often plus is tapped.
        SelectKindDialogFgm welfare = open(activityWithTickets("act7", 3, 10, 0, ticket("A", 0f, 0, 1)));
        plus(welfare, 2);
        assertEquals("1", text(welfare, R.id.activity_sku_num));
        assertEquals("免费", text(welfare, R.id.join_activity_price_by_num));
        welfare.dismiss();

        // 10 of 10 places taken: the next button shows the full text, and tapping it starts no
        // screen.
        SelectKindDialogFgm full = open(activityWithTickets("act7", 1, 10, 10, ticket("A", 20f, 0, 1)));
        assertEquals("已报满", text(full, R.id.activity_sku_next));
        click(full.findViewById(R.id.activity_sku_next));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSessionWithoutTicketsStillOpens() {
        // With no tickets, activityWithTickets leaves the session's price unset and its ticket
        // list empty, yet the dialog still opens with a count of 1.
        SelectKindDialogFgm d = open(activityWithTickets("act7", 2, 10, 0));
        assertEquals("下一步", text(d, R.id.activity_sku_next));
        assertEquals("1", text(d, R.id.activity_sku_num));
    }

    @Test
    public void aSessionOverTwoDaysShowsItsEndDayOnTheConfirmPage() {
        ActivityModel activity = activityWithTickets("act7", 2, 10, 0, ticket("A", 30f, 0, 0));
        ActivityItem session = activity.getItems().get(0);
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Calendar.getInstance uses the local time zone, so the days on the label are local days:
        // 1 March 10:00 to 3 March 18:00.
        day.set(2030, java.util.Calendar.MARCH, 1, 10, 0, 0);
        session.setSt(day.getTimeInMillis());
        day.set(2030, java.util.Calendar.MARCH, 3, 18, 0, 0);
        session.setEt(day.getTimeInMillis());
        Intent intent = new Intent(host, JoinActivityConfirmAct.class)
                .putExtra("activity", activity).putExtra("ActivityItem", session);
        JoinActivityConfirmAct act = Robolectric.buildActivity(JoinActivityConfirmAct.class, intent).setup().get();
        String date = ((TextView) act.findViewById(R.id.activity_join_date)).getText().toString();
        // The label itself is the failure message, so a mismatch prints the actual text.
        assertEquals(date, true, date.startsWith("03月01日") && date.contains("~03月03日"));
    }

    @Test
    public void theConfirmPageRefusesALimitedTicketBoughtBefore() {
        JsonObject bought = ticket("A", 30f, 2, 1);
        // attended 1 marks ticket A, which has a per-buyer limit of 2, as bought before by this
        // user.
        bought.addProperty("attended", 1);
        ActivityModel activity = activityWithTickets("act7", 2, 10, 0, bought);
        Intent intent = new Intent(host, JoinActivityConfirmAct.class)
                .putExtra("activity", activity).putExtra("ActivityItem", activity.getItems().get(0));
        JoinActivityConfirmAct act = Robolectric.buildActivity(JoinActivityConfirmAct.class, intent).setup().get();
        assertEquals("¥30.00", ((TextView) act.findViewById(R.id.activity_join_money)).getText().toString());

        click(act.findViewById(R.id.activity_join_confirm_pay));
        // The page still shows the price of 30.00, but pay is refused with the repeat-purchase
        // toast.
        assertEquals("您已购买过此门票，不能重复购买！", ShadowToast.getTextOfLatestToast());
    }
}
