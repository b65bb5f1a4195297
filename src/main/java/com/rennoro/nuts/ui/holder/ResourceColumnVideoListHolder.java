/*
 * Drives one row of a column screen: it lists the column's songs in a nested RecyclerView, offers
 * a play button and, for subscribers, a download entry, and keeps both in step with a shared audio
 * player. bindView fills the views from the model's PlayList and wires all click handlers; it also
 * creates a MusicPlayerPresenter with this holder as its view, and the player reaches the holder
 * through onPlaybackServiceBound, which registers it as an IPlayback.Callback. The playback
 * callbacks then repaint the button and highlight song rows, using a song's innerId directly as
 * its adapter position. State shared between clicks and callbacks lives in the fields mPlayer,
 * playList, context and pausedByButton, and the holder is on the EventBus only while its view is
 * attached.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.event.TryAudioEvent;
import com.rennoro.nuts.event.UpdateBottomEvent;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.resource.ResourceColumnVideoListModel;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.music.IPlayback;
import com.rennoro.nuts.ui.act.music.MusicListAct;
import com.rennoro.nuts.ui.act.music.MusicPlayerContract;
import com.rennoro.nuts.ui.act.music.MusicPlayerPresenter;
import com.rennoro.nuts.ui.act.music.PlayMode;
import com.rennoro.nuts.ui.act.music.PlayMusicAct;
import com.rennoro.nuts.ui.act.music.PlaybackService;
import com.rennoro.nuts.ui.adapter.music.ColumnAduioListApt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view and as a player callback, so playback events arrive here even when
 * the user did not start them from this row.
 */
public class ResourceColumnVideoListHolder extends BaseMultipleTypeHolder<ResourceColumnVideoListModel> implements MusicPlayerContract.View,IPlayback.Callback  {
    /**
     * Nested list of song rows; its adapter is rebuilt on every bind.
     */
    @BindView(R.id.re_column_list)
    RecyclerView columnList;

    /**
     * Tapped once to append the songs past the first 20; hidden when the first page holds fewer
     * than 20.
     */
    @BindView(R.id.re_column_more)
    RelativeLayout columnMore;

    /**
     * Its text and left icon show the play state, and its click handler picks pause, resume or
     * start.
     */
    @BindView(R.id.re_column_play)
    TextView columnPlay;

    /**
     * Shown only for subscribe == 1; opens the column's music list.
     */
    @BindView(R.id.re_column_download)
    TextView columnDownload;

    /**
     * Replaced on every bind, so later callbacks always notify the adapter of the latest bind.
     */
    ColumnAduioListApt aduioListApt;
    /**
     * Playlist of the latest bind; read again by onComplete and the download click.
     */
    private PlayList playList;
    /**
     * Set in bindView; onPause and onPlayStatusChanged load drawables from it, so they depend on a
     * bind having happened first.
     */
    private Context context;
    /**
     * True after the play button paused playback, so the next tap resumes with play() instead of
     * restarting the list; onComplete clears it.
     */
    private boolean pausedByButton=false;
    /**
     * Stored by setPresenter and not read anywhere else in this class.
     */
    private MusicPlayerContract.Presenter mMusicPresenter;
    /**
     * Null until onPlaybackServiceBound runs; several paths check it before use.
     */
    private IPlayback mPlayer;


