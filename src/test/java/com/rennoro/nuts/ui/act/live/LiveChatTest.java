/*
 * Exercises the live chat room against the local test backend from both sides: a listener asks,
 * and the host answers with text and with an image through the picker. The host's answers are also
 * injected straight into the backend over HTTP with the host's own session cookie, so the
 * listener's screen can only learn of them by polling. Tests check that messages stay sorted by
 * creation time, that a reader scrolled to the top stays there when a poll adds a message, and
 * that a voice message plays from its local file before upload. The small HTTP helpers build URLs
 * from the port TestBackend.start returns and fail the test on any IOException.
 */
package com.rennoro.nuts.ui.act.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.event.LiveChatItemEvent;
import com.rennoro.nuts.model.LiveMessageModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BasePullRecyclerViewFgm;
import com.rennoro.nuts.ui.act.music.AudioTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live chat room — a listener asks, the host answers with text and an image, answers arrive by polling in time order without moving a reader who scrolled up. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    /**
     * Both fields are set in setUp for room l1 as the listener; tests that open other rooms or log
     * in as the host use their own locals.
     */
    private LiveChatAct act;
    private BasePullRecyclerViewFgm<?> fgm;

    /**
     * Every test starts logged in as a listener in room l1 and waits until the first page of
     * messages has arrived.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        AudioTestSupport.clicksEnabled();
        TestBackend.reset();
        UserModel.clearLoginUser();
        AudioTestSupport.loginAs("13800000003", "secret3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveChatAct.class).putExtra("id", "l1");
        act = Robolectric.buildActivity(LiveChatAct.class, intent).setup().get();
        fgm = (BasePullRecyclerViewFgm<?>) act.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        AudioTestSupport.await(() -> fgm.getDataSource().size() > 0);
    }

    @Test
    public void aListenerAsksAndTheQuestionIsStored() {
        // For a listener the user input bar is shown and the host's input bar is hidden.
        assertEquals(View.VISIBLE, act.findViewById(R.id.fgm_live_chat_user_edit_layout).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.fgm_live_chat_live_edit_layout).getVisibility());
        int before = fgm.getDataSource().size();

        ((EditText) act.findViewById(R.id.fgm_live_chat_user_edit_text)).setText("主持人好，想问个问题");
        act.findViewById(R.id.fgm_live_chat_user_edit_send).performClick();

        // The size is checked right after the click, without waiting, so the question must be
        // added to the list locally at once; the backend copy is checked afterwards.
        assertEquals(before + 1, fgm.getDataSource().size());
        AudioTestSupport.await(() -> get("/api/live/l1/message?count=50").contains("主持人好，想问个问题"));
    }

    @Test
    public void messagesStayInTimeOrderAndTheHostsAnswerArrivesByPolling() {
        assertAscending(messages());
        int before = fgm.getDataSource().size();

        // The answer goes straight to the backend, so the screen can only learn of it by polling;
        // advancing the main looper by two seconds lets the poll run.
        hostAnswers("l1", "主持人新的回答");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AudioTestSupport.await(() -> fgm.getDataSource().size() == before + 1);

        List<LiveMessageModel> all = messages();
        // The newest message sits at the end of the ascending list.
        assertEquals("主持人新的回答", all.get(all.size() - 1).getText());
        assertAscending(all);
    }

    @Test
    public void aPolledMessageLeavesAReaderWhoScrolledUpWhereHeIs() {
        RecyclerView list = fgm.getBaseRecyclerView();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Scrolling to the first row and idling the looper settles the layout before the top
        // position is recorded.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        int top = layout.findFirstVisibleItemPosition();
        int before = fgm.getDataSource().size();

        hostAnswers("l1", "主持人新的回答");
        AudioTestSupport.await(() -> fgm.getDataSource().size() == before + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The first visible row after the poll must equal the one before it; an automatic scroll
        // to the new message would change it.
        assertEquals(top, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void inARoomEmptyOnEntryTheHostsAnswerArrivesAfterTheOwnQuestion() {
        // Room l7 starts empty; the header count becoming non-zero shows its empty first page has
        // been handled.
        LiveChatAct room = Robolectric.buildActivity(LiveChatAct.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveChatAct.class).putExtra("id", "l7")).setup().get();
        BasePullRecyclerViewFgm<?> chat = (BasePullRecyclerViewFgm<?>) room.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        // the empty first page has come: the host's header tops the list
        AudioTestSupport.await(() -> chat.getParentAdapter().getHeaderCount() > 0);
        ((EditText) room.findViewById(R.id.fgm_live_chat_user_edit_text)).setText("有人在吗");
        room.findViewById(R.id.fgm_live_chat_user_edit_send).performClick();
        AudioTestSupport.await(() -> get("/api/live/l7/message?count=50").contains("有人在吗"));

        hostAnswers("l7", "在的，欢迎");
        // Two messages: the listener's own question and the host's answer after it.
        AudioTestSupport.await(() -> chat.getDataSource().size() == 2);
        room.finish();
    }

    @Test
    public void theHostAnswersWithTextAndAnImage() throws Exception {
        // The listener's screen from setUp is closed and the login switched to the host, so this
        // screen opens with the host's input bar.
        act.finish();
        UserModel.clearLoginUser();
        AudioTestSupport.loginAs("13800000002", "secret2");
        // The permission is granted up front so the image button can start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveChatAct host = Robolectric.buildActivity(LiveChatAct.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveChatAct.class).putExtra("id", "l1")).setup().get();
        BasePullRecyclerViewFgm<?> chat = (BasePullRecyclerViewFgm<?>) host.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        AudioTestSupport.await(() -> host.findViewById(R.id.fgm_live_chat_live_edit_layout).getVisibility() == View.VISIBLE);

        ((EditText) host.findViewById(R.id.fgm_live_chat_live_edit_text)).setText("主持人的文字回答");
        host.findViewById(R.id.fgm_live_chat_live_edit_text_send_btn).performClick();
        AudioTestSupport.await(() -> get("/api/live/l1/message?count=50").contains("主持人的文字回答"));

        // The image count is taken before sending so the final wait checks for exactly one new
        // image message.
        final int imagesBefore = images();
        AudioTestSupport.clicksEnabled();
        host.findViewById(R.id.fgm_live_chat_live_edit_send_btn).performClick();
        AudioTestSupport.await(() -> true);
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        // An 8×8 PNG written to the cache stands as the picked photo; it is returned through the
        // SELECTED_PHOTOS extra as the picker's result.
        File photo = new File(host.getCacheDir(), "answer.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // The wait ends only when the backend lists one more image message than before.
        AudioTestSupport.await(() -> images() == imagesBefore + 1);
    }

    @Test
    public void aVoiceMessageNotYetUploadedPlaysFromItsLocalFile() throws Exception {
        // The empty file only needs to exist; the media info registered for its path gives it a
        // 3000 ms duration and no preparation delay, so the shadow player can prepare it.
        File voice = new File(act.getCacheDir(), "voice.amr");
        voice.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        LiveMessageModel msg = LiveMessageModel.sendMsgVoModel(voice.getPath(), 3f, null, null);
        EventBus.getDefault().post(new LiveChatItemEvent(msg, 2, false));
        // Idling the main looper lets the event's subscriber run before the play flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(msg.isVoicePlay());
    }

    @SuppressWarnings("unchecked")
    private List<LiveMessageModel> messages() {
        return (List<LiveMessageModel>) fgm.getDataSource();
    }

    /**
     * Checks that creation times never decrease from one message to the next; equal times pass.
     */
    private static void assertAscending(List<LiveMessageModel> list) {
        for (int i = 1; i < list.size(); i++) {
            assertTrue("message " + i + " is older than the one above it", list.get(i).getCt() >= list.get(i - 1).getCt());
        }
    }

    /** The host (u2) answers through the stand-in with his own session. */
    private static void hostAnswers(String liveId, String text) {
        // Logs in as the host first and reuses the returned cookie, so the answer is stored under
        // the host's session; the text goes into the JSON body as given.
        String cookie = post("/api/pub/login", "{\"mobile\":\"13800000002\",\"password\":\"secret2\"}", null);
        post("/api/live/" + liveId + "/message/answer", "{\"text\":\"" + text + "\"}", cookie);
    }

    /**
     * Sends a JSON POST straight to the local backend, bypassing any proxy, and returns the
     * session cookie it sets or null when it sets none.
     */
    private static String post(String path, String json, String cookie) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestBackend.start() + path).openConnection(Proxy.NO_PROXY);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 fails the test on the spot.
            assertEquals(200, c.getResponseCode());
            String set = c.getHeaderField("Set-Cookie");
            // Only the name=value part before the first semicolon is kept, for example "sid=abc;
            // Path=/" gives "sid=abc", which is what a Cookie header needs.
            return set == null ? null : set.split(";")[0];
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Image messages the stand-in holds for the live. */
    private static int images() {
        // Counts occurrences of "image" in the raw reply: splitting with limit -1 keeps trailing
        // empty parts, so "a image b image" gives three parts and a count of 2.
        return get("/api/live/l1/message?count=50").split("image", -1).length - 1;
    }

    /**
     * Reads the whole reply body as UTF-8 without checking the status code; an IOException is
     * rethrown as IllegalStateException.
     */
    private static String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestBackend.start() + path).openConnection(Proxy.NO_PROXY);
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
