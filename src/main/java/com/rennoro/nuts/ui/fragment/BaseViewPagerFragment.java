/*
 * Registers each pager page with its host activity while the page is attached, and unregisters it
 * on detach, so the activity can reach each page's scroll handling by index. The index must
 * already be in the arguments when the fragment attaches.
 */
package com.rennoro.nuts.ui.fragment;

import android.app.Activity;

import com.rennoro.nuts.ui.view.viewpagerheader.tools.ScrollableFragmentListener;
import com.rennoro.nuts.ui.view.viewpagerheader.tools.ScrollableListener;

/**
 * A page of a header-scrolling ViewPager: tells the host activity (a ScrollableFragmentListener)
 * its ScrollableListener, under the page index that newInstance put into the arguments.
 */
public abstract class BaseViewPagerFragment extends BaseFragment implements ScrollableListener {

    public static final String BUNDLE_FRAGMENT_INDEX = "BaseFragment.BUNDLE_FRAGMENT_INDEX";

    protected int mFragmentIndex;
    protected ScrollableFragmentListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            // Missing arguments or a missing key both leave the index at 0, so pages built without
            // the key all report index 0.
            mFragmentIndex = getArguments().getInt(BUNDLE_FRAGMENT_INDEX, 0);
        }
        if (activity instanceof ScrollableFragmentListener) {
            mListener = (ScrollableFragmentListener) activity;
            mListener.onFragmentAttached(this, mFragmentIndex);
        }
    }

    @Override
    public void onDetach() {
        if (mListener != null) {
            mListener.onFragmentDetached(this, mFragmentIndex);
            mListener = null;
        }
        super.onDetach();
    }
}
