/*
 * Builds a message dialog with up to three buttons from texts stored in fragment arguments, and
 * reports which button was pressed through OnDialogButtonClickListener. The newInstance overloads
 * all pass into the five-argument form, with null for buttons not wanted; onBuildDialog later
 * reads the same keys. Each button press is mapped to a DialogButton value, passed to the listener
 * if one is set, and followed by dismiss.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.rennoro.nuts.R;

public class InfoDialogFragment extends AlertDialogFragment implements DialogInterface.OnClickListener {

    private static final String KEY_BTN_POSITIVE_TEXT = "key.button.positive";
    private static final String KEY_BTN_NEGATIVE_TEXT = "key.button.negative";
    private static final String KEY_BTN_NEUTRAL_TEXT = "key.button.neutral";
    /**
     * Held only as a field, not in the arguments, so a fragment the system recreates after a
     * configuration change has no listener until setOnButtonClickListener is called again.
     */
    private OnDialogButtonClickListener mButtonListener;

    /**
     * 包含一个确定按钮的信息提示框。
     *
     * @param title 标题
     * @param msg   内容
     * @param okTxt 确定按钮文本
     */
    public static InfoDialogFragment newInstance(CharSequence title, CharSequence msg, CharSequence okTxt) {
        return newInstance(title, msg, okTxt, null, null);
    }

    /**
     * 包含两个按钮的信息提示框
     *
     * @param title        标题
     * @param msg          内容
     * @param okTxt        Ok按钮文本
     * @param negativeTxt  Cancel按钮文本
     */
    public static InfoDialogFragment newInstance(CharSequence title, CharSequence msg,
                                                 CharSequence okTxt, CharSequence negativeTxt) {
        return newInstance(title, msg, okTxt, negativeTxt, null);
    }

    /**
     * 包含三个按钮的信息提示框
     *
     * @param title  标题
     * @param msg    内容
     * @param okTxt  OK按钮文本
     * @param cancelTxt  Cancel按钮文本
     * @param neutralTxt 中间按钮
     */
    public static InfoDialogFragment newInstance(CharSequence title, CharSequence msg,
                                                 CharSequence okTxt, CharSequence cancelTxt, CharSequence neutralTxt) {
        // Null texts are stored too; onBuildDialog treats null and empty alike through
        // TextUtils.isEmpty.
        Bundle arguments = new Bundle();
        arguments.putCharSequence(KEY_TITLE, title);
        arguments.putCharSequence(KEY_MESSAGE, msg);
        arguments.putCharSequence(KEY_BTN_POSITIVE_TEXT, okTxt);
        arguments.putCharSequence(KEY_BTN_NEGATIVE_TEXT, cancelTxt);
        arguments.putCharSequence(KEY_BTN_NEUTRAL_TEXT, neutralTxt);
        InfoDialogFragment dialog = new InfoDialogFragment();
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener buttonListener) {
        mButtonListener = buttonListener;
    }

    @Override
    protected void onBuildDialog(AlertDialog.Builder builder) {
        Bundle arguments = getArguments();
        // getArguments is used without a null check, so this fragment must be created through
        // newInstance.
        CharSequence title = arguments.getCharSequence(KEY_TITLE);
        CharSequence msg = arguments.getCharSequence(KEY_MESSAGE);
        CharSequence positiveTxt = arguments.getCharSequence(KEY_BTN_POSITIVE_TEXT);
        CharSequence negativeTxt = arguments.getCharSequence(KEY_BTN_NEGATIVE_TEXT);
        CharSequence neutralTxt = arguments.getCharSequence(KEY_BTN_NEUTRAL_TEXT);
        // An empty or null title leaves the dialog with no title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        // Without positive text the dialog falls back to a single common_ok button and ignores the
        // negative and neutral texts, e.g. newInstance("T", "M", null, "No") shows just OK.
        if (TextUtils.isEmpty(positiveTxt)) {
            positiveTxt = getString(R.string.common_ok);
            builder.setPositiveButton(positiveTxt, this);
        } else {
            builder.setPositiveButton(positiveTxt, this);
            if (!TextUtils.isEmpty(negativeTxt)) {
                builder.setNegativeButton(negativeTxt, this);
            }
            if (!TextUtils.isEmpty(neutralTxt)) {
                builder.setNeutralButton(neutralTxt, this);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mButtonListener != null) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // The boolean returned by the listener is not used here.
                    mButtonListener.onDialogButtonClicked(DialogButton.POSITIVE);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    mButtonListener.onDialogButtonClicked(DialogButton.NEUTRAL);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    mButtonListener.onDialogButtonClicked(DialogButton.NEGATIVE);
                    break;
                default:
                    break;
            }
        }
        // Closes the fragment after the listener has been notified, whichever button was pressed.
        dismiss();
    }

    public interface OnDialogButtonClickListener {
        /**
         * 点击Dialog中的按钮时触发
         * @param button 哪个按钮{@link DialogButton}
         */
        public boolean onDialogButtonClicked(DialogButton button);
    }

    public enum DialogButton {POSITIVE, NEUTRAL, NEGATIVE}

}
