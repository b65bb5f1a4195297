/*
 * Drives the video screens with Robolectric's ShadowMediaPlayer, registering the clip's media info
 * first so the player can prepare it. VideoPlayerActivity waits for its SurfaceView's callbacks,
 * which the test fires by hand on the fake surface holder, and then plays through the shared
 * SuperVideoPlayer singleton. The control button toggles pause and start. A second test pauses and
 * resumes the screen, destroying and recreating the surface in between, while the shadow fails on
 * any call in the wrong state. A third test checks the older player screen's favourite mark.
 */
package com.rennoro.nuts.ui.act.video;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.ui.act.recommend.Reading;
import com.rennoro.nuts.ui.activity.OldScreensTest;
import com.rennoro.nuts.ui.util.player.PlayerState;
import com.rennoro.nuts.ui.util.player.SuperVideoPlayer;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The video screen prepares the given video once its surface exists, plays it, and pauses on the control. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * The same string is registered with ShadowMediaPlayer and passed as VIDEO_URL, so the
     * player's data source matches the registered media info.
     */
    private static final String URL = "http://acme.example/files/clip.mp4";

    @After
    public void tearDown() {
        // Both player singletons outlive an activity, so each is released after every test to keep
        // state from carrying over.
        SuperVideoPlayer.getInstance().release();
        com.rennoro.nuts.util.SuperVideoPlayer.getInstance().release();
    }

    @Test
    public void videoPlaysWhenTheSurfaceIsReadyAndPausesOnTap() {
        // MediaInfo(60000, 0) gives a 60000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("VIDEO_URL", URL);
        VideoPlayerActivity act = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // no surface yet: prepared later
        assertEquals(PlayerState.INIT_STATE, SuperVideoPlayer.getInstance().getCurrentPlayerState());

        SurfaceView surface = act.findViewById(R.id.video_view);
        // Fires surfaceCreated on every registered callback, as a real surface would once created;
        // the player prepares only then.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Playback starts after prepare completes on the looper, hence the wait.
        Reading.await(() -> SuperVideoPlayer.getInstance().isPlaying());

        act.findViewById(R.id.controlIv).performClick();
        // One tap pauses and a second resumes; the state is read straight from the singleton.
        assertEquals(PlayerState.PAUSE_STATE, SuperVideoPlayer.getInstance().getCurrentPlayerState());
        act.findViewById(R.id.controlIv).performClick();
        assertEquals(PlayerState.START_STATE, SuperVideoPlayer.getInstance().getCurrentPlayerState());
    }

    @Test
    public void videoPlaysAgainWhenTheScreenComesBack() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("VIDEO_URL", URL);
        // The controller is kept so the test can drive pause and resume itself.
        ActivityController<VideoPlayerActivity> ctl = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        SurfaceView surface = ctl.get().findViewById(R.id.video_view);
        Set<SurfaceHolder.Callback> callbacks = shadowOf(surface).getFakeSurfaceHolder().getCallbacks();
        callbacks.forEach(c -> c.surfaceCreated(surface.getHolder()));
        Reading.await(() -> SuperVideoPlayer.getInstance().isPlaying());
        // as on a device, a call in the wrong state throws
        shadowOf(SuperVideoPlayer.getInstance().mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);

        // Pause, surface destroyed, resume, surface created: the order a device goes through when
        // the screen is left and returned to.
        ctl.pause();
        callbacks.forEach(c -> c.surfaceDestroyed(surface.getHolder()));
        ctl.resume();
        callbacks.forEach(c -> c.surfaceCreated(surface.getHolder()));
        // Checks the underlying MediaPlayer rather than the wrapper, so it must really have
        // restarted; any out-of-state call on the way fails under ASSERT.
        Reading.await(() -> SuperVideoPlayer.getInstance().mediaPlayer.isPlaying());
    }

    /** The older player's favourite button shows whether the article is a favourite, and turns with each tap. */
    @Test
    public void olderPlayerFavouriteButtonShowsTheArticlesState() {
        TestBackend.start();
        OldScreensTest.signIn("13800000003", "secret3");
        // Stores article a1 locally; the screen gets the same id as its id extra.
        new ArticleManager().insertOrReplaceWithJson("{\"id\":\"a1\",\"title\":\"城市漫步笔记\",\"type\":0}");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.rennoro.nuts.ui.activity.VideoPlayerActivity.class);
        intent.putExtra("id", "a1");
        intent.putExtra("VIDEO_URL", URL);
        ImageView mark = Robolectric.buildActivity(com.rennoro.nuts.ui.activity.VideoPlayerActivity.class, intent).setup().get()
                .findViewById(R.id.titleRight1Iv);
        // getCreatedFromResId reports which drawable resource the mark shows, so the favourite
        // state is read as mark_selector or v_mark.
        assertEquals(R.drawable.mark_selector, shadowOf(mark.getDrawable()).getCreatedFromResId());

        mark.performClick();
        // Each switch is awaited rather than asserted at once: v_mark after the first tap,
        // mark_selector after the second.
        Reading.await(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.v_mark);
        mark.performClick();
        Reading.await(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.mark_selector);
    }
}
