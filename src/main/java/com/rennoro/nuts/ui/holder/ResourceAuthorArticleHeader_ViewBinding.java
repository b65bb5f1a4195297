/*
 * Resolves the article header's count and "more" views by id into the holder's fields; unbind
 * clears them.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceAuthorArticleHeader_ViewBinding implements Unbinder {
  private ResourceAuthorArticleHeader target;

  @UiThread
  public ResourceAuthorArticleHeader_ViewBinding(ResourceAuthorArticleHeader target,
      View source) {
    this.target = target;

    // A missing view or a non-TextView stops binding with an exception naming the field.
    target.mAuthorActivityHeaderActivitiesCount = Utils.findRequiredViewAsType(source, R.id.author_activity_header_activities_count, "field 'mAuthorActivityHeaderActivitiesCount'", TextView.class);
    // The "more" field is a plain View, so the untyped lookup is enough.
    target.mAuthorActivityHeaderActivitiesMore = Utils.findRequiredView(source, R.id.author_activity_header_activities_more, "field 'mAuthorActivityHeaderActivitiesMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAuthorArticleHeader target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorActivityHeaderActivitiesCount = null;
    target.mAuthorActivityHeaderActivitiesMore = null;
  }
}
