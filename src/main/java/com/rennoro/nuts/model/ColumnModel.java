/*
 * Describes a column (price, subscription state, author, cover, resources, articles, comments and
 * share data) as filled by Gson, and turns itself into the ordered row models a detail screen
 * renders. convertResource walks the title, author and play list, then either each resource or one
 * web view row, then the comments and a spacer, using position and image bookkeeping inherited
 * from BaseDetailModel. Static loaders wrap NutsLoading requests and map the result code to
 * ColumnCallback or, for article lists, to ArticleModel's callback. getColumnById chains a second
 * request for the music list before reporting success. The IShareModel methods expose the name,
 * desc, share URL and cover for sharing.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.BaseDetailModel;
import com.rennoro.nuts.model.resource.BaseResModel;
import com.rennoro.nuts.model.resource.ColumnDetailAuthor;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceCmtFooterModel;
import com.rennoro.nuts.model.resource.ResourceColumnTitleModel;
import com.rennoro.nuts.model.resource.ResourceColumnVideoListModel;
import com.rennoro.nuts.model.resource.ResourceCommentModle;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.model.resource.ResourceSpaceModel;
import com.rennoro.nuts.model.resource.ResourceWebViewMolder;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The column id and the position and image helpers that convertResource calls come from the
 * BaseDetailModel supertype.
 */
public class ColumnModel extends BaseDetailModel implements IShareModel {
    /**
     * type drives isFree (0) and tryRead (1). It is independent of price, which drives hasSub and
     * getPriceStr.
     */
    private int type;
    private List<CommentModel> comments;
    private AllMusicModle musicModle;
    private float price;
    private String name;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    private String couponCode;
    private String desc;
    private int read;
    /**
     * The value 1 means subscribed, as read by isSub, hasSub and tryRead. setSub writes the raw
     * value.
     */
    private int subscribe;
    /**
     * Gson fills this from the JSON key "resources". convertResource only uses it when templateUrl
     * is null.
     */
    @SerializedName("resources")
    private List<ResourceModel> resource;
    private UserModel user;
    private ResourceModel topImage;
    private long ct;
    private int allNper;
    /**
     * When present, convertResource shows one web view row for this URL instead of listing the
     * resources.
     */
    private String templateUrl;

    public String getTemplateUrl() {
        return templateUrl;
    }

    public int getNper() {
        return nper;
    }

    private int nper;
    private String shareUrl;

    public int getAllNper() {
        return allNper;
    }

    public AllMusicModle getMusicModle() {
        return musicModle;
    }

    public void setMusicModle(AllMusicModle musicModle) {
        this.musicModle = musicModle;
    }

    /**
     * Null and empty both yield a new empty list, so the result can be iterated, but additions to
     * it are not stored.
     */
    public List<CommentModel> getComments() {
        return comments == null || comments.size() == 0 ? new ArrayList<CommentModel>() : comments;
    }

    /**
     * True for any free column (price exactly 0) or any subscribed one. Example: price 2 with
     * subscribe 0 gives false.
     */
    public boolean hasSub() {
        return price == 0 || subscribe == 1;
    }

    private long st;

    public long getSt() {
        return st;
    }

    public long getEt() {
        return et;
    }

    private long et;

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    private List<ArticleModel> articles;

    private List<String> tags;

    public List<ArticleModel> getArticles() {
        return articles == null? new ArrayList<ArticleModel>() : articles;
    }

    public ResourceModel getCoverImage() {
        return topImage == null ? new ResourceModel() : topImage;
    }

    /**
     * Returns null when there is no user, as getUserName also does. getUserDesc, getUserSignature
     * and getUserIcon return an empty string instead.
     */
    public String getUserHead() {
        return user == null ? null : user.getIcon();
    }

    public String getUserName() {
        return user == null ? null : user.getName();
    }

    public String getUserDesc() {
        return user == null ? "" : user.getDesc();
    }

    public String getUserSignature() {
        return user == null ? "" : user.getSignature();
    }


    public String getUserIcon() {
        return user == null ? "" : user.getIcon();
    }
    public boolean isSub() {
        return subscribe == 1;
    }

    public void setSub(int sub) {
        this.subscribe = sub;
    }

