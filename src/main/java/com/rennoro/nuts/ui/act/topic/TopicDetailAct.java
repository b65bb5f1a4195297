/*
 * Shows one topic, picked by the "topic_id" extra, as a zooming cover image over a list, with up
 * to two other topics and an optional ad in the list footer. onCreate rejects a missing id before
 * any layout is set. initWidget builds the zoom header and the content view and must run before
 * setWidgetState, which needs topic_detail_list. setWidgetState then starts two independent
 * requests: the topic detail fills the header, the list adapter and the ad, while the topic list
 * fills the "more topics" footer. The ad field is written by the detail callback and read by
 * onClick.
 */
package com.rennoro.nuts.ui.act.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DeviceUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.AdModel;
import com.rennoro.nuts.model.TopicModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.web.WebAct;
import com.rennoro.nuts.ui.adapter.topic.TopicActivityAdapter;
import com.rennoro.nuts.ui.adapter.topic.TopicArticleAdapter;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ViewUtil;
import com.rennoro.nuts.ui.util.glide.GlideUtil;
import com.rennoro.nuts.ui.widget.pulltozoomview.PullToZoomScrollViewEx;
import com.rennoro.nuts.util.UMengEvent;

import java.util.List;

public class TopicDetailAct extends BaseAct implements View.OnClickListener {
    /**
     * Topic id from the launching intent; empty means the screen cannot show anything.
     */
    private String tId;
    /**
     * Ad of the loaded topic; stays null until the detail request returns one, so onClick must
     * check it.
     */
    private AdModel ad;

    private ImageView cover_iv;
    private TextView topic_name;
    private TextView topic_desc;
    private ListView topic_detail_list;
    private ImageView topic_footer_ad_img;
    private RelativeLayout topic_footer_ad_layout;
    private LinearLayout topic_footer_more_topic_list;

    private TopicActivityAdapter topicActivityAdapter;
    private TopicArticleAdapter topicArticleAdapter;

    @BindView(R.id.common_loading_layout)
    View mLoadingLayout;

    @BindView(R.id.scrollContainer)
    PullToZoomScrollViewEx mScrollContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "" default makes a missing extra take the same empty path as an explicit empty id.
        tId = getExtra("topic_id", "");
        if (CheckTool.isEmpty(tId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
            // Result code 333 is also set in onDestroy, so the caller sees 333 on both the
            // rejected and the normal path.
            setResult(333);
        } else {
            setContentView(R.layout.act_topic_detail);
            UMengEvent.onEvent(getApplicationContext(), "Topic_Detail_Click");
        }
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.topic);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        topicArticleAdapter = new TopicArticleAdapter(getApplicationContext());
        topicActivityAdapter = new TopicActivityAdapter(getApplicationContext());

        View headView = LayoutInflater.from(this).inflate(R.layout.view_zoom_header, null, false);

        View contentView = LayoutInflater.from(this).inflate(R.layout.view_topic_details_content, null, false);

        mScrollContainer.setZoomView(headView);
        mScrollContainer.setScrollContentView(contentView);
        // Header height is width divided by 1.56 and truncated, for example a 1080 px width gives
        // 692 px.
        mScrollContainer.setHeaderViewSize(DeviceUtil.getWidth(), (int) (DeviceUtil.getWidth() / 1.56f));

