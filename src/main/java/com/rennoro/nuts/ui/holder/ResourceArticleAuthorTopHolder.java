/*
 * Renders an author header row and lets the user follow or unfollow that author in place. bindView
 * loads the avatar, shows the follow state, and picks one of two name layouts depending on whether
 * the author has a signature. Tapping the follow button sends a request through NutsLoading; on
 * success it flips the follow flag on the shared UserModel and redraws the button. Tapping the row
 * opens AuthorDetailAct. toggleFollowStatus maps the flag to the button's look, both at bind time
 * and after a successful request.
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
import com.rennoro.nuts.model.resource.ResourceArticleAuthorTopModel;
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

public class ResourceArticleAuthorTopHolder extends BaseMultipleTypeHolder<ResourceArticleAuthorTopModel> {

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

    public ResourceArticleAuthorTopHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, final ResourceArticleAuthorTopModel data, final int position) {
        final UserModel user = data.getUser();
        ImageLoading.getInstance().loadSmallRoundImage(context, mCommonDetailAuthorHeader, user
                .getIcon());
        toggleFollowStatus(mCommonDetailAuthorFollow,user.isFollow());
        // Exactly one name layout shows. With an empty signature, only the no-description name
        // view is visible; with a signature, the name and signature views appear and the other is
        // hidden. Both name views get the text, so either one can show it.
        mCommonDetailAuthorNickname.setVisibility(CheckTool.isEmpty(user.getSignature()) ? View.GONE : View.VISIBLE);
        common_detail_author_nickname_nodesc.setVisibility(CheckTool.isEmpty(user.getSignature()) ? View.VISIBLE : View.GONE);
        mCommonDetailAuthorDesc.setVisibility(!CheckTool.isEmpty(user.getSignature()) ? View.VISIBLE : View.GONE);
        mCommonDetailAuthorNickname.setText(user.getName());
        common_detail_author_nickname_nodesc.setText(user.getName());
        mCommonDetailAuthorDesc.setText(user.getSignature());
        mCommonDetailAuthorFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter listener is told only if it implements OnAuthorTopClickListener, and
                // the request below is sent either way.
                if (getListener() != null && getListener() instanceof OnAuthorTopClickListener) {
                    ((OnAuthorTopClickListener) getListener()).onFollowClick(v);
                }
                // The progress dialog needs an Activity; with any other context the request runs
                // without it.
                if(context instanceof Activity){
                    DialogUtil.getInstance().startProgressBar((Activity)context);
                }
                // The current follow flag is sent before it is flipped, so the call carries the
                // state the user saw when tapping.
                NutsLoading.getInstance().authorFellow(context.getApplicationContext(), user.getId(), user.isFollow(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean isLocalData, int code, Object obj, String codeMessage) {
                        // The dialog is closed for every result code, including network errors.
                        DialogUtil.getInstance().closeProgressBar();
                        switch (code) {
                            case NutsRequest.REQUEST_OK:
                                // The toast is chosen from the old flag before it is flipped: an
                                // author who was followed gets the unfollow message, and one who
                                // was not gets the success message.
                                ToastUtil.toast(context, user.isFollow() ? "取消关注" : "关注成功");
                                user.setFollow(!user.isFollow());
                                toggleFollowStatus(mCommonDetailAuthorFollow,user.isFollow());
                                break;
                            // Network errors show no toast here.
                            case NutsRequest.NET_ERROR:
                                break;
                            default:
                                if (context instanceof Activity) {
                                    NutsToastUtil.toast((Activity)context, "请求失败");
                                } else {
                                    ToastUtil.toast(context, "请求失败");
                                }
                                break;
                        }
                    }
                });
            }
        });

        // Any listener gets onItemClick first, and then AuthorDetailAct always opens with the user
        // under "author"; UserModel must therefore be Parcelable or Serializable for this putExtra
        // call.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getListener() != null){
                    getListener().onItemClick(v,position,data);
                }
                Intent intent = new Intent(context, AuthorDetailAct.class);
                intent.putExtra("author", user);
                context.startActivity(intent);

            }
        });
    }
    /**
     * The selected state and the text both follow the flag: true shows R.string.followed with the
     * selected look, and false shows R.string.follow.
     */
    private static void toggleFollowStatus(TextView textView,boolean follow){
        textView.setSelected(follow);
        textView.setText(follow ? R.string.followed:R.string.follow);
    }
    public interface OnAuthorTopClickListener extends BaseRecyclerViewAdapter
            .OnRecyclerViewClickListener<ResourceAuthorTopModel> {
        public void onFollowClick(View view);
    }
}
