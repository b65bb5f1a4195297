/*
 * Pairs a view interface and a presenter interface for playlist screens. The presenter takes load,
 * search, create, delete and edit requests. The view receives the matching results along with
 * loading state and errors.
 */
package com.rennoro.nuts.ui.act.music;

import com.rennoro.nuts.model.PlayList;

import java.util.List;

public interface PlayListContract {
    interface View extends BaseView<Presenter>{
        void showLoading();
        void hideLoading();
        void handleError(Throwable e);
        void onPlayListsLoaded(List<PlayList> playLists);
        void onPlayListSearched(List<PlayList> playLists);
        void onPlayListCreated(PlayList playList);
        void onPlayListDeleted(boolean isSuccessful);
        void onPlayListEdited(PlayList playList);

        /**
         * This overloads the boolean deletion callback, so an implementer must provide both: one
         * gets only the outcome, the other the deleted playlist.
         */
        void onPlayListDeleted(PlayList playList);
    }

    interface  Presenter extends BasePresenter{
        void loadPlayLists();
        void searchPlayLisrs(String songName);
        void createPlayList(PlayList playList);
        void deletePlayList(PlayList playList);
        void editPlayList(PlayList playList);
        void deleteDateBase();

    }
}
