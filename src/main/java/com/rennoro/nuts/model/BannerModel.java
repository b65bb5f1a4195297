/*
 * Home carousel entry whose int type decides which nested article, activity, topic, live, ad or
 * column model its getters read, each switch falling back to "" or a new empty model when that
 * model is null. The static getBanner and getHomeTopic send requests through NutsLoading and turn
 * the result code into onSuccess or onFailed on a BannerRequestCallback.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.List;

/**
 * 首页Banner数据Model
 */

public class BannerModel extends BaseModel
{
	//轮播图类型
	public static final int BANNER_TP_ARTICLE = 0;
	public static final int BANNER_TP_ACTIVITY = 1;
	public static final int BANNER_TP_TOPIC = 2;
	public static final int BANNER_TP_LIVE = 3;
	public static final int BANNER_TP_AD = 4;


	public static final int BANNER_TP_COLUMN = 5;//专栏

	/**
	 * Selects the nested model the getters read; values outside the BANNER_TP_ constants match no
	 * case, so the getters give their defaults.
	 */
	private int type;
	private ArticleModel article;
	private ActivityModel activity;
	private TopicModel topic;
	private LiveModel live;
	private AdModel ad;
	private ColumnModel column;
	private String image;
	private String url;
	
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public BannerModel()
	{

	}


	/**
	 * 得到轮播图图片URL
	 * @return
	 */
	public String getImageUrl()
	{
		String imageUrl = "";
		// Only activity, article, ad, live and topic are mapped; column and any other type keep
		// the empty string. For ad the image comes from ad.getImage() rather than a banner image
		// getter.
		switch (type)
		{
			case BANNER_TP_ACTIVITY:
				imageUrl = activity == null ? "" : activity.getBannerImg();
				break;
			case BANNER_TP_ARTICLE:
				imageUrl = article == null ? "" : article.getBannerImg();
				break;
			case BANNER_TP_AD:
				imageUrl = ad == null ? "" : ad.getImage();
				break;
			case BANNER_TP_LIVE:
				imageUrl = live == null ? "" : live.getBannerImg();
				break;
			case BANNER_TP_TOPIC:
				imageUrl = topic == null ? "" : topic.getBannerImg();
				break;
		}
		
		return imageUrl;
	}

	/**
	 * 得到Banner类型
	 *
	 * @return
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * 得到类型名称
	 * @return
	 */
	public String getTypeName()
	{
		String typeName = "";

		// Ad maps to the literal "web"; column and unknown types give "".
		switch (type)
		{
			case BANNER_TP_ACTIVITY:
				typeName = "活动";
				break;
			case BANNER_TP_ARTICLE:
				typeName = "文章";
				break;
			case BANNER_TP_AD:
				typeName = "web";
				break;
			case BANNER_TP_LIVE:
				typeName = "连线";
				break;
			case BANNER_TP_TOPIC:
				typeName = "专题";
				break;

		}
		return typeName;
	}

	/**
	 * 得到ModelID
	 * @return
	 */
	public String getDetailId(){
		String detailId =  "";
		// The only switch with a column case; ad always gives "" here.
		switch (type)
		{
			case BANNER_TP_ACTIVITY:
				detailId = activity == null ? "" : activity.getId();
				break;
			case BANNER_TP_ARTICLE:
				detailId = article == null ? "" : article.getId();
				break;
			case BANNER_TP_AD:
				detailId = "";
				break;
			case BANNER_TP_LIVE:
				detailId = live == null ? "" : live.getId();
				break;
			case BANNER_TP_TOPIC:
				detailId = topic == null ? "" : topic.getId();
				break;
			case BANNER_TP_COLUMN:
				detailId = column == null ? "" : column.getId();
				break;

		}
		return detailId;
	}

	/**
	 * 得到简介Model Name
	 * @return
	 */
	public String getDetailName(){
		String detailName =  "";
		// Ad gives the fixed "web" without reading the ad model; column and unknown types give "".
		switch (type)
		{
			case BANNER_TP_ACTIVITY:
				detailName = activity == null ? "" : activity.getTitle();
				break;
			case BANNER_TP_ARTICLE:
				detailName = article == null ? "" : article.getTitle();
				break;
			case BANNER_TP_AD:
				detailName = "web";
				break;
			case BANNER_TP_LIVE:
				detailName = live == null ? "" : live.getTitle();
				break;
			case BANNER_TP_TOPIC:
				detailName = topic == null ? "" : topic.getTitle();
				break;
		}
		return detailName;
	}

