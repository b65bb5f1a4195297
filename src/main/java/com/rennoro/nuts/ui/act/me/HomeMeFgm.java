package com.rennoro.nuts.ui.act.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.CustomerSeenEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.LogoutEvent;
import com.rennoro.nuts.event.UnreadMsgEvent;
import com.rennoro.nuts.event.UpdateEvent;
import com.rennoro.nuts.model.ShareModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.FileUpLoad;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.base.BaseFgm;
import com.rennoro.nuts.ui.act.customer.CustomerAct;
import com.rennoro.nuts.ui.act.forum.AllForumAct;
import com.rennoro.nuts.ui.act.imagepicker.ImagePickActivity;
import com.rennoro.nuts.ui.act.live.MoreLiveAct;
import com.rennoro.nuts.ui.act.login.LoginFgm;
import com.rennoro.nuts.ui.act.me.attention.AttentionAuthorAct;
import com.rennoro.nuts.ui.act.me.campaignorder.CampaignOrderListAct;
import com.rennoro.nuts.ui.act.me.collection.CollectionAct;
import com.rennoro.nuts.ui.act.me.column.MyColumnAct;
import com.rennoro.nuts.ui.act.me.live.MyLiveAct;
import com.rennoro.nuts.ui.act.me.msg.MsgAct;
import com.rennoro.nuts.ui.act.me.music.DownLoadColumn;
import com.rennoro.nuts.ui.act.me.nuts.MyNutsAct;
import com.rennoro.nuts.ui.act.me.setting.SettingAct;
import com.rennoro.nuts.ui.act.me.setting.SuggestAct;
import com.rennoro.nuts.ui.dialog.SelectPicDialogFgm;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * "Me" tab. It shows the embedded LoginFgm while logged out and the profile content while logged
 * in, and switches between them on Login and Logout events.
 */
