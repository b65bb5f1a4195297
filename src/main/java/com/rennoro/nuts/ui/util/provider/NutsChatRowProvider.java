/*
 * Chooses which chat-row view to build for each customer-service message, as a
 * CustomChatRowProvider used by the helpdesk chat list. getCustomChatRow switches on the message
 * type. Text messages are checked against several attributes in a fixed priority order, and the
 * other listed types map straight to one row class each, some from the helpdesk library and some
 * local. The Context given at construction is passed to every row it creates.
 */
package com.rennoro.nuts.ui.util.provider;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowBigExpression;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowFile;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowRobotMenu;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowTransferToKefu;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowVideo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.rennoro.nuts.ui.act.customer.NutsCahtRowText;
import com.rennoro.nuts.ui.act.customer.NutsChatRowVoice;
import com.rennoro.nuts.ui.widget.customer.NutsChatRowImage;

public class NutsChatRowProvider implements CustomChatRowProvider {

    /**
     * Kept for the provider's lifetime and handed to every row constructor, so the owner of the
     * provider decides which context the rows inflate with.
     */
    private Context context;

    public NutsChatRowProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getCustomChatRowTypeCount() {
        return 0;
    }

    @Override
    public int getCustomChatRowType(Message message) {
        return 0;
    }

    @Override
    public ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter) {
        // Stays null for any message type that is not listed in the switch, so the caller gets
        // null back for those.
        ChatRow chatRow = null;
        switch (message.getType()) {
            case TXT:
                // Order matters: a text message that carries both a robot menu and transfer info
                // becomes a robot-menu row, because that check runs first. The big-expression flag
                // is looked at only when neither is present.
                if (MessageHelper.getRobotMenu(message) != null) {
                    chatRow = new ChatRowRobotMenu(context , message , position , adapter);
                }else if (MessageHelper.getToCustomServiceInfo(message) != null) {
                    chatRow = new ChatRowTransferToKefu(context , message , position , adapter);
                }else if (message.getBooleanAttribute("em_is_big_expression" , false)){
                    chatRow = new ChatRowBigExpression(context , message , position , adapter);
                }else {
                    // Every remaining text message uses the local text row class.
                    chatRow = new NutsCahtRowText(context , message , position , adapter);
                }
                break;
            case FILE:
                chatRow = new ChatRowFile(context , message , position , adapter);
                break;
            case IMAGE:
                chatRow = new NutsChatRowImage(context , message , position , adapter);
                break;
            case VOICE:
                chatRow = new NutsChatRowVoice(context , message , position , adapter);
                break;
            case VIDEO:
                chatRow = new ChatRowVideo(context , message , position , adapter);
                break;
        }
        return chatRow;
    }
}
