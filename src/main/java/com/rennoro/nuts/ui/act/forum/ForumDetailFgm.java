/*
 * Shows one forum's detail page as a list fragment: a header with the forum image, title and a
 * nested list of top comments, followed by a paged comment list, both loaded with the "cid"
 * argument. The forum model passed to newInstance is read back from the arguments wherever it is
 * needed. A comment posted on the RxBus opens a share dialog, and choosing the WEIXIN option fills
 * a hidden comment card via initCmt. Once an image in that card is ready, the handler captures the
 * card's ScrollView as a bitmap, saves it through savePicture and shares it with one of three
 * direct-share methods. Scroll listeners recolour the toolbar and adjust the pull container's
 * margins.
 */
package com.rennoro.nuts.ui.act.forum;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.ForumCloseEvent;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.DynamicModel;
import com.rennoro.nuts.model.ForumCmtModel;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.model.ShareModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.comment.NewCmtAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.adapter.forum.ForumCmtApt;
import com.rennoro.nuts.ui.adapter.forum.ForumShotAct;
import com.rennoro.nuts.ui.dialog.share.ForumShareDialog;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.RxBus;
import com.rennoro.nuts.ui.widget.MyFontTextView;
import com.rennoro.nuts.util.Utils;
import com.lz.easyhttp.tools.EasyLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Description: Fragment 论坛详情
 */
public class ForumDetailFgm extends BaseRecyclerViewFgm {


    ImageView forumImg;
    RecyclerView forumList;
    RecyclerView forumCmtList;
    MyFontTextView forumTitle;
    TextView forumBottom;
    @BindView(R.id.forum_cmt_user_head)
    ImageView forumCmtUserHead;
    @BindView(R.id.forum_cmt_user_name)
    TextView forumCmtUserName;
    @BindView(R.id.forum_cmt_time)
    TextView forumCmtTime;
    @BindView(R.id.forum_cmt_content)
    TextView forumCmtContent;
    @BindView(R.id.item_cmt_layout)
    LinearLayout itemCmtLayout;
    /**
     * Adapter of the header's nested list; each load of the request ending in 4 replaces its rows
     * through resetData.
     */
    BaseDetailApt apt;
    /**
     * Cached by setWidgetState for getScollYDistance.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Root of the comment card that the handler captures into a shareable bitmap.
     */
    @BindView(R.id.scroll_cmt)
    ScrollView scrollView;
    /**
     * The shot title and QR code are filled by initCmt from the forum model, so they appear in
     * every captured card.
     */
    @BindView(R.id.shot_title1)
    TextView shotTitle1;
    @BindView(R.id.shot_qr1)
    ImageView shotQr1;
    @BindView(R.id.title_bar1)
    RelativeLayout layout;
    @BindView(R.id.forum_cmt_img1)
    ImageView forumCmtImg1;
    @BindView(R.id.forum_cmt_img2)
    ImageView forumCmtImg2;
    @BindView(R.id.forum_cmt_img3)
    ImageView forumCmtImg3;
    @BindView(R.id.forum_cmt_img1_layout)
    LinearLayout forumCmtImg1Layout;

