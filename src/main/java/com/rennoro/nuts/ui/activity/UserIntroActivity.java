/*
 * Shows a stored user's profile, with the nick as the title, the user's resource list and Weibo
 * info. initViews loads the user by the intent's "id" extra. If getShowSocialInfo() is 0, the
 * Weibo field shows fixed text and is not clickable. Otherwise it shows the user's Weibo, and
 * tapping the social container opens it through ActivityUtils with a slide animation.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.ui.widget.ArticleDetailsResourceView;
import com.rennoro.nuts.util.ActivityAnimator;

public class UserIntroActivity extends BaseActivity {
    ArticleDetailsResourceView mResourceView;
    private View mSocialContainer;
    private UserManager mUserManager;
    private User mUser;
    private String mUserId;
    private TextView mWeiboTv;

    public UserIntroActivity() {
        // The manager is created in the constructor so it already exists when onCreate calls
        // initViews.
        mUserManager = new UserManager();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_user_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        mUserId = getIntent().getStringExtra("id");
        // mUser is used below without a null check, so the id must refer to a user that is already
        // stored.
        mUser = mUserManager.load(mUserId);

        mResourceView = (ArticleDetailsResourceView) findViewById(R.id.resourceView);
        mResourceView.setResourceList(mUser.getResource());
        mSocialContainer = findViewById(R.id.socialInfoContainer);
        mWeiboTv = (TextView) findViewById(R.id.weiboTv);

        mTitleBar.setCenterText(mUser.getNick());

        if (mUser.getShowSocialInfo() == 0) {
            mWeiboTv.setText("保密");
        } else {
            mWeiboTv.setText(mUser.getWeibo());
            mSocialContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.showUserWeibo(UserIntroActivity.this, mUser);
                    // The slide animation is applied right after the Weibo screen is started.
                    ActivityAnimator.startSlideAnimation(UserIntroActivity.this);
                }
            });
        }
    }
}
