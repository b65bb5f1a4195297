/*
 * Tests PlayList navigation and the Player's reaction to a finished song, with no backend or UI.
 * setUp makes every media source last 1000 ms, resets the process-wide Player and keeps its
 * instance. list(mode) builds three free songs with innerIds 0 to 2 and the given mode. The tests
 * call next, last and hasNext, cycle PlayMode.switchNextMode, and end a song by moving the main
 * looper clock 1100 ms, just past its length.
 */
package com.rennoro.nuts.ui.act.music;

import android.os.Looper;

import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules playback rests on: next and previous by play mode, and what follows a finished song. */
@RunWith(RobolectricTestRunner.class)
public class PlayModeTest {

    private Player player;

    @Before
    public void setUp() throws Exception {
        // One second per source, so idling 1100 ms plays any song to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioTestSupport.resetPlayer();
        player = Player.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        AudioTestSupport.resetPlayer();
    }

    @Test
    public void nextAndPreviousWrapAroundTheList() {
        PlayList list = list(PlayMode.LOOP);
        list.setPlayingIndex(2);
        // From index 2, next wraps to 0; last from 0 wraps back to 2, and last again gives 1.
        assertEquals(0, list.next().getInnerId());
        assertEquals(2, list.last().getInnerId());
        assertEquals(1, list.last().getInnerId());
    }

    @Test
    public void onlyListModeStopsAfterTheLastSong() {
        PlayList list = list(PlayMode.LIST);
        list.setPlayingIndex(2);
        // At the last index LIST mode reports no next when given true but does when given false;
        // LOOP reports a next either way.
        assertFalse(list.hasNext(true));
        assertTrue(list.hasNext(false));
        list.setPlayMode(PlayMode.LOOP);
        assertTrue(list.hasNext(true));
    }

    @Test
    public void shuffleNeverRepeatsTheCurrentSong() {
        PlayList list = list(PlayMode.SHUFFLE);
        list.setPlayingIndex(1);
        // Twenty draws; each must differ from the index playing just before it.
        for (int i = 0; i < 20; i++) {
            int before = list.getPlayingIndex();
            assertNotEquals(before, list.next().getInnerId());
        }
    }

    @Test
    public void modesCycleLoopListShuffleSingle() {
        assertEquals(PlayMode.LIST, PlayMode.switchNextMode(PlayMode.LOOP));
        assertEquals(PlayMode.SHUFFLE, PlayMode.switchNextMode(PlayMode.LIST));
        assertEquals(PlayMode.SINGLE, PlayMode.switchNextMode(PlayMode.SHUFFLE));
        assertEquals(PlayMode.LOOP, PlayMode.switchNextMode(PlayMode.SINGLE));
        // A null mode falls back to LOOP.
        assertEquals(PlayMode.LOOP, PlayMode.switchNextMode(null));
    }

    @Test
    public void aFinishedSongIsFollowedAsItsModeSays() {
        // LOOP at index 2 wraps to 0 and plays on, SINGLE at 1 replays 1, and LIST at 2 stays at 2
        // and stops.
        assertEquals(0, finishAt(PlayMode.LOOP, 2));
        assertTrue(player.isPlaying());

        assertEquals(1, finishAt(PlayMode.SINGLE, 1));
        assertTrue(player.isPlaying());

        assertEquals(2, finishAt(PlayMode.LIST, 2));
        assertFalse(player.isPlaying());
    }

    @Test
    public void aSongResumedAfterAPauseStillMovesOnWhenItEnds() throws Exception {
        player.play(list(PlayMode.LOOP), 0);
        AudioTestSupport.await(() -> player.isPlaying());
        player.pause();
        // The no-argument play resumes the paused song rather than starting one.
        player.play();
        assertTrue(player.isPlaying());

        // The resumed song still ends within 1100 ms and playback moves to index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, player.getPlayList().getPlayingIndex());
        java.lang.reflect.Field media = Player.class.getDeclaredField("mPlayer");
        media.setAccessible(true);
        // The player's MediaPlayer is read by reflection and must now hold song 1's URL as its
        // source.
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource("http://acme.example/files/s1.wav"),
                shadowOf((android.media.MediaPlayer) media.get(player)).getDataSource());
    }

    /** Plays the song at index, lets it finish and returns the index the player is at afterwards. */
    private int finishAt(PlayMode mode, int index) {
        player.play(list(mode), index);
        AudioTestSupport.await(() -> player.isPlaying());
        // each fake song lasts a second: let it play to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Read from the Player's own list, which is where its index is kept after the song ends.
        return player.getPlayList().getPlayingIndex();
    }

    private static PlayList list(PlayMode mode) {
        PlayList list = new PlayList();
        for (int i = 0; i < 3; i++) {
            Song song = new Song();
            song.setInnerId(i);
            song.setArticleId("s" + i);
            song.setTitle("song " + i);
            song.setUrlPath("http://acme.example/files/s" + i + ".wav");
            song.setDuration(1000);
            song.setFreeRead(1);
            // Songs are added straight to the list returned by getSongs, and numOfSongs is set
            // separately below.
            list.getSongs().add(song);
        }
        list.setNumOfSongs(3);
        list.setPlayMode(mode);
        return list;
    }
}
