/*
 * Adds activity request codes, image-chooser flags and the UI operations a screen must provide to
 * the shared constants it extends.
 */
package com.rennoro.nuts.ui;

import com.rennoro.nuts.exception.HException;

/**
 * Request code and request flag provider.
 */
public interface IHzbUiComponent extends IHzbConsts {
    /**
     * Codes below 1000 belong to this component; keep new ones unique so returned results can be
     * told apart.
     */
    int ACTIVITY_REQUEST_ALBUM = 100;
    int ACTIVITY_REQUEST_CAMERA = 101;
    int ACTIVITY_REQUEST_CHOOSE_MULTIPLE = 102;
    int ACTIVITY_REQUEST_CHOOSE_SINGLE = 103;
    int ACTIVITY_REQUEST_CROP = 104;
    int ACTIVITY_REQUEST_SIGN_IN = 110;
    int ACTIVITY_REQUEST_PROFILE_UPDATE_DESC = 111;
    int ACTIVITY_REQUEST_GUIDANCE = 112;
    //以下为非本组件的可复用request code编号
    int ACTIVITY_REQUEST_USER_CUSTOM_START = 1000;

    /**
     * Each flag is one bit, so they combine with OR: CAMERA | GALLERY_SINGLE | NEED_CROP is 1 + 2
     * + 8 = 11.
     */
    int IMAGE_CHOOSER_FLAG_CAMERA = 1;
    int IMAGE_CHOOSER_FLAG_GALLERY_SINGLE = 1 << 1;
    int IMAGE_CHOOSER_FLAG_GALLERY_MULTIPLE = 1 << 2;
    int IMAGE_CHOOSER_FLAG_NEED_CROP = 1 << 3;

    void showToast(CharSequence content, int duration);

    int resolveAttribute(int id);

    void updateProgress(long step, long max);

    void updateProgress(int step, int max);

    boolean isShowing();

    void closeProgress();

    void handleException(int requestCode, HException exception);

    void showInfoDialog(CharSequence title, CharSequence content, CharSequence hintsButton);
}
