package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.model.VisitorInfo;

/**
 * Stand-in for the customer-service chat SDK (not served): builds the intent that opens a chat screen. The service number goes under "userId" (the
 * conversation the screen shows), the visitor info and nick switch beside it.
 */
public class IntentBuilder {

    private final Context context;
    private Class<?> targetClass;
    private VisitorInfo visitorInfo;
    private String serviceIMNumber;
    private boolean showUserNick;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public Intent build() {
        if (targetClass == null) {
            throw new IllegalStateException("the chat screen's class is not set");
        }
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(ChatFragment.EXTRA_USER_ID, serviceIMNumber);
        intent.putExtra(ChatFragment.EXTRA_VISITOR_INFO, visitorInfo);
        intent.putExtra(ChatFragment.EXTRA_SHOW_NICK, showUserNick);
        return intent;
    }
}
