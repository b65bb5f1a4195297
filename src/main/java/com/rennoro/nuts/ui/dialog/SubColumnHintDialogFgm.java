/*
 * Bottom sheet with continue and cancel buttons: continue passes the mobile given at construction
 * to the listener and closes, and cancel only closes. Both buttons share one click handler that
 * switches on the view id.
 */
package com.rennoro.nuts.ui.dialog;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

/**
 * Bottom sheet confirming a subscription. It hands the mobile given at construction back through
 * continueSub.
 */
public class SubColumnHintDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener {

    private OnContinueSubListener mListener;

    /**
     * Null when the no-argument constructor is used, and continueSub then receives null; it is not
     * saved in arguments either, so a recreated fragment also has null.
     */
    private String mobile;

    public SubColumnHintDialogFgm(String mobile) {
        this.mobile = mobile;
    }

    public SubColumnHintDialogFgm() {

    }

    public void setContinueListener(OnContinueSubListener listener) {
        this.mListener = listener;
    }

    @Override
    @NonNull
    protected View getContentView() {
        // Inflated with no parent, so the layout params of the layout's root tag are not applied.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sub_column_hint, null);
        content.findViewById(R.id.sub_column_hint_continue).setOnClickListener(this);
        content.findViewById(R.id.sub_column_hint_cancel).setOnClickListener(this);
        return content;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_column_hint_continue:
                // Without a listener, continue only closes the sheet.
                if (mListener != null) {
                    mListener.continueSub(mobile);
                }
                dismiss();
                break;
            case R.id.sub_column_hint_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnContinueSubListener {
        void continueSub(String mobile);
    }
}
