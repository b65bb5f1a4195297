/*
 * Wires GoodsDetailAct's views. Seven target fields are filled from the source view. Five of them
 * (back, share, like, join and the bottom bar) also get a debounced listener that calls the single
 * target.onClick(View), which must branch on the view's id. The list and the loading view get no
 * click handling. unbind nulls the fields, then detaches the five listeners through this binding's
 * own view references, and can run only once.
 */
package com.rennoro.nuts.ui.act.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * Binds the goods detail list, its title buttons and the buy bar, and routes their clicks to onClick.
 */
public class GoodsDetailAct_ViewBinding implements Unbinder {
  private GoodsDetailAct target;

  /**
   * Same view as mActGoodsDetailBackBtn. It is held here so unbind can remove its listener after
   * the target field is nulled.
   */
  private View actGoodsDetailBackBtnView;

  private View actGoodsDetailLikeBtnView;

  private View actGoodsDetailShareBtnView;

  private View actGoodsDetailBottomView;

  private View actGoodsDetailJoinBtnView;

  @UiThread
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
    // Searches the whole window decor view for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailAct_ViewBinding(final GoodsDetailAct target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.act_goods_detail_back_btn, "field 'mActGoodsDetailBackBtn' and method 'onClick'");
    target.mActGoodsDetailBackBtn = Utils.castView(view, R.id.act_goods_detail_back_btn, "field 'mActGoodsDetailBackBtn'", ImageView.class);
    actGoodsDetailBackBtnView = view;
    // Debounced: a second tap that comes before the main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActGoodsDetailList = Utils.findRequiredViewAsType(source, R.id.act_goods_detail_detail, "field 'mActGoodsDetailList'", RecyclerView.class);
    // A plain View, so any widget type is accepted under this id.
    target.mLoadingView = Utils.findRequiredView(source, R.id.act_goods_detail_loading_view, "field 'mLoadingView'");
    view = Utils.findRequiredView(source, R.id.act_goods_detail_share_btn, "field 'mActGoodsDetailShareBtn' and method 'onClick'");
    target.mActGoodsDetailShareBtn = Utils.castView(view, R.id.act_goods_detail_share_btn, "field 'mActGoodsDetailShareBtn'", ImageView.class);
    actGoodsDetailShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_goods_detail_like_btn, "field 'mActGoodsDetailLikeBtn' and method 'onClick'");
    target.mActGoodsDetailLikeBtn = Utils.castView(view, R.id.act_goods_detail_like_btn, "field 'mActGoodsDetailLikeBtn'", ImageView.class);
    actGoodsDetailLikeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_goods_detail_join_btn, "field 'mActGoodsDetailJoinBtn' and method 'onClick'");
    target.mActGoodsDetailJoinBtn = Utils.castView(view, R.id.act_goods_detail_join_btn, "field 'mActGoodsDetailJoinBtn'", TextView.class);
    actGoodsDetailJoinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar is itself clickable, so taps on it outside a child that handles its own
    // clicks also reach onClick.
    view = Utils.findRequiredView(source, R.id.act_goods_detail_bottom, "field 'mActGoodsDetailBottom' and method 'onClick'");
    target.mActGoodsDetailBottom = Utils.castView(view, R.id.act_goods_detail_bottom, "field 'mActGoodsDetailBottom'", FrameLayout.class);
    actGoodsDetailBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAct target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActGoodsDetailBackBtn = null;
    target.mActGoodsDetailList = null;
    target.mLoadingView = null;
    target.mActGoodsDetailShareBtn = null;
    target.mActGoodsDetailLikeBtn = null;
    target.mActGoodsDetailJoinBtn = null;
    target.mActGoodsDetailBottom = null;

    // Removing each listener releases the anonymous class that captured target.
    actGoodsDetailBackBtnView.setOnClickListener(null);
    actGoodsDetailBackBtnView = null;
    actGoodsDetailLikeBtnView.setOnClickListener(null);
    actGoodsDetailLikeBtnView = null;
    actGoodsDetailShareBtnView.setOnClickListener(null);
    actGoodsDetailShareBtnView = null;
    actGoodsDetailBottomView.setOnClickListener(null);
    actGoodsDetailBottomView = null;
    actGoodsDetailJoinBtnView.setOnClickListener(null);
    actGoodsDetailJoinBtnView = null;
  }
}
