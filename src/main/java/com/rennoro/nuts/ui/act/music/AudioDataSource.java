/*
 * Implements AudioContract on top of LitePal's DataSupport. create returns a deferred Observable
 * that, on each subscription, queries stored AudioList rows whose columnId and userId match the
 * given list.
 */
package com.rennoro.nuts.ui.act.music;

import com.rennoro.nuts.model.Audio;
import com.rennoro.nuts.model.AudioList;

import java.util.List;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;

public class AudioDataSource implements AudioContract{
    @Override
    public Observable<List<AudioList>> playLists() {
        return null;
    }

    @Override
    public Observable<AudioList> create(final AudioList playList) {

        // Nothing runs until subscription; the query then runs on the subscribing thread, once for
        // each subscriber.
        return Observable.create(new Observable.OnSubscribe<AudioList>() {

            @Override
            public void call(Subscriber<? super AudioList> subscriber) {
                // The ? placeholders are bound in order to columnId, then userId; playList is
                // final so that the anonymous class can capture it.
                List<AudioList> audioLists = DataSupport.where("columnId=? and userId=?", playList.getColumnId(),playList.getUserId()).find(AudioList.class);
                if(audioLists.size()>0){

                }
            }

        });


    }

    @Override
    public Observable<AudioList> update(AudioList playList) {
        return null;
    }

    @Override
    public Observable<Boolean> delete(AudioList playList) {
        return null;
    }

    @Override
    public Observable<List<AudioList>> search(String args) {
        return null;
    }

    @Override
    public Observable<Audio> update(Audio song) {
        return null;
    }
}
