package com.rennoro.nuts.ui.widget.imgshare;

/**
 * Receives an error type and a title when an action is selected.
 */
public interface ActionSelectListener {

    void onClick(String err_type, String title);
}