        cover_iv = (ImageView) headView.findViewById(R.id.cover_iv);
        topic_detail_list = (ListView) contentView.findViewById(R.id.topic_detail_list);
    }

    @Override
    protected void setWidgetState() {
        // Header and footer are inflated against the list for layout params but not attached yet;
        // they are added below, before any adapter is set, which ListView required on older
        // Android versions.
        View header = LayoutInflater.from(this).inflate(R.layout.view_topic_details_header, topic_detail_list, false);
        View footer = LayoutInflater.from(this).inflate(R.layout.view_topic_details_footer, topic_detail_list, false);

        topic_name = (TextView) header.findViewById(R.id.topic_name);
        topic_desc = (TextView) header.findViewById(R.id.topic_desc);

        topic_footer_ad_img = (ImageView) footer.findViewById(R.id.topic_footer_ad_img);
        topic_footer_ad_layout = (RelativeLayout) footer.findViewById(R.id.topic_footer_ad_layout);
        topic_footer_more_topic_list = (LinearLayout) footer.findViewById(R.id.topic_footer_more_topic_list);

        topic_detail_list.addHeaderView(header);
        topic_detail_list.addFooterView(footer);

        // The adapter is only set inside this callback, so the list shows just its header and
        // footer until the detail arrives; a failure leaves it that way.
        TopicModel.getTopicDetail(this, tId, mLoadingLayout, new TopicModel.TopicCallback() {
            @Override
            public void onSuccess(boolean isLocal, TopicModel data, List<TopicModel> list) {
                TopicModel topic = data;
                topic_name.setText(topic.getTitle());
                topic_desc.setText(topic.getDesc());
                ImageLoading.getInstance().loadLargeImage(TopicDetailAct.this, cover_iv, topic.getCoverImg());
                // Articles win over activities: when the topic has any article, the activity list
                // is ignored; otherwise the activity adapter is set even if activities are empty
                // too.
                if (!CheckTool.isEmpty(topic.getArticles())) {
                    topic_detail_list.setAdapter(topicArticleAdapter);
                    topicArticleAdapter.setData(topic.getArticles());
                } else {
                    topic_detail_list.setAdapter(topicActivityAdapter);
                    topicActivityAdapter.setData(topic.getActivities());
                }

                // The footer ad is shown only when the topic carries one; otherwise the layout is
                // removed from layout with GONE.
                if (!CheckTool.isEmpty(topic.getAd())) {
                    ad = topic.getAd();
                    topic_footer_ad_layout.setVisibility(View.VISIBLE);
                    // Same resize call and 343 and 32dp arguments as the topic cards in addTopics,
                    // with 46 as the other value.
                    ViewUtil.resetHeight(topic_footer_ad_layout, 343, 46, DisplayUtil.dp2px(32));
                    ImageLoading.getInstance().loadMediumImage(TopicDetailAct.this, topic_footer_ad_img, ad.getImage());
                } else {
                    topic_footer_ad_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });

        // A ct of 0 with no progress view asks for the first page, the same request TopicListFgm
        // makes for page 1, without a loading indicator.
        TopicModel.getTopicList(this, 0, null, new TopicModel.TopicCallback() {
            @Override
            public void onSuccess(boolean isLocal, TopicModel data, List<TopicModel> list) {
                if (list != null) {
                    // Keeps at most two topics: five returned gives the first two, one returned
                    // gives just that one; a null list leaves the footer unchanged.
                    if (list.size() > 2) {
                        addTopics(list.subList(0, 2));
                    } else {
                        addTopics(list);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });

        // The listener is set even when the ad layout ends up hidden; onClick guards on ad
        // instead.
        topic_footer_ad_layout.setOnClickListener(this);
    }

    /**
     * Clears the footer first, so calling this again replaces the rows instead of appending; an
     * empty list leaves the footer empty.
     */
    private void addTopics(List<TopicModel> topics) {
        topic_footer_more_topic_list.removeAllViews();
        for (final TopicModel topic : topics) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_topic, topic_footer_more_topic_list, false);
            RelativeLayout item_topic_layout = findById(view, R.id.item_topic_layout);
            ViewUtil.resetHeight(item_topic_layout, 343, 220, DisplayUtil.dp2px(32));
            ImageView item_topic_img = findById(view, R.id.item_topic_img);
            TextView item_topic_title = findById(view, R.id.item_topic_title);

            ImageLoading.getInstance().loadLargeCornerImage(this, item_topic_img, topic.getCoverImg(), 4);
            item_topic_title.setText(topic.getTitle());
            // Each row opens a new TopicDetailAct for its own topic, which is why topic is final
            // and captured here.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), TopicDetailAct.class);
                    intent.putExtra("topic_id", topic.getId());
                    startActivity(intent);
                }
            });
            topic_footer_more_topic_list.addView(view);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topic_footer_ad_layout:
                // ad is still null when the detail has not returned or had no ad, so a tap then
                // does nothing.
                if (!CheckTool.isEmpty(ad)) {
                    Intent intent = new Intent(getApplicationContext(), WebAct.class);
                    intent.putExtra("web_url", ad.getUrl());
                    intent.putExtra("web_title", ad.getTitle());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // Cache clearing runs before super.onStop each time this screen stops, not only when it
        // closes.
        GlideUtil.clearCache(getApplicationContext());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(333);
    }
}
