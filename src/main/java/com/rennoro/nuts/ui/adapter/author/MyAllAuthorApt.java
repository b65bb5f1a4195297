/*
 * Shows a list of UserModel authors, each row holding a small round avatar, the name and the
 * signature. getLayoutId and onCreateViewHolder supply the row layout and its holder, and
 * onBindViewHolder fills a holder for one item. Tapping a row opens AuthorDetailAct and passes it
 * the whole UserModel together with the row's position.
 */
package com.rennoro.nuts.ui.adapter.author;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

/**
 * 我的-查看全部关注的购客适配器
 */
public class MyAllAuthorApt extends BaseRecyclerViewAdapter<UserModel,MyAllAuthorApt.UserHolder> {

    /**
     * Kept so the click listener can build its Intent. It is the same context passed to the base
     * adapter.
     */
    private Context mContext;
    public MyAllAuthorApt(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_attention_author;
    }

    @Override
    protected UserHolder onCreateViewHolder(View view) {
        return new UserHolder(view);
    }

    @Override
    protected void onBindViewHolder(UserHolder viewHolder, final UserModel data, final int position) {
        // The avatar is loaded through the shared ImageLoading instance as a small rounded image
        // from the item's icon value.
        ImageLoading.getInstance()
                    .loadSmallRoundImage(getAdapterContext(), viewHolder.item_attention_author_icon, data.getIcon());
        viewHolder.item_attention_author_name.setText(data.getName());
        // The second text line shows the signature, not a description.
        viewHolder.item_attention_author_desc.setText(data.getSignature());
        // A new listener is set on every bind and replaces the one left on a reused row, so a tap
        // always sees this bind's data and position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AuthorDetailAct.class);
                // The whole model goes into the extra under "author", so UserModel must be one of
                // the types putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("author", data);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    class UserHolder extends BaseHolder {
        @BindView(R.id.item_attention_author_icon)
        ImageView item_attention_author_icon;
        @BindView(R.id.item_attention_author_name)
        TextView item_attention_author_name;
        @BindView(R.id.item_attention_author_desc)
        TextView item_attention_author_desc;
        public UserHolder(View view) {
            super(view);
        }
    }
}
