/*
 * Tests PlayMusicAct on col2's stored play list through the bound PlaybackService. setUp fakes
 * one-hour media, resets the Player, binds the service and opens the screen with the list, the
 * column id and the last free song as extras. The tests play that song and step to a paid one, and
 * drive the sleep timer through selelctSub with a number of seconds, "true" or "close". Timers are
 * checked by moving the main looper clock.
 */
package com.rennoro.nuts.ui.act.music;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play a column's audio on PlayMusicAct through the bound PlaybackService; the sleep timer. */
@RunWith(RobolectricTestRunner.class)
public class PlayMusicTest {

    private PlayList list;
    private Song free;
    private PlayMusicAct act;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        AudioTestSupport.fakeMedia();
        AudioTestSupport.resetPlayer();
        AudioTestSupport.startPlaybackService();
        list = AudioTestSupport.storedPlayList("col2");
        for (Song song : list.getSongs()) {
            // Each free song overwrites free, so it ends as the last free song in list order.
            if (song.isFree()) {
                free = song;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayMusicAct.class);
        intent.putExtra("PlayList", list);
        intent.putExtra("column_id", "col2");
        intent.putExtra("current_song", free);
        act = Robolectric.buildActivity(PlayMusicAct.class, intent).setup().get();
        // Lets the screen's posted setup work finish before a test clicks.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        AudioTestSupport.resetPlayer();
    }

    @Test
    public void playsTheFreeAudioAndStopsAtThePaidOne() {
        assertEquals(4, list.getSongs().size());
        assertEquals(free.getTitle(), text(R.id.music_title));

        act.findViewById(R.id.music_play).performClick();
        AudioTestSupport.await(() -> Player.getInstance().isPlaying());
        assertEquals(free.getArticleId(), Player.getInstance().getPlayingSong().getArticleId());

        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.music_next).performClick();
        // The next song wraps with modulo 4; for example, if free has innerId 3, the next is index
        // 0.
        final Song paid = list.getSongs().get((free.getInnerId() + 1) % 4);
        AudioTestSupport.await(() -> paid.getTitle().equals(text(R.id.music_title)));
        // The Player moves to the paid song without playing it and shows the purchase toast
        // instead.
        assertEquals(paid.getInnerId(), Player.getInstance().getPlayList().getPlayingIndex());
        assertFalse(Player.getInstance().isPlaying());
        assertEquals("该音频为付费音频,购买后可收听内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sleepTimerCountsDownThenPauses() {
        act.findViewById(R.id.music_play).performClick();
        AudioTestSupport.await(() -> Player.getInstance().isPlaying());

        // "600" sets a 600-second timer and schedules an alarm.
        act.selelctSub("600");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) act.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.getNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later the label shows 599 seconds as 09:59.
        assertEquals("09:59", text(R.id.music_timer));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        // When the timer runs out the label goes back to its default text and playback pauses.
        assertEquals("定时", text(R.id.music_timer));
        assertFalse(Player.getInstance().isPlaying());
    }

    @Test
    public void stopAfterThisSongStopsWhenTheSongEnds() {
        act.findViewById(R.id.music_play).performClick();
        AudioTestSupport.await(() -> Player.getInstance().isPlaying());
        int playing = Player.getInstance().getPlayList().getPlayingIndex();

        // "true" stops after the current song. Idling one hour and one second runs past the fake
        // 3600000 ms length.
        act.selelctSub("true");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1).plusSeconds(1));
        assertFalse(Player.getInstance().isPlaying());
        // Playback stops rather than moving on, so the index is unchanged.
        assertEquals(playing, Player.getInstance().getPlayList().getPlayingIndex());
    }

    @Test
    public void closingTheTimerKeepsPlaying() {
        act.findViewById(R.id.music_play).performClick();
        AudioTestSupport.await(() -> Player.getInstance().isPlaying());

        act.selelctSub("600");
        // "close" cancels the timer just set, so 601 seconds later the song is still playing.
        act.selelctSub("close");
        assertEquals("定时", text(R.id.music_timer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        assertTrue(Player.getInstance().isPlaying());
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
