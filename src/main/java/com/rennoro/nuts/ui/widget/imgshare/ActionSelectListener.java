package com.rennoro.nuts.ui.widget.imgshare;

/**
 * Receives the title of the chosen menu action and the selected text when an action is selected.
 */
public interface ActionSelectListener {

    void onClick(String title, String selectText);
}