    public void setTopImage(ResourceModel topImage) {
        this.topImage = topImage;
    }

    /**
     * Rebuilds the rows from scratch. The inherited position counter is reset to 0 and clearImages
     * runs first, so a second call starts numbering images at 0 again.
     */
    public List<IBaseResourceModel> convertResource(PlayList playList) {
        setPosition(0);
        clearImages();
        List<IBaseResourceModel> baseResourceModels = new ArrayList<>();
        ResourceColumnTitleModel resourceColumnTitleModel = new ResourceColumnTitleModel(desc);
        baseResourceModels.add(resourceColumnTitleModel);
        // A missing user is replaced by an empty UserModel, whose name, desc and icon are read directly.
        UserModel author = getUser();
        ColumnDetailAuthor columnDetailAuthor = new ColumnDetailAuthor(author.getName(), author.getDesc(), author.getIcon(),author);
        baseResourceModels.add(columnDetailAuthor);
        ResourceColumnVideoListModel columnVideoListModel = new ResourceColumnVideoListModel(playList);
        baseResourceModels.add(columnVideoListModel);
        // Adds either the resource rows or the single web view row, never both, depending on
        // whether templateUrl is null.
        if (templateUrl == null){
            if (resource != null && resource.size()>0){
                for (ResourceModel resourceModel:resource) {
                    BaseResModel baseResModel = resourceModel.getRes();
                    // Each image row gets the current counter as its position before the counter
                    // advances, and its URL joins the image list in the same order. Example:
                    // resources [image, text, image] give the images positions 0 and 1 and a
                    // two-entry image list.
                    if (baseResModel != null && baseResModel instanceof ResourceResImageModel){
                        addImage(baseResModel.getResource().getUrl());
                        ((ResourceResImageModel) baseResModel).setPosition(getPosition());
                        positionPlusOne();
                    }
                    // Every non-null resource row, image or not, is appended in resource order.
                    // Resources whose getRes is null are skipped.
                    if (baseResModel !=null){
                        appendRes(baseResourceModels,baseResModel);
                    }
                }
            }
        }else {
            ResourceWebViewMolder webViewMolder = new ResourceWebViewMolder(name,templateUrl,qrUrl,id);
            baseResourceModels.add(webViewMolder);
        }
        // The comment section and its footer are added together, and only when there is at least
        // one comment.
        if (comments !=null&&comments.size()>0){
            ResourceCommentModle commentModle  = new ResourceCommentModle(3,id,comments);
            baseResourceModels.add(commentModle);
            ResourceCmtFooterModel resourceCmtFooterModel = new ResourceCmtFooterModel(3,id,1);
            baseResourceModels.add(resourceCmtFooterModel);
        }

        // A spacer row always ends the list, whichever branch ran.
        baseResourceModels.add(new ResourceSpaceModel(13));
        return baseResourceModels;
    }

    private String qrUrl;

