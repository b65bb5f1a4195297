/*
 * Shows a bottom sheet with a close view and a confirm view. getContentView looks up both views,
 * stores them in the fields and makes this fragment their click listener. A click on either one
 * dismisses the sheet.
 */
package com.rennoro.nuts.ui.dialog;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

public class BlackListDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener
{
    @NonNull
    @Override
    protected View getContentView()
    {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sub_black_list, null);
        // The casts assume the layout declares these ids as an ImageView and a TextView. A
        // mismatch throws ClassCastException, and a missing id gives null, which then fails at
        // setOnClickListener.
        dialogBlackClose = (ImageView) content.findViewById(R.id.dialog_black_close);
        dialogBlackOk = (TextView) content.findViewById(R.id.dialog_black_ok);
        dialogBlackClose.setOnClickListener(this);
        dialogBlackOk.setOnClickListener(this);
        return content;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_black_close:
                dismiss();
                break;
            // Confirm only dismisses, the same as close.
            case R.id.dialog_black_ok:
                dismiss();
                break;
        }
    }

    @BindView(R.id.dialog_black_close)
    ImageView dialogBlackClose;
    @BindView(R.id.dialog_black_ok)
    TextView dialogBlackOk;
}
