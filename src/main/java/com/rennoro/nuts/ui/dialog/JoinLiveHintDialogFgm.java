package com.rennoro.nuts.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

/**
 * Bottom sheet confirming a join. It hands the mobile given at construction back through
 * continueJoin. The mobile travels in the arguments so it survives recreation.
 */
public class JoinLiveHintDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener {

    private static final String EXTRA_MOBILE = "mobile";

    private OnContinueJoinListener mListener;

    public JoinLiveHintDialogFgm(String mobile) {
        Bundle args = new Bundle();
        args.putString(EXTRA_MOBILE, mobile);
        setArguments(args);
    }

    /**
     * A fragment recreated by the system comes through here and gets its arguments back. Built
     * here directly, it has no mobile.
     */
    public JoinLiveHintDialogFgm() {

    }

    public void setContinueListener(OnContinueJoinListener listener) {
        this.mListener = listener;
    }

    @Override
    @NonNull
    protected View getContentView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_join_live_hint, null);
        content.findViewById(R.id.join_live_hint_continue).setOnClickListener(this);
        content.findViewById(R.id.join_live_hint_cancel).setOnClickListener(this);
        return content;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // continueJoin runs before dismiss, so a listener sees continueJoin first and then
            // onDismiss.
            case R.id.join_live_hint_continue:
                if (mListener != null) {
                    mListener.continueJoin(getArguments() == null ? null : getArguments().getString(EXTRA_MOBILE));
                }
                dismiss();
                break;
            case R.id.join_live_hint_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    public interface OnContinueJoinListener {
        void continueJoin(String mobile);

        void onDismiss();
    }
}
