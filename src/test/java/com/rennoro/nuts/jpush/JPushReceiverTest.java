/*
 * Tests the app's JPush receiver by sending it real broadcasts. open() nests a payload inside the
 * opened-notification extra, deliver() broadcasts an intent to the app's own package and runs the
 * main looper, and next() takes started activities from the application's queue one at a time. The
 * tests check which screens each tp value opens and with which extras. They also check that a
 * backgrounded process gets HomeAct as well, that an unknown type or a missing id starts nothing,
 * and that custom messages are forwarded only while HomeAct.isForeground is true.
 */
package com.rennoro.nuts.jpush;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.comment.AllCommentAct;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A tapped notification, delivered as JPush's broadcast, opens the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    /**
     * Set per test instance, after Robolectric has created the Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void articleNotificationOpensTheArticleAndItsComments() {
        open("{\"tp\":0,\"article\":\"a1\"}");
        Intent first = next();
        Intent second = next();
        // The two starts are told apart by class, not by order, so the test does not depend on
        // which one the receiver starts first.
        Intent article = ArticleDetailAct.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        Intent comments = article == first ? second : first;
        assertEquals(ArticleDetailAct.class.getName(), article.getComponent().getClassName());
        assertEquals("a1", article.getStringExtra("article_id"));
        assertEquals(AllCommentAct.class.getName(), comments.getComponent().getClassName());
        // An article notification opens the comment screen with resource type 1 and the same
        // article id.
        assertEquals(1, comments.getIntExtra("intent_cmt_resource_type", 0));
        assertEquals("a1", comments.getStringExtra("intent_cmt_resource_id"));
        // No third start.
        assertNull(next());
    }

    @Test
    public void articleNotificationTappedWhileInTheBackgroundPutsHomeBeneath() {
        // Registers this process as cached, so the receiver sees the app as not in front.
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[]{app.getPackageName()});
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
        open("{\"tp\":0,\"article\":\"a1\"}");
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent i = next(); i != null; i = next()) {
            started.add(i.getComponent().getClassName());
        }
        // Three starts: the two from the foreground case plus HomeAct.
        assertEquals(3, started.size());
        assertEquals(true, started.contains(HomeAct.class.getName()));
    }

    @Test
    public void liveAndColumnNotificationsOpenTheirScreens() {
        // tp 6 reads "live" and passes it to LiveChatAct under the extra "id"; tp 8 reads
        // "column".
        open("{\"tp\":6,\"live\":\"l1\"}");
        Intent live = next();
        assertEquals(LiveChatAct.class.getName(), live.getComponent().getClassName());
        assertEquals("l1", live.getStringExtra("id"));

        open("{\"tp\":8,\"column\":\"col2\"}");
        Intent column = next();
        assertEquals(ColumnDetailAct.class.getName(), column.getComponent().getClassName());
        assertEquals("col2", column.getStringExtra("column_id"));
    }

    @Test
    public void typeFiveOpensTheFirstIdPresent() {
        // Both ids are present, but only the live screen opens, with a single start.
        open("{\"tp\":5,\"live\":\"l2\",\"column\":\"col1\"}");
        Intent live = next();
        assertEquals(LiveDetailAct.class.getName(), live.getComponent().getClassName());
        assertEquals("l2", live.getStringExtra("live_id"));
        assertNull(next());
    }

    @Test
    public void unknownTypeOrMissingIdOpensNothing() {
        // tp 9 is not handled and tp 0 lacks its article id, so neither starts an activity.
        open("{\"tp\":9,\"article\":\"a1\"}");
        open("{\"tp\":0}");
        assertNull(next());
    }

    @Test
    public void customMessageIsForwardedOnlyWhileHomeIsInFront() {
        final String[] got = new String[1];
        // Forwarded messages go through LocalBroadcastManager, so a local receiver on that action
        // catches them.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0] = intent.getStringExtra("message");
            }
        }, new IntentFilter("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"));

        HomeAct.isForeground = false;
        deliver(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "hello"));
        assertNull(got[0]);

        HomeAct.isForeground = true;
        deliver(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "hello"));
        // Reset at once so the static flag does not carry over into other tests.
        HomeAct.isForeground = false;
        assertEquals("hello", got[0]);
    }

    /** What JPush sends when its notification is tapped: the app's payload nested as a JSON string. */
    private void open(String info) {
        // quote turns the payload into a JSON string value, for example {"tp":0} becomes
        // "{\"tp\":0}".
        String extra = "{\"songguolife extras info\":" + org.json.JSONObject.quote(info) + "}";
        deliver(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extra));
    }

    private void deliver(Intent intent) {
        // setPackage limits the broadcast to this app's package.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        // Runs the queued onReceive before the test makes its checks.
        ShadowLooper.idleMainLooper();
    }

    private Intent next() {
        // Each call removes the oldest started intent and returns null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }
}
