package com.rennoro.nuts.ui.act.music;

import android.content.ComponentName;
import android.os.Looper;

import com.rennoro.nuts.model.AllMusicModle;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;

import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the audio tests: the column's audio from the stand-in, kept as a stored play list. */
public final class AudioTestSupport {

    private AudioTestSupport() {
    }

    /** Every data source "plays" for an hour and prepares at once (no real decoding under Robolectric). */
    public static void fakeMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /** Robolectric binds no real service: hand the presenters a created PlaybackService's binder. */
    public static PlaybackService startPlaybackService() {
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new android.content.Intent().setComponent(name), name, service.onBind(null));
        return service;
    }

    /** The column's audio list from the stand-in (GET /api/column/{id}/audios through AllMusicModle). */
    public static AllMusicModle columnAudio(String columnId) {
        final AllMusicModle[] result = new AllMusicModle[1];
        AllMusicModle.getAllMusic(RuntimeEnvironment.getApplication(), 0, columnId, null, new AllMusicModle.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean isLocal, AllMusicModle musicModle) {
                result[0] = musicModle;
            }

            @Override
            public void onFailed(String tip) {
                throw new AssertionError(tip);
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    /** Stores the column's audio as its play list, the way the column screen keeps it (songs by innerId). */
    public static PlayList storedPlayList(String columnId) {
        AllMusicModle music = columnAudio(columnId);
        List<Song> songs = new ArrayList<>();
        List<ArticleModel> articles = music.getArticles();
        for (int i = 0; i < articles.size(); i++) {
            ArticleModel a = articles.get(i);
            Song song = new Song();
            song.setInnerId(i);
            song.setArticleId(a.getId());
            song.setUrlPath(a.getAudioUrl());
            song.setDuration((int) (a.getAudioTime() * 1000.0));
            // a subscriber may play every audio of the column (the column screen marks them so)
            song.setFreeRead(music.isSub() ? 1 : a.getFreeRead());
            song.setTitle(a.getTitle());
            song.setColumnId(columnId);
            songs.add(song);
        }
        DataSupport.saveAll(songs);
        PlayList list = new PlayList();
        list.setSongs(songs);
        list.setNumOfSongs(songs.size());
        list.setTitle(articles.get(0).getColumnName());
        list.setColumnId(columnId);
        list.setSubscribe(music.getSubscribe());
        list.save();
        return DataSupport.where("columnId=?", columnId).find(PlayList.class, true).get(0);
    }

    /**
     * ButterKnife's click debouncing is one static switch, turned back on by a posted runnable: a test
     * that ends right after a click leaves it off for the next one.
     */
    public static void clicksEnabled() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clears what outlives one test: the process-wide player and the play screen's static flag. */
    public static void resetPlayer() throws Exception {
        clicksEnabled();
        Player.getInstance().releasePlayer();
        Field isPlay = PlayMusicAct.class.getDeclaredField("isPlay");
        isPlay.setAccessible(true);
        isPlay.set(null, false);
    }

    /** Logs in through the app's own call and keeps the user as the login screen does. */
    public static UserModel loginAs(String mobile, String password) {
        final UserModel[] user = new UserModel[1];
        NutsLoading.getInstance().login(RuntimeEnvironment.getApplication(), mobile, password, new RequestCallback<UserModel>() {
            @Override
            public void requestCallBack(boolean local, int code, UserModel result, String err) {
                UserModel.updateLoginUser(result);
                user[0] = result;
            }
        });
        await(() -> user[0] != null);
        return user[0];
    }

    /**
     * Runs the main looper until the condition holds (network answers come back through it), moving
     * its clock along with real time so that delayed posts (download progress, polling) come due.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
