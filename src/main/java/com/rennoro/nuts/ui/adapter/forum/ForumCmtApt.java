/*
 * Fills recycler rows with forum comments and wires the actions inside each row. For each
 * CommentModel it picks one of three image blocks by picture count and shows the author, time,
 * text, like count and reply count. It then sets click listeners. The row and the reply count open
 * AllForumCmtAct with the comment id. The like count sends a praise request and, on success, flips
 * the local like state and count. The more button posts the comment on RxBus. getLayoutId and
 * onCreateViewHolder are the hooks that give BaseRecyclerViewAdapter the row layout and the
 * holder.
 */
package com.rennoro.nuts.ui.adapter.forum;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.forum.AllForumCmtAct;
import com.rennoro.nuts.ui.util.RxBus;
import com.rennoro.nuts.ui.widget.SquaredImageView;

import java.util.List;

public class ForumCmtApt extends BaseRecyclerViewAdapter<CommentModel, ForumCmtApt.CmtItemHolder> {

    /**
     * Used for image loads and the praise request. The click intents use getAdapterContext
     * instead.
     */
    private Context context;

    /**
     * The fields are package-private because ForumCmtApt$CmtItemHolder_ViewBinding, in the same
     * package, assigns and clears them directly.
     */
    static class CmtItemHolder extends BaseHolder{

        @BindView(R.id.item_cmt_layout)
        LinearLayout itemCmtLayout;
        @BindView(R.id.forum_cmt_user_head)
        ImageView forumCmtUserHead;
        @BindView(R.id.forum_cmt_user_name)
        TextView forumCmtUserName;
        @BindView(R.id.forum_cmt_time)
        TextView forumCmtTime;
        @BindView(R.id.forum_cmt_content)
        TextView forumCmtContent;
        /**
         * forumCmtImg1 to forumCmtImg3 are filled only when a comment has three or more images.
         */
        @BindView(R.id.forum_cmt_img1)
        SquaredImageView forumCmtImg1;
        @BindView(R.id.forum_cmt_img2)
        ImageView forumCmtImg2;
        @BindView(R.id.forum_cmt_img3)
        ImageView forumCmtImg3;
        @BindView(R.id.forum_cmt_img1_layout)
        RelativeLayout forumCmtImg1Layout;
        @BindView(R.id.forum1_cmt_img1)
        SquaredImageView forum1CmtImg1;
        @BindView(R.id.forum1_cmt_img2)
        ImageView forum1CmtImg2;
        @BindView(R.id.forum_cmt_img2_layout)
        RelativeLayout forumCmtImg2Layout;
        @BindView(R.id.forum3_cmt_img1)
        SquaredImageView forum3CmtImg1;
        @BindView(R.id.forum_cmt_img3_layout)
        RelativeLayout forumCmtImg3Layout;
        @BindView(R.id.forum_fct_cmt)
        TextView forumFctCmt;
        @BindView(R.id.forum_fct_like)
        TextView forumFctLike;
        @BindView(R.id.forum_fct_more)
        ImageView forumFctMore;
        @BindView(R.id.common_detail_cmt_like_layout)
        RelativeLayout commonDetailCmtLikeLayout;
        /**
         * Pin mark. Its visibility is set twice per bind, and the later setting wins.
         */
        @BindView(R.id.forum_cmt_top)
        ImageView forumCmtTop;

        public CmtItemHolder(View itemView) {
            super(itemView);
        }
    }

    public ForumCmtApt(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the holder binds, or creating the holder throws.
        return R.layout.item_forum_comment;
    }

    @Override
    protected CmtItemHolder onCreateViewHolder(View view) {
        return new CmtItemHolder(view);
    }

