/*
 * Builds a long image of a forum post for sharing. initWidget fills the image, title, WebView and
 * QR code from the intent extras. The header's share button then draws the whole ScrollView into a
 * bitmap and passes it to share as a picture-only IShareModel. The bitmap is drawn at click time,
 * so it holds whatever the WebView has loaded by then.
 */
package com.rennoro.nuts.ui.adapter.forum;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.ui.widget.MyFontTextView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 论坛截图分享:把帖子的配图、标题、正文网页和二维码排成一张长图,点"分享"后以图片分享出去。
 * Intent 参数:img_utl 配图地址,forum_title 标题,forum_web 正文网页(也是二维码内容),isCmt 是否评论。
 */
public class ForumShotAct extends BaseAct {

    @BindView(R.id.shot_forum_img)
    ImageView shotForumImg;
    @BindView(R.id.shot_forum_title)
    MyFontTextView shotForumTitle;
    @BindView(R.id.shot_web)
    WebView shotWeb;
    @BindView(R.id.shot_title)
    TextView shotTitle;
    @BindView(R.id.shot_qr)
    ImageView shotQr;
    @BindView(R.id.shot_view)
    ScrollView shotView;

    /**
     * Set in initWidget and reused by the share button as both the share title and the share text.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forum_shot);
    }

    @Override
    protected void setHeader() {
        setTitle("分享");
        setLeftDefaultBack();
        setRightText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getShotBitmap returns null while the ScrollView has no size, and ShotShare then
                // carries a null bitmap.
                share(new ShotShare(title, getShotBitmap()));
            }
        });
    }

    @Override
    protected void initWidget() {
        // Each extra falls back to an empty string, which the checks below treat like a missing
        // value.
        String imgUrl = getExtra("img_utl", "");
        title = getExtra("forum_title", "");
        String web = getExtra("forum_web", "");
        boolean isCmt = getExtra("isCmt", false);
        // Without an image URL the image view is hidden, so the layout closes up instead of
        // leaving an empty slot.
        if (imgUrl == null || imgUrl.equals("")) {
            shotForumImg.setVisibility(View.GONE);
        } else {
            ImageLoading.getInstance().loadLargeImage(this, shotForumImg, imgUrl);
        }
        shotForumTitle.setText(title);
        // isCmt only changes the caption under the QR code: scan to view the comments, or scan to
        // view the full text.
        shotTitle.setText(isCmt ? "扫码查看评论" : "扫码查看全文");
        // The page URL is both loaded into the WebView and encoded as a 200 by 200 QR code; with
        // no URL, both stay empty.
        if (web != null && !web.equals("")) {
            shotWeb.loadUrl(web);
            shotQr.setImageBitmap(CodeUtils.createImage(web, 200, 200, null));
        }
    }

    @Override
    protected void setWidgetState() {
    }

    /**
     * 把整个滚动内容画成一张图(不只是屏幕上可见的部分)。
     */
    private Bitmap getShotBitmap() {
        // Sums the children's heights to get the full content height, since the ScrollView's own
        // height would cut the image to the visible area; a ScrollView holds one child, so this is
        // normally that child's height.
        int h = 0;
        for (int i = 0; i < shotView.getChildCount(); i++) {
            h += shotView.getChildAt(i).getHeight();
        }
        int w = shotView.getWidth();
        // Before layout both sizes are 0, and createBitmap rejects a zero size, so null is
        // returned instead.
        if (w <= 0 || h <= 0) {
            return null;
        }
        // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, so a 1080 by 5000 image takes about
        // 10.8 MB instead of 21.6 MB; it has no alpha, which is why the canvas is filled white
        // first.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        shotView.draw(canvas);
        return bitmap;
    }

    /**
     * 以图片方式分享截图。
     */
    static class ShotShare implements IShareModel {
        private String title;
        /**
         * transient keeps the bitmap out of any Java serialization of this model.
         */
        private transient Bitmap bitmap;

        ShotShare(String title, Bitmap bitmap) {
            this.title = title;
            this.bitmap = bitmap;
        }

        /**
         * No gid, image URL or link is given; getIsPic returning true marks the share as the
         * bitmap alone.
         */
        @Override
        public String getGid() {
            return null;
        }

        @Override
        public boolean getIsPic() {
            return true;
        }

        @Override
        public String getShareTitle() {
            return title;
        }

        @Override
        public String getShareContent() {
            return title;
        }

        @Override
        public String getShareImage() {
            return null;
        }

        @Override
        public String getShareUrl() {
            return null;
        }

        @Override
        public Bitmap getShareBitmap() {
            return bitmap;
        }
    }
}
