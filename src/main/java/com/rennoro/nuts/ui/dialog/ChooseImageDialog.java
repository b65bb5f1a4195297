/*
 * Shows a full-width panel anchored to the bottom of the screen that offers camera capture or
 * album selection, and forwards the choice to PickImageHelper for either a Fragment or an
 * Activity. Each constructor records its host, then builds the views and then the click handlers.
 * The handlers branch on whether a fragment was given. After a choice the dialog closes only when
 * the helper call returns true.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.PickImageHelper;
import com.rennoro.nuts.util.ViewUtil;

public class ChooseImageDialog extends Dialog {
    TextView mCancelTv;
    View mChooseImageFromCameraContainer;
    View mChooseImageFromAlbumContainer;

    Activity mActivity;
    /**
     * Set only by the Fragment constructor; whether it is present decides which PickImageHelper
     * overload is called.
     */
    Fragment mFragment;

    public ChooseImageDialog(Activity activity, int theme) {
        super(activity, theme);

        mActivity = activity;

        initViews();
        initListeners();
    }

    public ChooseImageDialog(Fragment fragment, int theme) {
        // The fragment must already be attached, because its activity supplies both the dialog
        // context and mActivity.
        super(fragment.getActivity(), theme);

        mFragment = fragment;
        mActivity = mFragment.getActivity();

        initViews();
        initListeners();
    }

    private void initViews() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_choose_image, null);

        final LinearLayout contentContainer = (LinearLayout) view.findViewById(R.id.contentContainer);
        ViewGroup.LayoutParams p = contentContainer.getLayoutParams();
        // Setting the content width to the display width lets the panel span the screen.
        p.width = ViewUtil.getDisplayWidth(getContext());
        contentContainer.setLayoutParams(p);

        view.setMinimumWidth(10000);

        mCancelTv = (TextView) contentContainer.findViewById(R.id.cancelTv);
        mChooseImageFromAlbumContainer = contentContainer.findViewById(R.id.chooseImageFromAlbumContainer);
        mChooseImageFromCameraContainer = contentContainer.findViewById(R.id.chooseImageFromCameraContainer);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Bottom gravity anchors the panel at the lower edge, and outside touches close it.
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    private void initListeners() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel just dismisses; this dialog has no result callback.
                ChooseImageDialog.this.dismiss();
            }
        });

        mChooseImageFromCameraContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment != null) {
                    // If captureImage returns false, the dialog stays open.
                    if (PickImageHelper.getInstance().captureImage(mFragment)) {
                        ChooseImageDialog.this.dismiss();
                    }
                } else {
                    if (PickImageHelper.getInstance().captureImage(mActivity)) {
                        ChooseImageDialog.this.dismiss();
                    }
                }
            }
        });

        mChooseImageFromAlbumContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment != null) {
                    // Same rule as the camera row: a false return from selectImage leaves the
                    // dialog showing.
                    if (PickImageHelper.getInstance().selectImage(mFragment)) {
                        ChooseImageDialog.this.dismiss();
                    }
                } else {
                    if (PickImageHelper.getInstance().selectImage(mActivity)) {
                        ChooseImageDialog.this.dismiss();
                    }
                }
            }
        });
    }
}
