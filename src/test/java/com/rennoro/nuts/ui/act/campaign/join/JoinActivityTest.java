/*
 * Robolectric tests that follow joining an activity from CampaignDetailAct through
 * JoinActivityConfirmAct, JoinActivityFillInfoAct and ActivityOrderDetailAct, against a
 * TestBackend that is reset before each test. Screens are chained by taking the Intent the
 * previous screen started from the shadow application and building the next activity from it, so
 * each step gets exactly the extras the app passed. Order results are checked against the backend
 * through OrderModel.getActivityOrderList. The DeviceCalendar provider, registered under the
 * calendar authority, records what the reminder writes.
 */
package com.rennoro.nuts.ui.act.campaign.join;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.ActivityItem;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.me.campaignorder.ActivityOrderDetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.campaign.CampaignTests.click;
import static com.rennoro.nuts.ui.act.campaign.CampaignTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join an activity: the login gate, the blacklist answer, a paid order left unpaid, a free activity's direct join and its reminder, the fill-in page's SMS code. */
@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        // Clearing the stored user makes the first step of the login-gate test run logged out.
        UserModel.clearLoginUser();
    }

    private static CampaignDetailAct detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignDetailAct.class).putExtra("activity_id", id);
        CampaignDetailAct detail = Robolectric.buildActivity(CampaignDetailAct.class, intent).setup().get();
        // The same readiness wait as CampaignDetailTest.open: the like label fills only once the
        // activity has loaded.
        await(() -> ((TextView) detail.findViewById(R.id.act_detail_like)).length() > 0);
        return detail;
    }

    /** Join on the detail of an activity with one session and one ticket: straight to the confirm page. */
    private static JoinActivityConfirmAct join(String id) {
        // The assertion below holds only for an activity with one session and one ticket; with
        // several, join opens the kind picker instead.
        click(detail(id).findViewById(R.id.act_campaign_detail_join_btn));
        // getNextStartedActivity takes the Intent off the shadow application's queue, so a second
        // call returns the next start or null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JoinActivityConfirmAct.class.getName(), next.getComponent().getClassName());
        // Building from the app's own Intent gives the confirm page the activity and session
        // extras the detail screen chose.
        return Robolectric.buildActivity(JoinActivityConfirmAct.class, next).setup().get();
    }

    private static List<OrderModel> myActivityOrders() {
        final List<OrderModel> orders = new ArrayList<>();
        final boolean[] done = new boolean[1];
        // The callback can be called with a local copy before the network answer; only the network
        // list (isLocal false) is collected.
        OrderModel.getActivityOrderList(RuntimeEnvironment.getApplication(), 0L, null, new OrderModel.OrderListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<OrderModel> items) {
                if (!isLocal) {
                    orders.addAll(items);
                    done[0] = true;
                }
            }

            @Override
            public void onFailed(String msg) {
                // Setting done on failure as well means the wait ends either way, and the caller
                // then gets an empty list.
                done[0] = true;
            }
        });
        await(() -> done[0]);
        return orders;
    }

    /** The screen's own answer to its blacklist check (it keeps it in a field until join is tapped). */
    private static boolean blacklisted(CampaignDetailAct act) {
        try {
            // The field is read by name through reflection, so renaming isBlack fails this test at
            // run time with an AssertionError, not at compile time.
            Field f = CampaignDetailAct.class.getDeclaredField("isBlack");
            f.setAccessible(true);
            return f.getBoolean(act);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void joiningWhenLoggedOutOpensLoginAndABlacklistedUserGetsTheNotice() {
        CampaignDetailAct detail = detail("act7");
        click(detail.findViewById(R.id.act_campaign_detail_join_btn));
        // Logged out, join starts LoginAct for a result rather than going on to any join screen.
        assertEquals(LoginAct.class.getName(), shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());

        login("13800000006", "secret6");
        CampaignDetailAct again = detail("act7");
        // The blacklist check answers asynchronously. Waiting until the field is true keeps the
        // tap from running before the answer arrives.
        await(() -> blacklisted(again));
        click(again.findViewById(R.id.act_campaign_detail_join_btn));
        // A second idle lets work posted during the tap, such as a DialogFragment commit, finish
        // before the fragment manager is searched by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("black_dialog"));
    }

    @Test
    public void aPaidOrderWhosePayIsNotMadeStaysUnpaid() {
        login("13800000001", "secret1");
        JoinActivityConfirmAct act = join("act7");

        click(act.findViewById(R.id.activity_join_confirm_pay));
        // act7 is paid. Tapping pay without the payment completing leaves the confirm page open
        // with the failure toast.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());

        OrderModel order = null;
        for (OrderModel o : myActivityOrders()) {
            // If several orders match act7, the last one in the list is kept.
            if (o.getActivity() != null && "act7".equals(o.getActivity().getId())) order = o;
        }
        assertNotNull(order);
        // Status 0 is the value this test expects for an order whose payment was never made.
        assertEquals(0, order.getStatus());
    }

    @Test
    public void aFreeActivityIsJoinedAtOnceAndItsOrderOpens() {
        login("13800000001", "secret1");
        JoinActivityConfirmAct act = join("act8");
        // The activity is captured from the confirm page's extras so the calendar event can be
        // compared with its title and start time later.
        ActivityModel activity = (ActivityModel) act.getIntent().getSerializableExtra("activity");

        // For the free act8 the plain confirm button is used, not pay; the page finishes and
        // starts the order detail.
        click(act.findViewById(R.id.activity_join_confirm));
        await(act::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityOrderDetailAct.class.getName(), next.getComponent().getClassName());

        ActivityOrderDetailAct detail = Robolectric.buildActivity(ActivityOrderDetailAct.class, next).setup().get();
        // The toast is read only after the order detail has loaded its title.
        await(() -> ((TextView) detail.findViewById(R.id.activity_order_detail_title)).length() > 0);
        assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(myActivityOrders().size() > 0);

        // the reminder goes into the device calendar, an hour before the start
        DeviceCalendar calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        click(detail.findViewById(R.id.calendar_btn));
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getTitle(), calendar.event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(activity.getSt(), (long) calendar.event.getAsLong(CalendarContract.Events.DTSTART));
        // 60 minutes is the expected reminder offset, one hour before the start that was checked
        // against getSt() above.
        assertEquals(60, (int) calendar.reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void theFillInPageSendsItsSmsCodeWithTheOrder() {
        login("13800000001", "secret1");
        click(detail("act7").findViewById(R.id.act_campaign_detail_join_btn));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The join tap on act7 starts the confirm page; its Intent is reused here to build the
        // fill-in page.
        ActivityModel activity = (ActivityModel) intent.getSerializableExtra("activity");
        ActivityItem item = (ActivityItem) intent.getSerializableExtra("ActivityItem");
        // the session and kind as the kind picker sets them
        activity.setSession(item);
        activity.setKind(item.getActivityTickets().get(0));
        // setClass retargets the same Intent, and the updated model is put back so the extra
        // carries the session and kind just set.
        intent.setClass(RuntimeEnvironment.getApplication(), JoinActivityFillInfoAct.class).putExtra("activity", activity);
        JoinActivityFillInfoAct act = Robolectric.buildActivity(JoinActivityFillInfoAct.class, intent).setup().get();

        ((EditText) act.findViewById(R.id.join_activity_fill_phone_num)).setText("13800000001");
        click(act.findViewById(R.id.join_activity_fill_get_sms_code));
        // TestBackend records the code it issued for the number; the wait ends once one exists.
        await(() -> TestBackend.smsCode("13800000001") != null);
        ((EditText) act.findViewById(R.id.join_activity_fill_sms_code)).setText(TestBackend.smsCode("13800000001") + "0");
        click(act.findViewById(R.id.join_activity_fill_confirm_btn));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(myActivityOrders().isEmpty());
    }

    /** The device's calendar: one calendar; keeps the event and the reminder written to it. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Package-private so the test can read them; each holds the last values inserted of its
         * kind and is replaced by a later insert.
         */
        ContentValues event, reminder;

        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor calendars = new MatrixCursor(new String[]{"_id", "name"});
            calendars.addRow(new Object[]{"1", "本机"});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // An insert into the Events table is recorded as the event and given id 7; every other
            // insert is recorded as the reminder.
            if (uri.equals(CalendarContract.Events.CONTENT_URI)) {
                event = values;
                return ContentUris.withAppendedId(uri, 7);
            }
            reminder = values;
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
