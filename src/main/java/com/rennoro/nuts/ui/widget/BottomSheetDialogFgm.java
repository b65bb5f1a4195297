/*
 * Base for bottom-sheet dialog fragments. onCreateDialog builds a BottomSheetDialog with the
 * fragment's theme and puts in the subclass's content view. It then calls setupDialog, which by
 * default clears the sheet's background and opens it fully expanded.
 */
package com.rennoro.nuts.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

/**
 * 底部弹出的对话框基类: 子类在 getContentView 里给出内容, setupDialog 在内容放进对话框之后调用.
 */
public abstract class BottomSheetDialogFgm extends BottomSheetDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        dialog.setContentView(getContentView());
        // setupDialog runs after setContentView, because the design_bottom_sheet container it
        // looks up is created when the content is set.
        setupDialog(dialog);
        return dialog;
    }

    /**
     * 对话框的内容
     */
    @NonNull
    protected abstract View getContentView();

    /**
     * 内容已放进 dialog: 底板透明, 打开时完全展开
     */
    protected void setupDialog(Dialog dialog) {
        View sheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
        // If the sheet view is not found, the defaults are skipped silently.
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
