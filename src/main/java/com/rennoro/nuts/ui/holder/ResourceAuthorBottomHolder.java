/*
 * Binds the author footer row. It loads the user's icon with the small round-image loader and
 * shows the name. Tapping the footer layout first notifies an adapter listener if it implements
 * OnResourceAuthorBottomClickListener, then always opens AuthorDetailAct with the whole user
 * object.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.resource.ResourceAuthorBottomModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

public class ResourceAuthorBottomHolder extends BaseMultipleTypeHolder<ResourceAuthorBottomModel> {

    @BindView(R.id.common_detail_author_bottom_header)
    ImageView mCommonDetailAuthorBottomHeader;

    @BindView(R.id.common_detail_author_bottom_nickname)
    TextView mCommonDetailAuthorBottomNickname;

    @BindView(R.id.common_detail_author_bottom_layout)
    View mCommonDetailAuthorBottomLayout;

    public ResourceAuthorBottomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, final ResourceAuthorBottomModel data, int position) {
        // The user must be non-null; the icon, name and click handler all read it.
        final UserModel user = data.getUser();
        ImageLoading.getInstance()
                .loadSmallRoundImage(context, mCommonDetailAuthorBottomHeader, user.getIcon());

        mCommonDetailAuthorBottomNickname.setText(user.getName());
        // Only the footer layout is clickable here, not the whole item view.
        mCommonDetailAuthorBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before the screen opens and cannot cancel it. Listeners
                // of the plain adapter type get no callback.
                if(getListener() != null && getListener() instanceof OnResourceAuthorBottomClickListener) {
                    ((OnResourceAuthorBottomClickListener)getListener()).onAuthorClick(user);
                }
                Intent i = new Intent(context, AuthorDetailAct.class);
                // The whole UserModel is put in the intent under "author", not just an id.
                i.putExtra("author", user);
                context.startActivity(i);
            }
        });
    }

    /**
     * Extends the adapter's click listener, so one listener object can handle ordinary row clicks
     * and also get the author callback.
     */
    public interface OnResourceAuthorBottomClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceAuthorBottomModel> {
        void onAuthorClick(UserModel user);
    }
}
