/*
 * Binds the author row of a column page: avatar, name, optional signature and a follow button. The
 * signature decides which name view is visible. A follow tap notifies a listener that implements
 * OnAuthorTopClickListener, shows a progress bar when the context is an Activity, and sends the
 * current follow state to NutsLoading. Only a successful reply flips the state held on the
 * UserModel and redraws the button. Tapping the row reports the click to any listener and opens
 * the author detail screen with the user.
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
import com.rennoro.nuts.model.resource.ResourceColumnAuthorModel;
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

public class ResourceColumnAuthorHolder extends BaseMultipleTypeHolder<ResourceColumnAuthorModel>{
    @BindView(R.id.common_detail_author_header)
    ImageView mCommonDetailAuthorHeader;
    @BindView(R.id.common_detail_author_follow)
    TextView mCommonDetailAuthorFollow;
    @BindView(R.id.common_detail_author_nickname_nodesc)
    TextView common_detail_author_nickname_nodesc;
    @BindView(R.id.common_detail_author_nickname)
    TextView mCommonDetailAuthorNickname;
    @BindView(R.id.common_detail_author_desc)
    TextView mCommonDetailAuthorDesc;

    public interface OnAuthorTopClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceAuthorTopModel>{
        void onFollowClick(View view);
    }

    public ResourceColumnAuthorHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View parent, final ResourceColumnAuthorModel columnAuthorModel, final int position) {
        final UserModel user = columnAuthorModel.getUser();

        ImageLoading.getInstance().loadSmallRoundImage(context, mCommonDetailAuthorHeader, user.getIcon());
        toggleFollowStatus(mCommonDetailAuthorFollow, user.isFollow());
        // An empty signature shows only the nodesc name view. Otherwise the name and signature
        // views show and the nodesc one hides. All three visibilities are set on each bind, since
        // the holder may be recycled. Both name views get the name text so either can be shown.
        mCommonDetailAuthorNickname.setVisibility(CheckTool.isEmpty(user.getSignature())? View.GONE : View.VISIBLE);
        common_detail_author_nickname_nodesc.setVisibility(CheckTool.isEmpty(user.getSignature())? View.VISIBLE : View.GONE);
        mCommonDetailAuthorDesc.setVisibility(CheckTool.isEmpty(user.getSignature())? View.GONE : View.VISIBLE);
        mCommonDetailAuthorNickname.setText(user.getName());
        common_detail_author_nickname_nodesc.setText(user.getName());
        mCommonDetailAuthorDesc.setText(user.getSignature());

        mCommonDetailAuthorFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener() != null && getListener() instanceof OnAuthorTopClickListener) {
                    ((OnAuthorTopClickListener)getListener()).onFollowClick(view);
                }

                if(context instanceof Activity) {
                    DialogUtil.getInstance().startProgressBar((Activity)context);
                }
                // The request carries the state from before the tap; for example, isFollow true
                // asks to unfollow. The button does not change until the reply arrives.
                NutsLoading.getInstance()
                        .authorFellow(context.getApplicationContext(), user.getId(), user.isFollow(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int statusCode, Object obj, String message) {
                                // The progress bar is closed for every status, including failures.
                                DialogUtil.getInstance().closeProgressBar();
                                switch (statusCode) {
                                    case NutsRequest.REQUEST_OK:
                                        // The toast text is picked from the old state, before
                                        // setFollow flips it. The flip is made on the shared
                                        // UserModel, so later binds of this model show the new
                                        // state.
                                        ToastUtil.toast(context, user.isFollow() ? "取消关注" : "关注成功");
                                        user.setFollow(!user.isFollow());
                                        toggleFollowStatus(mCommonDetailAuthorFollow, user.isFollow());
                                        break;
                                    // Network errors close the progress bar but show no toast
                                    // here. Any other non-OK status shows a failure toast, through
                                    // NutsToastUtil when the context is an Activity.
                                    case NutsRequest.NET_ERROR:
                                        break;
                                    default:
                                        if (context instanceof Activity) {
                                            NutsToastUtil.toast((Activity) context, "请求失败");
                                        } else {
                                            ToastUtil.toast(context, "请求失败");
                                        }
                                        break;
                                }
                            }
                        });
            }
        });
        //跳转到作者详情页
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with the whole column author model before the detail
                // screen starts, whatever the listener's type.
                if (getListener() != null) {
                    getListener().onItemClick(v, position, columnAuthorModel);
                }

                Intent intent = new Intent(context, AuthorDetailAct.class);
                intent.putExtra("author", user);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the selected state and the label in step: true selects the view and shows
     * R.string.followed, false clears it and shows R.string.follow.
     */
    private static void toggleFollowStatus(TextView textView, boolean status){
        textView.setSelected(status);
        textView.setText(status ? R.string.followed : R.string.follow);
    }

}
