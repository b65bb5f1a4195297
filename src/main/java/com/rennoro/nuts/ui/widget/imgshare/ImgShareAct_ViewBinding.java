/*
 * Wires an ImgShareAct to its layout when it is constructed. Each required view is found by id
 * and, where the target has a matching field, cast and stored in it. The five share buttons get a
 * debouncing click listener that calls target.onViewClicked with the clicked view. The binding
 * keeps the target and those buttons so that unbind can null the target's fields and remove the
 * listeners. A lookup throws with the quoted description when a view is missing or has the wrong
 * type, and a second unbind throws because the target is already gone.
 */
package com.rennoro.nuts.ui.widget.imgshare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * Binds ImgShareAct's share buttons and image card views and sends the button clicks to onViewClicked.
 */
public class ImgShareAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as cleared.
     */
    private ImgShareAct target;

    /**
     * Kept only so unbind can remove the click listeners; the gallery button has no field on the
     * target.
     */
    private View view_dialog_share_wechat;
    private View view_dialog_share_moments;
    private View view_dialog_share_weibo;
    private View view_dialog_share_qzone;
    private View view_dialog_share_gallery;

    @UiThread
    public ImgShareAct_ViewBinding(ImgShareAct target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImgShareAct_ViewBinding(final ImgShareAct target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler that need this id, and it appears
        // in the exception if the view is absent.
        view = Utils.findRequiredView(source, R.id.dialog_share_wechat, "field 'dialogShareWechat' and method 'onViewClicked'");
        target.dialogShareWechat = Utils.castView(view, R.id.dialog_share_wechat, "field 'dialogShareWechat'", TextView.class);
        view_dialog_share_wechat = view;
        // The debouncing listener drops further clicks until its reset is posted, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // The gallery button gets only the click handler and no target field, so its description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.dialog_share_gallery, "method 'onViewClicked'");
        view_dialog_share_gallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five views from here on are plain fields with no listeners; findRequiredViewAsType
        // does the lookup and the cast in one step.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.img_content_layout, "field 'contentLayout'", ScrollView.class);
        target.imgShareQr = Utils.findRequiredViewAsType(source, R.id.img_share_qr, "field 'imgShareQr'", ImageView.class);
        target.imgShareTxt = Utils.findRequiredViewAsType(source, R.id.img_share_txt, "field 'imgShareTxt'", TextView.class);
        target.imgShareSub = Utils.findRequiredViewAsType(source, R.id.img_share_sub, "field 'imgShareSub'", TextView.class);
        target.imgShareTitle = Utils.findRequiredViewAsType(source, R.id.img_share_title, "field 'imgShareTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgShareAct target = this.target;
        // Guards against a second unbind, which would otherwise null fields and touch listeners
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views that are about to be
        // discarded.
        target.dialogShareWechat = null;
        target.dialogShareMoments = null;
        target.dialogShareWeibo = null;
        target.dialogShareQzone = null;
        target.contentLayout = null;
        target.imgShareQr = null;
        target.imgShareTxt = null;
        target.imgShareSub = null;
        target.imgShareTitle = null;

        // Removing the listeners drops their hold on the target, so the buttons no longer keep the
        // activity reachable.
        view_dialog_share_wechat.setOnClickListener(null);
        view_dialog_share_wechat = null;
        view_dialog_share_moments.setOnClickListener(null);
        view_dialog_share_moments = null;
        view_dialog_share_weibo.setOnClickListener(null);
        view_dialog_share_weibo = null;
        view_dialog_share_qzone.setOnClickListener(null);
        view_dialog_share_qzone = null;
        view_dialog_share_gallery.setOnClickListener(null);
        view_dialog_share_gallery = null;
    }
}
