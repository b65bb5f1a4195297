package com.rennoro.nuts.ui.widget.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * Live detail list: a PullToZoomRecyclerViewEx whose header (cover and author block) is sized in
 * pixels, and whose zoom can be switched off.
 */
public class PullToZoomLiveDetailView extends PullToZoomRecyclerViewEx {

    private boolean mZoomEnabled = true;

    public PullToZoomLiveDetailView(Context context) {
        super(context);
    }

    public PullToZoomLiveDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderViewSize(int width, int height) {
        setHeaderLayoutParams(new AbsListView.LayoutParams(width, height));
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        mZoomEnabled = zoomEnabled;
    }

    @Override
    public boolean isPullToZoomEnabled() {
        return mZoomEnabled;
    }
}
