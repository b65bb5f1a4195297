package com.rennoro.nuts.ui.act.music;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rennoro.nuts.model.Song;

/**
 * Pairs a screen that controls playback (View) with the presenter that binds it to the
 * PlaybackService. The view gets the service in onPlaybackServiceBound and loses it in
 * onPlaybackServiceUnbound.
 */
public interface MusicPlayerContract {

    interface View extends BaseView<Presenter> {

        void handleError(Throwable error);

        void onPlaybackServiceBound(PlaybackService service);

        void onPlaybackServiceUnbound();

        void onSongSetAsFavorite(@NonNull Song song);

        void onSongUpdated(@Nullable Song song);

        void updatePlayMode(PlayMode playMode);

        void updatePlayToggle(boolean play);

        void updateFavoriteToggle(boolean favorite);
    }

    interface Presenter extends BasePresenter {

        void bindPlaybackService();

        void unbindPlaybackService();
    }
}
