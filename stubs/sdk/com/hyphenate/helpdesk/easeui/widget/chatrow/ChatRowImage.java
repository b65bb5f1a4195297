package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;

/** Stand-in for the customer-service chat SDK (not served): the row of an image message (shown by its digest). */
public class ChatRowImage extends ChatRow {
    public ChatRowImage(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
