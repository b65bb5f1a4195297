/*
 * Image message row of the customer chat; it passes its message, position and adapter to the
 * library's image row and adds nothing.
 */
package com.rennoro.nuts.ui.widget.customer;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowImage;

/**
 * 客服会话中的图片消息
 */
public class NutsChatRowImage extends ChatRowImage {

    public NutsChatRowImage(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
