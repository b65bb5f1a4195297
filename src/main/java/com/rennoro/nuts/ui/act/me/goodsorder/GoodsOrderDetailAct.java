/*
 * Shows one goods order, looked up by the "id" extra. onCreate checks the id and sets the layout.
 * initWidget requests the order through OrderModel.getOrderById with mLoadingView as the progress
 * view, and the success callback stores the order and fills the texts and image via
 * initOrderDetail. Until that callback arrives mGoodsOrderModel is null, so both click branches
 * check it before use. Tapping the image area opens the goods detail screen; tapping the online
 * customer area opens a customer service chat carrying the goods title, text, image and share
 * link.
 */
package com.rennoro.nuts.ui.act.me.goodsorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.customer.CustomerAct;
import com.rennoro.nuts.ui.act.goods.GoodsDetailAct;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.ViewUtil;

public class GoodsOrderDetailAct extends BaseAct {
  @BindView(R.id.goods_order_detail_image)
  ImageView mGoodsOrderDetailImage;
  @BindView(R.id.goods_order_detail_title)
  TextView  mGoodsOrderDetailTitle;
  @BindView(R.id.goods_order_detail_num)
  TextView  mGoodsOrderDetailNum;
  @BindView(R.id.goods_order_detail_spec)
  TextView  mGoodsOrderDetailSpec;
  @BindView(R.id.goods_order_detail_payed)
  TextView  mGoodsOrderDetailPayed;
  @BindView(R.id.goods_order_addr_mobile)
  TextView  mGoodsOrderAddrMobile;
  @BindView(R.id.goods_order_addr_user_name)
  TextView  mGoodsOrderAddrUserName;
  @BindView(R.id.goods_order_addr_detail)
  TextView  mGoodsOrderAddrDetail;
  @BindView(R.id.goods_order_detail_id)
  TextView  mGoodsOrderDetailId;
  @BindView(R.id.goods_order_detail_online_customer)
  FrameLayout mGoodsOrderDetailOnlineCustomer;
  @BindView(R.id.activity_order_detail_wechat_customer)
  TextView mGoodsOrderDetailWechatCustomer;
  /**
   * Passed to getOrderById as the view shown while the order loads.
   */
  @BindView(R.id.goods_order_detail_loading_view)
  View      mLoadingView;
  /**
   * Order id from the "id" extra, defaulting to an empty string.
   */
  private String     mId;
  /**
   * Null until getOrderById succeeds; it is assigned only in that success callback.
   */
  private OrderModel mGoodsOrderModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mId = this.getExtra("id", "");
    // An empty id shows a no-data toast and finishes before any layout is set.
    if (CheckTool.isEmpty(mId)) {
      NutsToastUtil.toast(this, "暂无数据");
      finish();
      return;
    }
    setContentView(R.layout.act_goods_order_detail);
  }

  @Override
  protected void setHeader() {
    setTitle(R.string.goods_order_detail);
    showTitleLine(true);
    setLeftDefaultBack();
  }

  @Override
  protected void initWidget() {
    // The WeChat label is filled straight away, independent of the order request.
    mGoodsOrderDetailWechatCustomer.setText(ResourceUtil.getString(R.string.customer_wechat, "example_wechat"));
    // onFailed does nothing, so on failure the texts keep their layout values and both click
    // branches stay inert.
    OrderModel.getOrderById(this, mId, mLoadingView, new OrderModel.OrderRequestCallback() {
      @Override
      public void onSuccess(boolean local, OrderModel orderModel) {
        mGoodsOrderModel = orderModel;
        initOrderDetail();
      }
      @Override
      public void onFailed(String failedMsg) {

      }
    });
  }

  @Override
  protected void setWidgetState() {

  }

  /**
   * Requires mGoodsOrderModel and its goods entry to be present; fills the image, title and
   * formatted order fields from them.
   */
  private void initOrderDetail() {
    GoodsModel goodsModel = mGoodsOrderModel.getGoods();
    ImageLoading.getInstance().loadSmallImage(this, mGoodsOrderDetailImage, goodsModel.getTopImageUrl());
    mGoodsOrderDetailTitle.setText(goodsModel.getTitle());
    ViewUtil.resetHeight(mGoodsOrderDetailImage, 343, 220, DisplayUtil.dp2px(32));
    mGoodsOrderDetailNum.setText(ResourceUtil.getString(R.string.goods_order_num, mGoodsOrderModel.getQuantity(), "个"));
    mGoodsOrderDetailSpec.setText(ResourceUtil.getString(R.string.goods_order_spec, mGoodsOrderModel.getTitle()));
    // A price of 0 shows the free label; any other price shows the value of getPay formatted with
    // R.string.payed.
    mGoodsOrderDetailPayed.setText(mGoodsOrderModel.getPrice()==0?"免费":ResourceUtil.getString(R.string.payed, mGoodsOrderModel.getPay()));
    mGoodsOrderAddrUserName.setText(ResourceUtil.getString(R.string.goods_order_addr_name, mGoodsOrderModel.getName()));
    mGoodsOrderAddrMobile.setText(mGoodsOrderModel.getMobile());
    mGoodsOrderAddrDetail.setText(ResourceUtil.getString(R.string.goods_order_addr_detail, mGoodsOrderModel.getAddress()));
    mGoodsOrderDetailId.setText(ResourceUtil.getString(R.string.goods_order_id, mGoodsOrderModel.getTradeNo()));
  }

  @OnClick({R.id.goods_order_detail_image_layout, R.id.goods_order_detail_online_customer})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.goods_order_detail_image_layout:
        // the order may not be loaded yet
        if (mGoodsOrderModel == null) {
          break;
        }
        // The goods detail screen receives the order's goods id under the "goods_id" key.
        Intent intent = new Intent(getApplicationContext(), GoodsDetailAct.class);
        intent.putExtra("goods_id", mGoodsOrderModel.getGoods().getId());
        startActivity(intent);
        break;
      case R.id.goods_order_detail_online_customer:
        if (mGoodsOrderModel != null) {
          GoodsModel goodsModel = mGoodsOrderModel.getGoods();
          // IntentBuilder targets CustomerAct, with visitor info from UserModel and nick display
          // on. The four extras below then carry the goods title, text, top image URL and share
          // URL into the chat.
          intent = new IntentBuilder(getApplicationContext())
              .setTargetClass(CustomerAct.class)
              .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
              .setVisitorInfo(UserModel.createVisitorInfo())
              .setShowUserNick(true)
              .build();
          intent.putExtra("extra_custom_title", goodsModel.getTitle());
          intent.putExtra("extra_custom_desc", goodsModel.getText());
          intent.putExtra("extra_custom_img", goodsModel.getTopImageUrl());
          intent.putExtra("extra_custom_url", goodsModel.getShareUrl());
          startActivity(intent);

        }
        break;
      default:
    }
  }
}