public class HomeMeFgm extends BaseFgm
        implements SelectPicDialogFgm.OnSelectPicListener {

    @BindView(R.id.user_icon)
    ImageView user_icon;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.user_desc)
    TextView user_desc;
    @BindView(R.id.collect_num)
    TextView colectNUm;
    @BindView(R.id.attention_author_num)
    TextView authorNUm;
    @BindView(R.id.unread_customer_num)
    TextView unread_customer_num;
    @BindView(R.id.unread_msg_num)
    TextView unread_msg_num;

    @BindView(R.id.fgm_me_login_fragment)
    View mLoginLayout;
    @BindView(R.id.fgm_me_content)
    View mContentLayout;
    @BindView(R.id.my_pub_live_line)
    View my_pub_live_line;
    @BindView(R.id.my_pub_live_layout)
    LinearLayout my_pub_live_layout;
    @BindView(R.id.songguo_layout)
    LinearLayout my_songguo_layout;
    @BindView(R.id.download_layout)
    LinearLayout downloadLayout;

    private boolean mLoginMode;
    private LoginFgm mLoginFgm;

    private UserModel mUserModel;

    private ShareModel shareModel;

    public static HomeMeFgm newInstance() {
        Bundle args = new Bundle();
        HomeMeFgm fragment = new HomeMeFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /** 获取 layout id */
    protected int getContentViewId() {
        return R.layout.fgm_home_me;
    }

    @Override
    public void initWidget(View view){
        // From Lollipop the content is padded by the status bar height so it starts below the bar.
        // Older versions get no top padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mContentLayout.setPadding(0, 0, 0, 0);
        } else {
            mContentLayout.setPadding(0,
                    StatusBarUtil.getStatusBarHeight(getTopActivity().getApplicationContext()),
                    0, 0);
        }
        if (UserModel.isLogin()) {
            initMe();
        } else {
            initLogin();
        }
    }

    @Override
    public void setWidgetState() {

    }

    @Override
    public void initData() {

    }

    private void initLogin() {
        // mLoginMode records which layout is visible. The Login and Logout handlers check it so a
        // mode is not set up twice.
        mLoginMode = true;
        mLoginLayout.setVisibility(View.VISIBLE);
        mContentLayout.setVisibility(View.GONE);
        if (mLoginFgm == null) {
            mLoginFgm = LoginFgm.newInstance(false);
        }
        // This may run from event callbacks after state has been saved. A plain commit would throw
        // IllegalStateException there.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fgm_me_login_fragment, mLoginFgm)
                .commitAllowingStateLoss();
    }

    private void initMe() {
        mLoginMode = false;
        mLoginLayout.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
        // The login fragment is removed and dropped, so a later initLogin builds a new one.
        if (mLoginFgm != null) {
            getChildFragmentManager().beginTransaction().remove(mLoginFgm).commitAllowingStateLoss();
            mLoginFgm = null;
        }

        getProfile();
        getUnreadNum();

        // shareModel stays null until this succeeds. Until then clickShare does nothing.
        ShareModel.getShareUrl(getTopActivity(), null, new ShareModel.ShareCallback() {
            @Override
            public void onSuccess(boolean localData, ShareModel s) {
                shareModel = s;
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    /**
     * 从服务器获取最新的用户信息
     */
    public void getProfile() {
        UserModel.getMe(getTopActivity(), null, new UserModel.UserCallback() {
            @Override
            public void onSuccess(boolean localData, UserModel userModel, List<UserModel> userModels) {
                // A null result leaves the previously shown profile as it is.
                if (userModel != null) {
                    mUserModel = userModel;
                    mUserModel.setInviteUrl(userModel.getInviteUrl());
                    mUserModel.setFunctionFlag(userModel.getFunctionFlag());
                    mUserModel.setIntegralRuleUrl(userModel.getIntegralRuleUrl());
                    ImageLoading.getInstance().loadSmallRoundImage(HomeMeFgm.this, user_icon,
                            userModel.getIcon());
                    user_name.setText(userModel.getName());
                    // With no key listener the EditText still shows the name but cannot be typed
                    // into.
                    user_name.setKeyListener(null);

                    if (CheckTool.isEmpty(userModel.getSignature())) {
                        user_desc.setText("暂无描述");
                    } else {
                        user_desc.setText(userModel.getSignature());
                    }

                    // Concatenating with "" turns the count into text. An int passed to setText
                    // would be read as a string resource id.
                    colectNUm.setText(""+mUserModel.getCollectionCount());
                    authorNUm.setText(""+mUserModel.getConcernsCount());
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    /**
     * Refreshes mUserModel only, without touching any views. The application context lets it run
     * without the fragment's activity.
     */
    public void refreshUserModel() {
        UserModel.getMe(SampleApplicationLike.context, null, new UserModel.UserCallback() {
            @Override
            public void onSuccess(boolean localData, UserModel userModel, List<UserModel> userModels) {
                if (userModel != null) {
                    mUserModel = userModel;

                    mUserModel.setInviteUrl(userModel.getInviteUrl());
                    mUserModel.setFunctionFlag(userModel.getFunctionFlag());
                    mUserModel.setIntegralRuleUrl(userModel.getIntegralRuleUrl());
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    /**
     * Only the customer-service badge is refreshed here. The message badge is driven by
     * UnreadMsgEvent.
     */
    private void getUnreadNum() {
        showCustomerUnreadNum();


    }

    /**
     * 客服
     */
    @OnClick(R.id.home_cus)
    void clickCustom() {
        // The badge is hidden as soon as the customer chat is opened.
        unread_customer_num.setVisibility(View.GONE);

        // "songguo" must match the conversation id that showCustomerUnreadNum reads the unread
        // count from.
        Intent intent = new IntentBuilder(getTopActivity())
                .setTargetClass(CustomerAct.class)
                .setServiceIMNumber("songguo")
                .setVisitorInfo(UserModel.createVisitorInfo())
                .setShowUserNick(true)
                .build();
        startActivity(intent);
    }

    /**
     * 订单
     */
    @OnClick(R.id.activity_order)
    void clickActOrder() {
        startActivity(CampaignOrderListAct.class);
    }

    /**
     * 我的直播间
     */
    @OnClick(R.id.my_line_layout)
    void clickMyLine() {
        startActivity(MyLiveAct.class);
    }

    /**
     * 我发布的直播间
     */
    @OnClick(R.id.my_pub_live_layout)
    void clickMyPubLine() {
        Intent intent = new Intent(getTopActivity().getApplicationContext(), MoreLiveAct.class);
        intent.putExtra("author_id", UserModel.getLoginUid());
        intent.setAction("com.rennoro.nuts.ACTION_MY_PUB_LIVE");
        startActivity(intent);
    }

    /**
     * 消息
     */
    @OnClick(R.id.home_msg)
    void clickMsg() {
        startActivity(MsgAct.class);
    }

    /**
     * 我的专栏
     */
    @OnClick(R.id.column_order_layout)
    void clickColumnOrder() {
        startActivity(MyColumnAct.class);
    }

    /**
     * 我的收藏
     */
    @OnClick(R.id.mine_collect_layout)
    void clickCollect() {
        startActivity(CollectionAct.class);
    }

    /**
     * 关注的作者
     */
    @OnClick(R.id.attention_author)
    void clickAttentionAuthor() {
        startActivity(AttentionAuthorAct.class);
    }

    /**
     * 我的设置
     */
    @OnClick(R.id.my_setting)
    void clickSetting() {
        Intent intent = new Intent(getTopActivity().getApplicationContext(), SettingAct.class);
        // mUserModel is still null if the profile has not loaded yet.
        intent.putExtra("author", mUserModel);
        startActivity(intent);
    }

    /**
     * 分享
     */
    @OnClick(R.id.share_layout)
    void clickShare() {
        if (shareModel != null) {
            ((BaseAct) getActivity()).share(shareModel);
        }
    }

    /**
     * 我的松果
     */
    @OnClick(R.id.songguo_layout)
    void clickSongguo() {
        // Needs the loaded profile for points and rule URL, so the click does nothing before
        // getProfile succeeds.
        if (mUserModel == null) {
            return;
        }
        Intent intent = new Intent(getTopActivity().getApplicationContext(), MyNutsAct.class);
        intent.putExtra("extra_nuts_num", mUserModel.getUserIntegral());
        intent.putExtra("extra_nuts_url", mUserModel.getIntegralRuleUrl());
        startActivity(intent);
    }

    /**
     * 个人信息
     */
    @OnClick(R.id.user_icon)
    void clickUserIcon() {
        // Authors open their author page. Everyone else, including the case where no profile is
        // loaded yet, gets the picture picker to change their icon.
        if (mUserModel != null && mUserModel.isAuthor()) {
            Intent intent = new Intent(getTopActivity().getApplicationContext(), AuthorDetailAct.class);
            intent.putExtra("author", mUserModel);
            startActivity(intent);
        } else {
            picDialog();
        }
    }

    /**
     * 论坛
     */
    @OnClick(R.id.forum)
    void clickForumIcon() {
        Intent intent = new Intent(getTopActivity().getApplicationContext(), AllForumAct.class);
        intent.putExtra("uid", UserModel.getLoginUid());
        startActivity(intent);
    }

    public void showUnreadNum() {
        if (UserModel.isLogin()) {
            getUnreadNum();
        }
    }

    public void showCustomerUnreadNum() {
        // Any exception here leaves the customer badge as it was.
        if (UserModel.isLogin()) {
            try {
                Conversation conversation = ChatClient.getInstance().getChat()
                        .getConversation("songguo");
                int kefu_unread_num = conversation.getUnreadMsgCount();

                unread_customer_num.setText("" + kefu_unread_num);
                // The badge is shown only for a non-zero unread count.
                unread_customer_num.setVisibility(kefu_unread_num == 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {

            }
        }
    }

    @Subscribe
    public void onEventMainThread(UnreadMsgEvent event) {
        // Same "" conversion as the profile counts, so the number is not taken as a resource id.
        unread_msg_num.setText(""+event.getUnreadNum());
        unread_msg_num.setVisibility(event.getUnreadNum() == 0? View.GONE : View.VISIBLE);
    }

    /**
     * 监听退出登录事件
     * @param event  事件
     */
    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        // Only switches when the content layout is showing, so repeated logout events add no
        // further login fragment.
        if (!mLoginMode) {
            initLogin();
        }
    }

    /**
     * 监听登录事件
     * @param event  事件
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        if (mLoginMode) {
            initMe();
        }
    }

    /**
     * 监听资料更新事件
     * @param event  事件
     */
    @Subscribe
    public void onEventMainThread(UpdateEvent event) {
        getProfile();
    }


    /**
     * 客服
     * @param event  事件
     */
    @Subscribe
    public void onEventMainThread(CustomerSeenEvent event) {
        showCustomerUnreadNum();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 意见建议
    @OnClick(R.id.suggest)
    public void onViewClicked() {
        startActivity(SuggestAct.class);
    }



    @OnClick({R.id.download_layout, R.id.user_name, R.id.edit_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_layout:
                startActivity(DownLoadColumn.class);
                break;

            case R.id.user_name:
                editName();
                break;

        }
    }

    private void editName() {
    }



    private String selectPicPath;
    private void picDialog() {
        SelectPicDialogFgm dialogFgm = SelectPicDialogFgm.newInstance(this);
        dialogFgm.show(getFragmentManager(), "select_pic_dialog");
    }

    @Override
    public void onAlbumClick() {
        ((HomeAct)getActivity()).requestPermission(new BaseAct.PermissionCallback() {
            @Override
            public void requestP(boolean own) {
                // Request code 10001 is the one onActivityResult handles for both album and
                // camera.
                if (own){
                    ImagePickActivity.IntentBuilder builder = new ImagePickActivity.IntentBuilder(getContext())
                            .aspectRatio(1, 1)  // set aspect ratio for crop
                            .outputSize(300, 300) // set output size in pixels
                            .pickImage();
                    HomeMeFgm.this.startActivityForResult(builder.build(), 10001);
                }else {
                    NutsToastUtil.toast(getTopActivity(),"没有存储权限，请更改手机权限设置");
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onCameraClick() {
        ((HomeAct)getActivity()).requestPermission(new BaseAct.PermissionCallback() {
            @Override
            public void requestP(boolean own) {
                if (own){
                    ImagePickActivity.IntentBuilder builder = new ImagePickActivity.IntentBuilder(getContext())
                            .aspectRatio(1, 1)  // set aspect ratio for crop
                            .outputSize(300, 300) // set output size in pixels
                            .takePhoto();
                    HomeMeFgm.this.startActivityForResult(builder.build(), 10001);
                }else {
                    NutsToastUtil.toast(getTopActivity(),"没有照相机权限，请更改手机权限设置");
                }
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch(requestCode) {

                case 10001:
                    // Only proceeds when the result carries a URI with a non-empty path.
                    if (!CheckTool.isEmpty(data.getData())
                            && !CheckTool.isEmpty(data.getData().getPath())) {
                        // The local path is kept so the new icon can be shown from the file once
                        // the profile update succeeds.
                        selectPicPath = data.getData().getPath();

                        DialogUtil.getInstance().startProgressBar(getTopActivity());
                        // Two steps. The file is uploaded, then the profile is updated with the
                        // returned result as the icon. The progress bar is closed on every outcome
                        // of both steps.
                        FileUpLoad.getInstance().upLoadImage(
                                getTopActivity(), selectPicPath, new FileUpLoad.FileUploadCallback<String>() {
                                    @Override
                                    public void onSuccess(String path, String result) {
                                        // Only the icon is set on the model sent to updateProfile.
                                        UserModel user = new UserModel();
                                        user.setIcon(result);

                                        NutsLoading.getInstance().updateProfile(getTopActivity(),
                                                user, new RequestCallback() {
                                                    @Override
                                                    public void requestCallBack(boolean localData, int code,
                                                                                Object result, String err) {
                                                        DialogUtil.getInstance().closeProgressBar();

                                                        // 200 shows the picked file as the new icon. -1 ends
                                                        // silently. Any other code shows a failure toast.
                                                        if (NutsRequest.REQUEST_OK==code) {
                                                            ImageLoading.getInstance().loadSmallRoundImage(getTopActivity(), user_icon,
                                                                    selectPicPath);
                                                        } else {
                                                            if(code == NutsRequest.NET_ERROR){
                                                                return;
                                                            }
                                                            NutsToastUtil.toast(getTopActivity(), "修改失败");
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onFailed(String path, String errorMsg) {
                                        DialogUtil.getInstance().closeProgressBar();
                                        NutsToastUtil.toast(getTopActivity(), "修改失败");
                                    }
                                });
                    }
                    break;
            }
        }
    }

}
