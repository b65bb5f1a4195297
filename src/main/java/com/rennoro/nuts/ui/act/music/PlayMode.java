/*
 * Lists the playback modes and cycles them in the order LOOP, LIST, SHUFFLE, SINGLE, then back to
 * LOOP. A null current mode yields the default, LOOP.
 */
package com.rennoro.nuts.ui.act.music;

import android.support.annotation.Nullable;

public enum PlayMode {

  SINGLE, LOOP, LIST, SHUFFLE;

  public static PlayMode getDefault() {
    return LOOP;
  }

  public static PlayMode switchNextMode(@Nullable PlayMode currentMode) {
    if (currentMode == null) {
      return getDefault();
    }
    switch (currentMode) {
      case LOOP:
        return LIST;
      case LIST:
        return SHUFFLE;
      case SHUFFLE:
        return SINGLE;
      case SINGLE:
        return LOOP;
      default:
        return getDefault();
    }
  }

}
