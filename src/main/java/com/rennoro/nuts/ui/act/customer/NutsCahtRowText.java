/*
 * Text message row for the support chat. After the SDK row has filled in its text, it turns web
 * URLs and phone numbers in that text into tappable links.
 */
package com.rennoro.nuts.ui.act.customer;

import android.content.Context;
import android.text.util.Linkify;
import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowText;

/**
 * 客服会话中的文字消息: 消息里的网址、电话可以点击
 */
public class NutsCahtRowText extends ChatRowText {

    public NutsCahtRowText(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        super.onSetUpView();
        // Runs after super so the links are added to the text the SDK has just set.
        Linkify.addLinks(contentView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
    }
}
