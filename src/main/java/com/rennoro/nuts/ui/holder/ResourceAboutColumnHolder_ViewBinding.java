/*
 * Binds the six views of an about-column row to the holder's fields and sends clicks on the four
 * text views to the holder's onViewClicked; unbind undoes all of it. The constructor looks up each
 * id under the given source view and fails if a required view is missing or has the wrong type.
 * The four clickable views are also kept here so that unbind can detach their listeners. unbind
 * may be called only once per binding.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/** ResourceAboutColumnHolder 的视图绑定器：四个文字都接到 onViewClicked */
public class ResourceAboutColumnHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    private ResourceAboutColumnHolder target;

    /**
     * The clickable views are kept apart from the holder's fields because unbind clears those
     * fields first and still needs the views to remove their listeners.
     */
    private View view_about_column_last;

    private View view_about_column_last_detail;

    private View view_about_column_next;

    private View view_about_column_next_detail;

    @UiThread
    public ResourceAboutColumnHolder_ViewBinding(final ResourceAboutColumnHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string is used
        // only in that error message.
        view = Utils.findRequiredView(source, R.id.about_column_last, "field 'aboutColumnLast' and method 'onViewClicked'");
        target.aboutColumnLast = Utils.castView(view, R.id.about_column_last, "field 'aboutColumnLast'", TextView.class);
        view_about_column_last = view;
        // The debouncing listener filters rapid repeat clicks; each view passes itself as p0, so
        // onViewClicked can tell the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_column_last_detail, "field 'aboutColumnLastDetail' and method 'onViewClicked'");
        target.aboutColumnLastDetail = Utils.castView(view, R.id.about_column_last_detail, "field 'aboutColumnLastDetail'", TextView.class);
        view_about_column_last_detail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two layouts are bound only as fields and get no listener, so unbind does not need to
        // track them.
        target.aboutLastLayout = Utils.findRequiredViewAsType(source, R.id.about_last_layout, "field 'aboutLastLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.about_column_next, "field 'aboutColumnNext' and method 'onViewClicked'");
        target.aboutColumnNext = Utils.castView(view, R.id.about_column_next, "field 'aboutColumnNext'", TextView.class);
        view_about_column_next = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_column_next_detail, "field 'aboutColumnNextDetail' and method 'onViewClicked'");
        target.aboutColumnNextDetail = Utils.castView(view, R.id.about_column_next_detail, "field 'aboutColumnNextDetail'", TextView.class);
        view_about_column_next_detail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aboutNextLayout = Utils.findRequiredViewAsType(source, R.id.about_next_layout, "field 'aboutNextLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourceAboutColumnHolder target = this.target;
        // A second unbind throws instead of passing quietly, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aboutColumnLast = null;
        target.aboutColumnLastDetail = null;
        target.aboutLastLayout = null;
        target.aboutColumnNext = null;
        target.aboutColumnNextDetail = null;
        target.aboutNextLayout = null;

        // Each listener is removed before the reference is dropped, so a reused view no longer
        // calls into the unbound holder.
        view_about_column_last.setOnClickListener(null);
        view_about_column_last = null;
        view_about_column_last_detail.setOnClickListener(null);
        view_about_column_last_detail = null;
        view_about_column_next.setOnClickListener(null);
        view_about_column_next = null;
        view_about_column_next_detail.setOnClickListener(null);
        view_about_column_next_detail = null;
    }
}
