/*
 * Builds a modal dialog with three choices and records each outcome as a numeric code sent through
 * NutsLoading. showDialog posts the popup code right after showing the dialog. Each button
 * dismisses the dialog and posts its own code, and the praise button also fires a view intent.
 * postFlag discards the reply.
 */
package com.rennoro.nuts.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;

public class PraiseDialog {

    /**
     * Codes passed as the flag argument of postFlag: one for showing the dialog and one for each
     * button.
     */
    public static final int SYSLOG_COMMENT_POPUP = 110;

    public static final int SYSLOG_COMMENT_POST = 111;

    public static final int SYSLOG_COMMENT_LATER = 112;

    public static final int SYSLOG_COMMENT_REJECT = 113;

    private String functionFlag;

    public PraiseDialog(String functionFlag) {
        this.functionFlag = functionFlag;
    }

    public static void showDialog(final String id, final Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.dialog);
        // This and setCanceledOnTouchOutside(false) stop back presses and outside taps from
        // closing it, so the user leaves only through the three buttons.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.praise_dialog_layout, null);
        dialog.setView(view);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        Button mPraise = (Button) view.findViewById(R.id.praise_btn);
        TextView mPraiseRefuse = (TextView) view.findViewById(R.id.praise_refuse);
        TextView mPraiseCancel = (TextView) view.findViewById(R.id.praise_cancel);
        mPraise.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissal and the POST code come before the view intent is started with the
                // given context.
                alertDialog.dismiss();
                postFlag(context, id, SYSLOG_COMMENT_POST);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.rennoro.nuts");
                intent.setData(content_url);
                context.startActivity(intent);
            }
        });
        mPraiseCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                postFlag(context, id, SYSLOG_COMMENT_LATER);
            }
        });
        mPraiseRefuse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                postFlag(context, id, SYSLOG_COMMENT_REJECT);
            }
        });
        alertDialog.show();
        // Posted after show(), so each call to showDialog sends the popup code once, whichever
        // button is pressed later.
        postFlag(context, id, SYSLOG_COMMENT_POPUP);
    }

    /**
     * The callback body is empty, so the success flag, payload and message are all dropped and
     * nothing is retried.
     */
    public static void postFlag(Context context, String id, int flag) {
        NutsLoading.getInstance().postUserParies(context, id, flag, new RequestCallback() {
            @Override
            public void requestCallBack(boolean isCacheData, int success, Object object, String msg) {
            }
        });
    }

}