    /**
     * Runs for every row that comes into view, including recycled holders. Each image branch
     * therefore sets all three blocks' visibility explicitly; otherwise a reused row would keep
     * the image block of the comment it showed before.
     */
    @Override
    protected void onBindViewHolder(CmtItemHolder holder, CommentModel data, int position) {

        //这是设置图片，根据图片的数量，在UI层级做不同的显示
        List<ResourceModel> image = data.getImage();
        // With five images, only indices 0 to 2 are loaded and the rest are not shown. With two
        // images, the next branch uses the two-image block instead.
        if (image.size() >= 3) {
            holder.forumCmtImg1Layout.setVisibility(View.VISIBLE);
            holder.forumCmtImg2Layout.setVisibility(View.GONE);
            holder.forumCmtImg3Layout.setVisibility(View.GONE);
            //三张及以上的
            ImageLoading.getInstance().loadMediumImage(context, holder.forumCmtImg1, image.get(0).getUrl());
            ImageLoading.getInstance().loadMediumImage(context, holder.forumCmtImg2, image.get(1).getUrl());
            ImageLoading.getInstance().loadMediumImage(context, holder.forumCmtImg3, image.get(2).getUrl());
        } else if (image.size() == 2) {
            //两张的
            holder.forumCmtImg1Layout.setVisibility(View.GONE);
            holder.forumCmtImg2Layout.setVisibility(View.VISIBLE);
            holder.forumCmtImg3Layout.setVisibility(View.GONE);

            ImageLoading.getInstance().loadMediumImage(context, holder.forum1CmtImg1, image.get(0).getUrl());
            ImageLoading.getInstance().loadMediumImage(context, holder.forum1CmtImg2, image.get(1).getUrl());

        } else if (image.size() == 1) {
            //只有一张的
            holder.forumCmtImg1Layout.setVisibility(View.GONE);
            holder.forumCmtImg2Layout.setVisibility(View.GONE);
            holder.forumCmtImg3Layout.setVisibility(View.VISIBLE);
            ImageLoading.getInstance().loadMediumImage(context, holder.forum3CmtImg1, image.get(0).getUrl());
        } else {
            // An empty image list hides all three blocks, so the row shows text only.
            holder.forumCmtImg1Layout.setVisibility(View.GONE);
            holder.forumCmtImg2Layout.setVisibility(View.GONE);
            holder.forumCmtImg3Layout.setVisibility(View.GONE);
        }
        //这个图片是置顶的标志
        if (data.isTop()) {
            holder.forumCmtTop.setVisibility(View.VISIBLE);
        } else {
            holder.forumCmtTop.setVisibility(View.INVISIBLE);
        }
        //头像
        ImageLoading.getInstance().loadSmallRoundImage(context, holder.forumCmtUserHead, data.getUser().getIcon());
        //用户名
        holder.forumCmtUserName.setText(data.getUser().getName());
        //时间
        holder.forumCmtTime.setText(DateUtils.getDateStr(data.getCt(), DateUtils.FORMATOR_MD_1));
        //评论内容
        holder.forumCmtContent.setText(data.getText());
        //赞了多少 跟下面未赞与已赞有关
        holder.forumFctLike.setText("" + data.getLoveCount());
        //判断下用户是否赞了
        holder.forumFctLike.setSelected(data.IsLove());

        //评论了多少
        holder.forumFctCmt.setText("" + data.getCommentCount());
        //置顶标志最终由isSelect决定是否显示
        holder.forumCmtTop.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);

        // Tapping anywhere on the row opens the full comment page, with the comment id in the
        // "uid" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAdapterContext(), AllForumCmtAct.class);
                intent.putExtra("uid", data.getId());
                startActivity(intent);
            }
        });
        //赞图标点击
        holder.forumFctLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the current like state. Nothing changes locally until the
                // callback reports success, so a failed request leaves both the state and the
                // count as they were.
                NutsLoading.getInstance().sendForumTopPraise(context, data.getId(), data.IsLove(),new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean isFromLocal, int status, Object result, String msg) {
                        // Only NutsRequest.REQUEST_OK counts as success; any other status is
                        // ignored without a message. Example: a liked comment with 5 likes becomes
                        // unliked with 4.
                        if(NutsRequest.REQUEST_OK==status){
                            //现在是否赞了，那就取消吧
                            if(data.IsLove()){
                                //状态取消
                                data.setIsLove(0);
                                //不赞了就-1
                                data.setLoveNum(data.getLoveCount()-1);
                                //刷新
                                notifyDataSetChanged();
                            }else {
                                //状态
                                data.setIsLove(1);
                                // Example: an unliked comment with 7 likes becomes liked with 8.
                                data.setLoveNum(data.getLoveCount()+1);
                                // Rebinds every visible row, not only this one. This redraws the
                                // like text and its selected state from the changed model.
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        });
        //评论
        holder.forumFctCmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and "uid" extra as the row click, so tapping the reply count does
                // exactly what tapping the row does.
                Intent intent = new Intent(getAdapterContext(), AllForumCmtAct.class);
                intent.putExtra("uid", data.getId());
                startActivity(intent);
            }
        });
        holder.forumFctMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter only posts the whole CommentModel. Any handling of the more action
                // belongs to subscribers of that event.
                RxBus.getInstance().post(data);
            }
        });
    }
}
