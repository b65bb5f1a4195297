/*
 * Lists media authors as rows with an icon, a name and a career line. Tapping a row opens the
 * author detail screen for that UserModel. The base adapter builds each row from item_find_author
 * and then binds it.
 */
package com.rennoro.nuts.ui.adapter.author;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.widget.roundimg.RoundedImageView;

public class MediaAdapter extends BaseRecyclerViewAdapter<UserModel,MediaAdapter.MediaHolder> {
    public MediaAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_find_author;
    }

    @Override
    protected MediaHolder onCreateViewHolder(View itemView) {
        return new MediaHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(MediaHolder viewHolder, final UserModel data, int position) {
        // The icon is loaded as a small corner image, unlike the round image in the other author
        // list.
        ImageLoading.getInstance().loadSmallCornerImage(getAdapterContext(), viewHolder.mItemAuthorIcon, data.getIcon(), 4);
        viewHolder.mItemAuthorName.setText(data.getName());
        // The description line shows the author's career, not the desc field.
        viewHolder.mItemAuthorDesc.setText(data.getCareer());
        // The whole model goes into the intent under the same key that the other author list uses.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getAdapterContext().getApplicationContext(), AuthorDetailAct.class);
                intent.putExtra("author", data);
                startActivity(intent);
            }
        });
    }

    static class MediaHolder extends BaseHolder {
        @BindView(R.id.item_author_icon)
        RoundedImageView mItemAuthorIcon;
        @BindView(R.id.item_author_name)
        TextView mItemAuthorName;
        @BindView(R.id.item_author_desc)
        TextView mItemAuthorDesc;
        @BindView(R.id.item_author_layout)
        LinearLayout mItemAuthorLayout;
        public MediaHolder(View itemView) {
            super(itemView);
        }
    }
}
