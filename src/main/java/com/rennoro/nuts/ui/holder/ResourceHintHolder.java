/*
 * Shows a customer-service hint card with a message, an online-service button and a call button.
 * bindView sets the message and wires both buttons to first notify an OnHintClickListener if the
 * adapter's listener is one, then act. The online button posts a CustomerEvent. The call button,
 * shown only when a phone value exists, checks that value against mobile and landline patterns and
 * asks for confirmation before opening the dialer. The data object is captured by the listeners,
 * which are replaced on each bind, so taps use the item bound most recently.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.CustomerEvent;
import com.rennoro.nuts.model.resource.ResourceHintModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.util.RegexUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 客服卡片
 */
public class ResourceHintHolder extends BaseMultipleTypeHolder<ResourceHintModel> {

    @BindView(R.id.common_detail_hint_message)
    TextView mCommonDetailHintMessage;
    /**
     * The click listeners are set on these whole LinearLayout rows, not on a separate button view.
     */
    @BindView(R.id.common_detail_hint_online_customer_btn)
    LinearLayout mCommonDetailHintOnlineCustomerBtn;
    @BindView(R.id.common_detail_hint_customer_wechat)
    LinearLayout mCommonDetailHintCustomerWechat;


    public ResourceHintHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View parent, final ResourceHintModel data, int position) {

        mCommonDetailHintMessage.setText(data.getMsg());
        mCommonDetailHintOnlineCustomerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getListener() may hold any OnRecyclerViewClickListener; the instanceof check
                // routes onHintClick only to listeners that implement this holder's interface, and
                // a null or other listener is skipped.
                if (getListener() != null && (getListener() instanceof OnHintClickListener)) {
                    ((OnHintClickListener) getListener()).onHintClick(v);
                }
                // The event is posted whether or not a listener was notified, so the callback adds
                // to the bus post rather than replacing it.
                EventBus.getDefault().post(new CustomerEvent());
            }
        });

        // An empty or null phone hides the call button; visibility is set both ways because a
        // reused holder may have been hidden or shown by an earlier item.
        if (TextUtils.isEmpty(data.getPhone())) {
            mCommonDetailHintCustomerWechat.setVisibility(View.GONE);
        } else {
            mCommonDetailHintCustomerWechat.setVisibility(View.VISIBLE);
        }
        mCommonDetailHintCustomerWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null && (getListener() instanceof OnHintClickListener)) {
                    ((OnHintClickListener) getListener()).onHintClick(v);
                }
                // The flags and phone are final locals because the dialog's confirm listener reads
                // them later, when the user presses the confirm button.
                final boolean isMobile = RegexUtils.checkMobile(data.getPhone());
                final boolean isPhone = RegexUtils.checkPhone(data.getPhone());
                final String phone = data.getPhone();
                // A value that matches neither checkMobile nor checkPhone shows no dialog, so the
                // tap then only notifies the listener.
                if (isMobile || isPhone) {

                    DialogUtil.showDialog(context, "拨打", data.getPhone(), "确定", "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // On confirm a mobile number dials at once; ACTION_DIAL only
                                    // fills the dialer with tel: plus the number and does not
                                    // place the call.
                                    if (isMobile) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri telUri = Uri.parse("tel:" + phone);
                                        intent.setData(telUri);
                                        context.startActivity(intent);
                                    } else {
                                        // The landline branch checks checkPhone again before
                                        // dialing, so it dials only when that pattern matches.
                                        if (RegexUtils.checkPhone(data.getPhone())) {

                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri telUri = Uri.parse("tel:" + phone);
                                            intent.setData(telUri);
                                            context.startActivity(intent);
                                        }
                                    }
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                }

            }
        });

    }


    /**
     * Adapters that want to hear about taps on either button implement this; onHintClick receives
     * the tapped view, so the caller can tell the two buttons apart by that view.
     */
    public interface OnHintClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceHintModel> {
        void onHintClick(View v);
    }
}
