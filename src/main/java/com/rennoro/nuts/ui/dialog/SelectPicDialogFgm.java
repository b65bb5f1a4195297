/*
 * Shows a bottom sheet offering album, camera and cancel, passes the first two choices to an
 * OnSelectPicListener, and closes on any tap.
 */
package com.rennoro.nuts.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

public class SelectPicDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener {

    private OnSelectPicListener mListener;

    /**
     * The listener is held only in a field, not in the arguments bundle, so a fragment recreated
     * by the system has none; onClick checks for null.
     */
    public static SelectPicDialogFgm newInstance(OnSelectPicListener listener) {
        Bundle args = new Bundle();
        SelectPicDialogFgm fragment = new SelectPicDialogFgm();
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @NonNull
    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_pic, null);
        view.findViewById(R.id.pic_album).setOnClickListener(this);
        view.findViewById(R.id.pic_camera).setOnClickListener(this);
        view.findViewById(R.id.pic_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pic_album:
                if (mListener != null) {
                    mListener.onAlbumClick();
                }
                break;
            case R.id.pic_camera:
                if (mListener != null) {
                    mListener.onCameraClick();
                }
                break;
        }
        // Runs after every tap, including cancel and taps with no listener; allowing state loss
        // lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public interface OnSelectPicListener {

        void onAlbumClick();

        void onCameraClick();
    }
}
