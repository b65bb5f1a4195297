/*
 * Plays voice clips through one shared MediaPlayer held by a lazily created singleton, with two
 * entry paths. playUrl(model, context) serves message models: it plays a local path directly or
 * downloads a remote url first. playUrl(url, id) serves clips keyed by an id and plays the url
 * directly. Both end in prepare, after which onPrepared starts playback, tells the listener and
 * schedules timerRunnable, which reports progress every second until its callbacks are removed.
 * playingModel, idList and mId decide whether a call resumes the loaded clip or loads a new one.
 * pause, Classpause, clear, CLassclear, close and Classclose release the player so it cannot
 * resume, while stopPlay and ClassstopPlay only pause it.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.hyphenate.util.NetUtils;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.Nuts;
import com.rennoro.nuts.model.LiveMessageModel;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.lz.easyhttp.request.Easy;
import com.lz.easyhttp.request.EasyDownloadListener;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayUtil implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {
    /**
     * 单例模式 获取类的Instance
     *
     * @return Instance
     */
    public synchronized static AudioPlayUtil getInstance() {
        // synchronized keeps two threads from each creating an instance on the first call.
        if (instance == null)
            instance = new AudioPlayUtil();
        return instance;
    }

    private AudioPlayUtil() {
    }

    /**
     * Set to null whenever it is released, so the next play goes through createPlayer for a fresh
     * player.
     */
    private MediaPlayer mediaPlayer;
    //音频焦点切换监听器
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = null;
    private static AudioPlayUtil instance;
    private AudioPlayListener listener;
    private LiveMessageModel playingModel;
    /**
     * Holds the id loaded by playUrl(url, id); the model path sets it to null, and the model path
     * resumes only while it is null.
     */
    private List<String> idList;
    private Handler timeHandler = new Handler();
    // Target file of the latest download; only its completion starts playback.
    private String downloadPath;
    /**
     * Removing pending callbacks before reposting keeps a single tick queued. If mediaPlayer is
     * null, the exception is caught before the repost and the loop stops.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                int position = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                // Duration is not positive until the clip is prepared, so no progress is reported
                // before then.
                if (duration > 0) {
                    if (listener != null) {
                        listener.progress(playingModel, duration, position);
                        listener.classprogress(playingModel, duration, position, mId);
                    }
                }
                //每1000毫秒再调用
                timeHandler.removeCallbacks(timerRunnable);
                timeHandler.postDelayed(timerRunnable, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void setListener(AudioPlayListener l) {
        listener = l;
    }

    /**
     * Removes the timer first so no tick reports the old position during the seek. It seeks only
     * when the given model is the loaded one. If the player is not running, the stop calls save
     * the new position on playingModel and report stop.
     */
    public void dragVideo(LiveMessageModel model, int dragTo) {
        timeHandler.removeCallbacks(timerRunnable);
        if (CheckTool.isEmpty(playingModel) || CheckTool.isEmpty(mediaPlayer))
            return;
        if (playingModel.getId().equals(model.getId())) {
            try{
                mediaPlayer.seekTo(dragTo);
                if(mediaPlayer.isPlaying()){
                    timeHandler.post(timerRunnable);
                }else{
                    stopPlay();
                    ClassstopPlay();
                }}
            catch (Exception e){
            }
        }
    }

    public void playUrl(LiveMessageModel model, Context context) {
        if(!NetUtils.hasNetwork(Nuts.context)) {
            ToastUtil.toast("oops，掉线了");
        }else {
            // Resume case: the same model is still loaded in a live player on the model path.
            // start continues from the paused position, and the timer is restarted because pausing
            // removed it.
            if (idList == null && !CheckTool.isEmpty(playingModel) && !CheckTool.isEmpty(mediaPlayer) && playingModel.getId().equals(model.getId())) {
                try {
                    mediaPlayer.start();
                } catch (Exception e) {

                }
                timeHandler.post(timerRunnable);
            } else {
                //停止上一条的语音
                pause();
                // Prefers the voice's remote url and falls back to its local path. A null voice
                // leaves url null, which the next check reports as no voice.
                String url = null;
                if (!CheckTool.isEmpty(model.getVoice())) {
                    if (CheckTool.isEmpty(model.getVoice().getUrl()))
                        url = model.getVoice().getLocal();
                    else
                        url = model.getVoice().getUrl();
                }
                if (CheckTool.isEmpty(url)) {
                    ToastUtil.toast("没有语音");
                    return;
                }
                if (CheckTool.isEmpty(mediaPlayer)) {
                    createPlayer();
                }
                // Set before playback so onPrepared, the timer and the listener all report this
                // model.
                playingModel = model;
                idList = null;
                // A remote url plays only after the download completes: startPlay, then prepare, then
                // onPrepared. A local path goes to startPlay directly.
                if (CheckTool.isEmpty(model.getVoice().getUrl()))
                    startPlay(url);
                else
                    downLoad(context, url);
            }
        }
    }

    /**
     * prepare returns once the source is ready, and onPrepared then starts playback. Errors are
     * only printed, so a bad path leaves the player unstarted and the listener is not told.
     */
    public void startPlay(String path) {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Id from the last playUrl(url, id) call. It is passed to classprogress and changes even when
     * that call plays nothing.
     */
    private String mId;

    /**
     * 播放url
     *
     * @param url 语音的远程或本地url
     */
    public void playUrl(String url,String id) {
        // This branch resumes only when this id is loaded in a live player. Otherwise it plays
        // the url directly, without downloading.
        mId=id;
        if(!NetUtils.hasNetwork(Nuts.context)) {
            ToastUtil.toast("oops，掉线了");
        }else {
            if (idList != null && idList.contains(id) && !CheckTool.isEmpty(mediaPlayer)) {
                try {
                    mediaPlayer.start();
                } catch (Exception e) {

                }
                timeHandler.post(timerRunnable);
            } else {
                //停止上一条的语音
                Classpause();
                // Classpause above released the old player and reported stopComplete, so this
                // normally creates a fresh one.
                if (CheckTool.isEmpty(mediaPlayer)) {
                    createPlayer();
                }
                try {
                    // reset puts the player back in the idle state, where setDataSource is
                    // allowed.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    // idList is replaced only after prepare succeeds. On failure it keeps the
                    // previous ids.
                    idList = new ArrayList<>();
                    idList.add(id);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void CLassclear() {
        // Same release as clear, but it reports complete even when playingModel is null.
        // onCompletion relies on that case.
        timeHandler.removeCallbacks(timerRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {

            }
        }
        if (listener != null)
            listener.complete(playingModel);
    }

    public void clear() {
        // Releases the player, then reports complete only if a model was loaded.
        timeHandler.removeCallbacks(timerRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {

            }
        }
        if (listener != null&&playingModel!=null) {
            listener.complete(playingModel);
        }
    }

    /**
     * 停止播放
     */
    public void Classpause() {
        // Releases rather than pauses, so the clip cannot resume. stopComplete is reported even
        // with a null model.
        timeHandler.removeCallbacks(timerRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {

            }
        }
        if (listener != null)
            listener.stopComplete(playingModel);
    }
    /**
     * 停止播放
     */
    public void pause() {
        // Releases the player so playUrl must reload. stopComplete is reported only when a model
        // is loaded.
        timeHandler.removeCallbacks(timerRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {

            }
        }
        if (listener != null&&playingModel!=null)
            listener.stopComplete(playingModel);
    }
    /**
     * Also empties idList, so isPlaying returns false for every id. No listener is called.
     */
    public void Classclose() {
        if (idList!=null)
        idList.clear();
        timeHandler.removeCallbacks(timerRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {

            }
        }
    }
    public void close() {
        // Releases the player without telling the listener and leaves idList as is. isPlaying then
        // returns false only because mediaPlayer is null.
        timeHandler.removeCallbacks(timerRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * 停止播放
     */
    public void ClassstopPlay() {
        // Pauses without releasing, so the id path can resume with start. The position and
        // duration are saved on playingModel before stop is reported, even when that model is
        // null.
        timeHandler.removeCallbacks(timerRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {

            }
        }
        if (listener != null&&mediaPlayer!=null) {
            if (playingModel != null) {
                playingModel.setVoiceProgress(mediaPlayer.getCurrentPosition());
                playingModel.setVoiceDuration(mediaPlayer.getDuration());
            }
            listener.stop(playingModel);
        }
    }
    /**
     * 停止播放
     */
    public void stopPlay() {
        // Pauses without releasing, so playUrl(model) can resume. Position reads are guarded, so
        // stop is still reported if they throw.
        timeHandler.removeCallbacks(timerRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {

            }
        }
        if (listener != null&&playingModel!=null&&mediaPlayer!=null) {
            try{
                playingModel.setVoiceProgress(mediaPlayer.getCurrentPosition());
                playingModel.setVoiceDuration(mediaPlayer.getDuration());}
            catch (Exception e){
            }
            listener.stop(playingModel);
        }
    }

    /**
     * Registers this object for prepared and completion events. Every play path depends on it,
     * since onPrepared is what starts playback.
     */
    private void createPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Clears the field only when the failing player is still the current one, so a
                    // newer player is not dropped. Returning false makes MediaPlayer call
                    // onCompletion as well.
                    if (mp == mediaPlayer)
                        mediaPlayer = null;
                    mp.stop();
                    mp.release();
                    Log.i("test", "Error on Listener,what:" + what + "extra:" + extra);
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音对象是否正在播放
     *
     * @param id 语音的对应id
     * @return 语音对象是否正在播放
     */
    public boolean isPlaying(String id) {
        // Returns true only for an id in idList on a running player. On the model path idList is
        // null, so every id reads false.
        boolean playing = false;
        if (mediaPlayer != null && idList != null && idList.size() != 0 && idList.contains(id)) {
            try {
                playing = mediaPlayer.isPlaying();
            } catch (Exception e) {
            }
        }
        return playing;
    }

    /**
     * The first progress tick comes one second after start, not immediately.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (listener != null)
            listener.start(playingModel);
        timeHandler.postDelayed(timerRunnable, 1000);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // clear releases the player and reports complete for a loaded model. With no model,
        // CLassclear finds the player already null and only reports complete(null).
        clear();
        if (playingModel==null){
            CLassclear();
        }
    }

    /**
     * start follows prepare, stop follows a pause, stopComplete follows a release, complete
     * follows the end of the clip, and progress and classprogress arrive about once a second.
     */
    public interface AudioPlayListener {
        void start(LiveMessageModel model);

        void complete(LiveMessageModel model);

        void stop(LiveMessageModel model);


        void stopComplete(LiveMessageModel model);

        void progress(LiveMessageModel model, int duration, int currentPosition);
        void classprogress(LiveMessageModel model, int duration, int currentPosition,String id);

    }

    /**
     * 下载mp3文件，完成后播放
     *
     * @param context
     * @param url
     */
    public void downLoad(Context context, String url) {
        Log.e("", url);
        // The file name comes from url.hashCode(), so the same url always maps to the same file.
        final String path = Environment.getExternalStorageDirectory() + "/songguo/" + url.hashCode() + ".mp3";
        downloadPath = path;
        Easy.load(context, url)
                .asDownload(path)
                .execute(new EasyDownloadListener() {
                    @Override
                    public void	warn(BaseDownloadTask task) {
                    }
                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        // Example: a request for A and then one for B set downloadPath to B's
                        // file, so if A finishes last its completion plays nothing.
                        if (path.equals(downloadPath))
                            startPlay(path);
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    // A failed download is not reported to the listener, so nothing plays.
                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {

                    }

                });
    }

}
