/*
 * Wraps a ProgressDialog in a support DialogFragment so the dialog can be rebuilt from its
 * arguments. The factory methods store title, message and max in a Bundle, and onCreateDialog
 * reads them back to build either a spinner (max equal to the -1 sentinel) or a horizontal bar.
 * Callers then drive it through setMax and setProgress, which only act after onCreateDialog has
 * assigned mDialog. The framework's own cancel is turned off, and the back key is handled by this
 * fragment's onKey, with its on/off flag kept across saved state.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.rennoro.nuts.R;

/**
 * 自定义统一样式的弹出框
 *
 */
public class ProgressDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Sentinel max for "no known total": onCreateDialog compares against it to pick the spinner,
     * and getMax returns it while no dialog exists.
     */
    private static final int INDETERMINATE_MAX_VALUE = -1;
    private static final String KEY_TITLE = "key.title";
    private static final String KEY_MESSAGE = "key.message";
    private static final String KEY_MAX = "key.max";
    /**
     * Null until onCreateDialog runs, so every accessor below checks it first.
     */
    private ProgressDialog mDialog;
    /**
     * Whether back dismisses the dialog; it defaults to true and is restored from saved state in
     * onCreateDialog.
     */
    private boolean mCancelableOnKeyBack = true;
    private static final String SAVED_KEY_CANCELABLE_ON_BACK = "progress-dialog-fragment.saved-keys.cancelable-on-back";

    public static ProgressDialogFragment createLoadingDialog(CharSequence title, CharSequence message) {
        return newInstance(title, message, INDETERMINATE_MAX_VALUE);
    }

    /**
     * A max of -1 here cannot be told apart from the sentinel, so it also gives a spinner.
     */
    public static ProgressDialogFragment createProgressDialog(CharSequence title, CharSequence message, int max) {
        return newInstance(title, message, max);
    }

    private static ProgressDialogFragment newInstance(CharSequence title, CharSequence message, int max) {
        Bundle arguments = new Bundle();
        arguments.putCharSequence(KEY_TITLE, title);
        arguments.putCharSequence(KEY_MESSAGE, message);
        arguments.putInt(KEY_MAX, max);
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * A new value also turns an indeterminate spinner into a determinate horizontal bar; an
     * unchanged max, or a dialog not yet created, leaves everything as is.
     */
    public void setMax(int max) {
        if (mDialog != null && mDialog.getMax() != max) {
            mDialog.setMax(max);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setIndeterminate(false);
        }
    }

    /**
     * Before the dialog exists this returns the -1 sentinel, not the max passed to the factory.
     */
    public int getMax() {
        return mDialog != null ?
                mDialog.getMax() :
                INDETERMINATE_MAX_VALUE;
    }

    /**
     * Ignored while the dialog is indeterminate; otherwise the value is clamped to 0..max, e.g.
     * with max 100 a progress of 150 becomes 100 and -5 becomes 0.
     */
    public void setProgress(int progress) {
        if (mDialog != null && !mDialog.isIndeterminate()) {
            if (progress < 0)
                progress = 0;
            else if (progress > mDialog.getMax())
                progress = mDialog.getMax();
            mDialog.setProgress(progress);
        }
    }

    public void setCancelableOnBack(boolean cancelableOnBack) {
        mCancelableOnKeyBack = cancelableOnBack;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateDialog so a recreated fragment keeps the caller's back-key choice.
        outState.putBoolean(SAVED_KEY_CANCELABLE_ON_BACK, mCancelableOnKeyBack);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        CharSequence title = args.getCharSequence(KEY_TITLE);
        CharSequence msg = args.getCharSequence(KEY_MESSAGE);
        int max = args.getInt(KEY_MAX, INDETERMINATE_MAX_VALUE);
        // A missing message falls back to the common loading string, while a null or empty title
        // simply leaves the title unset.
        if (msg == null) {
            msg = getString(R.string.common_loading);
        }
        mDialog = new ProgressDialog(getActivity(), getTheme());
        if (!TextUtils.isEmpty(title))
            mDialog.setTitle(title);
        mDialog.setMessage(msg);
        mDialog.setOnKeyListener(this);
        if (max != INDETERMINATE_MAX_VALUE) {
            mDialog.setIndeterminate(false);
            mDialog.setMax(max);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        } else {
            mDialog.setIndeterminate(true);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Disables the framework's cancel on back and outside touch, so the only back handling is
        // onKey below.
        setCancelable(false);
        // On recreation the saved flag replaces the field default; if the key is absent,
        // back-dismissal stays enabled.
        if (savedInstanceState != null)

            mCancelableOnKeyBack = savedInstanceState.getBoolean(
                    SAVED_KEY_CANCELABLE_ON_BACK, true);
        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Consumes the back key and dismisses only when back-dismissal is on; any other key, or back
     * while it is off, returns false and passes through.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean b = keyCode == KeyEvent.KEYCODE_BACK && mCancelableOnKeyBack;
        if (b)
            dismiss();
        return b;
    }
}
