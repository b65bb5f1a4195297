/*
 * Bottom-anchored share sheet with three share targets and a cancel button. The caller assigns the
 * public entityObject before a target is tapped. Each target's click handler turns that object
 * into a ShareObject (title, content, target URL, image URL) by testing its runtime type against
 * User, Article, Goods, Activity and Topic. It then hands the fields to the matching share method
 * of the BaseActivity passed to the constructor and dismisses. The three handlers differ only in
 * the activity method they call, and the directShareToWeibo handler sends no content.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.entity.greendao.Topic;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.ui.activity.BaseActivity;
import com.rennoro.nuts.util.ViewUtil;

public class ShareDialog extends Dialog {
    /**
     * Receives the share calls; kept from the constructor.
     */
    BaseActivity mUiActivity;
    TextView mCancelTv;
    View mShareWeixinContainer;
    View mShareWeiboContainer;
    View mShareFriendCircleContainer;
    /**
     * The item to share, assigned from outside after construction; it is read at click time, so it
     * can change while the dialog is open.
     */
    public Object entityObject;

    public ShareDialog(BaseActivity activity) {
        super(activity, R.style.Theme_Page_DataSheet);
        mUiActivity = activity;
        initViews();
        // Runs after initViews because the listeners attach to the views that initViews looks up.
        initListeners();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_share, null);
        final LinearLayout contentContainer = (LinearLayout) layout.findViewById(R.id.contentContainer);

        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        // The content width is set to the display width reported by ViewUtil.
        params.width = ViewUtil.getDisplayWidth(getContext());

        contentContainer.setLayoutParams(params);
        layout.setMinimumWidth(10000);
        mCancelTv = (TextView) contentContainer.findViewById(R.id.cancelTv);
        mShareWeixinContainer = contentContainer.findViewById(R.id.shareWeixinContainer);
        mShareFriendCircleContainer  = contentContainer.findViewById(R.id.shareFriendCircleContainer);
        mShareWeiboContainer = contentContainer.findViewById(R.id.shareWeiboContainer);

        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.x=0;
        wlp.y=-1000;
        wlp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wlp);
        // Touching outside closes the sheet without sharing.
        setCanceledOnTouchOutside(true);
        setContentView(layout);
    }

    private void initListeners() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });
        mShareWeixinContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof checks run in a fixed order, and only the first matching branch
                // builds the share data.
                ShareObject shareObject = null;
                if (entityObject instanceof User)
                {
                    shareObject = getUserShareObject((User) entityObject);
                }else if (entityObject instanceof Article)
                {
                    shareObject = getArticleShareObject((Article) entityObject);
                }else if (entityObject instanceof Goods)
                {
                    shareObject = getGoodsShareObject((Goods) entityObject);
                }else if (entityObject instanceof Activity)
                {
                    shareObject = getActivityShareObject((Activity) entityObject);
                }else if (entityObject instanceof Topic)
                {
                    shareObject = getTopicShareObject((Topic) entityObject);
                }
                // Passes all four fields to the activity and then closes the sheet.
                mUiActivity.directShareToWeixin(shareObject.title,shareObject.content,shareObject.targetUrl,shareObject.imageUrl);
                ShareDialog.this.dismiss();
            }
        });
        mShareFriendCircleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareObject shareObject = null;
                if (entityObject instanceof User)
                {
                    shareObject = getUserShareObject((User) entityObject);
                }else if (entityObject instanceof Article)
                {
                    shareObject = getArticleShareObject((Article) entityObject);
                }else if (entityObject instanceof Goods)
                {
                    shareObject = getGoodsShareObject((Goods) entityObject);
                }else if (entityObject instanceof Activity)
                {
                    shareObject = getActivityShareObject((Activity) entityObject);
                }else if (entityObject instanceof Topic)
                {
                    shareObject = getTopicShareObject((Topic) entityObject);
                }
                // Uses the same type mapping as the first target but sends through
                // directShareToWeixinCircle.
                mUiActivity.directShareToWeixinCircle(shareObject.title,shareObject.content,shareObject.targetUrl,shareObject.imageUrl);
                ShareDialog.this.dismiss();
            }
        });
        mShareWeiboContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareObject shareObject = null;
                if (entityObject instanceof User)
                {
                    shareObject = getUserShareObject((User) entityObject);
                }else if (entityObject instanceof Article)
                {
                    shareObject = getArticleShareObject((Article) entityObject);
                }else if (entityObject instanceof Goods)
                {
                    shareObject = getGoodsShareObject((Goods) entityObject);
                }else if (entityObject instanceof Activity)
                {
                    shareObject = getActivityShareObject((Activity) entityObject);
                }else if (entityObject instanceof Topic)
                {
                    shareObject = getTopicShareObject((Topic) entityObject);
                }
                // Only the title, URL and image go out here; the content is built but not passed.
                mUiActivity.directShareToWeibo(shareObject.title,shareObject.targetUrl,shareObject.imageUrl);
                ShareDialog.this.dismiss();
            }
        });
    }
    /**
     * Title comes from the nick and the image from the icon; an empty or null description is
     * replaced by a fixed default text, the only fallback among the mappers.
     */
    private ShareObject getUserShareObject(User user)
    {
        String title = user.getNick();
        String content = user.getDesc();
        String targetUrl = user.getShareUrl();
        String imageUrl = user.getIcon();
        if (TextUtils.isEmpty(content))
        {
            content = "推荐生活家";
        }
        return new ShareObject(title,content,targetUrl,imageUrl);
    }
    /**
     * Title and description map straight across, and the image URL comes from the cover.
     */
    private ShareObject getArticleShareObject(Article article)
    {
        String title = article.getTitle();
        String content = article.getDesc();
        String targetUrl = article.getShareUrl();
        String imageUrl = article.getCover().getUrl();
        return new ShareObject(title,content,targetUrl,imageUrl);
    }
    /**
     * Uses name and text in place of title and description, with the image from the cover.
     */
    private ShareObject getActivityShareObject(Activity activity)
    {
        String title = activity.getName();
        String content = activity.getText();
        String targetUrl = activity.getShareUrl();
        String imageUrl = activity.getCover().getUrl();
        return new ShareObject(title,content,targetUrl,imageUrl);
    }
    /**
     * Uses name and text, and the image is the first entry of the images list.
     */
    private ShareObject getGoodsShareObject(Goods goods)
    {
        String title = goods.getName();
        String content = goods.getText();
        String targetUrl = goods.getShareUrl();
        String imageUrl = goods.getImages().get(0).getUrl();
        return new ShareObject(title,content,targetUrl,imageUrl);
    }
    /**
     * Title and description map across, with the image taken from the top image.
     */
    private ShareObject getTopicShareObject(Topic topic)
    {
        String title = topic.getTitle();
        String content = topic.getDesc();
        String targetUrl = topic.getShareUrl();
        String imageUrl = topic.getTopImage().getUrl();
        return new ShareObject(title,content,targetUrl,imageUrl);
    }
    /**
     * Plain holder for the four values handed to the share methods; its package-visible fields are
     * set only in the constructor.
     */
    private static class ShareObject{
        ShareObject(String title, String content, String targetUrl, String imageUrl) {
            this.title = title;
            this.content = content;
            this.targetUrl = targetUrl;
            this.imageUrl = imageUrl;
        }

        String title;
        String content;
        String targetUrl;
        String imageUrl;
    }
}
