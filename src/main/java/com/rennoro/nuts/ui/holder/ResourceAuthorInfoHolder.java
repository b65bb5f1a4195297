/*
 * Binds an author info row in a multi-type list from the UserModel inside ResourceAuthorInfoModel:
 * avatar, name, signature, follow button, follower count and optional Weibo and Weixin entries.
 * Every click listener captures that same UserModel. A successful follow request therefore flips
 * the model's state and count in place, then repaints the button and count text directly instead
 * of rebinding. The follow area is hidden when the author is the logged-in user, and a guest who
 * taps it is sent to the login screen first.
 */
package com.rennoro.nuts.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.ShowUserEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.resource.ResourceAuthorInfoModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.lz.easyhttp.tools.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * ButterKnife fills these fields from the ids in their BindView annotations; they hold views only
 * between binding and unbind.
 */
public class ResourceAuthorInfoHolder extends BaseMultipleTypeHolder<ResourceAuthorInfoModel> {
    @BindView(R.id.author_icon)
    ImageView mAuthorIcon;
    @BindView(R.id.author_name)
    TextView mAuthorName;
    @BindView(R.id.author_desc)
    TextView mAuthorDesc;
    @BindView(R.id.author_attention_btn)
    TextView mAuthorAttentionBtn;
    @BindView(R.id.author_attention_num)
    TextView mAuthorAttentionNum;
    @BindView(R.id.attention_layout)
    LinearLayout mAttentionLayout;
    @BindView(R.id.author_weibo_icon)
    ImageView mAuthorWeiboIcon;
    @BindView(R.id.weibo_layout)
    LinearLayout mWeiboLayout;
    @BindView(R.id.weixin_layout)
    LinearLayout mWeixinLayout;

    public ResourceAuthorInfoHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sets every view and listener on each call, so a recycled holder keeps nothing from a
     * previous item; the item must carry a non-null user, since its toString is called straight
     * away.
     */
    @Override
    public void bindView(final Context context, View itemView, ResourceAuthorInfoModel itemData, int position) {
        final UserModel userModel = itemData.getUser();


        Log.e("", userModel.toString() + "/n");

        ImageLoading.getInstance().loadSmallRoundImage(context,mAuthorIcon,userModel.getIcon());
        mAuthorName.setText(userModel.getName());
        mAuthorDesc.setText(userModel.getSignature());
        // The selected state lets the button's state drawables show the followed look, while the
        // text switches between the followed and follow labels.
        mAuthorAttentionBtn.setSelected(userModel.isFollow());
        mAuthorAttentionBtn.setText(userModel.isFollow() ? "已关注" : "加关注");
        // The count is concatenated with a suffix, so a favCount of 12 shows "12" followed by the
        // followers text.
        mAuthorAttentionNum.setText(userModel.getFavCount() + "人已关注");
        // The Weibo icon is enabled only when showWeibo() is true.
        mAuthorWeiboIcon.setEnabled(userModel.showWeibo());
        // Tapping the avatar opens the image preview with a one-element list holding the icon URL
        // under the "url_image_list" extra.
        mAuthorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImagePreviewAct.class);
                ArrayList<String> icons = new ArrayList<>();
                icons.add(userModel.getIcon());
                intent.putExtra("url_image_list", icons);
                context.startActivity(intent);
            }
        });

        // Opens the author's profile through the sinaweibo URI scheme, with the stored Weibo id as
        // uid; a tap does nothing when showWeibo is false.
        mWeiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userModel.showWeibo()) {
                    Uri mUri = Uri.parse(String.format("sinaweibo://userinfo?uid=%s", userModel.getWeibo()));
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    // If no installed app handles the scheme, startActivity throws; the catch
                    // turns that into a toast saying the Weibo client is missing instead of a
                    // crash.
                    try {
                        context.startActivity(mIntent);
                    } catch (Exception e) {
                        NutsToastUtil.toast((Activity) context, "没有安装新浪微博客户端");
                    }
                }
            }
        });
        mWeiboLayout.setVisibility(userModel.showWeibo() ? View.VISIBLE : View.GONE);
        // Hides the follow area when the displayed author's id equals the logged-in uid, so a user
        // is never offered a follow button for themselves.
        mAttentionLayout.setVisibility(userModel.getId().equals(UserModel.getLoginUid()) ? View.GONE : View.VISIBLE);
        mAttentionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are routed to LoginAct without any request, and the follow state stays
                // unchanged.
                if (!UserModel.isLogin()) {
                    context.startActivity(new Intent(context, LoginAct.class));
                } else {
                    // The progress dialog is shown only for an Activity context, but
                    // closeProgressBar runs unconditionally in the callback.
                    if (context instanceof Activity) {
                        DialogUtil.getInstance().startProgressBar((Activity) context);
                    }
                    // The current isFollow value is sent so the request can choose between follow
                    // and unfollow; the model stays unchanged until the server reports success.
                    NutsLoading.getInstance().authorFellow(context.getApplicationContext(), userModel.getId(), userModel.isFollow(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean isLoadLocalData, int statusCode, Object o, String msg) {
                            DialogUtil.getInstance().closeProgressBar();
                            switch (statusCode) {
                                // Flips the local state and moves the count by one. Following at
                                // favCount 10 gives followed and 11; unfollowing from 11 gives 10.
                                case NutsRequest.REQUEST_OK:
                                    if (userModel.isFollow()) {
                                        ToastUtil.toast(context, "取消关注");
                                        userModel.setFollow(false);
                                        userModel.setFavCount(userModel.getFavCount() - 1);
                                    } else {
                                        ToastUtil.toast(context, "关注成功");
                                        userModel.setFollow(true);
                                        userModel.setFavCount(userModel.getFavCount() + 1);
                                    }
                                    // Only the follow views are repainted here, because the holder
                                    // is not rebound after the callback.
                                    mAuthorAttentionBtn.setSelected(userModel.isFollow());
                                    mAuthorAttentionBtn.setText(userModel.isFollow() ? "已关注" : "加关注");
                                    mAuthorAttentionNum.setText(userModel.getFavCount() + "人已关注");
                                    break;
                                // Network errors return silently with no toast; the progress bar
                                // was already closed above.
                                case NutsRequest.NET_ERROR:
                                    return;
                                // Any other status shows a failure toast, through NutsToastUtil
                                // when an Activity is available and through the library ToastUtil
                                // otherwise.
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
            }
        });
        // The Weixin entry is shown only when CheckTool.isEmpty reports the user's Weixin value as
        // non-empty.
        mWeixinLayout.setVisibility(CheckTool.isEmpty(userModel.getWeixin()) ? View.GONE : View.VISIBLE);
        mWeixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a ShowUserEvent carrying the user on the default EventBus; whatever
                // subscribes to that event decides how the Weixin details appear.
                EventBus.getDefault().post(new ShowUserEvent(userModel));
            }
        });
    }
}
