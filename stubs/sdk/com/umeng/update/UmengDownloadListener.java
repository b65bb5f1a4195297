package com.umeng.update;

/** Stand-in for the Umeng update SDK (not served): follows the download of an update. */
public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String file);
}
