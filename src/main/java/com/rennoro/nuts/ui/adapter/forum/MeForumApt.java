/*
 * Fills list rows from DynamicModel items, each with a rounded image and a title, and opens
 * ForumDetailAct for a row when it is tapped. The layout id and the holder factory override hooks
 * of BaseRecyclerViewAdapter. onBindViewHolder then sets up each holder from its item.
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

public class MeForumApt extends BaseRecyclerViewAdapter<DynamicModel, MeForumApt.ForumItemHolder> {
    private List<DynamicModel> forums;
    private Context context;

    public MeForumApt(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apt_me_forum;
    }

    @Override
    protected ForumItemHolder onCreateViewHolder(View view) {
        return new ForumItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ForumItemHolder viewHolder, final DynamicModel data, int position) {
        // Loads the item's image into the row with a corner value of 10, using the context passed
        // to the constructor.
        ImageLoading.getInstance().loadMediumCornerImage(context, viewHolder.homeForumImg,
                data.getImageUrl(), 10);
        viewHolder.homeForumTitle.setText(data.getTitle());
        // Each bind sets a new listener that replaces the old one, so a recycled row opens the
        // item it shows now.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ForumDetailAct.class);
                // The whole model is sent under the key "FORUM". DynamicModel has to be
                // Serializable or Parcelable for this putExtra overload to compile.
                intent.putExtra("FORUM", data);
                startActivity(intent);
            }
        });
    }

    static class ForumItemHolder extends BaseHolder {
        @BindView(R.id.home_forum_img)
        ImageView homeForumImg;
        @BindView(R.id.home_forum_title)
        TextView homeForumTitle;

        public ForumItemHolder(View itemView) {
            super(itemView);
        }
    }
}
