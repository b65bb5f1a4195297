/*
 * Fills the "see all comments" footer under a comment list. Its label and height depend on whether
 * the comments belong to a column. A tap first notifies a listener of type
 * OnCmtFooterClickListener, if one is set. It then opens the all-comments screen: AllColumnCmtAct
 * for columns, or AllCommentAct with the resource type for anything else.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.resource.ResourceCmtFooterModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.comment.AllColumnCmtAct;
import com.rennoro.nuts.ui.act.comment.AllCommentAct;
import com.rennoro.nuts.util.Utils;

public class ResourceCmtFooterHolder extends BaseMultipleTypeHolder<ResourceCmtFooterModel> implements Constants {

    @BindView(R.id.common_detail_cmt_all_cmt)
    TextView mCommonDetailCmtAllCmt;

    public ResourceCmtFooterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, final ResourceCmtFooterModel data, int position) {
        // Column footers get a fixed label and a height of 300 dip converted to pixels. Other
        // footers keep their layout height and use the string resource.
        if (data.isColumn()){
            mCommonDetailCmtAllCmt.setHeight(Utils.dip2px(300));
            mCommonDetailCmtAllCmt.setText("查看全部");
        }else {
            mCommonDetailCmtAllCmt.setText(context.getString(R.string.look_all_cmt));
        }
        mCommonDetailCmtAllCmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, and only when it is the footer-specific type;
                // navigation below happens whether or not a listener exists.
                if (getListener() != null && getListener() instanceof OnCmtFooterClickListener){
                    ((OnCmtFooterClickListener) getListener()).onLookAllCmtClick();
                }
                if (data.isColumn()){
                    Intent intent = new Intent(context.getApplicationContext(), AllColumnCmtAct.class);
                    // Both branches pass the resource id under the same key, so the two screens
                    // share the id extra.
                    intent.putExtra("intent_cmt_resource_id", data.gettId());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context.getApplicationContext(), AllCommentAct.class);
                    // Only the general comment screen receives the resource type; the column
                    // screen gets the id alone.
                    intent.putExtra("intent_cmt_resource_type", data.getType());
                    intent.putExtra("intent_cmt_resource_id", data.gettId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Callback for hosts that want to react before the all-comments screen opens; it extends the
     * adapter's generic click listener so it can be supplied as the holder's listener.
     */
    public interface OnCmtFooterClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceCmtFooterModel> {
        void onLookAllCmtClick();
    }
}
