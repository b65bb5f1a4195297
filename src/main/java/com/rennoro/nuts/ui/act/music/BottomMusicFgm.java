/*
 * Drives a bottom playback bar made of a title, a circular progress button and a close button,
 * backed by a playback service bound through MusicPlayerPresenter. Play requests arrive on an
 * RxBus stream, which is subscribed once per view, and login, logout and OnLoginUpdate arrive on
 * EventBus; each resolves a PlayList, either from the event or from a LitePal query by column id,
 * and hands it to the IPlayback player. The player reports back through IPlayback.Callback, which
 * refreshes the title, the static playList and music_index, and starts or stops a one-second
 * Runnable that redraws the progress. On pause the stopped song and stop index are written to the
 * database and preferences, and onStart reads them to restore the bar. mPlayer stays null until
 * onPlaybackServiceBound runs, and switchButton and the RxBus handlers call it without a null
 * check, so they need the service bound first.
 */
package com.rennoro.nuts.ui.act.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.LogoutEvent;
import com.rennoro.nuts.event.OnLoginUpdate;
import com.rennoro.nuts.event.PlayListCreatedEvent;
import com.rennoro.nuts.event.PlayListNowEvent;
import com.rennoro.nuts.event.PlayListUpdatedEvent;
import com.rennoro.nuts.event.PlaySongEvent;
import com.rennoro.nuts.event.StopSongEvent;
import com.rennoro.nuts.event.UpdateBottomEvent;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.ui.act.base.BaseFgm;
import com.rennoro.nuts.ui.util.RxBus;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.ui.widget.ButtonCircleProgressBar;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.PreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BottomMusicFgm extends BaseFgm implements MusicPlayerContract.View, IPlayback.Callback {
    @BindView(R.id.bottom_music_close)
    ImageButton playPause;
    @BindView(R.id.bottom_music_title)
    TextView title;
    @BindView(R.id.control)
    RelativeLayout control;
    private List<PlayList> playFromDB;
    /**
     * Static, so every instance of this fragment shares it. It is set by setPlayList,
     * onPlayListCreatedEvent and playSong, and replaced with the player's list in onStart and
     * onSongUpdated.
     */
    private static PlayList playList;
    private AudioManager mAudioMgr;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = null;
    /**
     * Inner id of the song returned from PlayMusicAct in onActivityResult. -1 means none, and
     * onStart uses it as the index only when the player has no current song.
     */
    private int play_idex = -1;
    private static final int UPDATE_CODE = 9;
    /**
     * Static guard so that only one RxBus subscription is added across views. onDestroyView resets
     * it so the next view subscribes again.
     */
    private static boolean isBindView = false;
    /**
     * Set by each play request and cleared once the player reports it is playing. While it is set,
     * onSongUpdated shows the Prepare state.
     */
    private static boolean isLoad = false;
    /**
     * Column id from the last PlaySongEvent. It keys the LitePal playlist queries, is passed to
     * PlayMusicAct and is saved under "columns_id" in onDestroy.
     */
    private static String COLUMN_ID = "";
    private static boolean clickOnWeb = true;
    boolean isBuy = false;
    private Handler mHandler = new Handler();
    /**
     * Index into playList of the song the bar shows. It is refreshed from the player's playing
     * index, or in onStart from play_idex or the stop index.
     */
    private int music_index;
    private int music_total;
    private int music_duration;
    /**
     * Redraws the progress button and reposts itself every UPDATE_PROGRESS_INTERVAL while the
     * player is playing and the value stays in range.
     */
    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (!isDetached() && (mPlayer.isPlaying() && progressButton != null)) {
                // The float division keeps the fraction from truncating to zero. For example, max
                // 1000, progress 30000 and duration 120000 give 1000 * 0.25 = 250. A zero duration
                // with nonzero progress gives Infinity, which casts to Integer.MAX_VALUE and takes
                // the out-of-range branch.
                int progress = (int) (progressButton.getMax() * ((float) mPlayer.getProgress() / getCurrentSongDuration()));
                // An out-of-range value ends the loop, because only the other branch reposts. It
                // stays stopped until onStart, onSongUpdated or onPlayStatusChanged posts it
                // again.
                if (progress < 0 || progress > progressButton.getMax()) {
                    progressButton.setStatus(ButtonCircleProgressBar.Status.End);
                    progressButton.setProgress(0);

                } else {
                    progressButton.setStatus(ButtonCircleProgressBar.Status.Starting);
                    // The two-argument animated setProgress is used only from Android N onward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressButton.setProgress(progress, true);
                    } else {
                        progressButton.setProgress(progress);
                    }
                    mHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
                }

            }
        }
    };

    @BindView(R.id.progress_button)
    ButtonCircleProgressBar progressButton;

    private static final long UPDATE_PROGRESS_INTERVAL = 1000;
    private IPlayback mPlayer;
    /**
     * Created lazily by addSubscription and cleared in onDestroyView.
     */
    private CompositeSubscription mSubscriptions;
    private MusicPlayerContract.Presenter mMusicPresenter;
    boolean isSelect = false;
    private String articleModel;
    /**
     * Makes the seek in updatePlayToggle happen at most once per fragment instance.
     */
    boolean isSet = false;

    /**
     * Lets callers hand over the list before the fragment is shown, because onStart reads the
     * static field to fill the bar.
     */
    public static void setPlayList(PlayList playList) {
        BottomMusicFgm.playList = playList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the login and logout handlers outlive
        // the view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_bottom_controls;
    }

    @Override
    public void initWidget(View view) {
    }

    @Override
    public void setWidgetState() {
    }

    @Override
    public void initData() {
        // Starts the presenter. mPlayer is only set later, when onPlaybackServiceBound is called.
        new MusicPlayerPresenter(getContext(), this).subscribe();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isBindView) {
            addSubscription(subscribeEvents());
            Log.e("rxbus", "1");
            isBindView = true;
        }
        // Only permanent focus loss pauses. Other focus changes, such as a transient loss, take
        // neither branch and leave playback running.
        mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    L.e("bottom get focus");
                }
            }
        };
    }

    /**
     * Gets the AudioManager on first use and asks for focus before each play. The listener is the
     * one built in onViewCreated.
     */
    private void requestAudioFocus() {
        if (mAudioMgr == null) {
            mAudioMgr = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (null != mAudioMgr) {
            int ret = mAudioMgr.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            // a refused request is logged and not retried
            if (ret != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                L.e("bottom audio focus not granted");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Defaults to true. The close button and the login and logout handlers write false, and
        // onPlayStatusChanged writes true.
        Boolean music_bottom_show = PreferencesUtils.getPreferences("music_bottom_show", true);
        if (music_bottom_show && mPlayer != null && mPlayer.isPlaying()) {
            // Removing before posting keeps two copies of the loop from running at once.
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        }
        if (playList != null && playList.getSongs().size() > 0) {
            // The player's song comes first, then a song returned from PlayMusicAct, then the
            // persisted stop index.
            if (mPlayer != null && mPlayer.getPlayingSong() != null) {
                playList = mPlayer.getPlayList();
                music_index = playList.getPlayingIndex();
            } else if (play_idex >= 0) {
                music_index = play_idex;
            } else {
                music_index = playList.getStopIndex();
            }
            // When playing, the title comes from the player. When not, the bar is rebuilt from the
            // chosen song.
            int size = playList.getSongs().size();
            if (mPlayer != null && mPlayer.isPlaying()) {
                title.setText(mPlayer.getPlayingSong().getTitle());
            } else {
                ButtonCircleProgressBar.Status status = progressButton.getStatus();
                // A Prepare state with no load in flight is left from an earlier request, so it is
                // reset to End.
                if (!isLoad && status == ButtonCircleProgressBar.Status.Prepare) {
                    progressButton.setStatus(ButtonCircleProgressBar.Status.End);
                }
                // Skips an index past the list. For example, with 3 songs a stop index of 3 leaves
                // the title and progress unchanged.
                if (music_index >= 0 && music_index <= size && music_index < playList.getSongs().size()) {
                    Song song = playList.getSongs().get(music_index);
                    // Max becomes the song's duration and progress its saved position, so the ring
                    // shows where playback last stopped.
                    progressButton.setMax(song.getDuration());
                    progressButton.setProgress(song.getPosition());
                    title.setText(song.getTitle());

                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the loop while the fragment is not visible. onStart restarts it if playback is
        // running.
        progressButton.setStatus(ButtonCircleProgressBar.Status.End);
        mHandler.removeCallbacks(mProgressCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the next view subscribes again. CompositeSubscription.clear unsubscribes its
        // members but keeps the composite usable for later adds.
        isBindView = false;
        if (mSubscriptions != null) {
            mSubscriptions.clear();
        }
        // The presenter is unsubscribed only while playing. When playback is stopped, onDestroy
        // unbinds the service instead.
        if (mPlayer!=null&&mPlayer.isPlaying()) {
            mMusicPresenter.unsubscribe();
        }
    }


    @OnClick(R.id.control)
    public void onViewClicked() {
        // SINGLE_TOP reuses an existing PlayMusicAct on top. Its result comes back to
        // onActivityResult under UPDATE_CODE.
        Intent intent = new Intent(getContext(), PlayMusicAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        Song song;
        if (playList != null) {
            // current_song is attached only when the list has a stop index of 0 or more and is
            // non-empty. The song is taken at music_index, not at the stop index.
            if (playList.getStopIndex() >= 0) {
                List<Song> songs = playList.getSongs();
                if (songs.size() > 0) {
                    song = songs.get(music_index);
                    bundle.putSerializable("current_song", song);
                }
            }
            bundle.putSerializable("PlayList", playList);
            bundle.putString("column_id", COLUMN_ID);
            intent.putExtras(bundle);
            startActivityForResult(intent, UPDATE_CODE);
        }
    }

    @OnClick({R.id.progress_button, R.id.bottom_music_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_music_close:
                // Hides the bar through the preference and UpdateBottomEvent, then pauses playback
                // without unbinding the service.
                PreferencesUtils.putPreferences("music_bottom_show", false);
                EventBus.getDefault().post(new UpdateBottomEvent(true));
                if (mPlayer != null) {
                    mPlayer.pause();
                }
                break;
            case R.id.progress_button:
                switchButton();
                break;
        }

    }

    /**
     * When isBuy is set, the current song is replayed from the shared list. With no current song,
     * the list starts at music_index. Otherwise playback toggles between pause and play.
     */
    public void switchButton() {
        requestAudioFocus();
        if (isBuy) {
            int inner_id = mPlayer.getPlayingSong().getInnerId();
            mPlayer.setPlayList(playList);
            onPlayListNowEvent(new PlayListNowEvent(playList, inner_id));
        } else {
            Song playingSong = mPlayer.getPlayingSong();
            if (playingSong == null) {
                // A music_index of -1 means there is nothing to start, so the tap does nothing.
                if (playList != null && music_index != -1) {
                    onPlayListNowEvent(new PlayListNowEvent(playList, music_index));
                }
            } else {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.play();

                }
            }
        }
    }

    /**
     * Ignores null and creates the composite on first use.
     */
    protected void addSubscription(Subscription subscription) {
        if (null != subscription) {
            if (null == mSubscriptions) {
                mSubscriptions = new CompositeSubscription();
            }
            mSubscriptions.add(subscription);
        }
    }

    /**
     * Routes each RxBus event by type on the main thread, and ignores unknown types. The work is
     * done in doOnNext, so the default subscriber only ends the chain.
     */
    protected Subscription subscribeEvents() {
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof PlaySongEvent) {
                            onPlaySongEvent((PlaySongEvent) event);
                        } else if (event instanceof StopSongEvent) {
                            onStopSongEvent((StopSongEvent) event);
                        } else if (event instanceof PlayListNowEvent) {
                            onPlayListNowEvent((PlayListNowEvent) event);
                        } else if (event instanceof PlayListCreatedEvent) {
                            onPlayListCreatedEvent((PlayListCreatedEvent) event);
                        } else if (event instanceof PlayListUpdatedEvent) {
                            onPlayListUpdatedEvent((PlayListUpdatedEvent) event);
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        if (mPlayer == null || mMusicPresenter == null) {
            return;
        }
        mPlayer.pause();
        mMusicPresenter.unbindPlaybackService();
        mMusicPresenter.unsubscribe();
        PreferencesUtils.putPreferences("music_bottom_show", false);
        EventBus.getDefault().post(new UpdateBottomEvent(true));
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        if (mPlayer == null || mMusicPresenter == null) {
            return;
        }
        mPlayer.pause();
        mMusicPresenter.unbindPlaybackService();
        mMusicPresenter.unsubscribe();
        PreferencesUtils.putPreferences("music_bottom_show", false);
        EventBus.getDefault().post(new UpdateBottomEvent(true));
    }

    @Subscribe
    public void onEventMainThread(OnLoginUpdate event) {
        if (mPlayer != null && !mPlayer.isPlaying() && !CheckTool.isEmpty(mPlayer.getPlayingSong())) {
            List<PlayList> audioLists = DataSupport.where("columnId=?", COLUMN_ID).find(PlayList.class, true);
            if (audioLists.size() > 0) {
                PlayList list = audioLists.get(0);
                if (!CheckTool.isEmpty(list)) {
                    list.setPlayingIndex(mPlayer.getPlayingSong().getInnerId());
                    mPlayer.setPlayList(list);
                }
            }
        }
    }

    private void onPlayListUpdatedEvent(PlayListUpdatedEvent event) {
    }

    private void onPlayListCreatedEvent(PlayListCreatedEvent event) {
        // Writes the static field even though it goes through this.
        this.playList = event.playList;
    }

    private void onStopSongEvent(StopSongEvent event) {
        mPlayer.pause();
    }

    private void onPlaySongEvent(PlaySongEvent event) {
        Song song = event.song;
        COLUMN_ID = event.columnId;
        clickOnWeb = event.click_on_web;
        // Expects a stored playlist for event.columnId. Nothing is played when none exists.
        List<PlayList> audioLists = DataSupport.where("columnId=?", event.columnId).find(PlayList.class, true);
        if (audioLists.isEmpty()) {
            return;
        }
        PlayList list = audioLists.get(0);
        playSong(song, event.song.getArticleId(), list);
    }

    private void onPlayListNowEvent(PlayListNowEvent event) {
        playSong(event.playList, event.playIndex);
    }

    /**
     * Looks for the song in the list by article id and title, and plays the list from that song's
     * inner id. For example, with A(article 7, "x", inner 0) and B(article 7, "y", inner 1), a
     * request for article 7 "y" plays index 1. Without a match, it plays the first database Song
     * with the same title on its own, or nothing.
     */
    private void playSong(Song song, String articleId, PlayList list) {
        int index = 0;
        isSelect = false;
        String title = song.getTitle();
        List<Song> audioList = list.getSongs();
        for (int i = 0; i < list.getSongs().size(); i++) {
            if (articleId.equals(audioList.get(i).getArticleId()) && audioList.get(i).getTitle().equals(title)) {
                index = audioList.get(i).getInnerId();
                isSelect = true;
                break;
            }
        }
        if (isSelect) {
            playSong(list, index);
        } else {
            List<Song> songs = DataSupport.where("title=?", title).find(Song.class);
            if (songs.size() > 0) {
                playSong(songs.get(0));
            }
        }
    }


    /**
     * Ignores null. Setting isLoad first makes onSongUpdated show Prepare.
     */
    private void playSong(Song song) {
        if (song != null) {
            isLoad = true;
            requestAudioFocus();
            mPlayer.play(song);
            onSongUpdated(song);
        }
    }

    private void playSong(PlayList playLists, int playIndex) {
        if (playLists != null) {
            requestAudioFocus();
            isLoad = true;
            // Applies the last saved play mode before the list is handed to the player.
            playLists.setPlayMode(PreferenceManager.lastPlayMode(getContext()));
            playList = playLists;
            mPlayer.play(playLists, playIndex);
            // onSongUpdated then replaces playList and music_index with the player's own list and
            // index.
            onSongUpdated(playLists.getCurrentSong());
        }
    }

    /**
     * The player's duration is the divisor for the progress loop.
     */
    private int getCurrentSongDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public void setPresenter(MusicPlayerContract.Presenter presenter) {
        mMusicPresenter = presenter;
    }

    @Override
    public void handleError(Throwable error) {
    }


    @Override
    public void onPlaybackServiceBound(PlaybackService service) {
        // Sets mPlayer and registers for callbacks. onPlaybackServiceUnbound reverses both.
        mPlayer = service;
        mPlayer.registerCallback(this);
    }

    @Override
    public void onPlaybackServiceUnbound() {
        mPlayer.unregisterCallback(this);
        mPlayer = null;

    }

    @Override
    public void onSongSetAsFavorite(@NonNull Song song) {
    }

    @Override
    public void onSongUpdated(@Nullable Song song) {
        // A null song only stops the loop. Otherwise the shared list and index are refreshed from
        // the player, and the loop restarts only while playing.
        if (song == null) {
            mHandler.removeCallbacks(mProgressCallback);
        } else {
            title.setText(song.getTitle());
            mHandler.removeCallbacks(mProgressCallback);
            playList = mPlayer.getPlayList();
            music_index = playList.getPlayingIndex();
            if (mPlayer.isPlaying()) {
                mHandler.post(mProgressCallback);
            }
            // While isLoad is set, the ring shows Prepare. Otherwise it shows End when the player
            // holds a song.
            if (isLoad) {
                progressButton.setStatus(ButtonCircleProgressBar.Status.Prepare);
                progressButton.postInvalidate();
                L.e("daozhelilel");
            } else if (mPlayer != null && mPlayer.getPlayingSong() != null) {
                L.e("daozhelilel le lel ll ");
                progressButton.setStatus(ButtonCircleProgressBar.Status.End);
            }
        }
    }

    @Override
    public void updatePlayMode(PlayMode playMode) {
    }

    @Override
    public void updatePlayToggle(boolean play) {
        // Seeks once, only when a positive music_duration and a valid index exist. isSet blocks
        // later seeks.
        if (music_index > -1 && music_duration > 0 && !isSet) {
            isSet = true;
            mPlayer.seekTo(music_duration);
        }
        if (progressButton != null) {
            progressButton.setVisibility(View.VISIBLE);
            if (play) {
                progressButton.setStatus(ButtonCircleProgressBar.Status.Starting);
            } else {
                progressButton.setStatus(ButtonCircleProgressBar.Status.End);
            }
        }
    }

    @Override
    public void updateFavoriteToggle(boolean favorite) {
    }

    @Override
    public void onSwitchLast(@Nullable Song last) {
    }

    @Override
    public void onSwitchNext(@Nullable Song next) {
    }

    @Override
    public void onComplete(@Nullable Song next) {
    }

    @Override
    public void onPause(Song song) {
        // Saves the song row matched by article id, records its inner id as the stop index, saves
        // the playlist row by column id and caches the list in preferences. onStart later restores
        // the bar from the stop index.
        song.updateAll("articleId = ?", song.getArticleId());
        PlayList playList = mPlayer.getPlayList();
        playList.setStopIndex(song.getInnerId());
        playList.updateAll("columnId=?", playList.getColumnId());
        onPlayListUpdatedEvent(new PlayListUpdatedEvent(playList));
        PreferencesUtils.putPreferences("playlist", playList);
    }

    @Override
    public void onPlayStatusChanged(Song song, boolean isPlaying) {
        // onSongUpdated runs while isLoad may still be set, so it sets Prepare. updatePlayToggle
        // then overrides that with Starting or End.
        onSongUpdated(song);
        updatePlayToggle(isPlaying);
        if (isPlaying) {
            // playing: the load is over, a bar opened later shows no Prepare state
            isLoad = false;
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        } else {
            mHandler.removeCallbacks(mProgressCallback);
        }
        // Any status report shows the bar again.
        PreferencesUtils.putPreferences("music_bottom_show", true);
    }

    @Override
    public void onProgress(Song song, int total, int progress) {
    }

    @Override
    public void onNotFree(PlayList list, Song next) {
        // Resets the ring and shows a centered toast for paid audio that the player refused.
        if (progressButton != null) {
            progressButton.setStatus(ButtonCircleProgressBar.Status.End);
        }
        ToastUtils.showInCenter("该音频为付费音频,购买后可收听内容");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. It expects data to carry a "play_data" bundle.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Bundle bundleExtra = data.getBundleExtra("play_data");
                Song song = (Song) bundleExtra.getSerializable("current_song");
                if (song != null) {
                    // Saved for onStart, which uses it as the index when the player has no current
                    // song.
                    play_idex = song.getInnerId();
                    title.setText(song.getTitle());
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static load flag and saves the column id. The service is unbound only when
        // playback is stopped, so playing audio continues after the fragment goes.
        isLoad = false;
        PreferencesUtils.putPreferences("columns_id", COLUMN_ID);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mPlayer!=null&&!mPlayer.isPlaying()) {
            mMusicPresenter.unbindPlaybackService();
            mMusicPresenter.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
