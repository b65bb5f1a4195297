package com.rennoro.nuts.ui.act.music;

import com.rennoro.nuts.model.Audio;
import com.rennoro.nuts.model.AudioList;

import java.util.List;

import rx.Observable;

/**
 * Storage operations for play lists and songs; each result is returned as an RxJava Observable.
 * update is overloaded: one form takes an AudioList, the other an Audio.
 */
public interface AudioContract {


    /**
     * 获取本地播放列表
     */
    Observable<List<AudioList>> playLists();

    /**
     * 新建播放列表
     *
     * @param playList 播放列表
     */
    Observable<AudioList> create(AudioList playList);

    /**
     * 修改播放列表信息
     *
     * @param playList 播放列表
     */
    Observable<AudioList> update(AudioList playList);

    /**
     * 修改歌曲信息
     *
     * @param song 歌曲
     */
    Observable<Audio> update(Audio song);

    /**
     * 删除歌曲列表
     *
     * @param playList 歌曲列表
     */
    Observable<Boolean> delete(AudioList playList);


    /**
     * 搜索歌曲列表
     *
     * @param args 搜索关键字
     */
    Observable<List<AudioList>> search(String args);
}
