/*
 * Shows topics as rows with a cover image drawn with rounded corners and a title. The row view is
 * resized on every bind. Rows come from a fixed layout through the base recycler adapter, and
 * their views are found through the matching binding class. Clicks go to the base adapter's
 * listener, which must be a TopicClickListener.
 */
package com.rennoro.nuts.ui.adapter.topic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.TopicModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.ViewUtil;

public class TopicApt extends BaseRecyclerViewAdapter<TopicModel,TopicApt.TopicHolder> {
    private Context mContext;

    public TopicApt(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_topic;
    }

    @Override
    protected TopicHolder onCreateViewHolder(View view) {
        return new TopicHolder(view);
    }

    @Override
    protected void onBindViewHolder(TopicHolder viewHolder, final TopicModel data, final int position) {
        // The height is reset on each bind, so a recycled row always gets the same computed size.
        ViewUtil.resetHeight(viewHolder.item_topic_layout,343,180, DisplayUtil.dp2px(32));
        ImageLoading.getInstance().loadLargeCornerImage(mContext,viewHolder.item_topic_img,data.getCoverImg(),4);
        viewHolder.item_topic_title.setText(data.getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is cast to TopicClickListener at click time. A listener of any
                // other OnRecyclerViewClickListener type makes the tap throw ClassCastException. A
                // null listener means the tap does nothing.
                if (getListener() != null) {
                    ((TopicClickListener)getListener()).onItemClick(view, position, data);
                }
            }
        });
    }

    class TopicHolder extends BaseHolder{

        @BindView(R.id.item_topic_img)
        ImageView item_topic_img;
        @BindView(R.id.item_topic_title)
        TextView item_topic_title;
        @BindView(R.id.item_topic_layout)
        RelativeLayout item_topic_layout;

        public TopicHolder(View itemView) {
            super(itemView);
        }
    }

    public interface TopicClickListener extends OnRecyclerViewClickListener<TopicModel> {
    }
}
