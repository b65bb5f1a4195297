/*
 * Binds the two city grids of SelectCityAct to their layout ids and clears them on unbind. The
 * one-argument constructor uses the activity's window decor view as the root for the lookups.
 * unbind throws if called a second time, since the target is set to null on the first call.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class SelectCityAct_ViewBinding implements Unbinder {
  private SelectCityAct target;

  @UiThread
  public SelectCityAct_ViewBinding(SelectCityAct target) {
    // The decor view covers the whole window, so both grids are found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityAct_ViewBinding(SelectCityAct target, View source) {
    this.target = target;

    target.city_grid = Utils.findRequiredViewAsType(source, R.id.city_grid, "field 'city_grid'", GridView.class);
    target.coming_city_grid = Utils.findRequiredViewAsType(source, R.id.coming_city_grid, "field 'coming_city_grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityAct target = this.target;
    // A second unbind throws here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_grid = null;
    target.coming_city_grid = null;
  }
}
