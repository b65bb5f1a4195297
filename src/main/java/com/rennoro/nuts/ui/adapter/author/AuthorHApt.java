/*
 * Shows a list of authors, each with a follow button that sends a follow or unfollow request.
 * Binding fills the row from a UserModel and picks the button image from the follow flag. The row
 * opens the author detail screen. The button's request runs in the background, and its callback
 * updates the model and, if the row still shows that author, the button image.
 */
package com.rennoro.nuts.ui.adapter.author;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.rennoro.nuts.ui.widget.roundimg.RoundedImageView;
import com.lz.easyhttp.tools.ToastUtil;

public class AuthorHApt extends BaseRecyclerViewAdapter<UserModel, AuthorHApt.AuthorHHolder> {

    public AuthorHApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_author;
    }

    @Override
    protected AuthorHHolder onCreateViewHolder(View itemView) {
        return new AuthorHHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final AuthorHHolder viewHolder, final UserModel data, int position) {
        ImageLoading.getInstance().loadSmallRoundImage(getAdapterContext(), viewHolder.mItemAuthorIcon, data.getIcon());
        viewHolder.mItemAuthorName.setText(data.getName());
        viewHolder.mItemAuthorDesc.setText(data.getDesc());
        // The row's author is stored as the button's tag. Because rows are recycled, the request
        // callback compares this tag to find out whether the button still belongs to the same
        // author.
        viewHolder.mItenAuthorAttend.setTag(data);
        if (data.isFollow()) {
            viewHolder.mItenAuthorAttend.setBackgroundResource(R.drawable.ic_find_author_attended);
        } else {
            viewHolder.mItenAuthorAttend.setBackgroundResource(R.drawable.ic_find_author_attend);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getAdapterContext().getApplicationContext(), AuthorDetailAct.class);
                intent.putExtra("author", data);
                startActivity(intent);
            }
        });
        viewHolder.mItenAuthorAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current follow state is sent with the request. The callback reads
                // data.isFollow() before and after toggling, so the order of the next lines
                // matters.
                NutsLoading.getInstance().authorFellow(getAdapterContext(), data.getId(), data.isFollow(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean fromDB, int status, Object entity, String errorMessage) {
                        DialogUtil.getInstance().closeProgressBar();
                        switch (status) {
                            case NutsRequest.REQUEST_OK:
                                // The message is chosen from the state before the toggle. An
                                // author who was followed gets the unfollow message.
                                ToastUtil.toast(getAdapterContext(), data.isFollow() ? "取消关注" : "关注成功");
                                data.setFollow(!data.isFollow());
                                // The image is redrawn only if the holder has not been rebound to
                                // another author while the request ran. The model is toggled
                                // either way.
                                if (viewHolder.mItenAuthorAttend.getTag() == data) {
                                    if (data.isFollow()){
                                        viewHolder.mItenAuthorAttend.setBackgroundResource(R.drawable.ic_find_author_attended);
                                    }else {
                                        viewHolder.mItenAuthorAttend.setBackgroundResource(R.drawable.ic_find_author_attend);
                                    }
                                }
                                break;
                            default:
                                // A network error shows no message here. Every other failure shows
                                // a toast, which needs the adapter context to be an Activity
                                // because of the cast.
                                if (status != NutsRequest.NET_ERROR) {
                                    NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                                }
                        }
                    }
                });
            }
        });
    }

    static class AuthorHHolder extends BaseHolder {
        @BindView(R.id.item_author_icon)
        RoundedImageView mItemAuthorIcon;
        @BindView(R.id.item_author_name)
        TextView mItemAuthorName;
        @BindView(R.id.item_author_desc)
        TextView mItemAuthorDesc;
        @BindView(R.id.item_author_find_layout)
        RelativeLayout mItemAuthorLayout;
        @BindView(R.id.item_author_attend)
        TextView mItenAuthorAttend;

        public AuthorHHolder(View itemView) {
            super(itemView);
        }
    }

}
