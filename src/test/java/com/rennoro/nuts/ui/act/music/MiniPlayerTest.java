/*
 * Tests the mini player bar in HomeAct. setUp stores col2's play list, sets its stop index to the
 * last free song, hands it to BottomMusicFgm's static list and turns on the music_bottom_show
 * preference before HomeAct is built. tearDown destroys the activity and clears the static list
 * and the Player. The tests click the bar's progress button and control, post an UpdateBottomEvent
 * on EventBus, and go through PlayMusicAct and back. They check the Player, the stored stop index,
 * the bar's title and the extras of the intent the bar starts.
 */
package com.rennoro.nuts.ui.act.music;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.event.UpdateBottomEvent;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.widget.ButtonCircleProgressBar;
import com.rennoro.nuts.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mini player: HomeAct's bottom bar plays and pauses the column's list and opens the play screen. */
@RunWith(RobolectricTestRunner.class)
public class MiniPlayerTest {

    private PlayList list;
    private HomeAct home;
    /**
     * Kept so tests can destroy, rebuild, pause or resume HomeAct and tearDown can close it.
     */
    private ActivityController<HomeAct> controller;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        AudioTestSupport.fakeMedia();
        AudioTestSupport.resetPlayer();
        AudioTestSupport.startPlaybackService();
        list = AudioTestSupport.storedPlayList("col2");
        // Each free song overwrites the stop index, so it ends at the last free song in list
        // order.
        for (Song song : list.getSongs()) {
            if (song.isFree()) {
                list.setStopIndex(song.getInnerId());
            }
        }
        // The bar takes its list from this static setter, so it must be set before HomeAct is
        // built.
        BottomMusicFgm.setPlayList(list);
        PreferencesUtils.putPreferences("music_bottom_show", true);
        controller = Robolectric.buildActivity(HomeAct.class).setup();
        home = controller.get();
        // Runs posted work so the bar's title and views are filled in before the tests read them.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        BottomMusicFgm.setPlayList(null);
        AudioTestSupport.resetPlayer();
    }

    @Test
    public void theBarPlaysPausesAndKeepsWhereItStopped() {
        // The bar opens on the song at the stop index, the free song chosen in setUp.
        Song free = list.getSongs().get(list.getStopIndex());
        assertEquals(free.getTitle(), ((TextView) home.findViewById(R.id.bottom_music_title)).getText().toString());

        home.findViewById(R.id.progress_button).performClick();
        AudioTestSupport.await(() -> Player.getInstance().isPlaying());
        assertEquals(free.getArticleId(), Player.getInstance().getPlayingSong().getArticleId());
        // While playing, the round progress button reports the Starting status.
        assertEquals(ButtonCircleProgressBar.Status.Starting,
                ((ButtonCircleProgressBar) home.findViewById(R.id.progress_button)).getStatus());

        // Running the looper runs ButterKnife's posted runnable, which re-enables clicks for the
        // second tap.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.progress_button).performClick();
        AudioTestSupport.await(() -> !Player.getInstance().isPlaying());
        // the pause is kept in the database: the list's stop index and the song's position
        PlayList stored = DataSupport.where("columnId=?", "col2").find(PlayList.class).get(0);
        // The stop index read back from the database still points at the paused song.
        assertEquals(free.getInnerId(), stored.getStopIndex());
    }

    @Test
    public void startingALessonShowsTheBarOnTheRunningHome() {
        // The activity from setUp is closed and rebuilt with the preference off, so the bar starts
        // hidden.
        controller.pause().stop().destroy();
        PreferencesUtils.putPreferences("music_bottom_show", false);
        controller = Robolectric.buildActivity(HomeAct.class).setup();
        home = controller.get();
        assertEquals(View.GONE, home.findViewById(R.id.bottom_music).getVisibility());
        // what a lesson row posts when it starts playing
        EventBus.getDefault().post(new UpdateBottomEvent(false));
        // EventBus delivers the event to HomeAct, and idling lets the posted view update run
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_music).getVisibility());
        assertEquals(list.getSongs().get(list.getStopIndex()).getTitle(),
                ((TextView) home.findViewById(R.id.bottom_music_title)).getText().toString());
    }

    @Test
    public void tappingTheBarOpensThePlayScreenWithTheList() {
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.control).performClick();
        // Robolectric only records started activities, so the intent is read from the shadow
        // application.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayMusicAct.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("PlayList"));
        // The play screen is handed the song at the list's stop index as current_song.
        assertEquals(list.getStopIndex(), ((Song) next.getSerializableExtra("current_song")).getInnerId());
    }

    @Test
    public void afterNextAndPauseOnThePlayScreenTheBarShowsAndOpensTheHeldSong() {
        // the buyer's 手作入门: every lesson plays; the lesson row opens the play screen on 第4课
        for (Song song : list.getSongs()) {
            // With every song free, next moves playback to another song instead of stopping at a
            // paid one.
            song.setFreeRead(1);
        }
        Song lesson4 = list.getSongs().get(0);
        // Index 0 is the lesson the row opens, checked here by its title.
        assertEquals("手作入门 第4课", lesson4.getTitle());
        list.setStopIndex(lesson4.getInnerId());
        // HomeAct is paused and stopped, not destroyed, as when the play screen covers it; it
        // resumes later.
        controller.pause().stop();
        Intent intent = new Intent(home, PlayMusicAct.class).putExtra("PlayList", list)
                .putExtra("column_id", "col2").putExtra("current_song", lesson4);
        // an intent reaches the screen parcelled: the play screen holds its own copy of the list
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so the intent is read back from its start.
        parcel.setDataPosition(0);
        ActivityController<PlayMusicAct> play = Robolectric.buildActivity(PlayMusicAct.class,
                Intent.CREATOR.createFromParcel(parcel)).setup();
        ShadowLooper.idleMainLooper();
        play.get().findViewById(R.id.music_play).performClick();
        AudioTestSupport.await(() -> Player.getInstance().isPlaying());
        ShadowLooper.idleMainLooper();
        play.get().findViewById(R.id.music_next).performClick();
        // Waits until playback has moved off lesson4 and a new song is playing.
        AudioTestSupport.await(() -> Player.getInstance().isPlaying() && Player.getInstance().getPlayingSong() != null
                && Player.getInstance().getPlayingSong().getInnerId() != lesson4.getInnerId());
        ShadowLooper.idleMainLooper();
        play.get().findViewById(R.id.music_play).performClick();
        AudioTestSupport.await(() -> !Player.getInstance().isPlaying());
        // The song the Player holds once paused is the one the bar must show and open.
        Song held = Player.getInstance().getPlayingSong();

        play.pause().stop().destroy();
        // Resuming HomeAct after the play screen is destroyed is what refreshes the bar from the
        // held song.
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(held.getTitle(), ((TextView) home.findViewById(R.id.bottom_music_title)).getText().toString());
        home.findViewById(R.id.control).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(held.getInnerId(), ((Song) next.getSerializableExtra("current_song")).getInnerId());
    }
}
