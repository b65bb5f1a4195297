/*
 * Shows a bottom-anchored dialog listing a PlayList's songs, where the user can start a song,
 * switch play mode, reorder the list and download single audio files. The constructor builds the
 * views and the adapter, then creates a MusicPlayerPresenter with this dialog as its view. mPlayer
 * is only set in onPlaybackServiceBound, so anything that touches the player needs that call to
 * have happened first. Player callbacks (onSwitchLast, onSwitchNext, onProgress) map a Song to a
 * row and refresh it. The inner adapter draws each row and runs downloads whose completion updates
 * the song, the stored playlist and the player, then posts an AudioDownLoadEvent.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.event.AudioDownLoadEvent;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UpdateMsg;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.music.IPlayback;
import com.rennoro.nuts.ui.act.music.MusicPlayerContract;
import com.rennoro.nuts.ui.act.music.MusicPlayerPresenter;
import com.rennoro.nuts.ui.act.music.PlayMode;
import com.rennoro.nuts.ui.act.music.PlaybackService;
import com.rennoro.nuts.ui.act.music.PreferenceManager;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.StorageUtil;
import com.rennoro.nuts.util.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.lz.easyhttp.request.Easy;
import com.lz.easyhttp.request.EasyDownloadListener;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ColumnAudioListDialogFgm extends Dialog implements View.OnClickListener, MusicPlayerContract.View, IPlayback.Callback  {
  
  TextView musicListOrder;
  TextView musicListSingle;
  TextView musicFilePositive;
  TextView musicFileInverted;
  RecyclerView musicFileList;
  TextView musicFileClose;
  Context context;
  private PlayList playList;
  private MusicPlayerContract.Presenter mPresenter;
  /**
   * Assigned in onPlaybackServiceBound and set back to null in onPlaybackServiceUnbound.
   */
  private IPlayback mPlayer;
  private ColumnAudioDialogApt apt;
  private String column_id;
  
  public ColumnAudioListDialogFgm(@NonNull Context context,PlayList playList,String column_id) {
    super(context, R.style.ActivitySkuDialog);
    this.context=context;
    this.playList=playList;
    this.column_id=column_id;
    // initView reads playList, so the fields above must be assigned before it runs.
    initView();
    MusicPlayerPresenter musicPlayerPresenter=new MusicPlayerPresenter(context,this);
      musicPlayerPresenter.subscribe();
    // onStart registers again only when isRegistered is false, so this early registration does not
    // produce a duplicate.
    EventBus.getDefault().register(this);
   
  }
  
  
  @Subscribe
  public void onEventMainThread(AllActivityEvent event) {
  }
  
  private void initView() {
    // Inflated with no parent because the view becomes the window's content rather than a child of
    // an existing layout.
    View content= LayoutInflater.from(getContext()).inflate(R.layout.dialog_column_audio_list,null);
    musicListOrder = (TextView) content.findViewById(R.id.music_list_order);
    musicListSingle = (TextView) content.findViewById(R.id.music_list_single);
    musicFilePositive = (TextView) content.findViewById(R.id.music_file_positive);
    musicFileInverted = (TextView) content.findViewById(R.id.music_file_inverted);
    musicFileList = (RecyclerView) content.findViewById(R.id.music_file_list);
    musicFileClose = (TextView) content.findViewById(R.id.music_file_close);

    final Window window = getWindow();
    if (null != window) {
      window.getDecorView().setPadding(0, 0, 0, 0);
      window.setGravity(Gravity.BOTTOM);
      window.setContentView(content);
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
     // Full screen width with a fixed height of 460 dp, converted to pixels for the current
     // display.
     lp.height =Utils.dip2px(460);
      window.setAttributes(lp);
    }
    musicFileList.setLayoutManager(new LinearLayoutManager(context));
    apt=new ColumnAudioDialogApt(context);
    // This list is captured once; both sort handlers below reorder this same list and feed it back
    // to the adapter.
    final List<Song> songs = playList.getSongs();
    musicFileList.setAdapter(apt);
    apt.resetData(songs);
    apt.setRecyclerViewClickListener(new BaseRecyclerViewAdapter.OnRecyclerViewClickListener() {
      @Override
      public void onItemClick(View view, int position, Object data) {
        // The row position is passed as the index into playList, so it only picks the clicked song
        // while the adapter shows the songs in playList's order.
        mPlayer.play(playList,position);
      }
    });
  
    // Only LOOP and SINGLE pick a toggle; any other mode leaves both views at the visibility the
    // layout declares.
    PlayMode  playMode=playList.getPlayMode();
    if (playMode.equals(PlayMode.LOOP)){
      musicListOrder.setVisibility(View.VISIBLE);
      musicListSingle.setVisibility(View.GONE);
    }  else if (playMode.equals(PlayMode.SINGLE)){
      musicListSingle.setVisibility(View.VISIBLE);
      musicListOrder.setVisibility(View.GONE);
    
    }
  
    
    musicListOrder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        musicListOrder.setVisibility(View.GONE);
        musicListSingle.setVisibility(View.VISIBLE);
        // SHUFFLE is handed to switchPlayMode, which stores whatever PlayMode.switchNextMode
        // returns for it rather than SHUFFLE itself.
        final PlayMode current = PlayMode.SHUFFLE;
        switchPlayMode(current);
      }
    });
    
    musicListSingle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        musicListOrder.setVisibility(View.VISIBLE);
        musicListSingle.setVisibility(View.GONE);
        // Likewise, the mode that ends up applied is the one that follows LOOP in switchNextMode.
        final PlayMode current = PlayMode.LOOP;
        switchPlayMode(current);
      }
    });
    
    musicFileInverted.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sort(true, songs);
      }
    });
    
    musicFilePositive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sort(false, songs);
      }
    });
    
    musicFileClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
            dismiss();
      }
    });
    
    setContentView(content);
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // The callback is removed before it is added, so repeated onStart calls end with a single
    // registration for this dialog.
    if (mPlayer != null) {
      mPlayer.unregisterCallback(this);
      mPlayer.registerCallback(this);
    }
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
    if (mPlayer != null) {
      mPlayer.unregisterCallback(this);
    }
  }
  
  /**
   * Linear search by innerId: for songs with innerIds 5, 7, 9 a song with innerId 7 gives 1. When
   * nothing matches, the song's innerId itself is returned as the position.
   */
  private int adapterPositionOf(Song song) {
    List<Song> songs = playList.getSongs();
    for (int i = 0; i < songs.size(); i++) {
      if (songs.get(i).getInnerId() == song.getInnerId()) {
        return i;
      }
    }
    return song.getInnerId();
  }
  
  @Override
  public void onClick(View v) {
    switch (v.getId()){
      
    }
  }
  
  /**
   * Advances the mode, saves it in preferences, writes it into the player's playlist, and pushes
   * both playlist and mode to the player. It needs mPlayer to be bound. updatePlayMode is empty in
   * this class.
   */
  public void switchPlayMode(PlayMode current) {
    current = PlayMode.switchNextMode(current);
    PreferenceManager.setPlayMode(context, current);
    PlayList playList = mPlayer.getPlayList();
     playList.setPlayMode(current);
      mPlayer.setPlayList(playList);
      mPlayer.setPlayMode(current);
      
    updatePlayMode(current);
  }

  /**
   * true sorts by Song's natural ordering and shows the positive button; false reverses the
   * current order, so two false clicks restore it. For example [b, a, c] with false becomes [c, a,
   * b].
   */
  public void sort(boolean flag, List<Song> songs) {
    if (flag) {
      Collections.sort(songs);
      apt.resetData(songs);
      musicFilePositive.setVisibility(View.VISIBLE);
      musicFileInverted.setVisibility(View.GONE);
    } else {
      Collections.reverse(songs);
      apt.resetData(songs);
      musicFileInverted.setVisibility(View.VISIBLE);
      musicFilePositive.setVisibility(View.GONE);
    }
  }
  
  @Override
  public void handleError(Throwable error) {
  
  }
  
  
  @Override
  public void setPresenter(MusicPlayerContract.Presenter presenter) {
      this.mPresenter=presenter;
  }
  
  
  @Override
  public void onSongUpdated(@Nullable Song song) {
  
  }
  
  @Override
  public void updatePlayMode(PlayMode playMode) {
  
  }
  
  @Override
  public void updatePlayToggle(boolean play) {
  
  }
  
  @Override
  public void updateFavoriteToggle(boolean favorite) {
  
  }
  
  @Override
  public void onPlaybackServiceBound(PlaybackService service) {
    mPlayer = service;
      mPlayer.registerCallback(this);
  }
  
  @Override
  public void onPlaybackServiceUnbound() {
      mPlayer.unregisterCallback(this);
      mPlayer=null;
  }
  
  @Override
  public void onSongSetAsFavorite(@NonNull Song song) {
  
  }
  
  /**
   * Paints the new song's title in the highlight colour, then asks the adapter to redraw the
   * following row. A redraw without a payload runs the full bind, which resets that row's title to
   * the default grey.
   */
  @Override
  public void onSwitchLast(@Nullable Song last) {
    if (last != null) {
      final int position = adapterPositionOf(last);
      final RecyclerView.ViewHolder viewHolder = musicFileList.findViewHolderForAdapterPosition(position);
      if (viewHolder != null&&viewHolder instanceof ColumnAudioDialogApt.MusicItemHolder) {
        final ColumnAudioDialogApt.MusicItemHolder holder = (ColumnAudioDialogApt.MusicItemHolder) viewHolder;
        holder.musicFileTitle.setTextColor(Color.parseColor("#E3B795"));
      }
  
      // Refresh the neighbouring item so its highlight is cleared
      final int size = mPlayer.getPlayList().getSongs().size() - 1;
      if (position==size){
        apt.notifyItemChanged(0);
      }else {
        apt.notifyItemChanged(position+1);
      }
    }
  }
  
  @Override
  public void onSwitchNext(@Nullable Song next) {
    if(next!=null){
      // Same scheme as onSwitchLast, but the row before the new song is redrawn.
      final int position = adapterPositionOf(next);
      final RecyclerView.ViewHolder viewHolder = musicFileList.findViewHolderForAdapterPosition(position);
      if (viewHolder !=null&& viewHolder instanceof ColumnAudioDialogApt.MusicItemHolder){
        final ColumnAudioDialogApt.MusicItemHolder holder = (ColumnAudioDialogApt.MusicItemHolder) viewHolder;
        holder.musicFileTitle.setTextColor(Color.parseColor("#E3B795"));
      }
      // Refresh the neighbouring item so its highlight is cleared
      if (position==0){
        int size = mPlayer.getPlayList().getSongs().size() - 1;
        apt.notifyItemChanged(size);
      }else {
        apt.notifyItemChanged(position-1);
      }
      
    }
  }

  
  @Override
  public void onComplete(@Nullable Song next) {
  
  }
  
  @Override
  public void onPause(Song song) {
  
  }
  
  @Override
  public void onPlayStatusChanged(Song song, boolean isPlaying) {
  
  }
  
  @Override
  public void onProgress(@Nullable Song next, int total, int progress) {
    int id = adapterPositionOf(next);

    // The adapter's partial bind only checks isDownLoad; false makes it highlight the row, so the
    // music and progress values are set but not read there.
    UpdateMsg updateMsg = new UpdateMsg();
    updateMsg.setDownLoad(false);
    updateMsg.setMusic(true);
    updateMsg.setMusic_progress(progress);
   
     // Passing a payload sends the adapter down its partial-update path, which recolours the title
     // without the full rebind that would reset it to grey.
     apt.notifyItemChanged(id,updateMsg);
  }

  @Override
  public void onNotFree(PlayList list, Song next) {

  }

  /**
   * Draws each song row with its download state and handles both row clicks and download-button
   * clicks for the song bound to that row.
   */
  class ColumnAudioDialogApt extends BaseRecyclerViewAdapter<Song, ColumnAudioDialogApt.MusicItemHolder> {
    Context context;
    private HashMap<Integer, Boolean> isSelectedMap;
    private MusicItemHolder holder;

    public ColumnAudioDialogApt(Context context) {
      super(context);
      this.context = context;
       isSelectedMap = new HashMap<>();
    }
  
    @Override
    protected int getLayoutId() {
      return R.layout.adapter_view_child_music_file;
    }
    
    @Override
    protected MusicItemHolder onCreateViewHolder(View view) {
        holder=new MusicItemHolder(view);
      return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
      super.onBindViewHolder(holder, position, payloads);
      if (payloads.isEmpty()) {
        onBindViewHolder(holder,position);
      } else {
        // Partial update: highlight the item that is currently playing
        final ColumnAudioDialogApt.MusicItemHolder itemHolder = (ColumnAudioDialogApt.MusicItemHolder) holder;
        UpdateMsg obj = (UpdateMsg) payloads.get(0);
        if (!obj.isDownLoad()) {
          itemHolder.musicFileTitle.setTextColor(Color.parseColor("#E3B795"));
        }

      }

    }
   
    
    @Override
    protected void onBindViewHolder(final MusicItemHolder viewHolder, final Song data, final int position) {
        // Recycled holders may still show a previous song's progress text or highlight, so every
        // full bind resets visibility and colour first.
        viewHolder.musicFileProgress.setVisibility(View.GONE);
        viewHolder.musicFileTag.setVisibility(View.VISIBLE);
      // The row number is innerId + 1, so innerId 0 shows as "1   " followed by the title.
      viewHolder.musicFileTitle.setText((data.getInnerId()+1)+"   "+data.getTitle());
      // The articleId tag lets download callbacks check that this holder still shows the song they
      // were started for.
      viewHolder.musicFileTitle.setTag(data.getArticleId());
      viewHolder.musicFileTitle.setTextColor(Color.parseColor("#FF555555"));
    
      String localPath =data.getLocalPath();
      if (TextUtils.isEmpty(localPath)) {
        viewHolder.musicFileTag.setImageResource(R.drawable.ic_column_list_undownload);
      }else {
        viewHolder.musicFileTag.setImageResource(R.drawable.ic_column_list_download);
      }
      
      String urlPath =data.getUrlPath();
      
      // A song without a URL gets the article icon, overriding the downloaded or not-downloaded
      // icon chosen above.
      if (TextUtils.isEmpty(urlPath)) {
        viewHolder.musicFileTag.setImageResource(R.drawable.ic_audio_article);
      }
     
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (getListener() != null) {
            // position and data are the values captured at bind time.
            getListener().onItemClick(v, position, data);
          }
        }
      });
      
      viewHolder.musicFileTag.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Checks run in order: logged in, free, not already stored locally, then a non-empty
          // URL; only a song passing all of them starts a download.
          if (!UserModel.isLogin()){
            ToastUtil.toast("您当前未登陆，登陆后即可下载");
           ColumnAudioDialogApt.this.startActivity(new Intent(context, LoginAct.class));
          }else if (!data.isFree()){
            ToastUtils.showToast("该音频为付费音频，购买后才可下载");
          }else {
            String localPath =data.getLocalPath();
            if (!TextUtils.isEmpty(localPath)) {
              ToastUtil.toast("当前音频已下载");
              
            }else if (data.getUrlPath()!=null&&!data.getUrlPath().equals("")){
              final String musicPath = StorageUtil.getMusicPath(playList.getColumnId());
              
              // The target file is named by the articleId inside the music directory for the
              // playlist's column.
              File file=new File(musicPath,data.getArticleId());
                    Easy.load(ColumnAudioDialogApt.this.context,data.getUrlPath()).asDownload(file.getAbsolutePath())
                  .execute(new EasyDownloadListener() {
                    @Override
                    public void blockComplete(BaseDownloadTask task) {
                    
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                    final String path1=task.getPath();
                      L.e("completed"+path1);
                      // The holder may have been rebound to another song during the download, so
                      // the row's views are only touched when the tag still matches.
                      if (data.getArticleId().equals(viewHolder.musicFileTitle.getTag())) {
                        viewHolder.musicFileProgress.setVisibility(View.GONE);
                        viewHolder.musicFileTag.setVisibility(View.VISIBLE);
                        viewHolder.musicFileTag.setImageResource(R.drawable.ic_column_list_download);
                      }
                      // The local path is written into the playlist's song at the bound position,
                      // then persisted to every stored row with the same articleId.
                      final Song song = playList.getSongs().get(position);
                      song.setLocalPath(path1);
                      song.updateAll("articleId = ?",song.getArticleId());
                      
                      
                      playList.setLocalPath(musicPath);
                      // The playlist's folder is saved, and stored playlists with this columnId
                      // are updated.
                      playList.updateAll("columnId=?",playList.getColumnId());
                     
                      // This needs a bound player with a current song; the playing index is taken
                      // from that song's innerId before the updated playlist goes back to the
                      // player.
                      playList.setPlayingIndex(mPlayer.getPlayingSong().getInnerId());

                      mPlayer.setPlayList(playList);
                      L.e("update");
                      EventBus.getDefault().post(new AudioDownLoadEvent(song));
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                      L.e("error"+e.toString());
                        ToastUtil.toast("下载出错，请重试");
                      // On failure the progress text is hidden and the button shown again, keeping
                      // the icon it already had.
                      if (data.getArticleId().equals(viewHolder.musicFileTitle.getTag())) {
                        viewHolder.musicFileProgress.setVisibility(View.GONE);
                        viewHolder.musicFileTag.setVisibility(View.VISIBLE);
                      }
                    }

                    @Override
                    public void warn(BaseDownloadTask task) {
                      L.e("warn"+task.getEtag());
                    }
  
                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    L.e("pending");
                      if (!data.getArticleId().equals(viewHolder.musicFileTitle.getTag()))
                        return;
                      // Once the task is pending the button is swapped for the percentage text.
                      viewHolder.musicFileTag.setVisibility(View.GONE);
                      viewHolder.musicFileProgress.setVisibility(View.VISIBLE);
                    }
  
                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                      // A total of zero or less is skipped, which avoids dividing by an unknown
                      // size.
                      if (!data.getArticleId().equals(viewHolder.musicFileTitle.getTag()) || totalBytes <= 0)
                        return;
                      viewHolder.musicFileTag.setVisibility(View.GONE);
                      viewHolder.musicFileProgress.setVisibility(View.VISIBLE);
                      // Dividing as double avoids int overflow and truncation: 3,000,000 of
                      // 12,000,000 bytes gives 0.25 × 100 = 25, shown as "25%".
                      final int progress= (int) ((double)soFarBytes/totalBytes*100);
                      viewHolder.musicFileProgress.setText(progress+"%");
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    
                    }
                  });
              
            }
            
          }
         
        }
      });
  
    }
    
    /**
     * These fields are filled by MusicItemHolder_ViewBinding from the row's views and set back to
     * null when it is unbound.
     */
    class MusicItemHolder extends BaseHolder {
     
      @BindView(R.id.music_file_title)
      public TextView musicFileTitle;
      @BindView(R.id.music_file_tag)
      public ImageView musicFileTag;
      @BindView(R.id.music_file_progress)
      public TextView  musicFileProgress;

      public MusicItemHolder(View itemView) {
        super(itemView);
      }

    }
  }
  
}
