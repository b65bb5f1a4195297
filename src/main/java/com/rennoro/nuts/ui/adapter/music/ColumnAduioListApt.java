/*
 * Binds a column's Song list into rows that show the number, title, date, duration and listening
 * progress. Each row also shows either a preview tag or a download control, depending on the isSub
 * flag. Row taps go to the base adapter's listener. Taps on the download icon first check login,
 * price and any existing file, then start a download whose callbacks change the row only while it
 * still shows the same song. When the download completes, the song and the playlist are saved
 * through updateAll and an AudioDownLoadEvent is posted.
 */
package com.rennoro.nuts.ui.adapter.music;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.DateUtils;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AudioDownLoadEvent;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.StorageUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.lz.easyhttp.request.Easy;
import com.lz.easyhttp.request.EasyDownloadListener;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ColumnAduioListApt extends BaseRecyclerViewAdapter<Song, ColumnAduioListApt.MusicItemHolder> {
    private static final int UPDATE_CODE = 9;
    /**
     * Provides the columnId for the download folder and the update query, and the song list that
     * the completion callback reads back.
     */
    private PlayList playList;
    /**
     * When true, rows show the download control and the completed state and hide the preview tag.
     * When false, the download control is hidden and free songs show the preview tag.
     */
    private boolean isSub;
    private Context context;
    public boolean isEditState = false;
    private HashMap<Integer, Boolean> isSelectedMap;
    private MusicItemHolder holder;

    public ColumnAduioListApt(Context context, PlayList playList, int isSub) {
        super(context);
        this.context = context;
        this.playList = playList;
        // Any nonzero value turns the flag on; only 0 turns it off.
        if (isSub == 0)
            this.isSub = false;
        else
            this.isSub = true;
        isSelectedMap = new HashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.column_video_list_item;
    }


    @Override
    protected MusicItemHolder onCreateViewHolder(View view) {
        this.holder = new MusicItemHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(final MusicItemHolder viewHolder, final Song data, final int position) {
        viewHolder.columnVideoListTitle.setText(data.getTitle());
        // The title's tag holds the article id of the song now shown. isBound compares against it
        // so that late download callbacks skip a row that has been recycled for another song.
        viewHolder.columnVideoListTitle.setTag(data.getArticleId());
        // Colours and visibilities are reset at the start of every bind because the branches below
        // change them only for some songs. Without the reset, a recycled row would keep the
        // previous song's state.
        viewHolder.columnVideoListTitle.setTextColor(Color.parseColor("#FF555555"));
        int innerId = data.getInnerId();
        viewHolder.columnVideoListNum.setVisibility(View.VISIBLE);
        viewHolder.columnVideoListAnim.setVisibility(View.GONE);
        viewHolder.columnVideoListProgress.setVisibility(View.GONE);
        viewHolder.columnVideoListRecode.setVisibility(View.GONE);
        // The label's original colours are stored in its tag on a holder's first bind and restored
        // on each later bind. This undoes the custom colour set for completed songs.
        if (viewHolder.columnVideoListRecode.getTag() == null)
            viewHolder.columnVideoListRecode.setTag(viewHolder.columnVideoListRecode.getTextColors());
        viewHolder.columnVideoListRecode.setTextColor((ColorStateList) viewHolder.columnVideoListRecode.getTag());
        // Adding 1 happens as int arithmetic before the string conversion, so an innerId of 0
        // shows "1".
        viewHolder.columnVideoListNum.setText(innerId + 1 + "");
        //计算进度
        int pos = data.getPosition();
        if (pos > 0) {
            // The rate is position over duration as a truncated percentage. A position of 45000
            // with a duration of 180000 gives 25, and the label reads 已播放25%. A rate that
            // truncates to 0 leaves the label hidden.
            int rate = (int) (((double) pos / (double) data.getDuration()) * 100);
            if (rate > 0) {
                viewHolder.columnVideoListRecode.setVisibility(View.VISIBLE);
                viewHolder.columnVideoListRecode.setText("已播放" + rate + "%");
            }
        }
        viewHolder.columnVideoListDate.setText(DateUtils.getDateStr(data.getCt(), DateUtils.FORMATOR_YMD_3));
        viewHolder.columnVideoListTime.setText(DateUtils.getDateStr(data.getDuration(), DateUtils.FORMATOR_TIME_MS));
        viewHolder.columnVideoListTime.setVisibility(View.VISIBLE);
        if (isSub) {

            // A completed song gets a grey title and a fixed label in its own colour, which
            // replaces any percentage text set above.
            if (data.isComplete()) {
                viewHolder.columnVideoListTitle.setTextColor(Color.parseColor("#999999"));
                viewHolder.columnVideoListRecode.setVisibility(View.VISIBLE);
                viewHolder.columnVideoListRecode.setText("已听完");
                viewHolder.columnVideoListRecode.setTextColor(Color.parseColor("#FFE3B795"));

            }
            String localPath = data.getLocalPath();

            viewHolder.columnVideoListDownload.setVisibility(View.VISIBLE);
            // A null or empty local path shows the undownloaded icon; any other path shows the
            // downloaded icon.
            if (TextUtils.isEmpty(localPath)) {
                viewHolder.columnVideoListDownload.setImageResource(R.drawable.ic_column_list_undownload);
            } else {
                viewHolder.columnVideoListDownload.setImageResource(R.drawable.ic_column_list_download);
            }
        } else {
            viewHolder.columnVideoListDownload.setVisibility(View.GONE);
        }
        if (isSub) {
            viewHolder.columnVideoListTrytag.setVisibility(View.GONE);
        } else {
            if (data.isFree()) {
                viewHolder.columnVideoListTrytag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.columnVideoListTrytag.setVisibility(View.GONE);
            }
        }
        //没有音频地址时按文章显示
        String urlPath = data.getUrlPath();
        // A song without an audio URL is shown as an article: the tag and duration are hidden and
        // the download view gets the article icon. When isSub is false, that view stays hidden
        // because it was set GONE above.
        if (urlPath == null || urlPath.equals("")) {
            viewHolder.columnVideoListTrytag.setVisibility(View.GONE);
            viewHolder.columnVideoListDownload.setImageResource(R.drawable.ic_audio_article);
            viewHolder.columnVideoListTime.setVisibility(View.GONE);
        }
        viewHolder.columnVideoListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null)
                    getListener().onItemClick(v, position, data);
            }
        });
        //下载音频
        viewHolder.columnVideoListDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order. A user who is not logged in is sent to LoginAct, a
                // non-free song or an existing local path only shows a toast, and a missing URL
                // does nothing. Only a free, not yet downloaded song with a URL, tapped by a
                // logged-in user, starts a download.
                if (!UserModel.isLogin()) {
                    ToastUtil.toast("您当前未登陆，登陆后即可下载");
                    startActivity(new Intent(context, LoginAct.class));
                } else {
                    if (!data.isFree()) {
                        ToastUtils.showToast("该音频为付费音频，购买后才可下载");
                    } else {
                        String localPath = data.getLocalPath();
                        if (!TextUtils.isEmpty(localPath)) {
                            ToastUtil.toast("当前音频已下载");
                        } else {
                            if (data.getUrlPath() == null || data.getUrlPath().equals("")){
                                return;
                            }
                            final String musicPath = StorageUtil.getMusicPath(playList.getColumnId());
                            // The file is named by the article id inside the column's music
                            // folder, so downloading the same song again writes to the same path.
                            final File file = new File(musicPath, data.getArticleId());
                            Easy.load(context, data.getUrlPath()).asDownload(file.getAbsolutePath()).execute(new EasyDownloadListener() {

                                @Override
                                public void completed(BaseDownloadTask task) {
                                    String path = task.getPath();
                                    L.e("completed"+path);
                                    // By the time the download finishes, the holder may have been
                                    // rebound to another song, so the row changes only if its tag
                                    // still matches this song.
                                    if (isBound(viewHolder, data)) {
                                        viewHolder.columnVideoListProgress.setVisibility(View.GONE);
                                        viewHolder.columnVideoListDownload.setVisibility(View.VISIBLE);
                                        viewHolder.columnVideoListDownload.setImageResource(R.drawable.ic_column_list_download);
                                    }
                                    // The song is read from playList at the position captured at
                                    // bind time, not taken from data. Its new path is saved by
                                    // updateAll matching its articleId.
                                    Song song = playList.getSongs().get(position);
                                    song.setLocalPath(path);
                                    song.updateAll("articleId = ?",song.getArticleId());
                                    // The playlist stores the music folder as its local path and
                                    // is saved by columnId. Its playing index is then set to the
                                    // downloaded song's position.
                                    playList.setLocalPath(musicPath);
                                    playList.updateAll("columnId=?",playList.getColumnId());
                                    //更新音频列表播放Pos
                                    playList.setPlayingIndex(position);
                                    L.e("update");
                                    //通知音频已下载
                                    EventBus.getDefault().post(new AudioDownLoadEvent(song));

                                }

                                @Override
                                public void paused( BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                public void error(BaseDownloadTask task, Throwable e) {
                                    L.e("error"+e.toString());
                                    ToastUtil.toast("下载出错，请重试");
                                    // On failure the row shows the download icon again, with its
                                    // image unchanged, so the user can tap it to retry.
                                    if (isBound(viewHolder, data)) {
                                        viewHolder.columnVideoListProgress.setVisibility(View.GONE);
                                        viewHolder.columnVideoListDownload.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void warn(BaseDownloadTask task) {
                                    L.e("warn" + task.getEtag());
                                }

                                @Override
                                public void pending( BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    L.e("pending");
                                    // Both pending and progress swap the icon for the percentage
                                    // text, but only on a row still bound to this song.
                                    if (!isBound(viewHolder, data))
                                        return;
                                    viewHolder.columnVideoListDownload.setVisibility(View.GONE);
                                    viewHolder.columnVideoListProgress.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void progress( BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    if (!isBound(viewHolder, data))
                                        return;
                                    viewHolder.columnVideoListDownload.setVisibility(View.GONE);
                                    viewHolder.columnVideoListProgress.setVisibility(View.VISIBLE);
                                    // The percentage is computed only for a positive total, which
                                    // avoids dividing by zero. For example, 512000 of 2048000
                                    // bytes shows 25%.
                                    if (totalBytes > 0) {
                                        int progress = (int) (((double) soFarBytes / (double) totalBytes) * 100);
                                        viewHolder.columnVideoListProgress.setText(progress + "%");
                                    }
                                }

                                @Override
                                public void blockComplete(BaseDownloadTask task) {

                                }

                            });
                        }

                    }
                }
            }
        });
    }

    /**
     * Returns true only if the title tag equals the song's article id. A holder that was never
     * bound has a null tag and gives false.
     */
    private static boolean isBound(MusicItemHolder holder, Song song) {
        Object tag = holder.columnVideoListTitle.getTag();
        return tag != null && tag.equals(song.getArticleId());
    }

    /**
     * Holds the ten row views, which its view-binding class fills by id. The adapter reads them in
     * onBindViewHolder and in the download callbacks.
     */
    public static class MusicItemHolder extends BaseHolder {
        @BindView(R.id.column_video_list_title)
        public TextView columnVideoListTitle;
        @BindView(R.id.column_video_list_trytag)
        public TextView columnVideoListTrytag;
        @BindView(R.id.column_video_list_recode)
        public TextView columnVideoListRecode;
        @BindView(R.id.column_video_list_time)
        public TextView columnVideoListTime;
        @BindView(R.id.column_video_list_date)
        public TextView columnVideoListDate;
        @BindView(R.id.column_video_list_download)
        public ImageView columnVideoListDownload;
        @BindView(R.id.column_video_list_progress)
        public TextView columnVideoListProgress;
        @BindView(R.id.column_video_list_layout)
        public LinearLayout columnVideoListLayout;
        @BindView(R.id.column_video_list_num)
        public TextView columnVideoListNum;
        @BindView(R.id.column_video_list_anim)
        public ImageView columnVideoListAnim;

        public MusicItemHolder(View itemView) {
            super(itemView);
        }
    }
}
