/*
 * Links the seven view fields of a MyColumnClassApt row holder to views in its item layout, and
 * nulls them on unbind. The holder shows a column's image, title and description, the title,
 * duration and date of one article, and the layout that takes taps and the background colour. Any
 * missing id or wrong view type throws in the constructor. A second unbind throws because target
 * is cleared first.
 */
package com.rennoro.nuts.ui.adapter.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class MyColumnClassApt$ColumnHHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind tests.
   */
  private MyColumnClassApt.ColumnHHolder target;

  @UiThread
  public MyColumnClassApt$ColumnHHolder_ViewBinding(MyColumnClassApt.ColumnHHolder target,
      View source) {
    this.target = target;

    // Field names do not follow the ids one to one: itemColumnTitle is the column title, while
    // itemClassTitle is the article title.
    target.itemClassImage = Utils.findRequiredViewAsType(source, R.id.mine_column_img, "field 'itemClassImage'", ImageView.class);
    target.itemColumnTitle = Utils.findRequiredViewAsType(source, R.id.mine_column_title, "field 'itemColumnTitle'", TextView.class);
    target.itemClassDesc = Utils.findRequiredViewAsType(source, R.id.mine_column_desc, "field 'itemClassDesc'", TextView.class);
    target.itemClassTitle = Utils.findRequiredViewAsType(source, R.id.mine_column_article_title, "field 'itemClassTitle'", TextView.class);
    target.itemClassTime = Utils.findRequiredViewAsType(source, R.id.mine_column_article_time, "field 'itemClassTime'", TextView.class);
    target.itemClassDate = Utils.findRequiredViewAsType(source, R.id.mine_column_article_date, "field 'itemClassDate'", TextView.class);
    target.itemMyClassLayout = Utils.findRequiredViewAsType(source, R.id.mine_column_layout, "field 'itemMyClassLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyColumnClassApt.ColumnHHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemClassImage = null;
    target.itemColumnTitle = null;
    target.itemClassDesc = null;
    target.itemClassTitle = null;
    target.itemClassTime = null;
    target.itemClassDate = null;
    target.itemMyClassLayout = null;
  }
}