	/**
	 * 得到简介Model Description
	 * @return
	 */
	public String getlDesc()
	{
		String desc =  "";
		// Same mapping as getDetailName, but each model's getDesc is read.
		switch (type)
		{
			case BANNER_TP_ACTIVITY:
				desc = activity == null ? "" : activity.getDesc();
				break;
			case BANNER_TP_ARTICLE:
				desc = article == null ? "" : article.getDesc();
				break;
			case BANNER_TP_AD:
				desc = "web";
				break;
			case BANNER_TP_LIVE:
				desc = live == null ? "" : live.getDesc();
				break;
			case BANNER_TP_TOPIC:
				desc = topic == null ? "" : topic.getDesc();
				break;
		}
		return desc;
	}


	/**
	 * 获取Article文章Model
	 *
	 * @return
	 */
	public ArticleModel getArticle()
	{
		ArticleModel articleModel = null;
		// Only the article type yields a model, a new empty ArticleModel if article is null; every
		// other type, activity included, returns null.
		switch (type)
		{
			case BANNER_TP_ACTIVITY:
				articleModel = activity == null ? null : null;
				break;
			case BANNER_TP_ARTICLE:
				articleModel = article == null ? new ArticleModel() : article;
				break;
		}
		return articleModel;
	}

	/**
	 * 获得Live
	 * @return
	 */
	public LiveModel getLive()
	{
		// Never null: a missing live gives a new empty LiveModel whatever the type.
		return live == null ? new LiveModel() : live;
	}

	/**
	 * 得到广告Url
	 * @return
	 */
	public String getAdUrl()
	{
		// Reads ad whatever the type, giving "" when there is none.
		return ad == null ? "" : ad.getUrl();
	}
	/**
	 * 得到广告标题
	 * @return
	 */
	public String getAdTitle()
	{
		return ad == null ? "" : ad.getTitle();
	}


	/**
	 * Receives the banner result; isLocal carries the fromLocal flag from the request layer.
	 */
	public interface BannerRequestCallback {
		/**
		 * 获取成功
		 *
		 * @param isLocal
		 * @param bannerList
		 */
		void onSuccess(boolean isLocal, List<BannerModel> bannerList);

		/**
		 * 获取失败
		 *
		 * @param hint
		 */
		void onFailed(String hint);
	}

	/**
	 * 首页获取Banner数据
	 *
	 * @param context
	 * @param callback
	 */
	public static void getBanner(Context context, @NonNull final BannerRequestCallback callback)
	{
		NutsLoading.getInstance().getBanner(context, new RequestCallback<List<BannerModel>>()
				{
					@Override
					public void requestCallBack(boolean fromLocal, int returnCode, List<BannerModel> notifications, String errorMessage)
					{
						// Any code other than REQUEST_OK reports errorMessage through onFailed;
						// otherwise the list and its fromLocal flag are passed on unchanged.
						if (NutsRequest.REQUEST_OK != returnCode)
						{
							callback.onFailed(errorMessage);
						} else
						{
							callback.onSuccess(fromLocal, notifications);
						}


					}
				}
		);
	}

	/**
	 * 首页获取Topic数据
	 *
	 * @param context
	 * @param callback
	 */
	public static void getHomeTopic(Context context, BannerRequestCallback callback)
	{
		// Same mapping as getBanner; the home-topic request also yields BannerModel items, so one
		// callback type serves both.
		NutsLoading.getInstance().getHomeTopic(context, new RequestCallback<List<BannerModel>>()
				{
					@Override
					public void requestCallBack(boolean fromLocal, int returnCode, List<BannerModel> notifications, String errorMessage)
					{
						if (NutsRequest.REQUEST_OK != returnCode)
						{
							callback.onFailed(errorMessage);
						} else
						{
							callback.onSuccess(fromLocal, notifications);
						}


					}
				}
		);
	}


	/**
	 * 获取测试数据
	 * @return
	 */
	public static BannerModel getTest()
	{
		// Returns a banner with type 0, the article type, and every nested model null.
		return new BannerModel();
	}

	@Override
	public String toString() {
		return "BannerModel{" +
				"type=" + type +
				", article=" + article +
				", activity=" + activity +
				", topic=" + topic +
				", live=" + live +
				", ad=" + ad +
				", column=" + column +
				", image='" + image + '\'' +
				", url='" + url + '\'' +
				'}';
	}
}
