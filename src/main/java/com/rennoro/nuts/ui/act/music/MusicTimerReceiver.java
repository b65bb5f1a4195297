/*
 * A broadcast receiver for music timer broadcasts. It holds a stop-service action string and a
 * helper that wraps an action in a PendingIntent aimed at a service.
 */
package com.rennoro.nuts.ui.act.music;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennoro.nuts.Nuts;

public class MusicTimerReceiver extends BroadcastReceiver {
    private static final String ACTION_STOP_SERVICE = "io.github.example.music.ACTION.STOP_SERVICE";

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private PendingIntent getPendingIntent(String action){
        // With request code 0 and flags 0, repeated calls for the same action resolve to one
        // shared PendingIntent.
        return PendingIntent.getService(Nuts.context,0,new Intent(action),0);
    }
}
