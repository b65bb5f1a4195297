/*
 * Plays a resource video inline in a list row through the shared SuperVideoPlayer singleton. Each
 * bind sizes the row and screenshot, swaps in a new SurfaceView as the player's output, starts
 * playback and registers a progress listener whose callbacks are forwarded as Messages to handler,
 * which updates the time labels and progress bar. hidePlayHandler hides the play/pause button 1.5
 * seconds after it is shown, and isShow records whether a tap on the surface should hide or show
 * it.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceResVideoModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.video.VideoPlayerActivity;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.ViewUtil;
import com.rennoro.nuts.ui.util.player.SuperVideoPlayer;

public class ResourceResVideoHolder extends BaseMultipleTypeHolder<ResourceResVideoModel> implements SurfaceHolder.Callback{
    @BindView(R.id.video_fullscreen)
    ImageView fullscreen;
    @BindView(R.id.video_duration)
    TextView duration;
    @BindView(R.id.video_total)
    TextView total;
    @BindView(R.id.video_play)
    ImageView play;
    @BindView(R.id.common_res_video_screenshot)
    ImageView mCommonResVideoScreenshot;

    @BindView(R.id.layout_video)
    RelativeLayout relativeLayout;
    @BindView(R.id.video_progress)
    ProgressBar progressBar;
    /**
     * True while the play button has been revealed by a surface tap; hidePlayHandler and the next
     * tap reset it to false.
     */
    boolean isShow;
    /**
     * The SurfaceView added on the last bind, kept so the next bind can remove it from
     * relativeLayout.
     */
    private SurfaceView mSurfaceView;

    public ResourceResVideoHolder(View itemView) {
        super(itemView);
    }

    /**
     * The no-argument Handler is tied to the looper of the thread that creates the holder, so view
     * updates from player callbacks happen there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // what 1 is a progress update: obj holds the percent, arg1 the total and arg2 the
                // current position, both in milliseconds; duration receives the total time and
                // total the current time.
                case 1:
                   int percent = (int) msg.obj;
                   int totalMs = msg.arg1;
                   int currentMs = msg.arg2;
                    // Milliseconds become seconds before formatting, e.g. 83500 ms gives 83.5 s,
                    // shown as 01:23.
                    String currentStr=timeForVoiceDuration((float)(currentMs / 1000.0));
                   String totalStr=timeForVoiceDuration((float)(totalMs / 1000.0));
                    duration.setText(totalStr);
                    total.setText(currentStr);
                   progressBar.setProgress(percent);

                    break;
                // what 2 is sent when the player stops and fills the progress bar.
                case 2:
                    progressBar.setProgress(100);
                    break;
            }
        }
    };
    /**
     * Each delayed message hides the button only if it is visible and clears isShow, including a
     * message queued by an earlier tap.
     */
    private Handler hidePlayHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (play.getVisibility() == View.VISIBLE) {
                play.setVisibility(View.INVISIBLE);
            }
            isShow = false;
        }
    };

    @Override
    public void bindView(final Context context, View convertView,
            final ResourceResVideoModel data, int position) {

        // The cast expects RecyclerView layout params on the row; any other params type throws
        // ClassCastException.
        RecyclerView.LayoutParams mLayoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
        // Without margin the screenshot is edge to edge at a 375:240 ratio; with margin the row
        // gets 16dp on each side and a 343:220 ratio. The inner isMargin() check is already
        // decided in each branch, so the last argument is 0 here and 32dp below, the two 16dp
        // margins.
        if (!data.isMargin()){
            mLayoutParams.leftMargin = 0;
            mLayoutParams.rightMargin = 0;
            ViewUtil.resetHeight(mCommonResVideoScreenshot, 375, 240, data.isMargin() ? DisplayUtil.dp2px(32) : 0);
        }else {
            mLayoutParams.leftMargin = DisplayUtil.dp2px(16);
            mLayoutParams.rightMargin = DisplayUtil.dp2px(16);
            ViewUtil.resetHeight(mCommonResVideoScreenshot, 343, 220, data.isMargin() ? DisplayUtil.dp2px(32) : 0);
        }
        itemView.setLayoutParams(mLayoutParams);

        // A fresh SurfaceView replaces the previous one in relativeLayout on every bind.
        if (mSurfaceView != null) {
            relativeLayout.removeView(mSurfaceView);
        }
        // This new surface is handed to the player below, so playback renders into the view of the
        // row being bound.
        final SurfaceView surfaceView = new SurfaceView(context);
        mSurfaceView = surfaceView;
        relativeLayout.addView(surfaceView);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });

        //开始播放
        SuperVideoPlayer.getInstance().setPlayData(data.getResource().getUrl(),surfaceView);

        total.setVisibility(View.VISIBLE);
        duration.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Playback starts on bind, so the button shows the pause icon.
        play.setImageResource(R.drawable.ic_life_pause);
        //播放到一定时间后隐藏播放暂停按钮
        if(play.getVisibility() == View.VISIBLE){
            // Hides the button 1500 ms after the bind.
            hidePlayHandler.sendEmptyMessageDelayed(0,1500);
        }

        ImageLoading.getInstance().loadLargeImage(context,mCommonResVideoScreenshot, data.getResource().getPoster());
        // Values are packed into Messages instead of being applied directly, so the labels and bar
        // are changed by handler on its looper thread.
        SuperVideoPlayer.getInstance().setCallBackListener(new SuperVideoPlayer.onProgressChangeListener() {
            @Override
            public void onProgress(int totalMs, int currentMs, int percent) {
                Message ms = new Message();
                ms.arg1= totalMs;
                ms.arg2= currentMs;
                ms.obj = percent;
                ms.what = 1;
                handler.sendMessage(ms);
            }

            @Override
            public void onStop() {
                handler.sendEmptyMessage(2);
            }
        });

        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inline player is released before the fullscreen screen opens, which receives
                // the same URL under VIDEO_URL.
                SuperVideoPlayer.getInstance().release();
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("VIDEO_URL", data.getResource().getUrl());
                context.startActivity(intent);
            }
        });

        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap hides the button if a previous tap showed it; otherwise it shows the
                // button and schedules another hide after 1500 ms.
                if(isShow){
                    isShow = false;
                    play.setVisibility(View.INVISIBLE);
                }else{
                    isShow = true;
                    play.setVisibility(View.VISIBLE);
                    hidePlayHandler.sendEmptyMessageDelayed(0,1500);
                }
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The icon shows the action the next tap performs: play while paused, pause while
               // playing.
               boolean playing = SuperVideoPlayer.getInstance().isPlaying();
                if(playing){
                    play.setImageResource(R.drawable.ic_life_play);
                    SuperVideoPlayer.getInstance().pause();
                }else {
                    play.setImageResource(R.drawable.ic_life_pause);
                    SuperVideoPlayer.getInstance().start();
                }
            }
        });

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
    /**
     * Formats seconds as MM:SS, or HH:MM:SS from one hour up, dropping fractions, e.g. 5.9 gives
     * 00:05, 83.5 gives 01:23 and 3725 gives 01:02:05; null input returns null.
     */
    public String timeForVoiceDuration(Float time) {
        if (time == null) {
            return null;
        }
        int hour = (int)(time/3600);
        int minute = (int)((time -(hour*60*60))/60);
        int second = (int)(time - (hour*60*60) - (minute*60));

        String timeStr = String.format("%02d",second);

        if(hour > 0 || minute > 0){
            timeStr = String.format("%02d:%s",minute,timeStr);
        }

        if(hour > 0){
            timeStr = String.format("%02d:%s",hour,timeStr);
        }

        // Times under a minute skipped the minute prefix above, so 00: is added here.
        if(hour <= 0 && minute <= 0){
            timeStr = "00:"+timeStr;
        }

        return timeStr;
    }
}
