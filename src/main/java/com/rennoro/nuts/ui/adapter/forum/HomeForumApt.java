/*
 * Shows DynamicModel forum entries as rows with an image and a title. Tapping a row opens
 * ForumDetailAct with the whole model in the "FORUM" extra. getLayoutId and onCreateViewHolder
 * give the base adapter the row layout and the holder.
 */
package com.rennoro.nuts.ui.adapter.forum;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.DynamicModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.forum.ForumDetailAct;

import java.util.List;

public class HomeForumApt extends BaseRecyclerViewAdapter<DynamicModel, HomeForumApt.ForumItemHolder> {

    private List<DynamicModel> forums;
    private Context context;

    static class ForumItemHolder extends BaseHolder{
        @BindView(R.id.home_forum_img)
        ImageView homeForumImg;
        @BindView(R.id.home_forum_title)
        TextView homeForumTitle;

        public ForumItemHolder(View itemView) {
            super(itemView);
        }
    }

    public HomeForumApt(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apt_home_forum;
    }

    @Override
    protected ForumItemHolder onCreateViewHolder(View view) {
        return new ForumItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(ForumItemHolder viewHolder, final DynamicModel data, int position) {
        // The image load runs on every bind, so a recycled holder shows the new entry's image.
        ImageLoading.getInstance().loadMediumCornerImage(context, viewHolder.homeForumImg, data.getImageUrl(), 10);
        viewHolder.homeForumTitle.setText(data.getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ForumDetailAct.class);
                // The model travels inside the Intent, so DynamicModel has to be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("FORUM", data);
                startActivity(intent);
            }
        });
    }
}