    /**
     * Builds the holder and hooks EventBus registration to the row's attach and detach.
     */
    public ResourceColumnVideoListHolder(View itemView) {
        super(itemView);
        // Registered while the row is on screen, not once per bind.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // EventBus rejects registering the same subscriber twice, so a row attached again
                // is registered only once.
                if (!EventBus.getDefault().isRegistered(ResourceColumnVideoListHolder.this)) {
                    EventBus.getDefault().register(ResourceColumnVideoListHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Drops the subscription while the row is off screen, so events are not delivered
                // to a detached row.
                EventBus.getDefault().unregister(ResourceColumnVideoListHolder.this);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(AllActivityEvent activityEvent) {

    }




    /**
     * Fills the row from the model and sets every listener; all listeners close over this bind's
     * data, context and subscribe value.
     */
    @Override
    public void bindView(final Context context, final View itemView, final ResourceColumnVideoListModel data, int position) {
      // A new presenter is made on each bind; the player it provides comes back only through
      // onPlaybackServiceBound.
      new MusicPlayerPresenter(context,this).subscribe();
        this.context=context;
        playList = data.getPlayList();
        // Kept final so the play listener can read it; 1 selects the subscriber layout with
        // download and the play-all label, any other value the free-trial label.
        final int subscribe = playList.getSubscribe();
        if (subscribe==1){
            columnDownload.setVisibility(View.VISIBLE);
            columnPlay.setText("播放全部");
        }else {
            columnDownload.setVisibility(View.GONE);
            columnPlay.setText("免费试听");
        }

        // On a rebind while audio is already playing, the button starts in its pause form;
        // otherwise the label set above stays.
        if (mPlayer!=null&&mPlayer.isPlaying()){
            Drawable nav_up=context.getResources().getDrawable(R.drawable.ic_column_video_list_pause);
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds must be set
            // or the icon has no size.
            nav_up.setBounds( 0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            columnPlay.setCompoundDrawables( nav_up, null, null, null );
            columnPlay.setText("暂停播放");
        }
        columnList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the subscribe flag too, so rows can render for subscribed or trial
        // users.
        aduioListApt = new ColumnAduioListApt(context, playList, playList.getSubscribe());
        columnList.setAdapter(aduioListApt);
        // The first 20 songs are shown at once, the rest after tapping "more"
        List<Song> songs = playList.getSongs();
        List<Song> dataList = new ArrayList<>();
        List<Song> dataListMore = new ArrayList<>();
        // Splits by index: with 45 songs, indices 0–19 go to the first page and 20–44 wait for the
        // more tap; with 12 songs all 12 are shown at once.
        for (int i=0;i<songs.size();i++){
            if (i<20){
                dataList.add(songs.get(i));
            }else {
                dataListMore.add(songs.get(i));
            }
        }
        // With exactly 20 songs the more entry stays visible while dataListMore is empty, so a tap
        // only hides it.
        if(dataList.size()<20){
            columnMore.setVisibility(View.GONE);
        }
        aduioListApt.resetData(dataList);
        columnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the held-back songs, then hides the entry so they cannot be appended
                // twice.
                aduioListApt.addData(dataListMore);
                columnMore.setVisibility(View.GONE);
            }
        });


        // A row tap either opens an article or starts audio and opens the full player.
        aduioListApt.setRecyclerViewClickListener(new BaseRecyclerViewAdapter.OnRecyclerViewClickListener() {
            @Override
            public void onItemClick(View view,final int position, Object data) {
                // Redraws every row so row highlighting is repainted after the tap.
                aduioListApt.notifyDataSetChanged();
                Song song = (Song) data;
                String urlPath=song.getUrlPath();

                // A song with no audio URL is opened as an article, passing its id and free-read
                // flag.
                if (TextUtils.isEmpty(urlPath)){
                    Intent intent = new Intent(context, ArticleDetailAct.class);
                    intent.putExtra("article_id", song.getArticleId());
                    intent.putExtra("article_free_read", song.isFree());
                    context.startActivity(intent);
                }else {
                    // If the tapped article is the one already playing, only the player screen
                    // opens and playback is not restarted.
                    if (mPlayer!=null&&mPlayer.isPlaying()){
                        Song playingSong = mPlayer.getPlayingSong();
                        if (playingSong.getArticleId().equals(song.getArticleId())){
                            startMusicView(playList, position);
                        }else {
                            int innerId = song.getInnerId();
                            // Starts the playlist at the tapped song's innerId, tells listeners to
                            // update the bottom bar, then opens the player.
                            mPlayer.play(playList, innerId);
                            EventBus.getDefault().post(new UpdateBottomEvent(false));
                            startMusicView(playList,position);
                        }
                    }else {
                        int innerId = song.getInnerId();
                        mPlayer.play(playList, innerId);
                        EventBus.getDefault().post(new UpdateBottomEvent(false));
                        startMusicView(playList,position);
                    }
                }



            }
        });
        // Chooses among pause, resume and start; subscribed and trial columns differ only in how
        // start picks its songs.
        columnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribe==1){
                    // Pausing sets pausedByButton so the next tap goes to the resume branch.
                    if (mPlayer!=null&&mPlayer.isPlaying()) {
                        mPlayer.pause();
                        pausedByButton=true;
                        Drawable nav_up=context.getResources().getDrawable(R.drawable.ic_column_video_list_play);
                        nav_up.setBounds( 0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        columnPlay.setCompoundDrawables( nav_up, null, null, null );
                        columnPlay.setText("继续播放");
                    } else if(pausedByButton&&!mPlayer.isPlaying()){
                        mPlayer.play();

                    }else {
                        // Starts the whole playlist at index 0 and shows the pause form of the
                        // button.
                        mPlayer.play(data.getPlayList(), 0);
                        Drawable nav_up=context.getResources().getDrawable(R.drawable.ic_column_video_list_pause);
                        nav_up.setBounds( 0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        columnPlay.setCompoundDrawables( nav_up, null, null, null );
                        columnPlay.setText("暂停播放");
                        // Returns null when row 0 is not laid out; then only the adapter's own
                        // binding can show the playing state.
                        RecyclerView.ViewHolder viewHolderForAdapterPosition = columnList.findViewHolderForAdapterPosition(0);
                        if (viewHolderForAdapterPosition!=null&&viewHolderForAdapterPosition instanceof ColumnAduioListApt.MusicItemHolder){
                            ColumnAduioListApt.MusicItemHolder musicItemHolder=(ColumnAduioListApt.MusicItemHolder)viewHolderForAdapterPosition;
                            musicItemHolder.columnVideoListTitle.setTextColor(context.getResources().getColor(R.color.column_audio_play));
                            musicItemHolder.columnVideoListNum.setVisibility(View.GONE);
                            musicItemHolder.columnVideoListAnim.setVisibility(View.VISIBLE);
                            musicItemHolder.columnVideoListAnim.setImageResource(R.drawable.aduio_play);
                            AnimationDrawable animationDrawable = (AnimationDrawable) musicItemHolder.columnVideoListAnim.getDrawable();
                            animationDrawable.start();
                        }
                        // Lets listeners refresh the bottom player bar after playback starts.
                        EventBus.getDefault().post(new UpdateBottomEvent(false));
                    }
                }else {
                    if (mPlayer!=null&&mPlayer.isPlaying()) {
                        mPlayer.pause();
                        pausedByButton=true;
                        Drawable nav_up=context.getResources().getDrawable(R.drawable.ic_column_video_list_play);
                        nav_up.setBounds( 0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        columnPlay.setCompoundDrawables( nav_up, null, null, null );
                        columnPlay.setText("继续播放");
                    } else if(pausedByButton&&!mPlayer.isPlaying()){
                        mPlayer.play();
                    }else {
                        // Each song with freeRead 1 is passed to play(song) in list order, and
                        // index is overwritten on every pass, so it ends as the innerId of the
                        // final song in the list; for freeRead values 1,1,0 with innerIds 0,1,2,
                        // play runs for songs 0 and 1 and index is 2.
                        int index=0;
                        List<Song> songs = data.getPlayList().getSongs();
                        for (int i=0;i<songs.size();i++){
                            Song song = songs.get(i);
                            int isFree=song.getFreeRead();
                            index=song.getInnerId();
                            if (isFree==1){
                                mPlayer.play(song);
                            }
                        }
                        Drawable nav_up=context.getResources().getDrawable(R.drawable.ic_column_video_list_pause);
                        nav_up.setBounds( 0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        columnPlay.setCompoundDrawables( nav_up, null, null, null );
                        columnPlay.setText("暂停播放");
                        // The row highlighted is the one at index as left by the loop above.
                        RecyclerView.ViewHolder viewHolderForAdapterPosition = columnList.findViewHolderForAdapterPosition(index);
                        if (viewHolderForAdapterPosition!=null&&viewHolderForAdapterPosition instanceof ColumnAduioListApt.MusicItemHolder){
                            ColumnAduioListApt.MusicItemHolder musicItemHolder=(ColumnAduioListApt.MusicItemHolder)viewHolderForAdapterPosition;
                            musicItemHolder.columnVideoListTitle.setTextColor(context.getResources().getColor(R.color.column_audio_play));
                            musicItemHolder.columnVideoListNum.setVisibility(View.GONE);
                            musicItemHolder.columnVideoListAnim.setVisibility(View.VISIBLE);
                            musicItemHolder.columnVideoListAnim.setImageResource(R.drawable.aduio_play);
                            AnimationDrawable animationDrawable = (AnimationDrawable) musicItemHolder.columnVideoListAnim.getDrawable();
                            animationDrawable.start();
                        }
                        EventBus.getDefault().post(new UpdateBottomEvent(false));
                    }
                }

            }
        });
        // Opens the column's music list, keyed by column id.
        columnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicListAct.class);
                intent.putExtra("column_id", playList.getColumnId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Called with the presenter built in bindView.
     */
    @Override
    public void setPresenter(MusicPlayerContract.Presenter presenter) {
        mMusicPresenter=presenter;
    }

    @Override
    public void handleError(Throwable error) {

    }
    /**
     * Keeps the service as the player and subscribes this holder to its playback callbacks.
     */
    @Override
    public void onPlaybackServiceBound(PlaybackService service) {
        mPlayer=service;
        mPlayer.registerCallback(this);
    }

    @Override
    public void onPlaybackServiceUnbound() {

    }

    @Override
    public void onSongSetAsFavorite(@NonNull Song song) {

    }

    /**
     * Highlights the row of the updated song only while audio is playing.
     */
    @Override
    public void onSongUpdated(@Nullable Song song) {
        if (song!=null){
            if (mPlayer!=null&&mPlayer.isPlaying()){
                int innerId = song.getInnerId();
                // innerId is used as the adapter position, so the match holds only while innerId
                // equals the song's index in the list.
                RecyclerView.ViewHolder viewHolderForAdapterPosition = columnList.findViewHolderForAdapterPosition(innerId);
                if (viewHolderForAdapterPosition!=null&&viewHolderForAdapterPosition instanceof ColumnAduioListApt.MusicItemHolder){
                    ColumnAduioListApt.MusicItemHolder musicItemHolder=(ColumnAduioListApt.MusicItemHolder)viewHolderForAdapterPosition;
                    // Compares the title view's tag with the song's article id, so a row at that
                    // position that shows a different article is left alone.
                    String articleId = (String) musicItemHolder.columnVideoListTitle.getTag();
                    if (articleId.equals(song.getArticleId())){
                        musicItemHolder.columnVideoListTitle.setTextColor(Color.parseColor("#E3B795"));
                        musicItemHolder.columnVideoListNum.setVisibility(View.GONE);
                        musicItemHolder.columnVideoListAnim.setVisibility(View.VISIBLE);
                        musicItemHolder.columnVideoListAnim.setImageResource(R.drawable.aduio_play);
                        AnimationDrawable animationDrawable = (AnimationDrawable) musicItemHolder.columnVideoListAnim.getDrawable();
                        animationDrawable.start();
                    }

                }
            }

        }

    }

    @Override
    public void updatePlayMode(PlayMode mode) {

    }

    @Override
    public void updatePlayToggle(boolean play) {

    }

    @Override
    public void updateFavoriteToggle(boolean favorite) {

    }

    /**
     * Highlights the song switched back to, then redraws the row after it, the song just left.
     */
    @Override
    public void onSwitchLast(@Nullable Song last) {




                if (last!=null){
                    int innerId = last.getInnerId();
                    RecyclerView.ViewHolder viewHolderForAdapterPosition = columnList.findViewHolderForAdapterPosition(innerId);
                    if (viewHolderForAdapterPosition!=null&&viewHolderForAdapterPosition instanceof ColumnAduioListApt.MusicItemHolder){
                        ColumnAduioListApt.MusicItemHolder musicItemHolder=(ColumnAduioListApt.MusicItemHolder)viewHolderForAdapterPosition;
                        musicItemHolder.columnVideoListTitle.setTextColor(Color.parseColor("#E3B795"));
                        musicItemHolder.columnVideoListNum.setVisibility(View.GONE);
                        musicItemHolder.columnVideoListAnim.setVisibility(View.VISIBLE);
                        musicItemHolder.columnVideoListAnim.setImageResource(R.drawable.aduio_play);
                        AnimationDrawable animationDrawable = (AnimationDrawable) musicItemHolder.columnVideoListAnim.getDrawable();
                        animationDrawable.start();
                    }

                    // Wraps at the end: with 10 songs, last innerId 9 refreshes row 0, and innerId
                    // 3 refreshes row 4.
                    int size = mPlayer.getPlayList().getSongs().size()-1;
                    if (innerId==size){
                        aduioListApt.notifyItemChanged(0);
                    }else {
                        aduioListApt.notifyItemChanged(innerId+1);
                    }
                }

    }

    /**
     * Highlights the song switched to, then redraws the row before it, the song just left.
     */
    @Override
    public void onSwitchNext(@Nullable Song next) {
        if (next!=null){
            int innerId = next.getInnerId();
            RecyclerView.ViewHolder viewHolderForAdapterPosition = columnList.findViewHolderForAdapterPosition(innerId);
            if (viewHolderForAdapterPosition!=null&&viewHolderForAdapterPosition instanceof ColumnAduioListApt.MusicItemHolder){
                ColumnAduioListApt.MusicItemHolder musicItemHolder=(ColumnAduioListApt.MusicItemHolder)viewHolderForAdapterPosition;
                musicItemHolder.columnVideoListTitle.setTextColor(Color.parseColor("#E3B795"));
                musicItemHolder.columnVideoListNum.setVisibility(View.GONE);
                musicItemHolder.columnVideoListAnim.setVisibility(View.VISIBLE);
                musicItemHolder.columnVideoListAnim.setImageResource(R.drawable.aduio_play);
                AnimationDrawable animationDrawable = (AnimationDrawable) musicItemHolder.columnVideoListAnim.getDrawable();
                animationDrawable.start();
            }
            // Wraps at the start: with 10 songs, innerId 0 refreshes row 9, and innerId 5
            // refreshes row 4.
            if (innerId==0){
                int size = mPlayer.getPlayList().getSongs().size()-1;
                aduioListApt.notifyItemChanged(size);
            }else {
                aduioListApt.notifyItemChanged(innerId-1);
            }
        }


    }

    /**
     * Marks the song just finished as heard; for a trial column it also stops playback and posts
     * the next song in a TryAudioEvent.
     */
    @Override
    public void onComplete(@Nullable Song next) {
        // Finishing a track clears the manual-pause state, so the next play tap starts fresh.
        pausedByButton=false;
        Song song;
        if (playList.getSubscribe()==0){
            mPlayer.pause();
            EventBus.getDefault().post(new TryAudioEvent(next));
        }
        // The finished song is the one before next, wrapping: next innerId 0 in a 10-song list
        // means song 9 finished, and next innerId 4 means song 3.
        int innerId = next.getInnerId();
        if (innerId==0){
            song = playList.getSongs().get(playList.getSongs().size() - 1);
        }else {
            song = playList.getSongs().get(innerId - 1);
        }
        RecyclerView.ViewHolder viewHolderForAdapterPosition = columnList.findViewHolderForAdapterPosition(song.getInnerId());
        if (viewHolderForAdapterPosition!=null&&viewHolderForAdapterPosition instanceof ColumnAduioListApt.MusicItemHolder){
            ColumnAduioListApt.MusicItemHolder musicItemHolder=(ColumnAduioListApt.MusicItemHolder)viewHolderForAdapterPosition;
            String articleId = (String) musicItemHolder.columnVideoListTitle.getTag();
            // Only a row still showing the finished article gets the grey title and the heard
            // label.
            if (articleId.equals(song.getArticleId())){
                musicItemHolder.columnVideoListTitle.setTextColor(Color.parseColor("#999999"));
                musicItemHolder.columnVideoListRecode.setVisibility(View.VISIBLE);
                musicItemHolder.columnVideoListNum.setVisibility(View.VISIBLE);
                musicItemHolder.columnVideoListAnim.setVisibility(View.GONE);
                musicItemHolder.columnVideoListRecode.setText("已听完");
                musicItemHolder.columnVideoListRecode.setTextColor(Color.parseColor("#E3B795"));
            }

        }

    }

    /**
     * Resets the button to its resume form.
     */
    @Override
    public void onPause(Song song) {
        Drawable nav_up=context.getResources().getDrawable(R.drawable.ic_column_video_list_play);
        nav_up.setBounds( 0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        columnPlay.setCompoundDrawables( nav_up, null, null, null );
        columnPlay.setText("继续播放");
    }

    /**
     * Switches the button between pause and resume forms and repaints the current song's row to
     * match.
     */
    @Override
    public void onPlayStatusChanged(Song song, boolean isPlaying) {
        if (isPlaying){
            Drawable nav_up=context.getResources().getDrawable(R.drawable.ic_column_video_list_pause);
            nav_up.setBounds( 0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            columnPlay.setCompoundDrawables( nav_up, null, null, null );
            columnPlay.setText("暂停播放");
            RecyclerView.ViewHolder viewHolderForAdapterPosition = columnList.findViewHolderForAdapterPosition(song.getInnerId());
            if (viewHolderForAdapterPosition!=null&&viewHolderForAdapterPosition instanceof ColumnAduioListApt.MusicItemHolder){
                ColumnAduioListApt.MusicItemHolder musicItemHolder=(ColumnAduioListApt.MusicItemHolder)viewHolderForAdapterPosition;
                musicItemHolder.columnVideoListTitle.setTextColor(Color.parseColor("#E3B795"));
                musicItemHolder.columnVideoListNum.setVisibility(View.GONE);
                musicItemHolder.columnVideoListAnim.setVisibility(View.VISIBLE);
                musicItemHolder.columnVideoListAnim.setImageResource(R.drawable.aduio_play);
                AnimationDrawable animationDrawable = (AnimationDrawable) musicItemHolder.columnVideoListAnim.getDrawable();
                animationDrawable.start();
            }
        }else {
            Drawable nav_up=context.getResources().getDrawable(R.drawable.ic_column_video_list_play);
            nav_up.setBounds( 0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            columnPlay.setCompoundDrawables( nav_up, null, null, null );
            columnPlay.setText("继续播放");
            RecyclerView.ViewHolder viewHolderForAdapterPosition = columnList.findViewHolderForAdapterPosition(song.getInnerId());
            if (viewHolderForAdapterPosition!=null&&viewHolderForAdapterPosition instanceof ColumnAduioListApt.MusicItemHolder){
                ColumnAduioListApt.MusicItemHolder musicItemHolder=(ColumnAduioListApt.MusicItemHolder)viewHolderForAdapterPosition;
                musicItemHolder.columnVideoListTitle.setTextColor(Color.parseColor("#E3B795"));
                musicItemHolder.columnVideoListNum.setVisibility(View.VISIBLE);
                musicItemHolder.columnVideoListAnim.setVisibility(View.GONE);
            }


        }

    }

    @Override
    public void onProgress(@Nullable Song next, int total, int progress) {

    }

    @Override
    public void onNotFree(PlayList playList, Song song) {
    }



    /**
     * Opens the player screen, reusing it if it is already on top; it needs context from bindView
     * and does nothing for a null playlist.
     */
    public void startMusicView(PlayList playList, int position) {
        Intent intent = new Intent(context, PlayMusicAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        if (playList!=null){
            int stopIndex = playList.getStopIndex();
            // current_song is added only when stopIndex is zero or more and the list is non-empty;
            // position must then be below the song count.
            if (stopIndex>=0){
                List<Song> songs = playList.getSongs();
                if (songs.size()>0){
                    bundle.putSerializable("current_song",songs.get(position));
                }

            }
            bundle.putSerializable("PlayList", playList);
            bundle.putString("column_id", playList.getColumnId());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }


    }

}
