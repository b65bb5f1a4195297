package com.rennoro.nuts.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ArticleCategoryManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.UnreadManager;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.Config;
import com.rennoro.nuts.entity.greendao.ArticleCategory;
import com.rennoro.nuts.entity.greendao.Unread;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetArticleCategoryListRequest;
import com.rennoro.nuts.request.GetMeRequest;
import com.rennoro.nuts.request.GetUnreadRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostSendRegCodeRequest;
import com.rennoro.nuts.request.ThirdPartyLoginRequest;
import com.rennoro.nuts.ui.activity.ApplyAuthorStep1Activity;
import com.rennoro.nuts.ui.activity.ApplyAuthorStep3Activity;
import com.rennoro.nuts.ui.activity.EditProfileActivity;
import com.rennoro.nuts.ui.activity.FavoriteActivityActivity;
import com.rennoro.nuts.ui.activity.FavoriteArticleActivity;
import com.rennoro.nuts.ui.activity.FavoriteAuthorActivity;
import com.rennoro.nuts.ui.activity.FavoriteGoodsActivity;
import com.rennoro.nuts.ui.activity.ForgetPwdInputMobileActivity;
import com.rennoro.nuts.ui.activity.LoginActivity;
import com.rennoro.nuts.ui.activity.MessageActivity;
import com.rennoro.nuts.ui.activity.MyPostActivitiesActivity;
import com.rennoro.nuts.ui.activity.MyPostArticlesActivity;
import com.rennoro.nuts.ui.activity.PostActivityStep1Activity;
import com.rennoro.nuts.ui.activity.RegisterWithMobileActivity;
import com.rennoro.nuts.ui.activity.SettingActivity;
import com.rennoro.nuts.ui.widget.BadgeView;
import com.rennoro.nuts.util.ActivityAnimator;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.MyStorage;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.PickImageHelper;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.rennoro.nuts.util.UpdateImageTools;
import com.loopj.android.http.RequestHandle;
import com.mrocker.push.PushManager;
import com.soundcloud.android.crop.Crop;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MeFragment extends BaseFragment {

    public static final int MODE_NO_INIT = 0;
    public static final int MODE_LOGIN = 1;
    public static final int MODE_NO_LOGIN = 2;

    private int mCurrentMode;
    private FrameLayout mRootContainer;

    private EditText mMobileEt;
    private Button mNextBt;
    private View mLoginWithWeixin;
    private View mLoginWithWeibo;
    private TextView mLoginTv;
    private TextView mForgetPwdTv;

    private View mPostActivityView;
    private View mArticleView;
    private View mActivityView;
    private View mMyArticleView;
    private View mMyActivityView;
    private View mGoodsView;
    private View mMessageView;
    private View mSettingView;
    private View mFavoriteAuthorView;
    private View mApplyAuthorView;
    private View mAuthorViewPanel;

    private TextView mEditBt;


    private RequestHandle mMeRequestHandler;

    private User mMe;
    private ImageView mUserIconIv;
    private TextView mNameTv;
    private TextView mSignatureTv;
    private BadgeView mBadgeView;

    private RelativeLayout mHeaderContainer;
    private ImageView mHeaderBgIv;

    private UpdateImageTools mUpdateImageTools;
    private Uri mCropOutPutUri;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCurrentMode = MODE_NO_INIT;
        View view = getThemeLayoutInflater().inflate(R.layout.fragment_me, container, false);
        mRootContainer = (FrameLayout) view.findViewById(R.id.rootContainer);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUpdateImageTools = new UpdateImageTools(MeFragment.this);
        if (ConfigManager.getInstance().loadSingle().getIsAutoLogin()) {
            initLoginViews();
        } else {
            initNoLoginViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ConfigManager.getInstance().loadSingle().getIsAutoLogin()) {
            refreshUnreadView();
            HttpClient.addAsyncRequest(new GetUnreadRequest(getContext(), new ExecuteCallback<Unread>() {
                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {

                }

                @Override
                public void onSuccess(Unread unread) {
                    if (isAdded()) {
                        MeFragment.this.refreshUnreadView(unread);
                    }
                }

                @Override
                public void onCancel() {

                }
            }));

            HttpClient.addAsyncRequest(new GetMeRequest(getContext(), new ExecuteCallback<User>() {
                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                    if (NetUtils.isUnauthorized(throwable)) {
                        ConfigManager configManager = ConfigManager.getInstance();
                        Config config = configManager.loadSingle();
                        config.setIsAutoLogin(false);
                        configManager.saveSingle(config);
                        if (isAdded()) {
                            initNoLoginViews();
                        }
                    }
                }

                @Override
                public void onSuccess(User user) {
                    if (isAdded() && mCurrentMode == MODE_LOGIN) {
                        if(mApplyAuthorView != null && mAuthorViewPanel != null) {
                            if (mMe.getTp() == 0) {
                                mApplyAuthorView.setVisibility(View.VISIBLE);
                                mAuthorViewPanel.setVisibility(View.GONE);
                            } else {
                                mApplyAuthorView.setVisibility(View.GONE);
                                mAuthorViewPanel.setVisibility(View.VISIBLE);
                            }
                        }
                        refreshUserData();
                    }
                }

                @Override
                public void onCancel() {

                }
            }));
        }
    }

    @Override
    public void onDestroyView() {
        if (mMeRequestHandler != null && mMeRequestHandler.isFinished()) {
            mMeRequestHandler.cancel(true);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010) {
            UserManager userManager = new UserManager();
            Config config = ConfigManager.getInstance().loadSingle();
            mMe = userManager.load(config.getCurrentLoginId());
            refreshUserData();
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10004) {
                initLoginViews();
            } else if (requestCode == 10007) {
                if (ConfigManager.getInstance().loadSingle().getIsAutoLogin()) {
                    initLoginViews();
                } else {
                    initNoLoginViews();
                }
            } else if (requestCode == 10006) {
                if (ConfigManager.getInstance().loadSingle().getIsAutoLogin()) {
                    initLoginViews();
                } else {
                    initNoLoginViews();
                }
            }

            if (requestCode == PickImageHelper.CAPTURE_IMG || requestCode == PickImageHelper.SELECT_IMG) {
                Uri uri = PickImageHelper.getInstance().parseDataToUri(data);
                startCropImage(uri);
            }
            if (requestCode == 6709) {
                //上传图片到服务器,并更新当前用户的icon字段
                startProgressBar(R.string.common_waiting);
                mUpdateImageTools.uploadUserProfileImage(mCropOutPutUri, mUserIconIv, new UpdateImageTools.UploadCallBack<User>() {
                    @Override
                    public void done(Throwable e, User entity) {
                        closeProgressBar();
                        if (e != null) {
                            refreshUserData();
                            ToastUtil.showMessage(MyApp.getContext(),R.string.common_fail);
                        } else {
                            mMe = entity;
                            refreshUserData();
                        }
                    }
                });
            }
        }
    }

    private void initLoginViews() {
        if (mCurrentMode != MODE_LOGIN) {
            mCurrentMode = MODE_LOGIN;
            mRootContainer.removeAllViews();
            mMobileEt = null;
            mNextBt = null;
            mLoginWithWeixin = null;
            mLoginWithWeibo = null;
            mLoginTv = null;
            mForgetPwdTv = null;

            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_me_logined, mRootContainer, true);
            mPostActivityView  = view.findViewById(R.id.postActivityView);
            mArticleView = view.findViewById(R.id.articleView);
            mMessageView = view.findViewById(R.id.messageView);
            mActivityView = view.findViewById(R.id.activityView);
            mGoodsView = view.findViewById(R.id.goodsView);
            mMyArticleView = view.findViewById(R.id.myArticleView);
            mMyActivityView = view.findViewById(R.id.myActivityView);
            mSettingView = view.findViewById(R.id.settingView);

            mUserIconIv = (ImageView) view.findViewById(R.id.userIconIv);
            mNameTv = (TextView) view.findViewById(R.id.nameTv);
            mSignatureTv = (TextView) view.findViewById(R.id.signatureTv);
            mHeaderContainer = (RelativeLayout) view.findViewById(R.id.headerContainer);
            mHeaderBgIv = (ImageView) view.findViewById(R.id.headerBgIv);
            mAuthorViewPanel = view.findViewById(R.id.authorViewPanel);
            mEditBt = (TextView) view.findViewById(R.id.editBt);
            mFavoriteAuthorView = view.findViewById(R.id.favoriteAuthorView);
            mApplyAuthorView = view.findViewById(R.id.applyAuthorView);
            initActionItem(mArticleView, R.string.action_item_article_key, R.drawable.person_article);
            initActionItem(mPostActivityView, R.string.action_item_post_activity_key, 0);
            initActionItem(mMessageView, R.string.action_item_message_key, R.drawable.person_message);
            initActionItem(mActivityView, R.string.action_item_activity_key, R.drawable.person_event);
            initActionItem(mGoodsView, R.string.action_item_goods_key, R.drawable.person_gift);
            initActionItem(mMyArticleView, R.string.action_item_my_article_key, 0);
            initActionItem(mMyActivityView, R.string.action_item_my_activity_key, 0);
            initActionItem(mSettingView, R.string.action_item_my_setting_key, R.drawable.person_setting);
            initActionItem(mFavoriteAuthorView, R.string.action_item_favorite_author_key, R.drawable.person_attention);
            initActionItem(mApplyAuthorView, R.string.action_item_apply_author_key, R.drawable.person_become_master);

            UserManager userManager = new UserManager();
            Config config = ConfigManager.getInstance().loadSingle();
            mMe = userManager.load(config.getCurrentLoginId());
            refreshUserData();

            if (mMe.getTp() == 0) {
                mApplyAuthorView.setVisibility(View.VISIBLE);
                mAuthorViewPanel.setVisibility(View.GONE);
            } else {
                mApplyAuthorView.setVisibility(View.GONE);
                mAuthorViewPanel.setVisibility(View.VISIBLE);
            }
            initLoginListeners();
        }
    }

    private void initActionItem(View view, int textResId, int iconResId) {
        TextView keyTv = (TextView) view.findViewById(R.id.keyTv);
        keyTv.setText(textResId);
        ImageView imageIv = (ImageView) view.findViewById(R.id.imageIv);
        imageIv.setImageResource(iconResId);
        if (textResId == R.string.action_item_message_key) {
            mBadgeView = (BadgeView) view.findViewById(R.id.badgeView);
        }
    }

    private void refreshUnreadView(Unread unread) {
        if (mBadgeView != null) {
            if (unread != null && unread.getMsg() != 0) {
                mBadgeView.setBadge(unread.getMsg());
                mBadgeView.setVisibility(View.VISIBLE);
            } else {
                mBadgeView.setBadge(0);
                mBadgeView.setVisibility(View.GONE);
            }
        }
    }

    private void refreshUnreadView() {
        UnreadManager unreadManager = new UnreadManager();
        Unread unread = unreadManager.load(mMe.getId());
        refreshUnreadView(unread);
    }

    private void initLoginListeners() {
        mArticleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FavoriteArticleActivity.class);
                startActivity(intent);
                ActivityAnimator.startSlideAnimation(getActivity());
            }
        });

        mActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FavoriteActivityActivity.class);
                startActivity(intent);
                ActivityAnimator.startSlideAnimation(getActivity());
            }
        });

        mGoodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FavoriteGoodsActivity.class);
                startActivity(intent);
                ActivityAnimator.startSlideAnimation(getActivity());
            }
        });

        mMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MessageActivity.class);
                startActivity(intent);
                ActivityAnimator.startSlideAnimation(getActivity());
            }
        });

        mSettingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SettingActivity.class);
                startActivityForResult(intent, 10007);
                ActivityAnimator.startSlideAnimation(getActivity());
            }
        });

        mUserIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoEditProfile();
            }
        });

        mMyArticleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostArticlesActivity.class);
                intent.putExtra("id",mMe.getId());
                startActivity(intent);
                getBaseActivity().startSlideAnimation();
            }
        });

        mMyActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostActivitiesActivity.class);
                intent.putExtra("id",mMe.getId());
                startActivity(intent);
                getBaseActivity().startSlideAnimation();
            }
        });

        mFavoriteAuthorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FavoriteAuthorActivity.class);
                startActivity(intent);
                getBaseActivity().startSlideAnimation();
            }
        });

        mPostActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArticleCategoryManager manager = new ArticleCategoryManager();//读取本地缓存
                List<ArticleCategory> articleCategories = manager.loadLocalCache();
                if (articleCategories == null || articleCategories.isEmpty()) {
                    //没有本地缓存则从服务器请求
                    startProgressBar(R.string.common_waiting);
                    HttpClient.addAsyncRequest(new GetArticleCategoryListRequest(getContext(), new ExecuteCallback<List<ArticleCategory>>() {
                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            closeProgressBar();
                            ToastUtil.showMessage(MyApp.getContext(),R.string.common_fail);
                        }

                        @Override
                        public void onSuccess(List<ArticleCategory> categoryList) {
                            if (isAdded()) {
                                closeProgressBar();
                                Intent intent = new Intent(getActivity(), PostActivityStep1Activity.class);
                                startActivity(intent);
                                getBaseActivity().startSlideAnimation();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                } else {
                    //有本地缓存则使用
                    Intent intent = new Intent(getActivity(), PostActivityStep1Activity.class);
                    startActivity(intent);
                    getBaseActivity().startSlideAnimation();
                }
            }
        });

        mApplyAuthorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config config = ConfigManager.getInstance().loadSingle();
                UserManager userManager = new UserManager();
                User me = userManager.load(config.getCurrentLoginId());
                if (me.getAuthorApplied() == 1) {
                    Intent intent = new Intent(getActivity(), ApplyAuthorStep3Activity.class);
                    startActivity(intent);
                    getBaseActivity().startSlideAnimation();
                } else {
                    Intent intent = new Intent(getActivity(), ApplyAuthorStep1Activity.class);
                    startActivity(intent);
                    getBaseActivity().startSlideAnimation();
                }
            }
        });

        mEditBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoEditProfile();
            }
        });
    }

    /**
     * 编辑个人信息
     */
    private void gotoEditProfile() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        intent.putExtra("id", mMe.getId());
        startActivityForResult(intent, 10010);
        ActivityAnimator.fadeAnimation(getActivity());
    }

    /***
     * 裁图输出到缓存图文件夹
     ***/
    private void startCropImage(Uri originUri) {
        String fileName = UUID.randomUUID().toString();
        new File(MyStorage.getCacheImageDir(), fileName);
        mCropOutPutUri = Uri.fromFile(new File(MyStorage.getCacheImageDir(), fileName));
        Crop.of(originUri, mCropOutPutUri).asSquare().start(getContext(),this);
        ActivityAnimator.startSlideAnimation(getActivity());
    }

    private void initNoLoginViews() {
        if (mCurrentMode != MODE_NO_LOGIN) {
            mCurrentMode = MODE_NO_LOGIN;
            mRootContainer.removeAllViews();

            mArticleView = null;
            mMessageView = null;
            mActivityView = null;
            mGoodsView = null;
            mMyArticleView = null;
            mMyActivityView = null;
            mSettingView = null;
            mBadgeView = null;
            mFavoriteAuthorView = null;
            mApplyAuthorView = null;

            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_me_no_login, mRootContainer, true);

            mMobileEt = (EditText) view.findViewById(R.id.mobileEt);
            mNextBt = (Button) view.findViewById(R.id.nextBt);
            mLoginWithWeixin = view.findViewById(R.id.loginWithWeixin);
            mLoginWithWeibo = view.findViewById(R.id.loginWithWeibo);
            mLoginTv = (TextView) view.findViewById(R.id.loginTv);
            mForgetPwdTv = (TextView) view.findViewById(R.id.forgetPwdTv);
            initNoLoginListeners();
        }
    }

    private void initNoLoginListeners() {
        Log.LOG = true;
        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, 10004);
            }
        });

        mLoginWithWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Activity activity = getBaseActivity();
                getBaseActivity().getShareAPI().doOauthVerify(activity, SHARE_MEDIA.SINA, new UMAuthListener() {
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        Toast.makeText(activity, "授权完成", Toast.LENGTH_SHORT).show();
                        getBaseActivity().getShareAPI().getPlatformInfo(activity, SHARE_MEDIA.SINA, new UMAuthListener() {
                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                if(map!=null){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            startProgressBar(R.string.common_waiting);
                                        }
                                    });
                                    String nick = map.get("screen_name");
                                    String openId = String.valueOf(map.get("uid"));
                                    String photo_url = map.get("profile_image_url");
                                    int tp = ThirdPartyLoginRequest.WEIBO;
                                    HttpClient.addAsyncRequest(new ThirdPartyLoginRequest(MyApp.getContext(), nick, photo_url, tp, openId, new ExecuteCallback<User>() {
                                        @Override
                                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    closeProgressBar();
                                                }
                                            });
                                            ToastUtil.showMessage(MyApp.getContext(),R.string.common_fail);
                                        }

                                        @Override
                                        public void onSuccess(final User user) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    closeProgressBar();
                                                    PushManager.setAlias(user.getId());
                                                    ConfigManager configManager = ConfigManager.getInstance();
                                                    Config config = configManager.loadSingle();
                                                    config.setCurrentLoginId(user.getId());
                                                    config.setIsAutoLogin(true);
                                                    configManager.saveSingle(config);
                                                    initLoginViews();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }));
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        mLoginWithWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isWeiXinInstalled = getBaseActivity().getShareAPI().isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                if (!isWeiXinInstalled) {
                    ToastUtil.showMessage(MyApp.getContext(),"没有安装微信");
                }
                final Activity activity = getBaseActivity();
                getBaseActivity().getShareAPI().doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener(){
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Toast.makeText(activity, "授权错误",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        Toast.makeText(activity, "授权完成", Toast.LENGTH_SHORT).show();
                        getBaseActivity().getShareAPI().getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                     if(map!=null){
                                         getActivity().runOnUiThread(new Runnable() {
                                             @Override
                                             public void run() {
                                                 startProgressBar(R.string.common_waiting);
                                             }
                                         });
                                         String nick = map.get("nickname");
                                         String openId = map.get("openid");
                                         String photo_url = map.get("headimgurl");
                                         int tp = ThirdPartyLoginRequest.WEIXIN;
                                         HttpClient.addAsyncRequest(new ThirdPartyLoginRequest(MyApp.getContext(), nick, photo_url, tp, openId, new ExecuteCallback<User>() {
                                             @Override
                                             public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                                 getActivity().runOnUiThread(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         closeProgressBar();
                                                     }
                                                 });
                                                 ToastUtil.showMessage(MyApp.getContext(),R.string.common_fail);
                                             }

                                             @Override
                                             public void onSuccess(final User user) {
                                                 getActivity().runOnUiThread(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         closeProgressBar();
                                                         PushManager.setAlias(user.getId());
                                                         ConfigManager configManager = ConfigManager.getInstance();
                                                         Config config = configManager.loadSingle();
                                                         config.setCurrentLoginId(user.getId());
                                                         config.setIsAutoLogin(true);
                                                         configManager.saveSingle(config);
                                                         initLoginViews();
                                                     }
                                                 });
                                             }
                                             @Override
                                             public void onCancel() {

                                             }
                                         }));
                                     }
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                Toast.makeText(activity, "授权错误",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                Toast.makeText(activity, "授权取消",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Toast.makeText(activity, "授权取消",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        mNextBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isBlank(mMobileEt.getText().toString())) {
                    mMobileEt.requestFocus();
                    ToastUtil.showMessage(MyApp.getContext(),"请输入手机号");
                } else {
                    startProgressBar(R.string.common_waiting);
                    HttpClient.addAsyncRequest(new PostSendRegCodeRequest(getContext(), mMobileEt.getText().toString().trim(), new ExecuteCallback<Void>() {


                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            ToastUtil.showMessage(MyApp.getContext(),R.string.common_fail);
                            closeProgressBar();
                        }

                        @Override
                        public void onSuccess(Void aVoid) {
                            closeProgressBar();
                            SoftKeyboardUtil.closeSoftKeyboard(getContext());
                            Intent intent = new Intent(getContext(), RegisterWithMobileActivity.class);
                            intent.putExtra("mobile", mMobileEt.getText().toString().trim());
                            startActivityForResult(intent, 10006);
                        }

                        @Override
                        public void onCancel() {

                        }

                    }));
                }
            }
        });

        mForgetPwdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtil.closeSoftKeyboard(getContext());
                Intent intent = new Intent(getContext(), ForgetPwdInputMobileActivity.class);
                startActivity(intent);
                ActivityAnimator.startSlideAnimation(getActivity());
            }
        });

    }

    /**
     * 刷新用户数据
     */
    private void refreshUserData() {
        if (mCurrentMode == MODE_LOGIN) {
            mNameTv.setText(mMe.getNick());
            mSignatureTv.setText(mMe.getSignature());
            DensityUtil.dip2px(getContext(), 120);

            //设置头像
            GlideUtils.displayUserIcon(this,mUserIconIv,mMe.getIcon());

            //设置背景
            if (!StringUtil.isBlank(mMe.getIcon())) {
                Glide.with(this)
                        .load(mMe.getIcon())
                        .fitCenter()
                        .bitmapTransform(new BlurTransformation(getContext(), 12, 8))
                        .into(mHeaderBgIv);
            } else {
                Glide.with(this)
                        .load(R.drawable.head_placeholder_120)
                        .fitCenter()
                        .bitmapTransform(new BlurTransformation(getContext(), 12, 8))
                        .into(mHeaderBgIv);
            }
        }
    }

}
