/*
 * Shows one recommended activity entity as a clickable cell: setData fills the name, a time range
 * with the optional address beneath it, and a center-cropped cover image. A click opens that
 * activity through ActivityUtils using the host screen given by setUiActivity, then plays the
 * slide animation, so both setters should be called before the cell can be tapped.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.StringUtil;

public class RecommendActivityView extends RelativeLayout {
    TextView nameTv;
    TextView descTv;
    TextView addressView;
    ImageView imageIv;

    private Activity mActivity;
    /**
     * Host screen used to open the detail page and run the animation; it stays null until
     * setUiActivity is called.
     */
    private android.app.Activity uiActivity;


    public RecommendActivityView(Context context) {
        this(context,null);
    }

    public RecommendActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.view_recommend_activity_cell,this,true);
        nameTv= (TextView) view.findViewById(R.id.nameTv);
        descTv= (TextView) view.findViewById(R.id.descTv);
        imageIv= (ImageView) view.findViewById(R.id.imageIv);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before setData are ignored because there is no entity id to
                // open yet.
                if(mActivity!=null){
                    ActivityUtils.showActivity(uiActivity,mActivity.getId());
                    ActivityAnimator.startSlideAnimation(uiActivity);
                }
            }
        });
    }

    /**
     * Expects a non-null entity, since its fields are read at once; the entity is also kept so the
     * click handler can open it.
     */
    public void setData(Activity activity){
        mActivity=activity;
        nameTv.setText(activity.getName());
        String strDetails = DateTimeFormater.timeForActivityTime(activity.getSt(), activity.getEt());

        // A blank address adds nothing, so the description is only the time range; otherwise the
        // address goes on a second line, e.g. range R and address A give R, a line break, then A.
        if (!StringUtil.isBlank(activity.getAddress())) {
            strDetails += String.format("\n%s", activity.getAddress());
        }

        descTv.setText(strDetails);

        GlideUtils.getCropResourceBuilder(getContext())
        .load(new CropResource(activity.getCover()))
        .centerCrop()
        .into(imageIv);
    }

    public void setUiActivity(android.app.Activity activity){
        uiActivity=activity;
    }
}
