/*
 * Connects the view fields and click handlers of ArticleDetailAct to the views in its layout, and
 * later undoes that link. The constructor looks up each required view under a root view, checks it
 * against the field's type, and stores it on the activity. Views that take clicks also get a
 * debouncing listener that forwards to the activity's onClick(View), onViewClicked() or
 * onViewClicked(View), and each of those views is also kept in a field of this object. unbind()
 * then nulls every activity field and removes each kept listener. The expected order is one
 * construction followed by at most one unbind.
 */
package com.rennoro.nuts.ui.act.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.MyFontTextView;
import com.melnykov.fab.FloatingActionButton;

/**
 * Implements the ButterKnife Unbinder contract, so the owner can keep this object and release
 * every binding with a single unbind() call; it refers to the activity only between construction
 * and unbind.
 */
public class ArticleDetailAct_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared at the start of unbind; a null value here is what
     * marks the bindings as already released.
     */
    private ArticleDetailAct target;

    /**
     * Each view7f… field keeps a view that was given a click listener, listed in the same order
     * the views are bound, so unbind can detach exactly those listeners; views bound without a
     * listener get no such field.
     */
    private View view7f09001e;

    private View view7f090020;

    private View view7f090022;

    private View view7f0900e3;

    private View view7f0900ed;

    private View view7f090173;

    private View view7f0902ac;

    private View view7f0900bb;

    private View view7f0900b6;

    private View view7f090495;

    private View view7f0904ad;

    private View view7f09002b;

    private View view7f090024;

    private View view7f09027c;

    private View view7f090279;

    private View view7f09027d;

    private View view7f0901ba;

    private View view7f090275;

    private View view7f090274;

    private View view7f090276;

    /**
     * Binds against the decor view of the activity's window, so the activity's content must
     * already be set before this runs; otherwise the first required id is not found beneath the
     * decor view and binding throws.
     */
    @UiThread
    public ArticleDetailAct_ViewBinding(ArticleDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class throws at once, and
     * the quoted description, naming the field and the handler method if there is one, goes into
     * the error message. The first failure stops binding, so fields later in this list stay unset
     * and no listeners are attached to views further down.
     */
    @UiThread
    public ArticleDetailAct_ViewBinding(final ArticleDetailAct target, View source) {
        this.target = target;

        // One local is reused for every clickable view: each is found as a plain View, cast for
        // the activity field, and the same uncast reference is then kept in a view7f… field and
        // given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.act_article_detail_back_btn, "field 'mActArticleDetailBackBtn' and method 'onClick'");
        target.mActArticleDetailBackBtn = Utils.castView(view, R.id.act_article_detail_back_btn, "field 'mActArticleDetailBackBtn'", ImageView.class);
        view7f09001e = view;
        // The debouncing listener drops a click that comes in while an earlier click from any
        // listener of this kind is still pending, and it passes the clicked view on to onClick, so
        // the activity can tell the many buttons sharing that method apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_article_detail_like_btn, "field 'mActArticleDetailLikeBtn' and method 'onClick'");
        target.mActArticleDetailLikeBtn = Utils.castView(view, R.id.act_article_detail_like_btn, "field 'mActArticleDetailLikeBtn'", ImageView.class);
        view7f090020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_article_detail_share_btn, "field 'mActArticleDetailShareBtn' and method 'onClick'");
        target.mActArticleDetailShareBtn = Utils.castView(view, R.id.act_article_detail_share_btn, "field 'mActArticleDetailShareBtn'", ImageView.class);
        view7f090022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call, which is enough for
        // views that need no listener and so no kept reference.
        target.mActArticleDetailDetail = Utils.findRequiredViewAsType(source, R.id.act_article_detail_detail, "field 'mActArticleDetailDetail'", RecyclerView.class);
        // Only findRequiredView is used here, so the field receives the plain View with no class
        // check. A missing id still throws.
        target.mLoadingView = Utils.findRequiredView(source, R.id.act_article_detail_loading_view, "field 'mLoadingView'");
        view = Utils.findRequiredView(source, R.id.article_cmt_layout, "field 'cmt_layout' and method 'onClick'");
        target.cmt_layout = Utils.castView(view, R.id.article_cmt_layout, "field 'cmt_layout'", LinearLayout.class);
        view7f0900e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout row itself takes clicks; sub_btn, bound just below, gets no listener of its
        // own here.
        view = Utils.findRequiredView(source, R.id.article_sub_layout, "field 'sub_layout' and method 'onClick'");
        target.sub_layout = Utils.castView(view, R.id.article_sub_layout, "field 'sub_layout'", LinearLayout.class);
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sub_btn = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'sub_btn'", TextView.class);
        // cmt_icon and cmt_layout both forward to the same onClick, and each arrives there as a
        // different view.
        view = Utils.findRequiredView(source, R.id.cmt_icon, "field 'cmt_icon' and method 'onClick'");
        target.cmt_icon = Utils.castView(view, R.id.cmt_icon, "field 'cmt_icon'", ImageView.class);
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cmt_num = Utils.findRequiredViewAsType(source, R.id.cmt_num, "field 'cmt_num'", TextView.class);
        target.collection_btn = Utils.findRequiredViewAsType(source, R.id.collection_btn, "field 'collection_btn'", ImageView.class);
        // Unlike the other buttons, the fab calls the no-argument onViewClicked(), so the handler
        // is not told which view was clicked.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        view7f0902ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // bottomMusic is only bound, while musicFrameLayout further down is the music view that
        // forwards clicks.
        target.bottomMusic = Utils.findRequiredViewAsType(source, R.id.article_bottom_music, "field 'bottomMusic'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.alert_text, "field 'alertText' and method 'onClick'");
        target.alertText = Utils.castView(view, R.id.alert_text, "field 'alertText'", TextView.class);
        view7f0900bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alert_close, "field 'alertClose' and method 'onClick'");
        target.alertClose = Utils.castView(view, R.id.alert_close, "field 'alertClose'", ImageView.class);
        view7f0900b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.music_frame_layout, "field 'musicFrameLayout' and method 'onClick'");
        target.musicFrameLayout = Utils.castView(view, R.id.music_frame_layout, "field 'musicFrameLayout'", FrameLayout.class);
        view7f090495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_action_show, "field 'newActionShow' and method 'onClick'");
        target.newActionShow = Utils.castView(view, R.id.new_action_show, "field 'newActionShow'", FrameLayout.class);
        view7f0904ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This like button comes from an id that differs from act_article_detail_like_btn above.
        // Both forward to the same onClick, and the view passed in carries the id that tells them
        // apart.
        view = Utils.findRequiredView(source, R.id.act_campaign_detail_like_btn, "field 'mLikeBtn' and method 'onClick'");
        target.mLikeBtn = Utils.castView(view, R.id.act_campaign_detail_like_btn, "field 'mLikeBtn'", ImageView.class);
        view7f09002b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_article_more_btn, "field 'mMenuMore' and method 'onClick'");
        target.mMenuMore = Utils.castView(view, R.id.act_article_more_btn, "field 'mMenuMore'", ImageView.class);
        view7f090024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The column_success views are bound as fields only, for the activity to fill in. The
        // three share views that follow are the clickable part of this group.
        target.columnSuccessBg = Utils.findRequiredViewAsType(source, R.id.column_success_bg, "field 'columnSuccessBg'", ImageView.class);
        target.columnSuccessTitle = Utils.findRequiredViewAsType(source, R.id.column_success_title, "field 'columnSuccessTitle'", TextView.class);
        target.columnSuccessDesc = Utils.findRequiredViewAsType(source, R.id.column_success_desc, "field 'columnSuccessDesc'", MyFontTextView.class);
        target.columnSuccessAuthor = Utils.findRequiredViewAsType(source, R.id.column_success_author, "field 'columnSuccessAuthor'", MyFontTextView.class);
        target.columnSuccessQr = Utils.findRequiredViewAsType(source, R.id.column_success_qr, "field 'columnSuccessQr'", ImageView.class);
        target.columnSuccessColumnTitle = Utils.findRequiredViewAsType(source, R.id.column_success_column_title, "field 'columnSuccessColumnTitle'", TextView.class);
        // All three share targets call onClick with their own view, like the header buttons, and
        // not the onViewClicked(View) overload used by the pay group below.
        view = Utils.findRequiredView(source, R.id.dialog_share_wechat, "field 'dialogShareWechat' and method 'onClick'");
        target.dialogShareWechat = Utils.castView(view, R.id.dialog_share_wechat, "field 'dialogShareWechat'", TextView.class);
        view7f09027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_share_moments, "field 'dialogShareMoments' and method 'onClick'");
        target.dialogShareMoments = Utils.castView(view, R.id.dialog_share_moments, "field 'dialogShareMoments'", TextView.class);
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_share_weibo, "field 'dialogShareWeibo' and method 'onClick'");
        target.dialogShareWeibo = Utils.castView(view, R.id.dialog_share_weibo, "field 'dialogShareWeibo'", TextView.class);
        view7f09027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The Cp-suffixed views mirror the column_success set under separate ids. All of them,
        // including columnSuccessDate and its copy, are bound without listeners.
        target.paySuccessLayout = Utils.findRequiredViewAsType(source, R.id.pay_success_layout, "field 'paySuccessLayout'", FrameLayout.class);
        target.columnSuccessBgCp = Utils.findRequiredViewAsType(source, R.id.column_success_bg_cp, "field 'columnSuccessBgCp'", ImageView.class);
        target.columnSuccessTitleCp = Utils.findRequiredViewAsType(source, R.id.column_success_title_cp, "field 'columnSuccessTitleCp'", TextView.class);
        target.columnSuccessDescCp = Utils.findRequiredViewAsType(source, R.id.column_success_desc_cp, "field 'columnSuccessDescCp'", MyFontTextView.class);
        target.columnSuccessAuthorCp = Utils.findRequiredViewAsType(source, R.id.column_success_author_cp, "field 'columnSuccessAuthorCp'", MyFontTextView.class);
        target.columnSuccessDate = Utils.findRequiredViewAsType(source, R.id.column_success_date, "field 'columnSuccessDate'", MyFontTextView.class);
        target.columnSuccessDateCp = Utils.findRequiredViewAsType(source, R.id.column_success_date_cp, "field 'columnSuccessDateCp'", MyFontTextView.class);
        target.columnSuccessQrCp = Utils.findRequiredViewAsType(source, R.id.column_success_qr_cp, "field 'columnSuccessQrCp'", ImageView.class);
        target.columnSuccessColumnTitleCp = Utils.findRequiredViewAsType(source, R.id.column_success_column_title_cp, "field 'columnSuccessColumnTitleCp'", TextView.class);
        target.columnShareLayout = Utils.findRequiredViewAsType(source, R.id.column_share_layout, "field 'columnShareLayout'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.article_bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        // columnSuccessClose is bound with no listener, unlike columnPaySuccessClose below, which
        // forwards its clicks.
        target.columnSuccessClose = Utils.findRequiredViewAsType(source, R.id.column_success_close, "field 'columnSuccessClose'", ImageView.class);
        target.columnPaySuccessBg = Utils.findRequiredViewAsType(source, R.id.column_pay_success_bg, "field 'columnPaySuccessBg'", ImageView.class);
        target.columnPaySuccessTitle = Utils.findRequiredViewAsType(source, R.id.column_pay_success_title, "field 'columnPaySuccessTitle'", TextView.class);
        target.columnPaySuccessDesc = Utils.findRequiredViewAsType(source, R.id.column_pay_success_desc, "field 'columnPaySuccessDesc'", MyFontTextView.class);
        target.columnPaySuccessAuthor = Utils.findRequiredViewAsType(source, R.id.column_pay_success_author, "field 'columnPaySuccessAuthor'", MyFontTextView.class);
        target.columnPaySuccessQr = Utils.findRequiredViewAsType(source, R.id.column_pay_success_qr, "field 'columnPaySuccessQr'", ImageView.class);
        target.columnPaySuccessLayout = Utils.findRequiredViewAsType(source, R.id.column_pay_success_layout, "field 'columnPaySuccessLayout'", FrameLayout.class);
        target.columnPaySuccessBgCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_bg_cp, "field 'columnPaySuccessBgCp'", ImageView.class);
        target.columnPaySuccessTitleCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_title_cp, "field 'columnPaySuccessTitleCp'", TextView.class);
        target.columnPaySuccessDescCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_desc_cp, "field 'columnPaySuccessDescCp'", MyFontTextView.class);
        target.columnPaySuccessAuthorCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_author_cp, "field 'columnPaySuccessAuthorCp'", MyFontTextView.class);
        target.columnPaySuccessQrCp = Utils.findRequiredViewAsType(source, R.id.column_pay_success_qr_cp, "field 'columnPaySuccessQrCp'", ImageView.class);
        target.columnPayShareLayout = Utils.findRequiredViewAsType(source, R.id.column_pay_share_layout, "field 'columnPayShareLayout'", LinearLayout.class);
        // From here on, the four clickable views call onViewClicked(View). This overload is
        // separate from the fab's no-argument onViewClicked() and receives the clicked view, so
        // the pay close button and the three pay share targets can be told apart.
        view = Utils.findRequiredView(source, R.id.column_pay_success_close, "field 'columnPaySuccessClose' and method 'onViewClicked'");
        target.columnPaySuccessClose = Utils.castView(view, R.id.column_pay_success_close, "field 'columnPaySuccessClose'", ImageView.class);
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_pay_share_wechat, "field 'dialogPayShareWechat' and method 'onViewClicked'");
        target.dialogPayShareWechat = Utils.castView(view, R.id.dialog_pay_share_wechat, "field 'dialogPayShareWechat'", TextView.class);
        view7f090275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_pay_share_moments, "field 'dialogPayShareMoments' and method 'onViewClicked'");
        target.dialogPayShareMoments = Utils.castView(view, R.id.dialog_pay_share_moments, "field 'dialogPayShareMoments'", TextView.class);
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_pay_share_weibo, "field 'dialogPayShareWeibo' and method 'onViewClicked'");
        target.dialogPayShareWeibo = Utils.castView(view, R.id.dialog_pay_share_weibo, "field 'dialogPayShareWeibo'", TextView.class);
        view7f090276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super, as the CallSuper annotation requires, or the
     * activity fields and listeners stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before any clearing is done. A second call, or
        // a call on bindings that are already released, therefore throws IllegalStateException and
        // does not touch the views again.
        ArticleDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, any activity code that dereferences them throws a
        // NullPointerException, so the activity must not use its views after unbind.
        target.mActArticleDetailBackBtn = null;
        target.mActArticleDetailLikeBtn = null;
        target.mActArticleDetailShareBtn = null;
        target.mActArticleDetailDetail = null;
        target.mLoadingView = null;
        target.cmt_layout = null;
        target.sub_layout = null;
        target.sub_btn = null;
        target.cmt_icon = null;
        target.cmt_num = null;
        target.collection_btn = null;
        target.fab = null;
        target.bottomMusic = null;
        target.alertText = null;
        target.alertClose = null;
        target.musicFrameLayout = null;
        target.newActionShow = null;
        target.mLikeBtn = null;
        target.mMenuMore = null;
        target.columnSuccessBg = null;
        target.columnSuccessTitle = null;
        target.columnSuccessDesc = null;
        target.columnSuccessAuthor = null;
        target.columnSuccessQr = null;
        target.columnSuccessColumnTitle = null;
        target.dialogShareWechat = null;
        target.dialogShareMoments = null;
        target.dialogShareWeibo = null;
        target.paySuccessLayout = null;
        target.columnSuccessBgCp = null;
        target.columnSuccessTitleCp = null;
        target.columnSuccessDescCp = null;
        target.columnSuccessAuthorCp = null;
        target.columnSuccessDate = null;
        target.columnSuccessDateCp = null;
        target.columnSuccessQrCp = null;
        target.columnSuccessColumnTitleCp = null;
        target.columnShareLayout = null;
        target.bottomLayout = null;
        target.columnSuccessClose = null;
        target.columnPaySuccessBg = null;
        target.columnPaySuccessTitle = null;
        target.columnPaySuccessDesc = null;
        target.columnPaySuccessAuthor = null;
        target.columnPaySuccessQr = null;
        target.columnPaySuccessLayout = null;
        target.columnPaySuccessBgCp = null;
        target.columnPaySuccessTitleCp = null;
        target.columnPaySuccessDescCp = null;
        target.columnPaySuccessAuthorCp = null;
        target.columnPaySuccessQrCp = null;
        target.columnPayShareLayout = null;
        target.columnPaySuccessClose = null;
        target.dialogPayShareWechat = null;
        target.dialogPayShareMoments = null;
        target.dialogPayShareWeibo = null;

        // Listeners are removed before the references are dropped, so a view that stays attached
        // cannot call back into the activity. Every kept field is non-null at this point, because
        // a constructed binding has set all twenty of them; if binding had failed, the constructor
        // would have thrown.
        view7f09001e.setOnClickListener(null);
        view7f09001e = null;
        view7f090020.setOnClickListener(null);
        view7f090020 = null;
        view7f090022.setOnClickListener(null);
        view7f090022 = null;
        view7f0900e3.setOnClickListener(null);
        view7f0900e3 = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f0902ac.setOnClickListener(null);
        view7f0902ac = null;
        view7f0900bb.setOnClickListener(null);
        view7f0900bb = null;
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
        view7f090495.setOnClickListener(null);
        view7f090495 = null;
        view7f0904ad.setOnClickListener(null);
        view7f0904ad = null;
        view7f09002b.setOnClickListener(null);
        view7f09002b = null;
        view7f090024.setOnClickListener(null);
        view7f090024 = null;
        view7f09027c.setOnClickListener(null);
        view7f09027c = null;
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f09027d.setOnClickListener(null);
        view7f09027d = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f090275.setOnClickListener(null);
        view7f090275 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090276.setOnClickListener(null);
        view7f090276 = null;
    }
}
