package com.umeng.update;

/** Stand-in for the Umeng update SDK (not served): the buttons of the update dialog. */
public interface UmengDialogButtonListener {
    void onClick(int status);
}
