/*
 * Wraps a failure as an unchecked exception carrying an integer code from IHzbBizCode and a
 * user-facing message. Constructors given no message text look the message up from the code in the
 * app's string resources, while those given text keep it as is. Constructors given no code take
 * one from classifyException. The string Resources are fetched once when the class loads, so the
 * app context must be available before the first HException is created.
 */
package com.rennoro.nuts.exception;

import android.content.res.Resources;
import android.text.TextUtils;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;

public class HException extends RuntimeException implements IHzbBizCode {
    private int mCode;
    private String mMessage;
    private static Resources resources;

    static {
        resources = MyApp.getContext().getResources();
    }

    public int getCode() {
        return mCode;
    }

    /**
     * 获取消息文本
     */
    public String getCustomMessage() {
        // Falls back first to the Throwable message, which these constructors derive from the
        // cause, then to "Error: " plus the code. For example, new HException(8000, null, "")
        // gives "Error: 8000".
        String msg = TextUtils.isEmpty(mMessage) ? getMessage() : mMessage;
        return TextUtils.isEmpty(msg) ? "Error: " + getCode() : msg;
    }

    public HException(Throwable cause) {
        super(cause);
        // classifyException returns ERR_UNCLASSIFIED (10000) for any cause, so this constructor
        // always reaches the default branch below and formats the generic message with 10000.
        mCode = classifyException(cause);
        setMessageByCode();
    }

    /**
     * 根据代码给出预制好的消息文本
     */
    private void setMessageByCode() {
        // Every code from 3500 up to 7999 gets the server-error text, which also covers the 3600s
        // network codes and the 4000s response codes; codes outside that range go to the switch.
        if (mCode >= IHzbBizCode.ERR_NET_SC_INTERNAL_SERVER_ERROR && mCode < IHzbBizCode.ERR_BIZ_CODE_BASE) {
            mMessage = resources.getString(R.string.error_network_server_error);
        } else {
            switch (mCode) {
                case IHzbBizCode.ERR_NET_SC_BAD_REQUEST:
                    mMessage = resources.getString(R.string.error_network_bad_param);
                    break;
                case IHzbBizCode.ERR_NET_SC_FORBIDDEN:
                    mMessage = resources.getString(R.string.error_network_forbidden);
                    break;
                case IHzbBizCode.ERR_NET_SC_NOT_FOUND:
                    mMessage = resources.getString(R.string.error_network_not_found);
                    break;
                case IHzbBizCode.ERR_NET_SC_UNAUTHORIZED:
                    mMessage = resources.getString(R.string.error_network_unauthorized);
                    break;
                case IHzbBizCode.ERR_INVALID_PARAMETER:
                    mMessage = resources.getString(R.string.error_invalid_parameter);
                    break;
                case IHzbBizCode.ERR_MOBILE_ALREADY_BOUND:
                    mMessage = resources.getString(R.string.error_mobile_already_bound);
                    break;
                case IHzbBizCode.ERR_BAD_SMS_VCODE:
                    mMessage = resources.getString(R.string.error_bad_sms_vcode);
                    break;
                case IHzbBizCode.ERR_OJBECT_NOT_FOUND:
                    mMessage = resources.getString(R.string.error_object_not_found);
                    break;
                case IHzbBizCode.ERR_BAD_USER_TYPE:
                    mMessage = resources.getString(R.string.error_bad_user_type);
                    break;
                case IHzbBizCode.ERR_HAVE_NO_CLASS:
                    mMessage = resources.getString(R.string.error_have_no_class);
                    break;
                case IHzbBizCode.ERR_NOT_MY_CLASS:
                    mMessage = resources.getString(R.string.error_not_my_class);
                    break;
                case IHzbBizCode.ERR_DUPLICATED_NAME:
                    mMessage = resources.getString(R.string.error_duplicated_name);
                    break;
                case IHzbBizCode.ERR_BAD_CHAT_TYPE:
                    mMessage = resources.getString(R.string.error_bad_chat_type);
                    break;
                case IHzbBizCode.ERR_NOT_CHAT_MEMBER:
                    mMessage = resources.getString(R.string.error_not_chat_member);
                    break;
                case IHzbBizCode.ERR_NOT_CHAT_OWNER:
                    mMessage = resources.getString(R.string.error_not_chat_owner);
                    break;
                case IHzbBizCode.ERR_IN_BLACKLIST:
                    mMessage = resources.getString(R.string.error_in_blacklist);
                    break;
                case IHzbBizCode.ERR_COIN_NOT_ENOUGH:
                    mMessage = resources.getString(R.string.error_coin_not_enough);
                    break;
                case IHzbBizCode.ERR_NOT_QUESTION_ANSWERER:
                    mMessage = resources.getString(R.string.error_not_question_answerer);
                    break;
                case IHzbBizCode.ERR_NOT_QUESTION_ASKER:
                    mMessage = resources.getString(R.string.error_not_question_asker);
                    break;
                case IHzbBizCode.ERR_STRANGER_CHAT_LIMIT:
                    mMessage = resources.getString(R.string.error_stranger_chat_limit);
                    break;
                default:
                    // Any code not listed above, for example 10000 or 1001, is formatted into the
                    // generic message with the code as its argument.
                    mMessage = resources.getString(R.string.error_network_generic_format, mCode);
                    break;
            }
        }
    }

    public HException(Throwable cause, String msg) {
        super(cause);
        mCode = classifyException(cause);
        // Skips the resource lookup, so a null or empty msg leaves getCustomMessage to fall back
        // to the cause's message or the code.
        mMessage = msg;
    }

    public HException(int code, Throwable cause) {
        super(cause);
        mCode = code;
        // The given code is used as is; it is not checked against the IHzbBizCode ranges.
        setMessageByCode();
    }

    public HException(int code, Throwable cause, String msg) {
        super(cause);
        mCode = code;
        mMessage = msg;
    }

    /**
     * 根据异常确定属类
     */
    public static int classifyException(Throwable cause) {
        // Ignores its argument and returns 10000 for every cause, including null.
        return ERR_UNCLASSIFIED;
    }

}
