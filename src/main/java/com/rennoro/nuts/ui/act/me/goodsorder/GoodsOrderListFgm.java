/*
 * Lists the user's goods orders, with paging run by BaseRecyclerViewFgm. getData asks
 * OrderModel.getGoodsOrderList for a page keyed by a ct cursor, then hands the result, or null on
 * failure, to the list callback with the same page number. Clicking a row opens
 * GoodsOrderDetailAct with that order's id.
 */
package com.rennoro.nuts.ui.act.me.goodsorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.goods.GoodsOrderApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

public class GoodsOrderListFgm extends BaseRecyclerViewFgm
    implements GoodsOrderApt.GoodsClickListener{
  public static GoodsOrderListFgm newInstance(){
    Bundle bundle = new Bundle();
    GoodsOrderListFgm fragment = new GoodsOrderListFgm();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected LibraryBaseRecyclerViewAdapter getAdapter() {
    return new GoodsOrderApt(getTopActivity());
  }

  @Override
  protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
    // 获取数据
    long ct = page == 1 ? 0 : getLastCt();
    OrderModel.getGoodsOrderList(getTopActivity(), ct, getProgressView(state), new OrderModel.OrderListRequestCallback() {
      @Override
      public void onSuccess(boolean isLocal, List<OrderModel> data) {
        callBack.requestCallBack(data, page);
      }

      @Override
      public void onFailed(String failedMsg) {
          // A failure reports null data for the same page instead of a list.
          callBack.requestCallBack(null, page);
      }
    });
  }

  @Override
  public void setWidgetState() {
    getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12 ), 0, 0);
    getBaseRecyclerView().setClipToPadding(false);
    getBaseRecyclerView().setBackgroundResource(R.color.white);
    ((GoodsOrderApt)getParentAdapter()).setRecyclerViewClickListener(this);
  }

  @Override
  public void onItemClick(View view, int position, OrderModel data) {
    Intent intent = new Intent(getTopActivity().getApplicationContext(), GoodsOrderDetailAct.class);
    intent.putExtra("id", data.getId());
    startActivity(intent);
  }

  /**
   * Returns 0 when there is no last item or it is not an OrderModel, otherwise its ct minus 1.
   */
  protected long getLastCt() {
    return getLastItem() == null || !(getLastItem() instanceof OrderModel) ?
        0 : ((OrderModel)getLastItem()).getCt() -1;
  }
}
