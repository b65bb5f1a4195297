/*
 * Shows ActivityComment entries in recycled CmtView rows and wires three taps per row. The like
 * icon sends an asynchronous AutoLoveActivityCommentRequest, the user icon opens the commenter's
 * profile, and the comment image opens a zoom screen for its first image. Each ViewHolder keeps
 * the comment last bound to it and an in-flight flag, so one row has at most one like request
 * pending at a time. A successful reply refreshes the whole list.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.request.AutoLoveActivityCommentRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.UserProfileActivity;
import com.rennoro.nuts.ui.activity.ZoomImageActivity;
import com.rennoro.nuts.ui.widget.CmtView;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.ToastUtil;

public class ActivityCommentListAdapter extends BaseListAdapter<ActivityComment> {

    /**
     * Context used to start the profile and zoom screens and to run their slide animation.
     */
    Context mContext ;

    /**
     * Returns the ct of the last comment, or 0 when the list is empty.
     */
    public long getOldestCt() {
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    public ActivityCommentListAdapter(Context context) {
        mContext = context ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // A new CmtView is itself the row, and its holder is kept in the view tag for reuse.
        if (convertView == null) {
            convertView = new CmtView(parent.getContext());
            viewHolder = new ViewHolder(convertView) ;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag() ;
        }
        ActivityComment comment = getItem(position) ;
        viewHolder.bind(comment);
        return convertView;
    }

    private class ViewHolder {
        private ActivityComment mActivityComment;

        ImageView userIconIv ;

        ImageView zanIv;

        CmtView cmtView ;

        /**
         * True while a like request from this row is pending; the failure, success and cancel
         * callbacks each clear it so later taps work again.
         */
        boolean mIsRefreshing ;

        public ViewHolder(View view) {
            cmtView = (CmtView) view ;
        }

        /**
         * Child views are looked up and fresh listeners are set on every bind. The listeners read
         * mActivityComment, so a tap acts on the comment bound last.
         */
        public void bind(ActivityComment comment) {
            cmtView.setActivityCmt(comment, true);
            mActivityComment = comment;
            zanIv = (ImageView) cmtView.findViewById(R.id.zanIv) ;
            userIconIv = (ImageView) cmtView.findViewById(R.id.userIconIv) ;

            zanIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mIsRefreshing) {
                        mIsRefreshing = true;
                        // Only onSuccess refreshes the list, failure shows a toast and cancel
                        // stays silent; all three clear the in-flight flag.
                        HttpClient.addAsyncRequest(new AutoLoveActivityCommentRequest(MyApp.getContext(),
                                mActivityComment ,
                                new ExecuteCallback<ActivityComment>() {
                                    @Override
                                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                        ToastUtil.showMessage( MyApp.getContext(), R.string.common_fail );
                                        mIsRefreshing = false;
                                    }

                                    @Override
                                    public void onSuccess(ActivityComment activityComment) {
                                        // Redraws every visible row so the list reflects the
                                        // reply.
                                        ActivityCommentListAdapter.this.notifyDataSetChanged();
                                        mIsRefreshing = false;
                                    }

                                    @Override
                                    public void onCancel() {
                                        mIsRefreshing = false;
                                    }
                                }));
                    }
                }
            });

            userIconIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent() ;
                    intent.setClass(mContext, UserProfileActivity.class);
                    // The commenter's user id goes under the extra key "id".
                    intent.putExtra("id" , mActivityComment.getUserId());
                    mContext.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(mContext);
                }
            });

            cmtView.getImageIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first attached image is opened; a null or empty image list makes
                    // the tap do nothing.
                    if (mActivityComment.getImage() != null && mActivityComment.getImage().size() > 0) {
                        Intent intent = new Intent(mContext, ZoomImageActivity.class);
                        intent.putExtra("url",
                                mActivityComment.getImage().get(0).getUrl());
                        mContext.startActivity(intent);
                        ActivityAnimator.startSlideAnimation(mContext);
                    }
                }
            });
        }
    }
}
