/*
 * Two no-argument hooks, subscribe and unsubscribe, that every implementing presenter must
 * provide.
 */
package com.rennoro.nuts.ui.act.music;

public interface BasePresenter {

    void subscribe();

    void unsubscribe();

}
