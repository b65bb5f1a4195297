/*
 * Loads the home recommendation blocks for the city kept in preferences and turns them into one
 * flat list of row models for display. getHomeRecommendList reads the city, asks NutsLoading for
 * the given page and size, and reports either the error text or the parsed blocks to a
 * RecommendBlockCallback. convertResource then takes those blocks, together with banners, home
 * topics and forum items, and builds the list in a fixed order: a banner row, a best row, an
 * optional forum row, then one group header per block followed by that block's child rows. Each
 * child copies the recommendation's title and image onto its nested entity.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceBannerModle;
import com.rennoro.nuts.model.resource.ResourceBestModel;
import com.rennoro.nuts.model.resource.ResourceChildActivityModel;
import com.rennoro.nuts.model.resource.ResourceChildArticleModel;
import com.rennoro.nuts.model.resource.ResourceChildColumnModel;
import com.rennoro.nuts.model.resource.ResourceChildLiveModel;
import com.rennoro.nuts.model.resource.ResourceChildTopicModel;
import com.rennoro.nuts.model.resource.ResourceForumModel;
import com.rennoro.nuts.model.resource.ResourceGroupModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class RecommendBlockModel extends BaseModel implements Constants {

    /**
     * Left null when the payload has no list; getRecommends then returns a new empty list on each
     * call, so adding to that list does not change this block.
     */
    private List<RecommendModel> recommends;
    /**
     * convertResource only renders the codes 0, 1, 2, 3, 4 and 7; blocks of any other type add no
     * rows.
     */
    private int type;//0/4活动  1文章    2专题  3聊一聊  7课堂

    public List<RecommendModel> getRecommends() {
        return recommends == null ? new ArrayList<RecommendModel>() : recommends;
    }

    public int getType() {
        return type;
    }

    /**
     * 获取首页推荐列表
     */
    public static void getHomeRecommendList(Context context, View processView, int page, int size, final RecommendBlockCallback callback) {
        // An unset city preference sends an empty string as the city.
        String city = PreferencesUtil.getPreferences("preference_city", "");
        NutsLoading.getInstance().getHomeRecommend(context, processView, city, page, size, new RequestCallback<List<RecommendBlockModel>>() {
            @Override
            public void requestCallBack(boolean localData, int code, List<RecommendBlockModel> result, String err) {
                // Any code other than REQUEST_OK counts as a failure, and only err reaches the
                // caller. On success headModle is passed as null, and the list and the localData
                // flag are forwarded unchanged.
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(err);
                } else {
                    callback.onSuccess(localData, null, result);
                }
            }
        });
    }

    /**
     * getHomeRecommendList calls this without a null check, so the callback passed to it must not
     * be null.
     */
    public interface RecommendBlockCallback {
        public void onSuccess(boolean localData, RecommendBlockModel headModle, List<RecommendBlockModel> datas);

        void onFailed(String err);
    }


    /**
     * recommendList must not be null, since the loop dereferences it, while banners and homeTopic
     * are wrapped whatever they hold. Example: an empty forumList with blocks of type 1 holding
     * two items and type 7 holding three items gives seven rows: banner, best, header, two article
     * children, header and one column row.
     */
    public static List<IBaseResourceModel> convertResource(List<RecommendBlockModel> recommendList,
                                                           List<BannerModel> banners,
                                                           List<AdModel> homeTopic, List<DynamicModel> forumList) {

        List<IBaseResourceModel> resources = new ArrayList<IBaseResourceModel>();
        ResourceBannerModle modle = new ResourceBannerModle(banners);
        resources.add(modle);

        ResourceBestModel bestModel = new ResourceBestModel(homeTopic);
        resources.add(bestModel);

        if (null != forumList && forumList.size() > 0) {
            ResourceForumModel forumModel = new ResourceForumModel(forumList);
            resources.add(forumModel);
        }

        for (RecommendBlockModel recommend : recommendList) {
            switch (recommend.getType()) {
                case 0:
                case 4:
                    ResourceGroupModel resourceGroupModel = new ResourceGroupModel(recommend.getType(), "活动");
                    resources.add(resourceGroupModel);
                    // With three items, i=0 is first only and i=2 is last only, and a single item
                    // is both first and last. An empty block still adds its header but no
                    // children.
                    for (int i = 0; i < recommend.getRecommends().size(); i++) {
                        boolean isFirst = i == 0 ? true : false;
                        boolean isLast = i == recommend.getRecommends().size() - 1 ? true : false;

                        // getActivity returns the nested entity itself when it is present, so
                        // these setters overwrite that entity's title and cover with the
                        // recommendation's own. When the entity is absent, a throwaway empty model
                        // is filled instead.
                        ActivityModel activity = recommend.getRecommends().get(i).getActivity();
                        activity.setTitle(recommend.getRecommends().get(i).getTitle());
                        activity.setCover(recommend.getRecommends().get(i).getImage());

                        ResourceChildActivityModel resourceChildActivityModel = new ResourceChildActivityModel(
                                activity, isFirst, isLast);
                        resources.add(resourceChildActivityModel);
                    }
                    break;
                case 1:
                    resourceGroupModel = new ResourceGroupModel(1, "文章");
                    resources.add(resourceGroupModel);
                    for (int i = 0; i < recommend.getRecommends().size(); i++) {
                        boolean isFirst = i == 0 ? true : false;
                        boolean isLast = i == recommend.getRecommends().size() - 1  ? true : false;

                        ArticleModel article = recommend.getRecommends().get(i).getArticle();
                        article.setTitle(recommend.getRecommends().get(i).getTitle());
                        article.setCover(recommend.getRecommends().get(i).getImage());

                        ResourceChildArticleModel resourceChildArticleModel = new ResourceChildArticleModel(
                                article, isFirst, isLast);
                        resources.add(resourceChildArticleModel);
                    }
                    break;
                case 2:
                    resourceGroupModel = new ResourceGroupModel(recommend.getType(), "专题");
                    resources.add(resourceGroupModel);
                    for (int i = 0; i < recommend.getRecommends().size(); i++) {
                        boolean isFirst = i == 0 ? true : false;
                        boolean isLast = i == recommend.getRecommends().size() - 1 ? true : false;

                        // Topic blocks read their entity from the article field, not from the
                        // topic field.
                        ArticleModel article = recommend.getRecommends().get(i).getArticle();
                        article.setTitle(recommend.getRecommends().get(i).getTitle());
                        article.setCover(recommend.getRecommends().get(i).getImage());

                        ResourceChildTopicModel resourceChildTopicModule = new ResourceChildTopicModel(
                                article, isFirst, isLast);
                        resources.add(resourceChildTopicModule);
                    }
                    break;
                case 3:
                    resourceGroupModel = new ResourceGroupModel(recommend.getType(), "聊一聊");
                    resources.add(resourceGroupModel);
                    for (int i = 0; i < recommend.getRecommends().size(); i++) {
                        boolean isFirst = i == 0 ? true : false;
                        boolean isLast = i == recommend.getRecommends().size() - 1 ? true : false;

                        LiveModel live = recommend.getRecommends().get(i).getLive();
                        live.setTitle(recommend.getRecommends().get(i).getTitle());
                        // Live entities receive the recommendation image as their top image rather
                        // than as a cover.
                        live.setTopImage(recommend.getRecommends().get(i).getImage());

                        ResourceChildLiveModel resourceChildLiveModel = new ResourceChildLiveModel(
                                live, isFirst, isLast);
                        resources.add(resourceChildLiveModel);
                    }
                    break;
                case 7:
                    resourceGroupModel = new ResourceGroupModel(recommend.getType(), "松果课堂");
                    resources.add(resourceGroupModel);
                    // Type 7 gathers every item into a single column row, so no first or last
                    // flags are computed. An empty block yields a column row with an empty list.
                    List<ArticleModel> articleList = new ArrayList<ArticleModel>();

                    for (int i = 0; i < recommend.getRecommends().size(); i++) {
                        ArticleModel article = recommend.getRecommends().get(i).getArticle();
                        article.setTitle(recommend.getRecommends().get(i).getTitle());
                        article.setCover(recommend.getRecommends().get(i).getImage());

                        articleList.add(article);
                    }
                    ResourceChildColumnModel resourceChildColumnModel = new ResourceChildColumnModel(articleList);
                    resources.add(resourceChildColumnModel);
                    break;
                default:
                    break;
            }
        }
        return resources;
    }
}
