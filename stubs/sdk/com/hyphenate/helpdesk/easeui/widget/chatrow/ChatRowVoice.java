package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;

/** Stand-in for the customer-service chat SDK (not served): the row of a voice message (shown by its digest). */
public class ChatRowVoice extends ChatRow {
    public ChatRowVoice(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
