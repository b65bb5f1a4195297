/*
 * Binds an author header row: avatar, nickname, optional signature and a follow button. The follow
 * button sends a follow or unfollow request based on the UserModel's current flag; on success it
 * flips that flag and repaints the button through toggleFollowStatus. Follow taps are reported to
 * the adapter's listener only when it implements OnAuthorTopClickListener, and this happens before
 * the request is sent. Row taps are reported to any listener, and then AuthorDetailAct opens with
 * the user.
 */
package com.rennoro.nuts.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.resource.ResourceAuthorTopModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.lz.easyhttp.tools.ToastUtil;

public class ResourceAuthorTopHolder extends BaseMultipleTypeHolder<ResourceAuthorTopModel> {
    @BindView(R.id.common_detail_author_header)
    ImageView mCommonDetailAuthorHeader;
    @BindView(R.id.common_detail_author_follow)
    TextView mCommonDetailAuthorFollow;
    @BindView(R.id.common_detail_author_nickname)
    TextView mCommonDetailAuthorNickname;
    @BindView(R.id.common_detail_author_desc)
    TextView mCommonDetailAuthorDesc;

    public ResourceAuthorTopHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, final ResourceAuthorTopModel itemData, int position) {
        final UserModel user = itemData.getUser();
        ImageLoading.getInstance().loadSmallRoundImage(context, mCommonDetailAuthorHeader, user.getIcon());
        toggleFollowStatus(mCommonDetailAuthorFollow, user.isFollow());
        mCommonDetailAuthorNickname.setText(user.getName());
        // The signature view is hidden when empty, but its text is still set either way.
        mCommonDetailAuthorDesc.setVisibility(CheckTool.isEmpty(user.getSignature()) ? View.GONE : View.VISIBLE);
        mCommonDetailAuthorDesc.setText(user.getSignature());
        mCommonDetailAuthorFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The listener hears about the follow tap first, whether or not the request later
                // succeeds.
                if (getListener() != null && getListener() instanceof OnAuthorTopClickListener) {
                    ((OnAuthorTopClickListener) getListener()).onFollowClick(view);
                }
                if (context instanceof Activity) {
                    DialogUtil.getInstance().startProgressBar((Activity) context);
                }
                // Sends the flag as it was before the tap; the model is changed only after
                // REQUEST_OK.
                NutsLoading.getInstance().authorFellow(context.getApplicationContext(), user.getId(), user.isFollow(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean isLoadLocalData, int statusCode, Object o, String msg) {
                        DialogUtil.getInstance().closeProgressBar();
                        switch (statusCode) {
                            case NutsRequest.REQUEST_OK:
                                // The toast is chosen from the old state before the flag is
                                // flipped, so an unfollowed author becomes followed and the follow
                                // success message is shown.
                                ToastUtil.toast(context, user.isFollow() ? "取消关注" : "关注成功");
                                user.setFollow(!user.isFollow());
                                toggleFollowStatus(mCommonDetailAuthorFollow, user.isFollow());
                                break;
                            // Network errors end quietly after the progress bar has been closed.
                            case NutsRequest.NET_ERROR:
                                return;
                            // Other statuses show a failure toast, using NutsToastUtil when the
                            // context is an Activity.
                            default:
                                if (context instanceof Activity) {
                                    NutsToastUtil.toast((Activity) context, "请求失败");
                                } else {
                                    ToastUtil.toast(context, "请求失败");
                                }
                        }
                    }
                });
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sees the click first; the author detail screen then always opens,
                // with the UserModel under the "author" extra.
                if (getListener() != null) {
                    getListener().onItemClick(v, position, itemData);
                }
                Intent intent = new Intent(context, AuthorDetailAct.class);
                intent.putExtra("author", user);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shared by bind and the request callback, so the initial state and the state after a toggle
     * look the same. The selected flag drives the button's state drawables, and the text switches
     * between the followed and follow strings.
     */
    private static void toggleFollowStatus(TextView textView, boolean followed) {
        textView.setSelected(followed);
        textView.setText(followed ? R.string.followed : R.string.follow);
    }

    /**
     * Adds a follow callback to the adapter's row click listener; a listener that implements only
     * the base interface still receives row taps but no follow taps.
     */
    public interface OnAuthorTopClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceAuthorTopModel> {
        void onFollowClick(View view);
    }
}
