/*
 * Shows a modal dialog that tells a new user the default password generated for them, with the
 * password highlighted in the message and a close image that dismisses it. The Dialog is kept in a
 * static field, so isShow reports on the most recently shown dialog across all instances.
 */
package com.rennoro.nuts.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;

/**
 * 提示用户已为其生成默认密码的对话框
 */
public class NoUserLoginDialog {

    static Dialog dialog ;
    private Context context;

    public NoUserLoginDialog(Context context) {
        this.context =  context;
    }


    public void showNoUserDialog(String pwd) {
        dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Back presses and touches outside are both disabled by the time the content is set, so
        // the close image is the only way out.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_join_activity_nouser, null);
        dialog.setContentView(view);

        TextView txt = (TextView) view.findViewById(R.id.join_activity_dialog_txt);
        ImageView cancle = (ImageView) view.findViewById(R.id.join_activity_dialog_cancel);
        // The password sits inside a font tag, so Html.fromHtml colors only the password.
        String html ="欢迎您购买松果的产品并成为松果用户，我们为您生成了默认密码：<font color=\"#E97544\">"+pwd+"</font>，请及时修改您的密码。如果忘了密码，可以通过“忘记密码”重新设定。";
        txt.setTextScaleX(1);
        txt.setText(Html.fromHtml(html));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through the static field, which holds the most recently created
                // dialog.
                dialog.dismiss();
            }
        });

    }
    public boolean isShow() {
        // False before any dialog has been shown.
        return dialog != null && dialog.isShowing();
    }
}
