/*
 * Shows a read-only preview of a locally stored activity draft and publishes it. onCreate binds
 * the views, then initData loads the draft by the "id" intent extra and fills in the cover, title,
 * author header, resources, time, price, capacity and address. Pressing the right toolbar button
 * sends the whole draft through FullPostActivityRequest. On success the local draft is deleted and
 * the user returns to HomeActivity; on failure the screen stays open for another try. mActivity is
 * shared by both paths, so initData must run before the publish button is used.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.request.FullPostActivityRequest;
import com.rennoro.nuts.ui.widget.ArticleDetailsResourceView;
import com.rennoro.nuts.ui.widget.UserHeaderView;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 发布活动第三步：预览和发布
 */
public class PostActivityStep3Activity extends BaseActivity {
    ImageView mCoverIv;
    UserHeaderView mUserHeaderView;
    TextView mTitleTv;
    ArticleDetailsResourceView mResourceView;

    TextView mTimeTv;
    ImageView mAlarmIv;
    TextView mPriceTv;

    TextView mMaxAttendeesTv;
    TextView mAddressTv;

    /**
     * Created per screen; mActivityManager both loads the draft here and deletes it after
     * publishing.
     */
    ActivityManager mActivityManager = new ActivityManager();
    UserManager mUserManager = new UserManager();

    String mId;
    Activity mActivity;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_post_activity_step3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void onRight1Pressed() {
        super.onRight1Pressed();
        startProgressBar();
        // Both outcomes close the progress bar and show a message; only the success branch touches
        // the stored draft.
        FullPostActivityRequest request = new FullPostActivityRequest(this, mActivity, new FullPostActivityRequest.Callback() {
            @Override
            public void processComplete(boolean isSuccess) {
                if (isSuccess) {
                    // Runs refresh and resetResource on the entity before fullDelete removes the
                    // local copy, so the draft is gone once publishing succeeds.
                    mActivity.refresh();
                    mActivity.resetResource();
                    mActivityManager.fullDelete(mActivity);
                    closeProgressBar();
                    ToastUtil.showMessage(MyApp.getContext(), "发布成功");

                    Intent intent = new Intent(PostActivityStep3Activity.this, HomeActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task is
                    // brought to the front and receives this intent, and every screen above it is
                    // finished instead of a new home screen being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    endSlideAnimation();
                } else {
                    closeProgressBar();
                    ToastUtil.showMessage(MyApp.getContext(), "发布失败");
                }
            }
        });
        request.doWork();
    }

    private void initViews() {
        mCoverIv = findViewById(R.id.coverIv);
        mUserHeaderView = findViewById(R.id.userHeaderView);
        mTitleTv = findViewById(R.id.titleTv);
        mResourceView = findViewById(R.id.resourceView);

        mTimeTv = findViewById(R.id.timeTv);
        mAlarmIv = findViewById(R.id.alarmIv);
        mPriceTv = findViewById(R.id.priceTv);

        mMaxAttendeesTv = findViewById(R.id.maxAttendeesTv);
        mAddressTv = findViewById(R.id.addressTv);
    }

    private void initData() {
        mResourceView.setType(ArticleDetailsResourceView.TYPE_PREVIEW);
        // Precondition: the id extra names a draft that mActivityManager can load, since its
        // fields are read directly below.
        mId = getIntent().getStringExtra("id");
        mActivity = mActivityManager.load(mId);

        Resource coverResource = mActivity.getCover();
        GlideUtils.getFileBuilder(this).load(coverResource.getUrl()).centerCrop().into(mCoverIv);

        mTitleTv.setText(mActivity.getName());

        mUserHeaderView.setData(mUserManager.load(ConfigManager.getInstance().getCurrentLoginId()));
        mUserHeaderView.setType(UserHeaderView.TYPE_PREVIEW);

        // 第一个资源类型为 0 时
        List<Resource> resourceList = new ArrayList<>();
        resourceList.addAll(mActivity.getResource());
        if (resourceList.size() >= 2 && resourceList.get(0).getTp() == 0) {
            // 翻转列表
            Collections.reverse(resourceList);
        }
        mResourceView.setResourceList(resourceList);

        mTimeTv.setText(getString(R.string.activity_time_prefix, DateTimeFormater.timeForActivityDetailsTime(mActivity.getSt(), mActivity.getEt())));
        // A zero or negative price shows the free label; a price of 30 goes through
        // activity_price_prefix formatted with 30.
        if (mActivity.getPrice() <= 0) {
            mPriceTv.setText("门票: 免费");
        } else {
            mPriceTv.setText(getString(R.string.activity_price_prefix, mActivity.getPrice()));
        }

        mMaxAttendeesTv.setText(getString(R.string.activity_max_attendees_prefix, mActivity.getMaxAttendees()));
        mAddressTv.setText(getString(R.string.activity_place_prefix, mActivity.getAddress()));
    }
}
