/*
 * Looks up MyNutsAct's list and seven clickable views under a given root or the window's decor
 * view, and stores each one in the activity's field. Clicks on all seven go to onViewClicked along
 * with the tapped view. Each clickable view is also kept in a private field so that unbind can
 * remove its listener. unbind may run only once after binding: it clears the activity's fields,
 * detaches the listeners and then drops its own references.
 */
package com.rennoro.nuts.ui.act.me.nuts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * Binds MyNutsAct's views and sends the clicks of its buttons to onViewClicked.
 */
public class MyNutsAct_ViewBinding implements Unbinder {
    private MyNutsAct target;

    /**
     * References to the seven clickable views, held only so unbind can detach their listeners. The
     * list has no such field because it gets no listener.
     */
    private View view_back_btn;
    private View view_detail_title;
    private View view_my_nuts_num;
    private View view_nuts_rule;
    private View view_nuts_detail;
    private View view_nuts_invite;
    private View view_nuts_kefu;

    @UiThread
    public MyNutsAct_ViewBinding(MyNutsAct target) {
        // When the activity itself is bound, its decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNutsAct_ViewBinding(final MyNutsAct target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view is not a RecyclerView, and the exception stops
        // the whole binding.
        target.nutsList = Utils.findRequiredViewAsType(source, R.id.nuts_list, "field 'nutsList'", RecyclerView.class);
        // findRequiredView throws if the id is absent, and castView throws if the view found is
        // not an ImageView; the error message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        view_back_btn = view;
        // DebouncingOnClickListener shares one enable flag among all its instances. After a tap,
        // any further tap on a debounced view is ignored until the main thread runs the re-enable
        // that the listener posts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, and all seven listeners call this same method.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_title, "field 'detailTitle' and method 'onViewClicked'");
        target.detailTitle = Utils.castView(view, R.id.detail_title, "field 'detailTitle'", TextView.class);
        view_detail_title = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_nuts_num, "field 'myNuts' and method 'onViewClicked'");
        target.myNuts = Utils.castView(view, R.id.my_nuts_num, "field 'myNuts'", TextView.class);
        view_my_nuts_num = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nuts_rule, "field 'nutsRule' and method 'onViewClicked'");
        target.nutsRule = Utils.castView(view, R.id.nuts_rule, "field 'nutsRule'", TextView.class);
        view_nuts_rule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nuts_detail, "field 'nutsDetail' and method 'onViewClicked'");
        target.nutsDetail = Utils.castView(view, R.id.nuts_detail, "field 'nutsDetail'", TextView.class);
        view_nuts_detail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nuts_invite, "field 'nutsInvite' and method 'onViewClicked'");
        target.nutsInvite = Utils.castView(view, R.id.nuts_invite, "field 'nutsInvite'", TextView.class);
        view_nuts_invite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nuts_kefu, "field 'nutsKefu' and method 'onViewClicked'");
        target.nutsKefu = Utils.castView(view, R.id.nuts_kefu, "field 'nutsKefu'", TextView.class);
        view_nuts_kefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNutsAct target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field set in the constructor, including nutsList, is cleared here.
        target.backBtn = null;
        target.detailTitle = null;
        target.nutsKefu = null;
        target.myNuts = null;
        target.nutsDetail = null;
        target.nutsList = null;
        target.nutsInvite = null;
        target.nutsRule = null;
        // Removing the listeners means the views no longer hold the activity through the captured
        // target, even if the views outlive it.
        view_back_btn.setOnClickListener(null);
        view_back_btn = null;
        view_detail_title.setOnClickListener(null);
        view_detail_title = null;
        view_my_nuts_num.setOnClickListener(null);
        view_my_nuts_num = null;
        view_nuts_rule.setOnClickListener(null);
        view_nuts_rule = null;
        view_nuts_detail.setOnClickListener(null);
        view_nuts_detail = null;
        view_nuts_invite.setOnClickListener(null);
        view_nuts_invite = null;
        view_nuts_kefu.setOnClickListener(null);
        view_nuts_kefu = null;
    }
}
