/*
 * Binds article comments into CmtView rows and wires three taps per row. The like icon sends an
 * asynchronous request, the avatar opens the commenter's profile, and the comment image opens a
 * zoom screen. Each listener reads the holder's mArticleComment at click time, and bind replaces
 * that field whenever a row is reused. getOldestCt reports the ct of the last item in the list.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.request.AutoLoveArticleCommentRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.UserProfileActivity;
import com.rennoro.nuts.ui.activity.ZoomImageActivity;
import com.rennoro.nuts.ui.widget.CmtView;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.ToastUtil;

/**
 * 文章评论列表适配器
 */
public class ArticleCommentListAdapter extends BaseListAdapter<ArticleComment> {

    private Context mContext;

    /**
     * 获取当前列表最久评论时间戳
     * @return
     */
    public long getOldestCt() {
        // Reads the final element instead of scanning the list, so it equals the smallest ct only
        // when items are stored newest first. For cts 500, 400, 300 it returns 300; for an empty
        // list it returns 0.
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    public ArticleCommentListAdapter (Context context) {
        super();
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Rows are CmtView instances built in code rather than inflated; the holder casts the
            // row back to CmtView.
            convertView = new CmtView(parent.getContext());
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(getItem(position));
        return convertView;
    }

    private class ViewHolder {
        //评论
        CmtView cmtView;
        //评论赞
        ImageView zanIv;
        //用户头像
        ImageView userIconIv;
        //是否正在刷新
        boolean mIsRefreshing;
        //对象评论
        ArticleComment mArticleComment;

        public ViewHolder(View view) {
            cmtView = (CmtView) view;
        }

        /**
         * Child views are looked up and listeners reattached on every bind, not once at creation.
         * Updating mArticleComment first makes all three listeners act on this row's latest
         * comment.
         */
        public void bind(final ArticleComment articleComment) {
            mArticleComment = articleComment;
            cmtView.setArticleCmt(articleComment, true);
            zanIv = (ImageView) cmtView.findViewById(R.id.zanIv);
            userIconIv = (ImageView) cmtView.findViewById(R.id.userIconIv);
            zanIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mIsRefreshing ignores repeat taps while a request is pending. The failure,
                    // success and cancel callbacks each clear it; without that, the like icon
                    // would stop responding. The flag lives in the holder, so a reused row keeps
                    // ignoring taps until the earlier request ends.
                    if (!mIsRefreshing) {
                        mIsRefreshing = true;
                        AutoLoveArticleCommentRequest request = new AutoLoveArticleCommentRequest(MyApp.getContext(), mArticleComment, new ExecuteCallback<ArticleComment>() {
                            @Override
                            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                // The request is built with the application context, and failures
                                // are reported with the common_fail message.
                                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                                mIsRefreshing = false;
                            }

                            @Override
                            public void onSuccess(ArticleComment object) {
                                //本地通知dataset更新
                                ArticleCommentListAdapter.this.notifyDataSetChanged();
                                mIsRefreshing = false;
                            }

                            @Override
                            public void onCancel() {
                                mIsRefreshing = false;
                            }
                        });
                        // The request is only queued here; the callbacks above run when it
                        // completes or is cancelled.
                        HttpClient.addAsyncRequest(request);
                    }
                }
            });
            userIconIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, UserProfileActivity.class);
                    // The profile screen receives the commenter's user id under the key id.
                    intent.putExtra("id", mArticleComment.getUserId());
                    mContext.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(mContext);
                }
            });
            cmtView.getImageIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A comment whose image list is null or empty ignores the tap.
                    if (mArticleComment.getImage() == null || mArticleComment.getImage().size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ZoomImageActivity.class);
                    // Only the first image is opened.
                    intent.putExtra("url", mArticleComment.getImage().get(0).getUrl());
                    mContext.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(mContext);
                }
            });
        }
    }
}
