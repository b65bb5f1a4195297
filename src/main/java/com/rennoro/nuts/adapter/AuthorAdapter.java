/*
 * Lists users as author cells and opens a user's page with a slide animation when a row is tapped.
 * The layout id can be swapped with setViewLayoutId. The holder attaches its click listener once,
 * when the row is created, and the listener reads mUser, which bind replaces each time the row is
 * reused.
 */
package com.rennoro.nuts.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.util.ActivityAnimator;

/**
 * 作者列表适配器
 */
public class AuthorAdapter extends BaseListAdapter<User> {

    //适配器视图模板ID
    private int mViewLayoutId = R.layout.view_author_cell;
    //Context
    private Activity mActivity;

    public AuthorAdapter (Activity activity) {
        super();
        mActivity = activity;
    }
    public int getViewLayoutId() {
        return mViewLayoutId;
    }

    /**
     * Applies only to rows inflated afterwards; recycled rows keep the layout they were built
     * with. Any replacement layout must contain the userName, signature and user_icon ids, or the
     * holder's lookups return null and binding fails.
     */
    public void setViewLayoutId(int viewLayoutId) {
        mViewLayoutId = viewLayoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(mViewLayoutId, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(parent.getContext(), getItem(position));
        return convertView;
    }

    private class ViewHolder {
        private User mUser;
        TextView nameView;
        TextView signatureView;
        ImageView imageIv;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.userName);
            signatureView = (TextView) view.findViewById(R.id.signature);
            imageIv = (ImageView) view.findViewById(R.id.user_icon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mUser is null only before the row's first bind, so taps on a row not yet
                    // bound do nothing.
                    if (mUser != null) {
                        ActivityUtils.showUser(mActivity, mUser.getId());
                        ActivityAnimator.startSlideAnimation(mActivity);
                    }
                }
            });
        }

        public void bind(final Context context, final User user) {
            mUser = user;
            nameView.setText(user.getNick());
            signatureView.setText(user.getSignature());
            // Icon loading and its placeholder handling are delegated to
            // GlideUtils.displayUserIcon.
            GlideUtils.displayUserIcon(context, imageIv, user.getIcon());
        }
    }
}
