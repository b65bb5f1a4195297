/*
 * Customer-service chat screen that reuses the helpdesk SDK's ChatFragment and only supplies
 * NutsChatRowProvider, built on the host activity, to create message rows.
 */
package com.rennoro.nuts.ui.act.customer;

import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.rennoro.nuts.ui.util.provider.NutsChatRowProvider;

/**
 * 客服会话: 客服 SDK 的聊天界面, 文字、图片、语音消息用本应用自己的消息行
 */
public class CustomerFgm extends ChatFragment {

    @Override
    protected CustomChatRowProvider onSetCustomChatRowProvider() {
        return new NutsChatRowProvider(getActivity());
    }
}
