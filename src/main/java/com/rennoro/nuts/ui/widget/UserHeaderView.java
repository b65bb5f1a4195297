/*
 * Header showing a user's icon, nickname, signature and a follow toggle icon. setData stores the
 * user and draws it, and refresh re-reads the stored entity and draws again. Tapping the toggle
 * sends an AutoFavUserRequest through HttpClient when auto-login is set and the user is not the
 * logged-in one, with a flag that blocks a second request until the first reports back; tapping
 * the icon opens that user's profile. setBaseActivity must be called before the toggle is tapped
 * while logged out, and setData before either tap.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.request.AutoFavUserRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.BaseActivity;
import com.rennoro.nuts.ui.activity.UserProfileActivity;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.ToastUtil;
import com.loopj.android.http.RequestHandle;

public class UserHeaderView extends LinearLayout{

    private BaseActivity mBaseActivity;
    ImageView mAuthorIconIv;
    TextView mAuthorNameTv;
    TextView mSignatureTv;
    ImageView mAttentionIv;

    User mUser;
    RequestHandle mPostFavUserRequestHandle;
    RequestHandle mDelFavUserRequestHandle;
    /**
     * True while a follow request is outstanding; every callback of that request clears it.
     */
    boolean mIsRefreshing;

    int mType;
    public static final int TYPE_COMMON=0;
    public static final int TYPE_PREVIEW=1;

    public int getType() {
        return mType;
    }

    /**
     * TYPE_COMMON shows the follow icon and makes the user icon clickable; any other value uses
     * INVISIBLE, which keeps the icon's space in the layout, and turns icon clicks off. The
     * constructor's click listener already makes the icon clickable, so calling this with
     * TYPE_PREVIEW is what disables it.
     */
    public void setType(int mType) {
        this.mType = mType;
        if(this.mType==TYPE_COMMON){
            mAttentionIv.setVisibility(VISIBLE);
            mAuthorIconIv.setClickable(true);
        }else{
            mAttentionIv.setVisibility(INVISIBLE);
            mAuthorIconIv.setClickable(false);
        }
    }

    public UserHeaderView(Context context) {
        this(context, null);
    }

    public UserHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be inflated first because initListeners attaches listeners to them.
        initViews();
        initListeners();
    }

    public void setBaseActivity(BaseActivity activity) {
        this.mBaseActivity = activity;
    }

    private void initViews(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.view_user_header, this,true);

        mAuthorIconIv=(ImageView)view.findViewById(R.id.authorIconIv);
        mAuthorNameTv=(TextView)view.findViewById(R.id.authorNameTv);
        mSignatureTv=(TextView)view.findViewById(R.id.signatureTv);
        mAttentionIv=(ImageView)view.findViewById(R.id.attentionIv);

    }

    private void refreshUI() {
        GlideUtils.displayUserIcon(getContext(), mAuthorIconIv, mUser.getIcon());
        mAuthorNameTv.setText(mUser.getNick());
        mSignatureTv.setText(mUser.getSignature());

        // Sub status 1 shows the already-following image; any other value, including 0, shows the
        // follow image.
        if (mUser.getSubStatus() == 1) {
            mAttentionIv.setImageResource(R.drawable.already_pay_attention);
        } else {
            mAttentionIv.setImageResource(R.drawable.pay_attention);
        }
    }

    public void setData(User user){
        mUser=user;
        refreshUI();
    }

    public void refresh(){
        if(mUser!=null){
            // The entity is refreshed before redrawing so the view uses whatever fields it holds
            // afterwards; with no data set nothing happens.
            mUser.refresh();
            refreshUI();
        }
    }

    /**
     * Cancels only an unfinished follow request; a finished or absent handle is left alone.
     */
    public void cancelRequest(){
        if(mPostFavUserRequestHandle!=null&&!mPostFavUserRequestHandle.isFinished()){
            mPostFavUserRequestHandle.cancel(true);
        }
    }

    private void initListeners(){
        mAttentionIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without the auto-login setting the host screen handles the unauthorized case and
                // no request is sent.
                if (!ConfigManager.getInstance().loadSingle().isAutoLogin()) {
                    mBaseActivity.handleUnauthorized();
                    return;
                }
                if(mUser!=null){
                    String userId=mUser.getId();
                    String loginId=ConfigManager.getInstance().loadSingle().getCurrentLoginId();
                    // A user cannot follow themselves: the ids are compared and a toast is shown
                    // instead of sending a request.
                    if(userId.equals(loginId)){
                        ToastUtil.showMessage(MyApp.getContext(),R.string.cannot_sub_me);
                    }else{
                        // Taps while a request is pending are ignored; the flag is reset on
                        // failure, success and cancel so a later tap can send again.
                        if(!mIsRefreshing){
                            mIsRefreshing=true;

                            mPostFavUserRequestHandle= HttpClient.addAsyncRequest(
                                    new AutoFavUserRequest(getContext(), mUser, new ExecuteCallback<User>() {
                                        @Override
                                        public void onFailure(boolean isProcessed,String responseString, Throwable throwable) {
                                            mIsRefreshing=false;
                                        }

                                        @Override
                                        public void onSuccess(User user) {
                                            mIsRefreshing=false;
                                        }

                                        @Override
                                        public void onCancel() {
                                            mIsRefreshing=false;
                                        }
                                    })
                            );
                        }
                    }
                }
            }
        });
        mAuthorIconIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The profile screen receives the user id under the extra key "id".
                intent.putExtra("id",mUser.getId());
                intent.setClass(getContext(), UserProfileActivity.class);
                getContext().startActivity(intent);
                ActivityAnimator.startSlideAnimation(getContext());
            }
        });
    }

}
