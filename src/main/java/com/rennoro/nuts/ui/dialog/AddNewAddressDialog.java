/*
 * Shows a full-width panel anchored to the bottom of the screen, with name, mobile-number and
 * address fields, and hands the entered values to a DialogResult callback. The constructor
 * inflates and positions the views, then wires the two buttons. The callback is set separately and
 * read at click time, so it can be set any time before a button is tapped. Cancel dismisses and
 * then reports onCancel, while OK reports the three trimmed strings and then dismisses.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.ViewUtil;

public class AddNewAddressDialog extends Dialog {
    TextView mCancelTv;
    EditText mNameEt;
    EditText mMobileNumEt;
    EditText mAddressEt;
    ImageView mOkdIv;
    /**
     * Null until setDialogResult is called; both click handlers check for null and still dismiss.
     */
    DialogResult mDialogResult;

    public void setDialogResult(DialogResult dialogResult) {
        mDialogResult = dialogResult;
    }

    public AddNewAddressDialog(Context context, int theme) {
        super(context, theme);
        // initViews must run first because initListeners attaches handlers to the views it looks
        // up.
        initViews();
        initListeners();
    }

    private void initViews() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_add_new_address, null);

        final RelativeLayout contentContainer = (RelativeLayout) view.findViewById(R.id.contentContainer);
        ViewGroup.LayoutParams p = contentContainer.getLayoutParams();
        // Setting the content container to the display width lets the panel span the screen
        // instead of wrapping its content.
        p.width = ViewUtil.getDisplayWidth(getContext());
        contentContainer.setLayoutParams(p);

        view.setMinimumWidth(10000);

        mCancelTv = (TextView) contentContainer.findViewById(R.id.cancelTv);

        mNameEt = (EditText) contentContainer.findViewById(R.id.nameEt);
        mMobileNumEt = (EditText) contentContainer.findViewById(R.id.mobileNumEt);
        mAddressEt = (EditText) contentContainer.findViewById(R.id.addressEt);

        mOkdIv = (ImageView) contentContainer.findViewById(R.id.okIv);


        // Bottom gravity anchors the window to the lower edge of the screen; the attributes are
        // pushed with onWindowAttributesChanged before the content view is set.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        // Closing by an outside touch does not go through the cancel handler, so
        // DialogResult.onCancel is not called in that case.
        this.setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    private void initListeners() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewAddressDialog.this.dismiss();
                if (mDialogResult != null) {
                    mDialogResult.onCancel();
                }
            }
        });

        mOkdIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogResult != null) {
                    // Each field is trimmed, so input made only of spaces arrives as an empty
                    // string; no field is checked for emptiness here.
                    mDialogResult.onOk(
                            mNameEt.getText().toString().trim(),
                            mMobileNumEt.getText().toString().trim(),
                            mAddressEt.getText().toString().trim());
                }
                AddNewAddressDialog.this.dismiss();
            }
        });
    }

    public interface DialogResult {
        public void onCancel();
        public void onOk(String name, String mobileNum, String address);
    }
}
