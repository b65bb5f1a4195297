/*
 * Wraps one MediaRecorder in a small state machine that records from the microphone. Each step
 * runs only from the state the previous step leaves, so calls made out of order silently do
 * nothing. The constructor sets source, format and encoder; setOutputFile and prepare require
 * INITIALIZING, start requires READY and stop requires RECORDING. Any framework exception is
 * logged and moves the state to ERROR, which no step accepts, so that instance can no longer
 * record.
 */
package com.rennoro.nuts.util;

import android.media.MediaRecorder;

/**
 * 录音: getInstanse 后依次 setOutputFile / prepare / start, 结束时 stop / release.
 * 出错时只记录日志, 录音器进入 ERROR 状态, 之后的调用不再做事.
 */
public class AudioRecorderUtil {

    /**
     * Normal progress is INITIALIZING, READY, RECORDING, STOPPED; no method leaves ERROR once it
     * is set.
     */
    public enum State {INITIALIZING, READY, RECORDING, ERROR, STOPPED}

    private MediaRecorder mRecorder;
    private State mState;

    /**
     * @param compressed true 录 AMR (窄带), false 用系统默认的格式与编码
     */
    public static AudioRecorderUtil getInstanse(boolean compressed) {
        return new AudioRecorderUtil(compressed);
    }

    private AudioRecorderUtil(boolean compressed) {
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (compressed) {
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            }
            mState = State.INITIALIZING;
        } catch (Exception e) {
            fail(e);
        }
    }

    public State getState() {
        return mState;
    }

    /**
     * The state stays INITIALIZING on success, so this must come before prepare, which is what
     * moves the state on to READY.
     */
    public void setOutputFile(String path) {
        if (mState != State.INITIALIZING) {
            return;
        }
        try {
            mRecorder.setOutputFile(path);
        } catch (Exception e) {
            fail(e);
        }
    }

    public void prepare() {
        if (mState != State.INITIALIZING) {
            return;
        }
        try {
            mRecorder.prepare();
            mState = State.READY;
        } catch (Exception e) {
            fail(e);
        }
    }

    public void start() {
        if (mState != State.READY) {
            return;
        }
        try {
            mRecorder.start();
            mState = State.RECORDING;
        } catch (Exception e) {
            fail(e);
        }
    }

    public void stop() {
        if (mState != State.RECORDING) {
            return;
        }
        try {
            mRecorder.stop();
            mState = State.STOPPED;
        } catch (Exception e) {
            fail(e);
        }
    }

    /**
     * Frees the recorder in any state and nulls it, so a second call does nothing; mState is left
     * as it was.
     */
    public void release() {
        if (mRecorder != null) {
            try {
                mRecorder.release();
            } catch (Exception e) {
                LogUtil.e(e.getMessage(), e);
            }
            mRecorder = null;
        }
    }

    private void fail(Exception e) {
        LogUtil.e("AudioRecorderUtil " + e.getMessage(), e);
        mState = State.ERROR;
    }
}
