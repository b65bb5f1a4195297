/*
 * Voice message row that passes its constructor arguments to the SDK's ChatRowVoice and adds no
 * behaviour of its own.
 */
package com.rennoro.nuts.ui.act.customer;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowVoice;

/**
 * 客服会话中的语音消息
 */
public class NutsChatRowVoice extends ChatRowVoice {

    public NutsChatRowVoice(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
