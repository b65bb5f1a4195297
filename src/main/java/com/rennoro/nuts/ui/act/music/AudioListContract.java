/*
 * Pairs a Presenter and a View for playlist screens. The View gets its Presenter through
 * setPresenter, the Presenter takes requests to load, create, edit, delete or search playlists and
 * to delete the database, and the View declares one callback for each kind of result.
 */
package com.rennoro.nuts.ui.act.music;

import com.rennoro.nuts.model.AudioList;

import java.util.List;

public interface AudioListContract {

    /**
     * 描述作用,供Presenter调用,对数据库中的信息进行操作
     */
    interface Presenter extends BasePresenter {

        /**
         * 加载本地存储的播放列表
         */
        void loadPlayLists();

        /**
         * 新建播放列表
         *
         * @param playList 播放列表
         */
        void createPlayList(AudioList playList);

        /**
         * 修改播放列表信息
         *
         * @param playList 播放列表
         */
        void editPlayList(AudioList playList);

        /**
         * 删除歌曲列表
         *
         * @param playList 歌曲列表
         */
        void deletePlayList(AudioList playList);


        /**
         * 搜索歌曲列表
         *
         * @param args 搜索关键字
         */
        void searchPlayLists(String args);

        /**
         * 删除数据库
         */
        void deleteDateBase();


    }

    /**
     * 描述作用,供Activity调用,用于更新UI
     */
    interface View extends BaseView<Presenter> {

        /**
         * Loading and error hooks that the View must implement alongside the result callbacks
         * below.
         */
        void showLoading();

        void hideLoading();

        void handleError(Throwable t);

        void onPlayListsLoaded(List<AudioList> playLists);

        void onPlayListEdited(AudioList playList);

        void onPlayListCreated(AudioList playList);

        /**
         * Deletion reports only a success flag, not the removed list.
         */
        void onPlayListDeleted(boolean result);

        void onPlayListSearched(List<AudioList> playLists);
    }
}
