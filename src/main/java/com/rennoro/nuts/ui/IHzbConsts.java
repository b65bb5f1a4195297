/*
 * Shared string keys for intent actions and extras, change codes, and chat voice and image limits;
 * implementing types reach them by simple name. Unlike the others, the image limit is read from
 * app resources when the interface is first initialized, so MyApp.getContext() must already return
 * a context at the first access to it, and that value cannot be used where a compile-time constant
 * is required.
 */
package com.rennoro.nuts.ui;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;

/**
 * Const text provider.
 */
public interface IHzbConsts {
    /**
     * Values are matched as strings, so a sender and receiver must use these same constants.
     */
    String INTENT_ACTION_COMMENT_REMOVED = "hzb.comment.action.removed";
    String INTENT_ACTION_MESSAGE_CHANGED = "hzb.message.action.changed";
    String INTENT_ACTION_MESSAGE_TOP_CHANGED = "hzb.message.action.top.changed";
    String INTENT_ACTION_COMPLAINING_CHANGED = "hzb.complaining.action.changed";

    /**
     * Extra keys are plain strings; a reader must use the same constant as the writer for a lookup
     * to match.
     */
    String EXTRA_TITLE = "hzb.activity.extra.title";
    String EXTRA_CHAT_NAME = "hzb.activity.extra.chat-name";
    String EXTRA_USER_ID = "hzb.activity.extra.user-id";
    String EXTRA_USER_ID_LIST = "hzb.activity.extra.user-id-list";
    String EXTRA_MESSAGE_ID = "hzb.activity.extra.message-id";
    String EXTRA_STUDENT_ID = "hzb.activity.extra.student-id";
    String EXTRA_CHAT_ID = "hzb.activity.extra.chat-id";
    String EXTRA_QUESTION_ID = "hzb.activity.extra.question-id";
    String EXTRA_COMPLAINING_ID = "hzb.activity.extra.complaining-id";
    String EXTRA_IMAGES = "hzb.activity.extra.image-list";
    String EXTRA_CHAT_ICON = "hzb.activity.extra.chat-icon";
    String EXTRA_DRAFT_ID = "hzb.activity.extra.draft-id";
    String EXTRA_NEED_LOGIN = "hzb.activity.extra.need-login";
    String EXTRA_CAN_DELETE = "hzb.activity.extra.can.delete";
    String EXTRA_IS_PUSH = "hzb.activity.extra.is-push";
    String EXTRA_PUSH = "hzb.activity.extra.push";
    String EXTRA_URL = "hzb.activity.extra.url";
    String EXTRA_HOME_TARGET_TAB = "hzb.activity.home.extra.target-tab";
    String EXTRA_MAIN_FRAG_TARGET_TAB = "hzb.activity.main-frag.extra.target-tab";
    String EXTRA_TYPE = "hzb.activity.extra.type";
    String EXTRA_STRING = "hzb.activity.extra.string";
    String EXTRA_RESULT = "hzb.activity.extra.result";
    String EXTRA_FLAG = "hzb.activity.extra.flag";
    String EXTRA_POSITION = "hzb.activity.extra.position";

    /**
     * Distinct codes 1 to 4 describing what happened to an object.
     */
    int OBJECT_ADDED = 1;
    int OBJECT_PUBLISHED = 2;
    int OBJECT_CHANGED = 3;
    int OBJECT_REMOVED = 4;

    /** 可发送语音的最短时间，单位秒 */
    int MIN_CHAT_VOICE_SECONDS = 1;
    /** 可发送语音的最长时间，单位秒 */
    int MAX_CHAT_VOICE_SECONDS = 60;
    int MAX_CHAT_VOICE_LENGTH = 60500;
    /** 最大图片数量 */
    int MAX_IMAGE_COUNT = MyApp.getContext().getResources().getInteger(R.integer.image_select_max_count);
}
