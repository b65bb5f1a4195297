/*
 * Shows topics as cover-and-title rows inside a fragment and opens TopicDetailsActivity for a
 * tapped row. getItemView gives the base adapter one TopicAdapterItem per row. The item keeps its
 * views from onBindViews and sets the click listener once in onSetViews. In onUpdateViews it loads
 * the cover, sets the title and stores the position the listener reads at click time. getNewestCt
 * and getOldestCt return the ct of the first and the last loaded topic.
 */
package com.rennoro.nuts.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Topic;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.TopicDetailsActivity;
import com.rennoro.nuts.util.ActivityAnimator;

public class TopicAdapter extends CommonAdapter<Topic> {

    Fragment mFragment;

    public TopicAdapter(Fragment fragment) {
        this.mFragment = fragment;
    }

    public long getNewestCt(){
        // Returns 0 on an empty list; for example, cts 900, 800 and 700 give 900 here and 700 from
        // getOldestCt.
        return mDataList.size() <= 0 ? 0 : mDataList.get(0).getCt();
    }

    public long getOldestCt(){
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    @Override
    public AdapterItem<Topic> getItemView(int type) {
        return new TopicAdapterItem();
    }

    private class TopicAdapterItem implements AdapterItem<Topic>{

        ImageView coverIv;

        TextView titleTv;

        View rootView;

        /**
         * Updated on every onUpdateViews, so a recycled row's click opens the topic it now shows,
         * not the one it was built for.
         */
        int pos;

        @Override
        public int getLayoutResId() {
            return R.layout.adapter_item_topic;
        }

        @Override
        public void onBindViews(View root) {
            this.coverIv = (ImageView) root.findViewById(R.id.coverIv);
            this.titleTv = (TextView) root.findViewById(R.id.titleTv);
            this.rootView = root;
        }

        @Override
        public void onSetViews() {
            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Topic topic = getItem(pos);
                    // An explicit intent carries the topic id under the "id" extra; the fragment
                    // starts it, and then the slide animation is applied.
                    Intent intent = new Intent();
                    intent.setClass(mFragment.getActivity(), TopicDetailsActivity.class);
                    intent.putExtra("id", topic.getId());
                    mFragment.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(mFragment);
                }
            });
        }

        @Override
        public void onUpdateViews(Topic model, int position) {
            // The topic's top image is wrapped in CropResource for the GlideUtils crop builder,
            // with the fragment as the request owner.
            GlideUtils.getCropResourceBuilder(mFragment).load(new CropResource(model.getTopImage())).centerCrop().into(this.coverIv);
            this.titleTv.setText(model.getTitle());
            this.pos = position;
        }
    }

}
