/*
 * Bottom sheet offering select-all and download for music files. isSelect holds the toggle state.
 * A tap on the select row flips it, mirrors it on the CheckBox and reports it through checkAll.
 * Download notifies the listener and dismisses. With no listener, select does nothing.
 */
package com.rennoro.nuts.ui.dialog;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

public class MusicFileDialog extends BottomSheetDialogFgm implements View.OnClickListener {

    private OnSelectSubListener mListener;
    /**
     * Starts false on each new instance and is not saved, so a recreated sheet shows nothing
     * selected.
     */
    boolean isSelect = false;
    CheckBox checkBox;

    public void setSelectSubListener(OnSelectSubListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.music_select_download:
                if (mListener != null) {
                    mListener.selectDownLoad();
                }
                dismiss();
                break;
            case R.id.music_select_ckb:
                showSelect();
                break;

        }
    }

    /**
     * Without a listener neither isSelect nor the CheckBox changes, so the UI and the listener
     * stay in step.
     */
    public void showSelect() {
        if (mListener != null) {
            if (isSelect) {
                isSelect = false;
                checkBox.setChecked(false);
                mListener.checkAll(false);

            } else {
                isSelect = true;
                checkBox.setChecked(true);
                mListener.checkAll(true);
            }
        }
    }


    public interface OnSelectSubListener {
        void selectDownLoad();

        void checkAll(boolean is);
    }

    @Override
    @NonNull
    protected View getContentView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_music_file, null);
        // The click handler sits on music_select_ckb, not on this CheckBox, which only reflects
        // isSelect.
        checkBox = (CheckBox) content.findViewById(R.id.music_file_ckb);
        content.findViewById(R.id.music_select_ckb).setOnClickListener(this);
        content.findViewById(R.id.music_select_download).setOnClickListener(this);
        return content;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
