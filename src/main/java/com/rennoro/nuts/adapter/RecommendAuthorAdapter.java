/*
 * Shows recommended users as rows of icon and nick inside a fragment, and opens a user's page when
 * a row is tapped. getItemView hands the base adapter one RecommendAuthorAdapterItem per row. The
 * item keeps its views from onBindViews and attaches the row click in onSetViews. In onUpdateViews
 * it loads the icon, sets the nick and records the position that the click handler reads later.
 */
package com.rennoro.nuts.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.util.ActivityAnimator;

public class RecommendAuthorAdapter extends CommonAdapter<User> {

    /**
     * The fragment supplies the context for opening the user page, the target of the slide
     * animation and the Glide request owner for icons.
     */
    Fragment mFragment;

    public RecommendAuthorAdapter(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public AdapterItem<User> getItemView(int type) {
        return new RecommendAuthorAdapterItem();
    }

    private class RecommendAuthorAdapterItem implements AdapterItem<User> {
        ImageView iconIv;

        TextView nameTv;

        View rootView;

        /**
         * Position last passed to onUpdateViews; the listener reads it at click time, so a reused
         * row opens the user it currently shows.
         */
        int pos;

        @Override
        public int getLayoutResId() {
            return R.layout.adapter_recommend_author_item;
        }

        @Override
        public void onBindViews(View root) {
            this.iconIv = (ImageView) root.findViewById(R.id.iconIv);
            this.nameTv = (TextView) root.findViewById(R.id.nameTv);
            rootView = root;
        }

        @Override
        public void onSetViews() {
            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    User user = getItem(pos);
                    // getItem may return null for this position, and then the tap does nothing.
                    if (user != null) {
                        ActivityUtils.showUser(mFragment.getContext(), user.getId());
                        ActivityAnimator.startSlideAnimation(mFragment);
                    }
                }
            });
        }

        @Override
        public void onUpdateViews(User model, int position) {
            GlideUtils.displayUserIcon(mFragment, this.iconIv, model.getIcon());
            this.nameTv.setText(model.getNick());
            this.pos = position;
        }
    }


}
