/*
 * Binds ShareToFriendAct's four share targets and its rule link under a given root or the window's
 * decor view. Each view is stored in the activity's field, and every click is sent to
 * onViewClicked with the tapped view. The five views are also kept privately so that unbind can
 * detach their listeners after clearing the activity's fields. unbind works once and throws if
 * called again.
 */
package com.rennoro.nuts.ui.act.me.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * Binds ShareToFriendAct's share buttons and rule link and sends their clicks to onViewClicked.
 */
public class ShareToFriendAct_ViewBinding implements Unbinder {
    private ShareToFriendAct target;

    /**
     * Kept only so that unbind can call setOnClickListener(null) on each of these views.
     */
    private View view_dialog_share_wechat;
    private View view_dialog_share_moments;
    private View view_dialog_share_weibo;
    private View view_dialog_share_qzone;
    private View view_songguo_rule;

    @UiThread
    public ShareToFriendAct_ViewBinding(ShareToFriendAct target) {
        // Binding an activity uses its decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareToFriendAct_ViewBinding(final ShareToFriendAct target, View source) {
        this.target = target;

        View view;
        // Throws if dialog_share_wechat is missing, and castView below throws if the view found is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.dialog_share_wechat, "field 'dialogShareWechat' and method 'onViewClicked'");
        target.dialogShareWechat = Utils.castView(view, R.id.dialog_share_wechat, "field 'dialogShareWechat'", TextView.class);
        view_dialog_share_wechat = view;
        // Debounced: after one tap, taps on any debounced view are dropped until the re-enable
        // posted to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call this same method with the tapped view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_share_moments, "field 'dialogShareMoments' and method 'onViewClicked'");
        target.dialogShareMoments = Utils.castView(view, R.id.dialog_share_moments, "field 'dialogShareMoments'", TextView.class);
        view_dialog_share_moments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_share_weibo, "field 'dialogShareWeibo' and method 'onViewClicked'");
        target.dialogShareWeibo = Utils.castView(view, R.id.dialog_share_weibo, "field 'dialogShareWeibo'", TextView.class);
        view_dialog_share_weibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_share_qzone, "field 'dialogShareQzone' and method 'onViewClicked'");
        target.dialogShareQzone = Utils.castView(view, R.id.dialog_share_qzone, "field 'dialogShareQzone'", TextView.class);
        view_dialog_share_qzone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rule link is bound the same way as the share buttons and uses the same click method.
        view = Utils.findRequiredView(source, R.id.songguo_rule, "field 'songguoRule' and method 'onViewClicked'");
        target.songguoRule = Utils.castView(view, R.id.songguo_rule, "field 'songguoRule'", TextView.class);
        view_songguo_rule = view;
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
        ShareToFriendAct target = this.target;
        // target serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, then the listeners are removed, then this
        // binding's own view references are dropped.
        target.dialogShareWechat = null;
        target.dialogShareMoments = null;
        target.dialogShareWeibo = null;
        target.dialogShareQzone = null;
        target.songguoRule = null;
        // Removing each listener drops the reference from the view to the activity that the
        // listener captured.
        view_dialog_share_wechat.setOnClickListener(null);
        view_dialog_share_wechat = null;
        view_dialog_share_moments.setOnClickListener(null);
        view_dialog_share_moments = null;
        view_dialog_share_weibo.setOnClickListener(null);
        view_dialog_share_weibo = null;
        view_dialog_share_qzone.setOnClickListener(null);
        view_dialog_share_qzone = null;
        view_songguo_rule.setOnClickListener(null);
        view_songguo_rule = null;
    }
}
