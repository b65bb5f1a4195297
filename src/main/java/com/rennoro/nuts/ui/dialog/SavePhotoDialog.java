/*
 * Shows a full-width sheet anchored to the bottom of the screen with a save and a cancel button.
 * The constructor lays out and positions the window in initViews, then wires clicks in
 * initListeners, which must come second because it uses the views found there. Both buttons
 * dismiss the dialog and notify an optional SaveListener: save dismisses first and then calls
 * onSave, while cancel calls onCancel and then dismisses.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.activity.BaseActivity;
import com.rennoro.nuts.util.ViewUtil;

public class SavePhotoDialog extends Dialog {
    BaseActivity mUiActivity;
    TextView mCancelTv;
    View mSaveView;
    private SaveListener mListener;

    public SavePhotoDialog(BaseActivity activity) {
        super(activity, R.style.Theme_Page_DataSheet);
        mUiActivity = activity;
        initViews();
        initListeners();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_save_photo, null);
        final LinearLayout contentContainer = (LinearLayout) layout.findViewById(R.id.contentContainer);

        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        // The content width is set to the display width reported by ViewUtil.
        params.width = ViewUtil.getDisplayWidth(getContext());

        contentContainer.setLayoutParams(params);
        layout.setMinimumWidth(10000);
        mCancelTv = (TextView) contentContainer.findViewById(R.id.cancelTv);
        mSaveView  = contentContainer.findViewById(R.id.saveTv);
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.x=0;
        wlp.y=-1000;
        // The window's attribute object is edited in place and then applied, so the sheet sits at
        // the bottom.
        wlp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wlp);
        // Touching outside closes the dialog without calling onCancel, which only the cancel
        // button triggers.
        setCanceledOnTouchOutside(true);
        setContentView(layout);
    }

    private void initListeners() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                {
                    mListener.onCancel();
                }
                SavePhotoDialog.this.dismiss();
            }
        });
        mSaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SavePhotoDialog.this.dismiss();
                if (mListener != null)
                {
                    mListener.onSave();
                }
            }
        });

    }
    /**
     * May stay unset or be set to null; the buttons then only dismiss.
     */
    public void setListener(SaveListener listener)
    {
        mListener = listener;
    }
    public  interface SaveListener{
        void onSave();
        void onCancel();
    }
}
