/*
 * Attaches the hint card's message text and its two button rows to the holder by looking them up
 * in the item view, and detaches them on unbind. Each lookup is required, so the layout must
 * contain all three ids with matching types, and unbind can be called only once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/** ResourceHintHolder 的视图绑定器 */
public class ResourceHintHolder_ViewBinding implements Unbinder {
    private ResourceHintHolder target;

    @UiThread
    public ResourceHintHolder_ViewBinding(ResourceHintHolder target, View source) {
        this.target = target;

        target.mCommonDetailHintMessage = Utils.findRequiredViewAsType(source, R.id.common_detail_hint_message, "field 'mCommonDetailHintMessage'", TextView.class);
        // Both buttons are LinearLayouts in the layout, matching the LinearLayout fields the
        // holder attaches click listeners to.
        target.mCommonDetailHintOnlineCustomerBtn = Utils.findRequiredViewAsType(source, R.id.common_detail_hint_online_customer_btn, "field 'mCommonDetailHintOnlineCustomerBtn'", LinearLayout.class);
        target.mCommonDetailHintCustomerWechat = Utils.findRequiredViewAsType(source, R.id.common_detail_hint_customer_wechat, "field 'mCommonDetailHintCustomerWechat'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourceHintHolder target = this.target;
        // this.target is the single record of whether binding is live; once it is nulled here, any
        // later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views; the holder must not bind
        // data again after this.
        target.mCommonDetailHintMessage = null;
        target.mCommonDetailHintOnlineCustomerBtn = null;
        target.mCommonDetailHintCustomerWechat = null;
    }
}
