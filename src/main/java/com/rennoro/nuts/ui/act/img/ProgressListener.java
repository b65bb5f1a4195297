package com.rennoro.nuts.ui.act.img;

/**
 * Reports transfer progress as raw byte counts; callers derive any percentage.
 */
public interface ProgressListener {
    /**
     *
     * @param bytesRead 已读字节
     * @param contentLength 总字节长度
     * @param done 是否完成
     */
    void progress(long bytesRead, long contentLength, boolean done);
}
