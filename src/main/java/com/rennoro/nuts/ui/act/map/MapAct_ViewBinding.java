/*
 * Binds a MapAct's map view by looking up its id under a root view, the decor view by default, and
 * clears the field again on unbind.
 */
package com.rennoro.nuts.ui.act.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.rennoro.nuts.R;

public class MapAct_ViewBinding implements Unbinder {
  private MapAct target;

  @UiThread
  public MapAct_ViewBinding(MapAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAct_ViewBinding(MapAct target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAct target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
