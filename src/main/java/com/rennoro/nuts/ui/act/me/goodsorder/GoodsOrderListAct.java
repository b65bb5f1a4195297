/*
 * Hosts the goods order list. The common layout is set, the header gets a title, a back button and
 * a title line, and initWidget adds a new GoodsOrderListFgm into common_activity_content.
 */
package com.rennoro.nuts.ui.act.me.goodsorder;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class GoodsOrderListAct extends BaseAct {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_activity);
  }

  @Override
  protected void setHeader() {
    setTitle(ResourceUtil.getString(R.string.goods_order));
    setLeftDefaultBack();
    showTitleLine(true);
  }

  @Override
  protected void initWidget() {
    getSupportFragmentManager().beginTransaction()
        .add(R.id.common_activity_content, GoodsOrderListFgm.newInstance())
        .commit();
  }

  @Override
  protected void setWidgetState() {

  }
}
