/*
 * Looks up the goods title card's two text views in the item view, stores them on the holder, and
 * later clears them again. The constructor must run before bindView uses the fields, and unbind
 * may run only once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/** ResourceGoodsTitleHolder 的视图绑定器 */
public class ResourceGoodsTitleHolder_ViewBinding implements Unbinder {
    private ResourceGoodsTitleHolder target;

    @UiThread
    public ResourceGoodsTitleHolder_ViewBinding(ResourceGoodsTitleHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not a TextView, so a
        // layout mismatch shows up when this constructor runs, not later in bindView.
        target.mCommonGoodsTitle = Utils.findRequiredViewAsType(source, R.id.common_goods_title, "field 'mCommonGoodsTitle'", TextView.class);
        target.mCommonGoodsPrice = Utils.findRequiredViewAsType(source, R.id.common_goods_price, "field 'mCommonGoodsPrice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourceGoodsTitleHolder target = this.target;
        // A second unbind finds target already null and throws rather than silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonGoodsTitle = null;
        target.mCommonGoodsPrice = null;
    }
}
