/*
 * Binds the header row above a resource's comment list. It shows either the column layout or the
 * default layout and wires that layout's write-comment button. Each click first tells a registered
 * OnCmtHeaderClickListener, then routes the user: to login when signed out, otherwise to the
 * comment editor. The column layout can instead show a notice dialog whose buy button posts a
 * CmtGoBuyEvent on the default EventBus. Both layouts share this holder, so each bind sets the
 * visibility of both containers.
 */
package com.rennoro.nuts.ui.holder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.CmtGoBuyEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.resource.ResourceCmtHeaderModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.comment.NewCmtAct;
import com.rennoro.nuts.ui.act.login.LoginAct;

import org.greenrobot.eventbus.EventBus;

public class ResourceCmtHeaderHolder extends BaseMultipleTypeHolder<ResourceCmtHeaderModel>{
    @BindView(R.id.common_detail_cmt_write_cmt)
    TextView mCommonDetailCmtWriteCmt;
    @BindView(R.id.common_detail_cmt_txt)
    TextView common_detail_cmt_txt;

    @BindView(R.id.default_detail_cmt_write_cmt)
    TextView mDefaultDetailCmtWriteCmt;
    @BindView(R.id.default_detail_cmt_txt)
    TextView default_detail_cmt_txt;

    @BindView(R.id.default_cmt)
    LinearLayout defaultCmt;

    @BindView(R.id.column_cmt)
    LinearLayout columnCmt;


    /**
     * Lets the adapter's listener observe write-comment taps. The holder calls it only when the
     * registered listener implements this interface, and calls it before any navigation, so it
     * fires even when the user is sent to login.
     */
    public interface OnCmtHeaderClickListener extends  BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceCmtHeaderModel>{
        void onWriteCmtClick();
    }

    public ResourceCmtHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View parent, final ResourceCmtHeaderModel data, int position) {
        // Both containers are set on every bind because a recycled holder may still show the
        // layout from its previous row.
        if (data.isColumn()){
            columnCmt.setVisibility(View.VISIBLE);
            defaultCmt.setVisibility(View.GONE);
            mCommonDetailCmtWriteCmt.setVisibility(View.VISIBLE);
            mCommonDetailCmtWriteCmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener()!=null&&(getListener()instanceof  OnCmtHeaderClickListener)){
                        ((OnCmtHeaderClickListener)getListener()).onWriteCmtClick();
                    }
                    // Order of checks: signed-out users go to login. Then isShowCmtBtn() true or
                    // isBuy() false both open the notice dialog. Only a signed-in user with
                    // isShowCmtBtn() false and isBuy() true reaches the editor. For example,
                    // logged in with isShowCmtBtn false and isBuy false shows the dialog.
                    if(!UserModel.isLogin()){
                        Intent intent =new Intent(context.getApplicationContext(), LoginAct.class);
                        context.startActivity(intent);
                    }else if (data.isShowCmtBtn()){
                        showDialog(context);
                    }else if(!data.isBuy()){
                        showDialog(context);
                    }else
                    {
                        // The column editor launch carries the same extras as the default branch,
                        // plus extra_txt set to true.
                        Intent intent = new Intent(context.getApplicationContext(), NewCmtAct.class);
                        intent.putExtra("intent_cmt_resource_type", data.getType());
                        intent.putExtra("intent_cmt_resource_id", data.gettId());
                        intent.putExtra("intent_detail",true);
                        intent.putExtra("extra_txt",true);
                        context.startActivity(intent);
                    }

                }
            });
        } else {
            columnCmt.setVisibility(View.GONE);
            defaultCmt.setVisibility(View.VISIBLE);
            mDefaultDetailCmtWriteCmt.setVisibility(View.VISIBLE);
            mDefaultDetailCmtWriteCmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener()!=null&&(getListener()instanceof  OnCmtHeaderClickListener)){
                        ((OnCmtHeaderClickListener)getListener()).onWriteCmtClick();
                    }
                    // The default layout has no purchase gate: any signed-in user goes straight to
                    // the editor.
                    if(!UserModel.isLogin()){
                        Intent intent =new Intent(context.getApplicationContext(), LoginAct.class);
                        context.startActivity(intent);
                    }else
                    {
                        Intent intent = new Intent(context.getApplicationContext(), NewCmtAct.class);
                        intent.putExtra("intent_cmt_resource_type", data.getType());
                        intent.putExtra("intent_cmt_resource_id", data.gettId());
                        intent.putExtra("intent_detail",true);
                        context.startActivity(intent);
                    }

                }
            });
        }
    }

    /**
     * Builds the notice dialog from dialog_cmt_notice. Close only dismisses; buy dismisses and
     * then posts a CmtGoBuyEvent for whatever subscribes to it.
     */
    public void showDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        final Dialog dialog = builder.create();
        View view = View.inflate(context, R.layout.dialog_cmt_notice, null);
        TextView buy = (TextView)view.findViewById(R.id.cmt_notice_buy);
        ImageView close = (ImageView)view.findViewById(R.id.cmt_notice_close);
        // The custom view is set after show() because AlertDialog installs its own layout when
        // first shown, which would replace a view set before it.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new CmtGoBuyEvent());
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