    @BindView(R.id.forum_toolbar_left_img)
    ImageView forumToolbarLeftImg;
    /**
     * Holds the dialog most recently opened by a bus event; each event replaces it.
     */
    ForumShareDialog shareDialog;
    @BindView(R.id.largeLabel1)
    LinearLayout largeLabel1;
    @BindView(R.id.forum_toolbar_right_img)
    ImageView forumToolbarRightImg;
    @BindView(R.id.forum_detail_join)
    FrameLayout forumDetailJoin;
    @BindView(R.id.forum_toolbar_left_btn)
    RelativeLayout forumToolbarLeftBtn;
    @BindView(R.id.forum_toolbar_right_btn)
    RelativeLayout forumToolbarRightBtn;
    /**
     * Bus subscription made in setWidgetState and released in onDestroy.
     */
    private Subscription busSubscription;

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ForumCmtApt(getContext());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.forum_fgm_recycelrview;
    }

    /**
     * The model must be Serializable, since it is stored with putSerializable and read back with
     * getSerializable under "forum" on each use.
     */
    public static ForumDetailFgm newInstance(String cid, DynamicModel model) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putSerializable("forum", model);
        ForumDetailFgm fragment = new ForumDetailFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData(final int page, final int state, final LibraryBaseListRequest callBack) {
        // The page number from the base list is shifted down by one for the request, so list page
        // 1 asks for page 0. An empty or missing result hides forumBottom and skips callBack, so
        // the list is left unchanged for that page.
        NutsLoading.getInstance().getForumListCmt(getContext(), getArguments().getString("cid"), page - 1, 3, 3, new RequestCallback<ForumCmtModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, ForumCmtModel result, String msg) {
                if (code == NutsRequest.REQUEST_OK) {
                    if (result.getData() == null || result.getData().size() == 0) {
                        forumBottom.setVisibility(View.INVISIBLE);

                    } else {
                        forumBottom.setVisibility(View.VISIBLE);
                        callBack.requestCallBack(result.getData(), page);
                    }
                }

            }
        });
        // The header's top-comment list is refetched from page 0 on every page load and fully
        // replaced, so paging never stacks copies of it.
        NutsLoading.getInstance().getForumListCmt(getContext(), getArguments().getString("cid"), 0, 3, 4, new RequestCallback<ForumCmtModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, ForumCmtModel tops, String msg) {
                if (NutsRequest.REQUEST_OK == code) {
                    DynamicModel model = (DynamicModel) getArguments().getSerializable("forum");
                    apt.resetData(model.convertResource(tops.getData()));
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first comment page and the top comments each time the fragment resumes, so
        // the page reflects comments added while it was hidden, for example after returning from
        // NewCmtAct.
        NutsLoading.getInstance().getForumListCmt(getContext(), getArguments().getString("cid"), 0, 3, 3, new RequestCallback<ForumCmtModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, ForumCmtModel result, String msg) {
                if (code == NutsRequest.REQUEST_OK) {
                    if (result.getData() == null || result.getData().size() == 0) {
                        forumBottom.setVisibility(View.INVISIBLE);
                    } else {
                        forumBottom.setVisibility(View.VISIBLE);
                        // Delivered as page 1, which replaces the rows, so a resume does not
                        // append duplicates.
                        callBack.requestCallBack(result.getData(), 1);
                    }
                }

            }
        });
        NutsLoading.getInstance().getForumListCmt(getContext(), getArguments().getString("cid"), 0, 3, 4, new RequestCallback<ForumCmtModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, ForumCmtModel tops, String msg) {
                if (NutsRequest.REQUEST_OK == code) {
                    DynamicModel model = (DynamicModel) getArguments().getSerializable("forum");
                    apt.resetData(model.convertResource(tops.getData()));
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops bus events from reaching this fragment after it is destroyed; the null check
        // covers a destroy that happens before setWidgetState subscribed.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
            busSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void setWidgetState() {
        // Assumes the base list uses a LinearLayoutManager; any other manager would throw
        // ClassCastException here.
        linearLayoutManager = (LinearLayoutManager) getBaseLayoutManager();
        // Inflated against the recycler view without attaching, so it gets list layout params
        // while addHeader does the actual adding.
        View header = LayoutInflater.from(getTopActivity()).inflate(R.layout.forum_detail_header, getBaseRecyclerView(), false);
        forumList = (RecyclerView) findById(header, R.id.forum_top_list);
        forumImg = (ImageView) header.findViewById(R.id.forum_img);
        forumTitle = (MyFontTextView) header.findViewById(R.id.forum_title);
        forumBottom = (TextView) header.findViewById(R.id.forum_bottom);
        DynamicModel model = (DynamicModel) getArguments().getSerializable("forum");

        ImageLoading.getInstance().loadMediumImage(this, forumImg, model.getImageUrl());
        forumTitle.setText(model.getTitle());
        forumList.setLayoutManager(new LinearLayoutManager(getContext()));
        apt = new BaseDetailApt(getContext());
        forumList.setAdapter(apt);

        addHeader(header);

        // The bus is observed on the main thread because the handler opens a dialog. Every event
        // is cast to CommentModel, so an object of another type posted on this bus would throw
        // ClassCastException.
        busSubscription = RxBus.getInstance().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        CommentModel model1 = (CommentModel) o;
                        DynamicModel model = (DynamicModel) getArguments().getSerializable("forum");
                        ShareModel shareModel = new ShareModel();
                        shareModel.setTitle(model.getTitle());
                        shareModel.setDesc(model1.getText());
                        shareDialog = ForumShareDialog.newInstance(shareModel, model1.getId(), model1);
                        shareDialog.show(getFragmentManager(), "share_dialog");
                        // Only the WEIXIN choice acts, filling the comment card through initCmt;
                        // the WEIXIN_CIRCLE and SINA branches contain no statements.
                        shareDialog.setOnCLickLinstner(new ForumShareDialog.OnClickLinstner() {
                            @Override
                            public void onClick(SHARE_MEDIA share_media, CommentModel model) {
                                if (share_media == SHARE_MEDIA.WEIXIN) {
                                    initCmt(model);//微信
                                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    //朋友圈
                                } else if (share_media == SHARE_MEDIA.SINA) {//微博

                                }

                            }
                        });

                    }
                });

        getBaseRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Toolbar states: at offset 0 or less it is transparent with white icons, and at
                // 200 or more it is white with gray icons. Offsets from 1 to 199 match neither
                // branch, so whichever state was last applied stays; a scroll from 250 back to 150
                // keeps the white bar.
                if (getScollYDistance() <= 0) {
                    layout.setBackgroundColor(Color.TRANSPARENT);
                    forumToolbarLeftImg.setImageResource(R.drawable.ic_back_write);

                    forumToolbarRightImg.setImageResource(R.drawable.ic_share_write);
                } else if (getScollYDistance() > 0 && getScollYDistance() >= 200) {
                    forumToolbarLeftImg.setImageResource(R.drawable.ic_back_gray);

                    forumToolbarRightImg.setImageResource(R.drawable.ic_share_gray);
                    layout.setBackgroundColor(Color.WHITE);
                }
            }
        });
        // Swaps the layout params of mPtrContainer from the base class. Each change builds fresh
        // params, so a 24dp top margin set on an upward scroll drops the 60dp bottom margin set at
        // the end of the list, and the reverse.
        getBaseRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    linearManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                    int itemCount = recyclerView.getAdapter().getItemCount();

                    // 判断是否滚动到底部
                    if (lastVisibleItemPosition == (itemCount - 1)) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.bottomMargin = Utils.dip2px(60);
                        mPtrContainer.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A downward scroll while the join button is visible leaves the params unchanged,
                // since this branch is empty.
                if (dy > 0 && forumDetailJoin.getVisibility() == View.VISIBLE) {

                } else if (dy < 0) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.topMargin = Utils.dip2px(24);
                    mPtrContainer.setLayoutParams(layoutParams);
                }
            }
        });

    }

    /**
     * Expects the comment to have a non-null user and image list. The number of images selects
     * both how many slots are shown and which handler message is sent: three or more send 1
     * (WEIXIN), two send 2 (WEIXIN_CIRCLE), one sends 3 (SINA). With no images the image row is
     * hidden, no message is sent, and nothing is captured or shared from this method.
     */
    public void initCmt(CommentModel model) {
        forumCmtUserName.setText(model.getUser().getName());
        ImageLoading.getInstance().loadSmallRoundImage(this, forumCmtUserHead, model.getUser().getIcon());
        forumCmtTime.setText(DateUtils.getDateStr(model.getCt(), DateUtils.FORMATOR_MD_1));

        forumCmtContent.setText(model.getText());

        List<ResourceModel> image = model.getImage();

        if (image.size() >= 3) {
            forumCmtImg1Layout.setVisibility(View.VISIBLE);
            forumCmtImg1.setVisibility(View.VISIBLE);
            forumCmtImg2.setVisibility(View.VISIBLE);
            forumCmtImg3.setVisibility(View.VISIBLE);
            ImageLoading.getInstance().loadMediumImage(this, forumCmtImg1, image.get(0).getUrl());
            ImageLoading.getInstance().loadMediumImage(this, forumCmtImg2, image.get(1).getUrl());
            ImageLoading.getInstance().loadMediumImage(this, forumCmtImg3, image.get(2).getUrl());
            // The third image is loaded a second time through Glide only to learn when it is
            // ready. The capture message is then delayed by 1000 ms.
            Glide.with(getContext())
                    .load(image.get(2).getUrl())
                    .into(new GlideDrawableImageViewTarget(forumCmtImg3) {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                            super.onResourceReady(drawable, anim);
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    });

        } else if (image.size() == 2) {
            forumCmtImg1Layout.setVisibility(View.VISIBLE);
            forumCmtImg1.setVisibility(View.VISIBLE);
            forumCmtImg2.setVisibility(View.VISIBLE);
            forumCmtImg3.setVisibility(View.GONE);
            ImageLoading.getInstance().loadMediumImage(this, forumCmtImg1, image.get(0).getUrl());
            Glide.with(getContext())
                    .load(image.get(1).getUrl())
                    .into(new GlideDrawableImageViewTarget(forumCmtImg2) {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                            super.onResourceReady(drawable, anim);
                            handler.sendEmptyMessageDelayed(2, 1000);

                        }
                    });

        } else if (image.size() == 1) {
            forumCmtImg1Layout.setVisibility(View.VISIBLE);
            forumCmtImg1.setVisibility(View.VISIBLE);
            forumCmtImg2.setVisibility(View.GONE);
            forumCmtImg3.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(image.get(0).getUrl())
                    .into(new GlideDrawableImageViewTarget(forumCmtImg1) {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                            super.onResourceReady(drawable, anim);
                            handler.sendEmptyMessageDelayed(3, 1000);
                        }
                    });
        } else {
            forumCmtImg1Layout.setVisibility(View.GONE);
        }

        DynamicModel forum = (DynamicModel) getArguments().getSerializable("forum");
        shotTitle1.setText("《" + forum.getTitle() + "》");
        // The QR code encodes the forum's template URL as a 400x400 bitmap in a fixed colour, so
        // the captured card carries a link to the forum.
        Bitmap mBitmap = CodeUtils.createImage(forum.getTemplateUrl(), 400, 400, null, 0xffaf7a59);
        shotQr1.setImageBitmap(mBitmap);

    }

    /**
     * Built on the thread that creates the fragment and receives the delayed messages sent from
     * initCmt. Each case captures the card and saves it as "cmt.jpg", overwriting the previous
     * capture, before sharing to its platform. Message codes other than 1 to 3 are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bitmap bitmap = shotScrollView(scrollView);
                    File file = savePicture(bitmap, "cmt.jpg");
                    directShareToWechat(file);
                    break;
                case 2:
                    Bitmap bitmap1 = shotScrollView(scrollView);
                    File file1 = savePicture(bitmap1, "cmt.jpg");
                    directShareToMoments(file1);
                    break;
                case 3:
                    Bitmap bitmap2 = shotScrollView(scrollView);
                    File file2 = savePicture(bitmap2, "cmt.jpg");
                    directShareToWeibo(file2);
                    break;
            }
        }
    };

    /**
     * The height is the sum of the children's heights rather than the ScrollView's own height, so
     * the bitmap covers the whole scrolled content, not just the visible part. Children are
     * painted white first so that areas without a background do not show the RGB_565 bitmap's
     * initial black. If the view has not been laid out, a zero width or height makes createBitmap
     * throw IllegalArgumentException.
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#ffffff"));
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Estimates the scroll offset as if every row had the first visible row's height. Example:
     * position 2, height 300 and top -50 give 2*300+50 = 650; position 0 with top -120 gives 120.
     * With no visible row the view lookup yields null and the height call throws.
     */
    public int getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();

    }

    /**
     * Builds a bottom-anchored, full-width dialog with a report option and a cancel option.
     */
    public void report() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        final Dialog dialog = DialogUtil.getInstance().buildDialog(getTopActivity(), view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, true);

        title.setText(R.string.report_title);
        content.setText(R.string.report_content);
        cancel.setText(R.string.cancel);
        content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().startProgressBar(getTopActivity());
                // Sends the report with an empty identifier. A failure with NET_ERROR shows no
                // toast here; other failures and success each show a toast.
                NutsLoading.getInstance().sendForumTopReport(getContext(), "", new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean isLocal, int code, Object result, String msg) {
                        if (NutsRequest.REQUEST_OK != code) {
                            if (code != NutsRequest.NET_ERROR) {
                                NutsToastUtil.toast(getTopActivity(), "举报失败");
                            }
                        } else {
                            NutsToastUtil.toast(getTopActivity(), "举报成功");
                        }
                    }
                });
                // The dialog closes right after the request is sent, without waiting for its
                // callback.
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NutsToastUtil.toast(getTopActivity(), "取消");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.forum_detail_join, R.id.forum_toolbar_right_btn, R.id.forum_toolbar_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forum_detail_join:
                // Posting a comment requires login; a guest is sent to LoginAct instead. Logged-in
                // users open NewCmtAct with resource type 4 and the forum id.
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    DynamicModel model = (DynamicModel) getArguments().getSerializable("forum");
                    Intent intent = new Intent(getContext(), NewCmtAct.class);
                    intent.putExtra("intent_cmt_resource_type", 4);
                    intent.putExtra("intent_cmt_resource_id", model.getId());
                    startActivity(intent);
                }
                break;
            case R.id.forum_toolbar_right_btn:
                DynamicModel model = (DynamicModel) getArguments().getSerializable("forum");
                // The share button opens ForumShotAct with the forum image, title and template
                // URL, and passes isCmt false.
                Intent intent = new Intent(getContext(), ForumShotAct.class);
                intent.putExtra("img_utl", model.getImageUrl());
                intent.putExtra("forum_title", model.getTitle());
                intent.putExtra("forum_web", model.getTemplateUrl());
                intent.putExtra("isCmt", false);
                startActivity(intent);
                break;
            case R.id.forum_toolbar_left_btn:
                // Posts a close event rather than finishing anything itself, leaving the closing
                // to whatever EventBus subscriber handles ForumCloseEvent.
                EventBus.getDefault().post(new ForumCloseEvent());
                break;
        }
    }

    /**
     * Shares the saved file as an image compressed by quality, with a thumbnail built from the
     * same file and compressed by scaling. The outcome goes to mShareListener.
     */
    public void directShareToWechat(File imageUrl) {
        UMImage image = new UMImage(getActivity(), imageUrl);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb = new UMImage(getActivity(), imageUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(thumb);

        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN);
        if (image != null) {
            shareAction.withMedia(image);
        }
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * Same steps as the WEIXIN share, but the target platform is WEIXIN_CIRCLE.
     */
    public void directShareToMoments(File imageUrl) {
        UMImage image = new UMImage(getActivity(), imageUrl);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb = new UMImage(getActivity(), imageUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(thumb);

        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        if (image != null) {
            shareAction.withMedia(image);
        }
        shareAction.setCallback(mShareListener).share();
    }


    /**
     * Unlike the other two share methods, the image serves as its own thumbnail, and both use
     * quality compression.
     */
    public void directShareToWeibo(File imageUrl) {
        UMImage image = new UMImage(getActivity(), imageUrl);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.QUALITY;

        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.SINA);
        if (image != null) {
            shareAction.withMedia(image);
        }
        shareAction.setCallback(mShareListener).share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to UMShareAPI so the share SDK can report the outcome of a
        // share to mShareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only errors and cancellations give feedback, as toasts; an error also logs the throwable's
     * message. Start and success are not handled.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            NutsToastUtil.toast(getActivity(), "分享失败");
            EasyLog.e(throwable.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            NutsToastUtil.toast(getActivity(), "取消分享");
        }
    };

    /**
     * Writes the bitmap as a JPEG at quality 90 into a sharePics folder on external storage. An
     * existing file of the same name is deleted and recreated, so repeated calls with "cmt.jpg"
     * keep one file. Returns null for a null bitmap, for a failed create or for a failed write.
     */
    public File savePicture(Bitmap bm, String fileName) {
        if (bm == null)
            return null;

        File foder = new File(Environment.getExternalStorageDirectory() + "/sharePics");
        // The result of mkdirs is not checked; if the folder cannot be made, createNewFile below
        // throws IOException and the method returns null.
        if (!foder.exists()) {
            foder.mkdirs();
        }

        File myCaptureFile = new File(foder, fileName);

        if (!myCaptureFile.exists()) {
            try {
                myCaptureFile.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
                myCaptureFile = null;
            }
        } else {
            try {
                // 如果已经存在,则删除原有的文件
                myCaptureFile.delete();
                myCaptureFile.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
                myCaptureFile = null;
            }

        }
        try {
            if (myCaptureFile == null)
                return null;
            // If compress or flush throws, close is skipped and the method returns null.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            myCaptureFile = null;
        }
        return myCaptureFile;
    }

}
