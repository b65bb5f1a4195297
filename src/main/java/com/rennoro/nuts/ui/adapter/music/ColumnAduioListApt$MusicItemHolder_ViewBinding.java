/*
 * Connects a ColumnAduioListApt.MusicItemHolder to one audio row. The constructor finds ten views
 * by id in the item view and assigns them to the holder's public fields, and unbind sets all ten
 * back to null and drops the target. The adapter reads these fields both while binding and in its
 * download callbacks, so they are usable only between binding and unbind.
 */
package com.rennoro.nuts.ui.adapter.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ColumnAduioListApt$MusicItemHolder_ViewBinding implements Unbinder {
  private ColumnAduioListApt.MusicItemHolder target;

  @UiThread
  public ColumnAduioListApt$MusicItemHolder_ViewBinding(ColumnAduioListApt.MusicItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another class. For
    // example, column_video_list_download must be an ImageView and column_video_list_layout a
    // LinearLayout.
    target.columnVideoListTitle = Utils.findRequiredViewAsType(source, R.id.column_video_list_title, "field 'columnVideoListTitle'", TextView.class);
    target.columnVideoListTrytag = Utils.findRequiredViewAsType(source, R.id.column_video_list_trytag, "field 'columnVideoListTrytag'", TextView.class);
    target.columnVideoListRecode = Utils.findRequiredViewAsType(source, R.id.column_video_list_recode, "field 'columnVideoListRecode'", TextView.class);
    target.columnVideoListTime = Utils.findRequiredViewAsType(source, R.id.column_video_list_time, "field 'columnVideoListTime'", TextView.class);
    target.columnVideoListDate = Utils.findRequiredViewAsType(source, R.id.column_video_list_date, "field 'columnVideoListDate'", TextView.class);
    target.columnVideoListDownload = Utils.findRequiredViewAsType(source, R.id.column_video_list_download, "field 'columnVideoListDownload'", ImageView.class);
    target.columnVideoListProgress = Utils.findRequiredViewAsType(source, R.id.column_video_list_progress, "field 'columnVideoListProgress'", TextView.class);
    target.columnVideoListLayout = Utils.findRequiredViewAsType(source, R.id.column_video_list_layout, "field 'columnVideoListLayout'", LinearLayout.class);
    target.columnVideoListNum = Utils.findRequiredViewAsType(source, R.id.column_video_list_num, "field 'columnVideoListNum'", TextView.class);
    target.columnVideoListAnim = Utils.findRequiredViewAsType(source, R.id.column_video_list_anim, "field 'columnVideoListAnim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAduioListApt.MusicItemHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnVideoListTitle = null;
    target.columnVideoListTrytag = null;
    target.columnVideoListRecode = null;
    target.columnVideoListTime = null;
    target.columnVideoListDate = null;
    target.columnVideoListDownload = null;
    target.columnVideoListProgress = null;
    target.columnVideoListLayout = null;
    target.columnVideoListNum = null;
    target.columnVideoListAnim = null;
  }
}