    /**
     * Maps a non-OK code to onFailed with the error message. Otherwise it passes the list as
     * onSuccess's third argument with no single model, and the column list loaders below repeat
     * this mapping.
     */
    public static void getColumnList(Context context, View view, int pageindex, int pagesize, String nutslabel, int nutstypeID, final ColumnCallback callback) {

        // The NutsLoading method takes nutstypeID before nutslabel, the reverse of this method's
        // parameter order.
        NutsLoading.getInstance().getColumnList(context, view, pageindex, pagesize, nutstypeID, nutslabel, new RequestCallback<List<ColumnModel>>() {
            @Override
            public void requestCallBack(boolean syncCache, int code, List<ColumnModel> columnModelList, String errorMsg) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(errorMsg);
                } else {
                    callback.onSuccess(syncCache, null, columnModelList);
                }
            }
        });
    }

    /**
     * Uses an untyped callback and ignores the result. onSuccess gets nulls for both the model and
     * the list, so it only signals that the request succeeded.
     */
    public static void getMyColumnRedPoint(Context context, final ColumnCallback callback) {
        NutsLoading.getInstance().getMyColumnRedPoint(context, new RequestCallback() {
            @Override
            public void requestCallBack(boolean syncCache, int code, Object result, String errorMsg) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(errorMsg);
                } else {
                    callback.onSuccess(syncCache, null, null);
                }
            }
        });
    }

    public static void SearchColumn(Context context, int pageindex, final String searchkey, boolean showProgress, final ColumnCallback callback) {
        // Sends an empty string and a null view alongside the page index, search key and progress
        // flag.
        NutsLoading.getInstance().getSearchColumn(context, pageindex, searchkey, "", showProgress, null, new RequestCallback<List<ColumnModel>>() {
            @Override
            public void requestCallBack(boolean syncCache, int code, List<ColumnModel> columnModelList, String errorMsg) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(errorMsg);
                } else {
                    callback.onSuccess(syncCache, null, columnModelList);
                }
            }
        });
    }

    public static void getSongguoColumnList(Context context, int pagindex, int pagesize, final ColumnCallback callback) {
        // Calls the same endpoint as getColumnList with no view, type id 0 and an empty label.
        NutsLoading.getInstance().getColumnList(context, null, pagindex, pagesize, 0, "", new RequestCallback<List<ColumnModel>>() {
            @Override
            public void requestCallBack(boolean syncCache, int code, List<ColumnModel> columnModelList, String errorMsg) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(errorMsg);
                } else {
                    callback.onSuccess(syncCache, null, columnModelList);
                }
            }
        });
    }


    public static void getFindColumnList(Context context, final ColumnCallback callback) {
        NutsLoading.getInstance().getFindColumn(context, null, new RequestCallback<List<ColumnModel>>() {
            @Override
            public void requestCallBack(boolean syncCache, int code, List<ColumnModel> columnModelList, String errorMsg) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(errorMsg);
                } else {
                    callback.onSuccess(syncCache, null, columnModelList);
                }
            }
        });
    }

    /**
     * Success needs two requests in order: first the column, then AllMusicModle.getAllMusic for
     * the same id. onSuccess gets the column with its music model attached only when both succeed.
     */
    public static void getColumnById(Context context, String id, View view, final ColumnCallback callback) {
        NutsLoading.getInstance().getColumnById(context, id, view, new RequestCallback<ColumnModel>() {
            @Override
            public void requestCallBack(boolean syncCache, int code, final ColumnModel columnModel, String errorMsg) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(errorMsg);
                } else {
                    AllMusicModle.getAllMusic(context, 0, id, null, new AllMusicModle.ArticleListRequestCallback() {
                        @Override
                        public void requestCallback(boolean syncCache, AllMusicModle columnModels) {
                            columnModel.setMusicModle(columnModels);
                            // The syncCache reported here comes from the music request, because
                            // the inner parameter shadows the outer one.
                            callback.onSuccess(syncCache, columnModel, null);
                        }

                        @Override
                        public void onFailed(String errorMsg) {
                            // A failed music request fails the whole load, even though the column
                            // itself was fetched.
                            callback.onFailed(errorMsg);
                        }
                    });
                }
            }
        });
    }

    public static void getUserColumnList(Context context,String uid,int pageIndex,int pageSize,View view,final ColumnCallback callback){
        NutsLoading.getInstance().getUserColumn(context, uid, pageIndex, pageSize, view, new RequestCallback<List<ColumnModel>>() {
            @Override
            public void requestCallBack(boolean syncCache, int code, List<ColumnModel> columnModelList, String errorMsg) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(errorMsg);
                } else {
                    callback.onSuccess(syncCache, null, columnModelList);
                }
            }
        });

    }
    /**
     * Reports through ArticleModel.ArticleListRequestCallback instead of ColumnCallback, passing
     * the article list to requestCallback on success.
     */
    public static void getColumnArticleList(Context context, String cid, int pageindex, int pagesize, View view, final ArticleModel.ArticleListRequestCallback callback) {
        NutsLoading.getInstance().getColumnArticleList(context, cid, pageindex, pagesize, view, new RequestCallback<List<ArticleModel>>() {
            @Override
            public void requestCallBack(boolean syncCache, int code, List<ArticleModel> articleModels, String errorMsg) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(errorMsg);
                } else {
                    callback.requestCallback(syncCache, articleModels);
                }
            }
        });
    }

    public static void getMyColumnList(Context context, int top, final ColumnCallback callback) {
        NutsLoading.getInstance().getMyColumnList(context, top, new RequestCallback<List<ColumnModel>>() {
            @Override
            public void requestCallBack(boolean syncCache, int code, List<ColumnModel> CollectionModleList, String errorMsg) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(errorMsg);
                } else {
                    callback.onSuccess(syncCache, null, CollectionModleList);
                }
            }
        });
    }

    /**
     * Shared result interface for the loaders above. List loads fill only the list, getColumnById
     * fills only the single model, and getMyColumnRedPoint fills neither.
     */
    public interface ColumnCallback {
        void onSuccess(boolean syncCache, ColumnModel columnModel, List<ColumnModel> columnModels);

        void onFailed(String errorMsg);

    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc == null
                ? "" : desc;
    }

    /**
     * Returns the raw name, which may be null, rather than getName's empty-string fallback.
     * getShareContent does the same with desc.
     */
    @Override
    public String getShareTitle() {
        return name;
    }

    @Override
    public String getShareContent() {
        return desc;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Goes through getCoverImage, so a missing top image yields the URL of a blank ResourceModel
     * instead of a NullPointerException.
     */
    @Override
    public String getShareImage() {
        return getCoverImage().getUrl();
    }


    /**
     * Shares as a link, not a picture: this returns false and getShareBitmap returns null.
     */
    @Override
    public boolean getIsPic() {
        return false;
    }


    @Override
    public Bitmap getShareBitmap() {
        return null;
    }

    /**
     * The share id is the inherited column id.
     */
    @Override
    public String getGid() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Price 0 yields a fixed literal label. Any other price is formatted with thousands separators
     * into the column_price string resource.
     */
    public String getPriceStr() {
        return price == 0 ? "免费" : ResourceUtil.getString(R.string.column_price, FormatUtil.formatThousandsSeparator(price));
    }

    /**
     * Always formats the price, even when it is 0.
     */
    public String getSubStr() {
        return ResourceUtil.getString(R.string.column_sub_str, FormatUtil.formatThousandsSeparator(price));
    }


    /**
     * Decided by type, not by price, so a column can report free here while getPriceStr still
     * shows a price.
     */
    public boolean isFree() {
        return type == 0;
    }

    /**
     * True only for type 1 while not subscribed. Setting subscribe to 1 through setSub turns it
     * off.
     */
    public boolean tryRead() {
        return type == 1 && subscribe == 0;
    }

    public UserModel getUser() {
        return user==null?new UserModel():user;
    }


    // debug data

    public static List<ColumnModel> getTestList() {
        // Three columns that all use id "2", with prices 0, 1 and 2.
        List<ColumnModel> columnList = new ArrayList<>();
        ColumnModel columnModel = new ColumnModel();
        columnModel.id = "2";
        columnModel.name = "松果课堂1的地方大大方方的1111";
        columnModel.topImage = ResourceModel.getImageResource();
        columnModel.price = 0f;
        columnList.add(columnModel);


        ColumnModel columnModel1 = new ColumnModel();
        columnModel1.id = "2";
        columnModel1.name = "松果课堂2的地方大大方方的2222";
        columnModel1.topImage = ResourceModel.getImageResource();
        columnModel1.price = 1f;
        columnList.add(columnModel1);

        ColumnModel columnModel2 = new ColumnModel();
        columnModel2.id = "2";
        columnModel2.name = "松果课堂3的地方大大方方的3333";
        columnModel2.topImage = ResourceModel.getImageResource();
        columnModel2.price = 2f;
        columnList.add(columnModel2);

        return columnList;

    }

    /**
     * One free column with a test user, one image resource and four text resources.
     */
    public static ColumnModel getTest() {
        ColumnModel columnModel = new ColumnModel();
        columnModel.id = "dd334d";
        columnModel.name = "松果课堂1的地方大大方方的1111";
        columnModel.topImage = ResourceModel.getImageResource();
        columnModel.price = 0f;
        columnModel.user = UserModel.getTest();
        columnModel.resource = new ArrayList<>();
        columnModel.resource.add(ResourceModel.getImageResource());
        columnModel.resource.add(ResourceModel.getTextResource());
        columnModel.resource.add(ResourceModel.getTextResource());
        columnModel.resource.add(ResourceModel.getTextResource());
        columnModel.resource.add(ResourceModel.getTextResource());

        return columnModel;
    }
}
