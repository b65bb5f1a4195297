package com.rennoro.nuts.ui.view.viewpagerheader.tools;

/**
 * Lets a host keep each pager fragment's ScrollableListener by adapter position, from attach until
 * detach.
 */
public interface ScrollableFragmentListener {
    /**
     * Callback method which is used when a new Fragment is attached to the Activity.
     * You can use this method to save the ScrollableListener and to execute some custom logic regarding
     * the state of the Fragment.
     *
     * @param listener The ScrollableListener attached to the Fragment
     * @param position The position of the view in the adapter
     */
    public void onFragmentAttached(ScrollableListener listener, int position);

    /**
     * Callback method which is used when a Fragment is detached from the Activity.
     * You can use this method to save the ScrollableListener and to execute some custom logic regarding
     * the state of the Fragment.
     *
     * @param listener The ScrollableListener attached to the Fragment
     * @param position The position of the view in the adapter
     */
    public void onFragmentDetached(ScrollableListener listener, int position);
}
