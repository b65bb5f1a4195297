/*
 * Lists authors with an avatar, a name, a description and a follow toggle. Each bind sets the
 * toggle's background from the model's isFollow flag, and tapping the row opens AuthorDetailAct.
 * Tapping the toggle sends authorFellow with the author id and the current flag. On success the
 * callback flips that flag on the same UserModel and swaps the background, so the list model
 * always holds the state the row shows.
 */
package com.rennoro.nuts.ui.adapter.author;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.lz.easyhttp.tools.ToastUtil;

public class MyAttentionAuthorApt extends BaseRecyclerViewAdapter<UserModel,MyAttentionAuthorApt.UserHolder> {

    /**
     * Used for the Intents and also cast to Activity for the failure toast, so the adapter must be
     * built with an Activity context. Otherwise that cast throws ClassCastException.
     */
    private Context mContext;
    public MyAttentionAuthorApt(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_all_author;
    }

    @Override
    protected UserHolder onCreateViewHolder(View view) {
        return new UserHolder(view);
    }

    @Override
    protected void onBindViewHolder(final UserHolder viewHolder, final UserModel data, final int position) {
        ImageLoading.getInstance()
                    .loadSmallRoundImage(getAdapterContext(), viewHolder.item_attention_author_icon, data.getIcon());
        viewHolder.item_attention_author_name.setText(data.getName());
        viewHolder.item_attention_author_desc.setText(data.getDesc());
        // The background is chosen both ways on every bind. Rows are reused, so without the else
        // branch a row could keep the previous author's followed icon.
        if (data.isFollow()) {
            viewHolder.item_attention_author_add.setBackgroundResource(R.drawable.ic_find_author_attended);
        } else {
            viewHolder.item_attention_author_add.setBackgroundResource(R.drawable.ic_find_author_attend);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AuthorDetailAct.class);
                intent.putExtra("author", data);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        viewHolder.item_attention_author_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is sent as it was before the toggle. The local state changes only after
                // the server answers.
                NutsLoading.getInstance().authorFellow(mContext, data.getId(), data.isFollow(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean isLocal, int statusCode, Object response, String msg) {
                        // The progress bar is closed first on every outcome, including failures.
                        DialogUtil.getInstance().closeProgressBar();
                        if (NutsRequest.REQUEST_OK == statusCode) {
                            // The message is picked from the old state before it is flipped.
                            // Example: isFollow true shows "取消关注", the flag then becomes false,
                            // and the background becomes ic_find_author_attend. Swapping this line
                            // with the next would show the wrong message.
                            ToastUtil.toast(mContext, data.isFollow() ? "取消关注" : "关注成功");
                            data.setFollow(!data.isFollow());
                            if (data.isFollow()) {
                                viewHolder.item_attention_author_add
                                        .setBackgroundResource(R.drawable.ic_find_author_attended);
                            } else {
                                viewHolder.item_attention_author_add
                                        .setBackgroundResource(R.drawable.ic_find_author_attend);
                            }
                        } else if (statusCode != NutsRequest.NET_ERROR) {
                            NutsToastUtil.toast((Activity) mContext, "请求失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Field names differ from the ids they bind to. The ids shown here are what matter for the
     * lookup.
     */
    class UserHolder extends BaseHolder {
        @BindView(R.id.item_all_author_icon)
        ImageView item_attention_author_icon;
        @BindView(R.id.item_all_author_name)
        TextView item_attention_author_name;
        @BindView(R.id.item_all_author_desc)
        TextView item_attention_author_desc;
        @BindView(R.id.item_all_author_attend)
        TextView item_attention_author_add;
        public UserHolder(View view) {
            super(view);
        }
    }
}
