/*
 * Views are typed by their presenter; setPresenter hands them a presenter of type T.
 */
package com.rennoro.nuts.ui.act.music;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
