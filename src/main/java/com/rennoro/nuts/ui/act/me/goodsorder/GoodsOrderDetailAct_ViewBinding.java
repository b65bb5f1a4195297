/*
 * Attaches GoodsOrderDetailAct's fields and click handler to views in its layout, and detaches
 * them in unbind. Eleven views are found by id and cast to their field types, and mLoadingView is
 * kept as a plain View. The online customer frame and the image layout each get a
 * DebouncingOnClickListener that forwards to onClick. The image layout has no field, so only its
 * listener links it to the activity.
 */
package com.rennoro.nuts.ui.act.me.goodsorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class GoodsOrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null to mark that bindings are gone.
   */
  private GoodsOrderDetailAct target;

  /**
   * The two click sources are kept so that unbind can remove their listeners; the image layout
   * view is held only here.
   */
  private View view2131297026;
  private View view2131297023;

  @UiThread
  public GoodsOrderDetailAct_ViewBinding(GoodsOrderDetailAct target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDetailAct_ViewBinding(final GoodsOrderDetailAct target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field if the id
    // is missing or the view has another type.
    target.mGoodsOrderDetailImage = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_image, "field 'mGoodsOrderDetailImage'", ImageView.class);
    target.mGoodsOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_title, "field 'mGoodsOrderDetailTitle'", TextView.class);
    target.mGoodsOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_num, "field 'mGoodsOrderDetailNum'", TextView.class);
    target.mGoodsOrderDetailSpec = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_spec, "field 'mGoodsOrderDetailSpec'", TextView.class);
    target.mGoodsOrderDetailPayed = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_payed, "field 'mGoodsOrderDetailPayed'", TextView.class);
    target.mGoodsOrderAddrMobile = Utils.findRequiredViewAsType(source, R.id.goods_order_addr_mobile, "field 'mGoodsOrderAddrMobile'", TextView.class);
    target.mGoodsOrderAddrUserName = Utils.findRequiredViewAsType(source, R.id.goods_order_addr_user_name, "field 'mGoodsOrderAddrUserName'", TextView.class);
    target.mGoodsOrderAddrDetail = Utils.findRequiredViewAsType(source, R.id.goods_order_addr_detail, "field 'mGoodsOrderAddrDetail'", TextView.class);
    target.mGoodsOrderDetailId = Utils.findRequiredViewAsType(source, R.id.goods_order_detail_id, "field 'mGoodsOrderDetailId'", TextView.class);
    // The frame is both a field and a click source, so it is fetched once with findRequiredView
    // and then cast.
    view = Utils.findRequiredView(source, R.id.goods_order_detail_online_customer, "field 'mGoodsOrderDetailOnlineCustomer' and method 'onClick'");
    target.mGoodsOrderDetailOnlineCustomer = Utils.castView(view, R.id.goods_order_detail_online_customer, "field 'mGoodsOrderDetailOnlineCustomer'", FrameLayout.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoodsOrderDetailWechatCustomer = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_wechat_customer, "field 'mGoodsOrderDetailWechatCustomer'", TextView.class);
    // No cast is needed because the field is declared as View.
    target.mLoadingView = Utils.findRequiredView(source, R.id.goods_order_detail_loading_view, "field 'mLoadingView'");
    // The description names only the method, since no field holds this view.
    view = Utils.findRequiredView(source, R.id.goods_order_detail_image_layout, "method 'onClick'");
    view2131297023 = view;
    // Both listeners call the same onClick, which tells the two apart by view id.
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
    GoodsOrderDetailAct target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds any view after unbinding.
    target.mGoodsOrderDetailImage = null;
    target.mGoodsOrderDetailTitle = null;
    target.mGoodsOrderDetailNum = null;
    target.mGoodsOrderDetailSpec = null;
    target.mGoodsOrderDetailPayed = null;
    target.mGoodsOrderAddrMobile = null;
    target.mGoodsOrderAddrUserName = null;
    target.mGoodsOrderAddrDetail = null;
    target.mGoodsOrderDetailId = null;
    target.mGoodsOrderDetailOnlineCustomer = null;
    target.mGoodsOrderDetailWechatCustomer = null;
    target.mLoadingView = null;

    // Clearing the listeners releases their reference to the activity; the held views are then
    // dropped too.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
