package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.entity.article.ArticleContent;
import com.rennoro.nuts.entity.article.ArticleContentActivity;
import com.rennoro.nuts.entity.article.ArticleContentAd;
import com.rennoro.nuts.entity.article.ArticleContentArticleLites;
import com.rennoro.nuts.entity.article.ArticleContentComment;
import com.rennoro.nuts.entity.article.ArticleContentCommentBottom;
import com.rennoro.nuts.entity.article.ArticleContentCommentTop;
import com.rennoro.nuts.entity.article.ArticleContentCopyright;
import com.rennoro.nuts.entity.article.ArticleContentDesc;
import com.rennoro.nuts.entity.article.ArticleContentEnd;
import com.rennoro.nuts.entity.article.ArticleContentGoods;
import com.rennoro.nuts.entity.article.ArticleContentGoodsTop;
import com.rennoro.nuts.entity.article.ArticleContentNoCmt;
import com.rennoro.nuts.entity.article.ArticleContentResource;
import com.rennoro.nuts.entity.article.ArticleContentResourceBoldText;
import com.rennoro.nuts.entity.article.ArticleContentResourceImage;
import com.rennoro.nuts.entity.article.ArticleContentResourceText;
import com.rennoro.nuts.entity.article.ArticleContentResourceVideo;
import com.rennoro.nuts.entity.article.ArticleContentResourceVoice;
import com.rennoro.nuts.entity.article.ArticleContentSimplePadding;
import com.rennoro.nuts.entity.article.ArticleContentTitle;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.ImageUtils;
import com.rennoro.nuts.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleContentManager {

    /**
     * Builds a fresh list on every call. The title item is added even when the title is null or
     * blank, while every later content section has its own guard.
     */
    public static List<ArticleContent> convertToArticleContentList(Article article) {
        List<ArticleContent> articleContentList = new ArrayList<>();
        // title
        ArticleContentTitle articleContentTitle = new ArticleContentTitle();
        articleContentTitle.setTitle(article.getTitle());
        articleContentList.add(articleContentTitle);
        // desc
        if (!StringUtil.isBlank(article.getDesc())) {
            // The description item is added only when StringUtil reports the text as not blank.
            ArticleContentDesc articleContentDesc = new ArticleContentDesc();
            articleContentDesc.setDesc(article.getDesc());
            articleContentList.add(articleContentDesc);
        }
        // resource
        if (article.getResource() != null && article.getResource().size() > 0) {
            // The loop index i over the source list, not the position in the output, decides the
            // trim flags. With a single resource, both flags land on the same item.
            for (int i = 0; i < article.getResource().size(); i++) {
                Resource resource = article.getResource().get(i);
                ArticleContentResource articleContentResource = null;
                // 0: image, 1: video, 2: text, 3: voice
                switch (resource.getTp()) {
                    case 0:
                        ArticleContentResourceImage image = new ArticleContentResourceImage();
                        // The view height is computed up front by ImageUtils from the resource's
                        // width and height plus 20dp converted to pixels for the current screen
                        // density.
                        image.setImageViewHeight(ImageUtils.computeImageFullHeight(resource.getWidth(), resource.getHeight(),
                                DensityUtil.dip2px(MyApp.getContext(), 20.0F)));
                        articleContentResource = image;
                        break;
                    case 1:
                        ArticleContentResourceVideo video = new ArticleContentResourceVideo();
                        // The video item carries the article's id, not the resource's id.
                        video.setId(article.getId());
                        articleContentResource = video;
                        break;
                    case 2:
                        // isSubTitle must equal exactly 1 to get the bold variant; any other value
                        // falls back to plain text.
                        if (resource.getIsSubTitle() == 1) {
                            articleContentResource = new ArticleContentResourceBoldText();
                        } else {
                            articleContentResource = new ArticleContentResourceText();
                        }
                        break;
                    case 3:
                        articleContentResource = new ArticleContentResourceVoice();
                        break;
                }

                // A tp outside the four handled cases leaves articleContentResource null, because
                // the switch has no default, so that resource is dropped. If it was first or last
                // in the source list, no item carries that trim flag.
                if (articleContentResource != null) {
                    articleContentResource.setResource(resource);
                    if (i == 0) {
                        articleContentResource.setTrimMarginTop(true);
                    }
                    if (i == article.getResource().size() - 1) {
                        articleContentResource.setTrimMarginBottom(true);
                    }
                    articleContentList.add(articleContentResource);
                }
            }
        }
        // Copyright
        if (!StringUtil.isBlank(article.getCopyRight())) {
            ArticleContentCopyright articleContentCopyright = new ArticleContentCopyright();
            articleContentCopyright.setCopyright(article.getCopyRight());
            articleContentList.add(articleContentCopyright);
        }
        // cmt top part
        articleContentList.add(new ArticleContentSimplePadding());
        // The comment block always opens with padding and a header and always closes with a bottom
        // item holding the article id and comment count, whether or not comments exist.
        articleContentList.add(new ArticleContentCommentTop());
        if (article.getComments() != null && article.getComments().size() > 0) {
            for (ArticleComment cmt : article.getComments()) {
                articleContentList.add(new ArticleContentComment(cmt));
            }
        } else {
            // This placeholder replaces the comment rows when the comment list is null or empty.
            articleContentList.add(new ArticleContentNoCmt());
        }
        articleContentList.add(new ArticleContentCommentBottom(article.getId(), article.getCommentCount()));
        // ad
        if (article.getAd() != null) {
            articleContentList.add(new ArticleContentAd(article.getAd()));
        }
        // articles
        if (article.getArticles() != null && article.getArticles().size() > 0) {
            articleContentList.add(new ArticleContentArticleLites(article.getArticles()));
        }
        // only one activity
        if (article.getActivities() != null && article.getActivities().size() > 0) {
            articleContentList.add(new ArticleContentActivity(article.getActivities().get(0)));
        }
        // goods
        if (article.getGoods() != null && article.getGoods().size() > 0) {
            // Goods are framed by a header item and a padding item of 10, so these two extra items
            // appear only when at least one goods entry exists.
            articleContentList.add(new ArticleContentGoodsTop());
            for (Goods goods : article.getGoods()) {
                articleContentList.add(new ArticleContentGoods(goods));
            }
            articleContentList.add(new ArticleContentSimplePadding(10));
        }
        // End
        articleContentList.add(new ArticleContentEnd());
        // The end marker is always the last element of the returned list.
        return articleContentList;
    }
}
