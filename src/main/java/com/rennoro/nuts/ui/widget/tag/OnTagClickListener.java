package com.rennoro.nuts.ui.widget.tag;

/**
 * Listener interface for when a tag is clicked
 */
public interface OnTagClickListener {

    /**
     * When a tag is clicked
     *
     * @param position Position of the tag being clicked.
     * @param text     Text of the tag being clicked.
     */
    public void onTagClick(int position, Tag text);

}
