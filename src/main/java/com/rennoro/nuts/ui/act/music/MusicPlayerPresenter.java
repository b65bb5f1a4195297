/*
 * Connects the player screen to PlaybackService through one ServiceConnection. subscribe requests
 * a bind and pushes the saved play mode to the view. The connection callback hands the service to
 * the view and shows any song the service already holds. unsubscribe unbinds and tells the view
 * the service is gone. mIsServiceBound tracks the bind request, not the live connection, so it
 * turns true before the service arrives. mPlaybackService is set only between onServiceConnected
 * and an unbind or disconnect, and ServiceConnection callbacks arrive on the main thread.
 */
package com.rennoro.nuts.ui.act.music;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds a MusicPlayerContract.View to the PlaybackService. subscribe binds, unsubscribe unbinds;
 * binding twice or unbinding an unbound presenter does nothing.
 */
public class MusicPlayerPresenter implements MusicPlayerContract.Presenter {

    private Context mContext;
    private MusicPlayerContract.View mView;
    private PlaybackService mPlaybackService;
    /**
     * True from the bindService request until an unbind or disconnect; it stops a second bind
     * request.
     */
    private boolean mIsServiceBound;

    public MusicPlayerPresenter(Context context, MusicPlayerContract.View view) {
        mContext = context;
        mView = view;
        // The presenter registers itself with the view at construction, so the view can reach
        // subscribe and unsubscribe through it.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        bindPlaybackService();
        // The play mode comes from preferences, not from the service, so the view shows it even
        // before the bind completes.
        mView.updatePlayMode(PreferenceManager.lastPlayMode(mContext));
    }

    @Override
    public void unsubscribe() {
        unbindPlaybackService();
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Only the binder of this process's PlaybackService is a LocalBinder; any other binder
            // is ignored and the view gets no service.
            if (!(service instanceof PlaybackService.LocalBinder)) {
                return;
            }
            mPlaybackService = ((PlaybackService.LocalBinder) service).getService();
            mView.onPlaybackServiceBound(mPlaybackService);
            // A screen opened while the player holds a song, playing or paused, shows that song at once.
            if (mPlaybackService != null && mPlaybackService.getPlayingSong() != null) {
                mView.onSongUpdated(mPlaybackService.getPlayingSong());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Clearing the flag on a lost connection lets a later bindPlaybackService call
            // bindService again.
            mIsServiceBound = false;
            if (mPlaybackService != null) {
                mPlaybackService = null;
                mView.onPlaybackServiceUnbound();
            }
        }
    };

    @Override
    public void bindPlaybackService() {
        if (!mIsServiceBound) {
            mIsServiceBound = true;
            // BIND_AUTO_CREATE creates the service if it is not running; the service object itself
            // arrives later in onServiceConnected.
            mContext.bindService(new Intent(mContext, PlaybackService.class), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void unbindPlaybackService() {
        if (mIsServiceBound) {
            mIsServiceBound = false;
            // A normal unbindService does not trigger onServiceDisconnected, so the view is told
            // about the lost service here instead.
            mContext.unbindService(mConnection);
            if (mPlaybackService != null) {
                mPlaybackService = null;
                mView.onPlaybackServiceUnbound();
            }
        }
    }
}
