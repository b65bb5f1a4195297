package com.rennoro.nuts.ui.widget.tag;

/**
 * Listener interface for when a tag is deleted
 */
public interface OnTagDeleteListener {

    /**
     * When a tag is deleted
     *
     * @param position Position of the tag being deleted.
     * @param text     Text of the tag being deleted.
     */
    public void onTagDeleted(int position, Tag text);

}
