/*
 * Shows each ArticleModel as a recommended-topic card. The base adapter takes the layout id and
 * holder from the two overrides. onBindViewHolder resizes the card, loads the cover, sets the
 * title and routes taps to the base adapter's listener. That listener must be a
 * TopicClickListener, because the click handler casts to it.
 */
package com.rennoro.nuts.ui.adapter.find;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.ViewUtil;

public class HomeFindApt extends BaseRecyclerViewAdapter<ArticleModel, HomeFindApt.HomeFindHolder> {

    private Context mContext;

    public HomeFindApt(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_view_child_topic_recommend;
    }

    @Override
    protected HomeFindHolder onCreateViewHolder(View view) {
        return new HomeFindHolder(view);
    }

    @Override
    protected void onBindViewHolder(HomeFindHolder viewHolder, final ArticleModel data, final int position) {

        // Runs on every bind with 343, 180 and 30dp converted to pixels, so each reused holder is
        // resized the same way.
        ViewUtil.resetHeight(viewHolder.topic_layout, 343, 180, DisplayUtil.dp2px(30));
        ImageLoading.getInstance().loadLargeCornerImage(mContext, viewHolder.recommendTopicImg,
                data.getCoverImg(), 4);

        viewHolder.recommendTopicTitle.setText(data.getTitle());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener drops the tap, and a listener of any other type fails the cast.
                // The position and data are the values captured when this row was bound.
                if (getListener() != null)
                    ((TopicClickListener) getListener()).onItemClick(v, position, data);
            }
        });

    }

    public interface TopicClickListener extends OnRecyclerViewClickListener<ArticleModel> {

    }

    /**
     * The binding class assigns these fields directly, so they must stay non-private and keep
     * these exact names.
     */
    class HomeFindHolder extends BaseHolder {
        @BindView(R.id.recommend_topic_header_view)
        View recommendTopicHeaderView;
        @BindView(R.id.recommend_topic_img)
        ImageView recommendTopicImg;
        @BindView(R.id.recommend_topic_title)
        TextView recommendTopicTitle;
        @BindView(R.id.recommend_topic_bottom_view)
        View recommendTopicBottomView;
        @BindView(R.id.topic_layout)
        RelativeLayout topic_layout;


        public HomeFindHolder(View itemView) {
            super(itemView);

        }
    }
}
