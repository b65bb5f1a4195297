/*
 * Callback contract for FileDownloader tasks: each method receives the BaseDownloadTask concerned,
 * with pending, progress and paused also getting bytes so far and total bytes, and error the
 * Throwable.
 */
package com.lz.easyhttp.request;

import com.liulishuo.filedownloader.BaseDownloadTask;

public interface EasyDownloadListener {
    void warn(final BaseDownloadTask task);
    void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes);
    void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes);
    void error(final BaseDownloadTask task, final Throwable e);
    void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes);
    void completed(final BaseDownloadTask task);
    void blockComplete(final BaseDownloadTask task);
}
