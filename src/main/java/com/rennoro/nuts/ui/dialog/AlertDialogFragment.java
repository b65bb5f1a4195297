/*
 * Base for fragments that show an AlertDialog: onCreateDialog hands a builder to the subclass hook
 * onBuildDialog, then creates the dialog and keeps it so isShowing can report on it.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

public abstract class AlertDialogFragment extends DialogFragment {

    protected static final String KEY_TITLE = "key.title";
    protected static final String KEY_MESSAGE = "key.message";
    private AlertDialog mDialog;

    protected AlertDialogFragment() {
    }

    public boolean isShowing() {
        // False before onCreateDialog has run.
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        onBuildDialog(builder);
        mDialog = builder.create();
        return mDialog;
    }

    protected abstract void onBuildDialog(AlertDialog.Builder builder);

}
