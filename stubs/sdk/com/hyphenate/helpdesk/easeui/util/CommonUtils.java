package com.hyphenate.helpdesk.easeui.util;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

/** Stand-in for the customer-service chat SDK (not served): small helpers of the chat UI. */
public class CommonUtils {

    /** A one-line summary of a message: its text, or a tag for other kinds. */
    public static String getMessageDigest(Message message, Context context) {
        switch (message.getType()) {
            case TXT:
                return message.body() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.body()).getMessage() : "";
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case FILE:
                return "[文件]";
            case LOCATION:
                return "[位置]";
            default:
                return "";
        }
    }

    /** Whether this activity is the only one in its task. */
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
