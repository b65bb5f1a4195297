/*
 * Builds a vertical stack of child views, one per article resource, from the list given to
 * setResourceList: type 0 images, 1 videos, 2 plain text or HTML subtitles, 3 voice clips, with
 * unknown types logged and skipped. Each child is inflated from its own layout, filled, and added
 * in list order. It then loses its top margin if its resource is first in the list, or its bottom
 * margin if last. setType, setNavId and setSkipVideo are read while children are built, so they
 * must be set before setResourceList; the music listener is read at click time.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.ui.activity.VideoPlayerActivity;
import com.rennoro.nuts.ui.activity.ZoomImageActivity;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.ImageUtils;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsResourceView extends LinearLayout {
    /**
     * Copy of the latest list; its size decides which index counts as last in
     * trimStartOrEndMargin.
     */
    List<Resource> mResourceList = new ArrayList<>();
    private int DEFAULT_BOTTOM_MARGIN;
    private int TEXT_PIC_MARGIN;
    private int TEXT_MUSIC_MARGIN;
    private String mNavId;

    /**
     * TYPE_COMMON loads images as network URLs and opens a zoom screen on tap. TYPE_PREVIEW loads
     * the same url field through the file builder and adds no tap handler.
     */
    public static final int TYPE_COMMON = 0;
    public static final int TYPE_PREVIEW = 1;
    int mType;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    private OnMusicResourceClickListener mOnMusicResourceClickListener;

    public void setOnMusicResourceClickListener(OnMusicResourceClickListener onMusicResourceClickListener) {
        mOnMusicResourceClickListener = onMusicResourceClickListener;
    }

    public ArticleDetailsResourceView(Context context) {
        this(context, null);
    }

    public ArticleDetailsResourceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleDetailsResourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setNavId(String id) {
        this.mNavId = id;
    }

    /**
     * Clears the old list and children first, so repeated calls replace rather than append; a null
     * list throws in addAll after the old children are gone. Indexes are positions in the full
     * list, skipped videos included. Example: [video, text] with skipVideo true shows only the
     * text child, which keeps its top margin and loses its bottom one.
     */
    public void setResourceList(List<Resource> resourceList) {
        mResourceList.clear();
        removeAllViews();
        mResourceList.addAll(resourceList);
        for (int i = 0; i < mResourceList.size(); i++) {
            Resource resource = mResourceList.get(i);
            if (isSkipVideo() && resource.getTp() == 1) {
                continue;
            }
            initResource(resource, i);
        }
    }

    /**
     * For type 2, an isSubTitle value of 0 means plain text; any other value means an HTML
     * subtitle.
     */
    private void initResource(Resource resource, int i) {
        switch (resource.getTp()) {
            case 0: // image
                trimStartOrEndMargin(initImageResource(resource), i);
                break;
            case 1: // video
                trimStartOrEndMargin(initVideoResource(resource), i);
                break;
            case 2: // text or subtitle
                if (resource.getIsSubTitle() == 0) {
                    trimStartOrEndMargin(initTextResource(resource), i);
                } else {
                    trimStartOrEndMargin(initSubTitleResource(resource), i);
                }
                break;
            case 3: // voice
                trimStartOrEndMargin(initVoiceResource(resource), i);
                break;
            default:
                LogUtil.e("find invalid resource type : " + resource.getTp());
                break;
        }
    }

    /**
     * The cast works because every child is inflated with this view as parent and attachToRoot
     * false, which gives it this layout's params. A one-item list hits both branches and loses
     * both margins.
     */
    private void trimStartOrEndMargin(View view, int index) {
        LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (index == 0) {
            params.topMargin = 0;
        }
        if (index == mResourceList.size() - 1) {
            params.bottomMargin = 0;
        }
        view.setLayoutParams(params);
    }

    private View initTextResource(Resource resource) {
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_article_details_resource_text, this, false);
        tv.setText(resource.getTxt());
        addView(tv);
        return tv;
    }

    private View initSubTitleResource(Resource resource) {
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_article_details_resource_subtitle, this, false);
        // Subtitle text is parsed as HTML, so its tags render as styling; plain text is set
        // unparsed.
        tv.setText(Html.fromHtml(resource.getTxt()));
        addView(tv);
        return tv;
    }

    private View initImageResource(Resource resource) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_article_details_resource_image, this, false);

        ImageView imageIv = (ImageView) view.findViewById(R.id.imageIv);
        TextView descTv = (TextView) view.findViewById(R.id.descTv);

        // The image slot gets its height from the resource's width and height before loading
        // starts, so it keeps its size before the bitmap arrives.
        int height = ImageUtils.computeImageFullHeight(resource.getWidth(), resource.getHeight());

        LayoutParams params = (LayoutParams) imageIv.getLayoutParams();
        params.height = height;
        imageIv.setLayoutParams(params);

        if (mType == TYPE_COMMON) {
            GlideUtils.getNetUrlBuilder(getContext()).load(new NetUrl(resource.getUrl()))
                    .centerCrop()
                    .into(imageIv);
        } else {
            GlideUtils.getFileBuilder(getContext()).load(resource.getUrl())
                    .centerCrop()
                    .into(imageIv);
        }

        // The url is kept as a tag under a resource-id key and read back in the click handler.
        imageIv.setTag(R.id.url, resource.getUrl());
        if (mType == TYPE_COMMON) {
            imageIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ZoomImageActivity.class);
                    intent.putExtra("url", v.getTag(R.id.url).toString());
                    getContext().startActivity(intent);
                    ActivityAnimator.startSlideAnimation(getContext());
                }
            });
        }

        // A blank description hides the caption; otherwise it is shown with the text.
        if (StringUtil.isBlank(resource.getDesc())) {
            descTv.setVisibility(GONE);
        } else {
            descTv.setVisibility(VISIBLE);
            descTv.setText(resource.getDesc());
        }
        addView(view);
        return view;
    }

    /**
     * Only the poster is loaded, always as a network URL, whatever mType is. The play button gets
     * a handler here only when a nav id has been set.
     */
    private View initVideoResource(Resource resource) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_article_details_resource_video, this, false);

        ImageView imageIv = (ImageView) view.findViewById(R.id.imageIv);
        TextView descTv = (TextView) view.findViewById(R.id.descTv);

        GlideUtils.getNetUrlBuilder(getContext()).load(new NetUrl(resource.getPoster()))
                .centerCrop()
                .into(imageIv);

        if (StringUtil.isBlank(resource.getDesc())) {
            descTv.setVisibility(GONE);
        } else {
            descTv.setVisibility(VISIBLE);
            descTv.setText(resource.getDesc());
        }
        if (!StringUtil.isBlank(mNavId)) {
            final String url = resource.getUrl();
            view.findViewById(R.id.playVideoBt).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayerActivity.playVideo(getContext(), mNavId, url);
                }
            });
        }

        addView(view);
        return view;
    }

    /**
     * The url goes into the play button's plain tag and is passed to the listener on click; with
     * no listener set, the click is ignored.
     */
    private View initVoiceResource(Resource resource) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_article_details_resource_voice, this, false);
        TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
        TextView durationTv = (TextView) view.findViewById(R.id.durationTv);

        // The description is used as the clip's name, and the duration is formatted by
        // DateTimeFormater.
        nameTv.setText(resource.getDesc());
        durationTv.setText(DateTimeFormater.timeForVoiceDuration(resource.getDuration()));
        addView(view);
        ImageView playMusicIv = (ImageView) view.findViewById(R.id.playMusicIv);
        playMusicIv.setTag(resource.getUrl());
        playMusicIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String targetUrl = (String) v.getTag();
                if (mOnMusicResourceClickListener != null) {
                    mOnMusicResourceClickListener.onMusicResourceClick(targetUrl);
                }
            }
        });
        return view;
    }

    /**
     * Checked only in setResourceList; a change has no effect until the list is set again.
     */
    private boolean skipVideo;

    public boolean isSkipVideo() {
        return skipVideo;
    }

    public void setSkipVideo(boolean skipVideo) {
        this.skipVideo = skipVideo;
    }

    /**
     * Receives the voice resource's url as path.
     */
    public interface OnMusicResourceClickListener {
        void onMusicResourceClick(String path);
    }
}
