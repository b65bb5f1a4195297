/*
 * Shows a full-screen loading dialog with a frame animation and can tie it to an AsyncTask that is
 * cancelled when the dialog is cancelled. The animation starts in show after the window is
 * displayed and is cleared in dismiss.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennoro.nuts.R;

public class CommonProgressDialog extends Dialog {
    private ImageView mImageView; 

    public CommonProgressDialog(Context context) {
        super(context, R.style.Theme_Dialog_ProgressDialog);

        // Back presses and outside touches cannot cancel it, so mCancelListener runs only when
        // cancel() is called in code.
        setCancelable(false);

        setContentView(R.layout.common_dialog_loading);

        mImageView = (ImageView) findViewById(R.id.iv_progress);

        // Field initializers run before this constructor body, so mCancelListener is already built
        // here.
        setOnCancelListener(mCancelListener);
    }

    public CommonProgressDialog(Context context, AsyncTask pendingTask) {
        this(context);

        mAsyncTask = pendingTask;
    }

    public CommonProgressDialog(Context context, int theme) {
        // Delegates to the one-argument constructor, which applies the fixed progress style.
        this(context);
    }

    public CommonProgressDialog(Context context, CharSequence message) {
        this(context);
    }

    public CommonProgressDialog(Context context, CharSequence message, AsyncTask pendingTask) {
        this(context, message);

        mAsyncTask = pendingTask;
    }

    @Override
    public final void dismiss() {
        mImageView.setImageBitmap(null);
        mImageView.clearAnimation();
        super.dismiss();
    }

    @Override
    public final void show() {
        super.show();

        // The image is set again on each show because dismiss clears it; the cast requires
        // common_loading to be an animation-list drawable.
        mImageView.setImageResource(R.anim.common_loading);
        AnimationDrawable frameAnim = (AnimationDrawable) mImageView.getDrawable();
        frameAnim.start();
    }

    AsyncTask mAsyncTask = null;

    private final OnCancelListener mCancelListener = new OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (mAsyncTask != null) {
                // Passing true lets the task's thread be interrupted if it is running.
                mAsyncTask.cancel(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstantceState) {
        super.onCreate(savedInstantceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
