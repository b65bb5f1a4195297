/*
 * Binds a strip of three action items, love, comment and share, inside an already inflated layout.
 * The constructor finds the strip container by id, then builds one OpItemView per item, each of
 * which finds its child view and fills in its icon and label. Callers reach the views through the
 * public fields.
 */
package com.rennoro.nuts.ui.view;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.ThemeManager;

public class OpStripView {
    public View container;
    public OpItemView loveView;
    public OpItemView commentView;
    public OpItemView shareView;
    /**
     * Throws RuntimeException when the id is not found under parentView, so a wrong id fails at
     * construction instead of on first use.
     */
    public OpStripView(View parentView, @IdRes int opStripContainerId) {
        container = parentView.findViewById(opStripContainerId);
        if (container == null) {
            throw new RuntimeException("stripId not found");
        }
        // Each icon id is whatever ThemeManager.resolveAttribute returns for its theme attribute.
        loveView = new OpItemView(container, R.id.op_love, R.string.message_view_love, ThemeManager.resolveAttribute(R.attr.hzbTrendLoveIcon));
        commentView = new OpItemView(container, R.id.op_comment, R.string.message_view_comment, ThemeManager.resolveAttribute(R.attr.hzbTrendCommentIcon));
        shareView = new OpItemView(container, R.id.op_share, R.string.message_view_share, ThemeManager.resolveAttribute(R.attr.hzbTrendShareIcon));
    }

    public static class OpItemView{
        public ViewGroup container;
        public ImageView icon;
        public TextView label;

        /**
         * Private, so only OpStripView creates items; the view with this id must be a ViewGroup
         * holding op_icon and op_label children.
         */
        private OpItemView(View parent, @IdRes int id, @StringRes int labelRes, @DrawableRes int icon256Res) {
            View view = parent.findViewById(id);
            this.container = (ViewGroup) view;
            this.icon = (ImageView) view.findViewById(R.id.op_icon);
            this.label = (TextView) view.findViewById(R.id.op_label);

            this.icon.setImageResource(icon256Res);
            this.label.setText(labelRes);
        }
    }
}
