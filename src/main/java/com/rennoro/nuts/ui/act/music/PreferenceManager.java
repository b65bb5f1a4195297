package com.rennoro.nuts.ui.act.music;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last chosen play mode, so a list started later gets the same mode.
 */
public class PreferenceManager {

    private static final String PREFS_NAME = "music_player";
    private static final String KEY_PLAY_MODE = "play_mode";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored mode, or PlayMode.getDefault() when none (or an unknown name) is stored.
     */
    public static PlayMode lastPlayMode(Context context) {
        String name = preferences(context).getString(KEY_PLAY_MODE, null);
        if (name != null) {
            for (PlayMode mode : PlayMode.values()) {
                if (mode.name().equals(name)) {
                    return mode;
                }
            }
        }
        return PlayMode.getDefault();
    }

    public static void setPlayMode(Context context, PlayMode playMode) {
        if (playMode == null) {
            playMode = PlayMode.getDefault();
        }
        preferences(context).edit().putString(KEY_PLAY_MODE, playMode.name()).apply();
    }
}
