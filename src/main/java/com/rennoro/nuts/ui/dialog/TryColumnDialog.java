/*
 * Shows a plain styled dialog with a buy button and a close button, which it builds in its
 * constructor. Buy forwards to the listener's continueSub and leaves the dialog open. Close
 * dismisses the dialog and then calls the listener's dismiss. Both paths dereference the listener,
 * so setContinueListener must be called before the user can tap.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;

public class TryColumnDialog extends Dialog implements View.OnClickListener {
    public interface OnContinueSubListener {
        void continueSub();
        void dismiss();
    }
    private OnContinueSubListener mListener;
    public void setContinueListener(OnContinueSubListener listener) {
        this.mListener = listener;
    }
    /**
     * The view is inflated and wired here in the constructor, so the buttons exist before any
     * listener is attached.
     */
    public TryColumnDialog(@NonNull Context context) {
        super(context, R.style.ActivitySkuDialog);
        initView();
    }

    TextView tryDialogBuy;
    ImageView tryDialogClose;

    private void initView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_try_column, null);

        tryDialogBuy = (TextView) content.findViewById(R.id.try_dialog_buy);
        tryDialogClose = (ImageView) content.findViewById(R.id.try_dialog_close);

        tryDialogClose.setOnClickListener(this);
        tryDialogBuy.setOnClickListener(this);

        setContentView(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Buy does not close the dialog, so the listener's continueSub decides whether and
            // when to dismiss it.
            case R.id.try_dialog_buy:
                mListener.continueSub();
                break;
            case R.id.try_dialog_close:
                // The dialog is closed before the listener is told, so listener code runs with the
                // dialog already dismissed.
                dismiss();
                mListener.dismiss();
                break;
        }
    }
}
