/*
 * Resolves the header's count text view and "more" view from the source view into the holder's
 * fields; unbind clears both.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceAuthorActivityHeaderHolder_ViewBinding implements Unbinder {
  private ResourceAuthorActivityHeaderHolder target;

  @UiThread
  public ResourceAuthorActivityHeaderHolder_ViewBinding(
      ResourceAuthorActivityHeaderHolder target, View source) {
    this.target = target;

    // The count view must be a TextView. A missing id or a wrong type throws an exception naming
    // the field.
    target.mAuthorActivityHeaderActivitiesCount = Utils.findRequiredViewAsType(source, R.id.author_activity_header_activities_count, "field 'mAuthorActivityHeaderActivitiesCount'", TextView.class);
    // The untyped lookup is used because the field is a plain View, so any view type is accepted.
    target.mAuthorActivityHeaderActivitiesMore = Utils.findRequiredView(source, R.id.author_activity_header_activities_more, "field 'mAuthorActivityHeaderActivitiesMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAuthorActivityHeaderHolder target = this.target;
    // A cleared binding cannot be unbound again; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorActivityHeaderActivitiesCount = null;
    target.mAuthorActivityHeaderActivitiesMore = null;
  }
}
