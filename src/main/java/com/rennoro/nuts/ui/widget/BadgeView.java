/*
 * Shows a number in an inflated badge layout and caps the displayed value at two digits. Only the
 * constructor taking an AttributeSet exists, so the view is built with attributes, as when
 * inflated from XML.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;

public class BadgeView extends LinearLayout {
    private TextView mBadgeView;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.badge, this, true);
        mBadgeView = (TextView) root.findViewById(R.id.badge_number_view);
    }

    /**
     * Values above 99 show as "99+" (100 becomes "99+", while 99 stays "99"). Zero and negative
     * values are shown as they are.
     */
    public void setBadge(int n) {
        if (n > 99) {
            mBadgeView.setText("99+");
        } else {
            mBadgeView.setText(String.valueOf(n));
        }
    }
}
