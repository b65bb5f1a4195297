package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;

/** Stand-in for the customer-service chat SDK (not served): the row of an offer to transfer to a human agent (shown by its text). */
public class ChatRowTransferToKefu extends ChatRow {
    public ChatRowTransferToKefu(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
