/*
 * Category with a name, English name, icon, cover image and resource list, filled from JSON whose
 * keys nameEn, topImage and resources differ from the field names. Its static methods fetch
 * per-category content through NutsLoading's search calls with an empty keyword and the category
 * id. Each reduces the result code to a fixed failure message or a success call on the given
 * callback.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表
 */

public class CategoryModel extends BaseModel
{
	private String name;

	/**
	 * Gson fills this from the key nameEn, so parsing depends on the annotation value rather than
	 * the field name.
	 */
	@SerializedName("nameEn")
	private String englishName;

	@SerializedName("topImage")
	private ResourceModel coverImage;

	private ResourceModel icon;

	/**
	 * Only the first entry is read, by getDesc, for its text.
	 */
	@SerializedName("resources")
	private List<ResourceModel> resource;

	public CategoryModel( ){
	};

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 测试使用的构造函数
	 *
	 * @param title
	 * @param engTitle
	 */
	public CategoryModel(String title, String engTitle)
	{
		// Sets only the two names; every other field stays null.
		this.name = title;
		this.englishName = engTitle;
	}
	/**
	 * 得到标签描述
	 *
	 * @return
	 */
	public String getDesc()
	{
		// The description is the text of the first resource; an empty or missing list gives "".
		return CheckTool.isEmpty(resource) ? "" : resource.get(0).getTxt();
	}

	/**
	 * 得到分类Icon
	 *
	 * @return
	 */
	public String getIcon()
	{
		// Gives the icon resource's URL, or "" when no icon was parsed; getCoverUrl does the same
		// for the cover.
		return icon == null ? "" : icon.getUrl();
	}

	/**
	 * 得到封面照片
	 *
	 * @return
	 */
	public String getCoverUrl()
	{
		return coverImage == null ? "" : coverImage.getUrl();
	}

	/**
	 * 得到分类名称
	 *
	 * @return
	 */
	public String getName()
	{
		// Null becomes "", as for the English name below.
		return name == null ? "" : name;
	}

	/**
	 * 得到英文名称
	 *
	 * @return
	 */
	public String getEnglishName()
	{
		return englishName == null ? "" : englishName;
	}


	/**
	 * 分类获取连线信息
	 * @param context
	 * @param page
	 * @param catId
	 * @param showDialogProgress
	 * @param liveCallback
	 */
	public static void getCategoryLive(Context context, int page, String catId, boolean showDialogProgress,
									   final LiveModel.LiveCallback liveCallback)
	{
		// Passes an empty keyword and catId to the search request; page and showDialogProgress go
		// through unchanged.
		NutsLoading.getInstance().getSearchLive(context,page,"",catId,showDialogProgress,new RequestCallback<List<LiveModel>>()
		{
			@Override
			public void requestCallBack(boolean local,int returnCode, List<LiveModel> liveModels, String errInfo)
			{
				if(NutsRequest.REQUEST_OK != returnCode){
					// The server's errInfo is not passed on: every non-OK code gives the fixed
					// message "请求失败", as in the other fetches here.
					liveCallback.onFailed("请求失败");
				}else{
					liveCallback.requestCallback(local,liveModels);
				}
			}
		});
	}

	/**
	 * 分类获取作者用户信息
	 * @param context
	 * @param page
	 * @param catId
	 * @param showDialogProgress
	 * @param callback
	 */
	public static void getCategoryAuthor(Context context, int page, String catId, boolean showDialogProgress,
									   final UserModel.UserCallback callback)
	{
		NutsLoading.getInstance().getSearchAuthor(context,page,"",catId,showDialogProgress,new RequestCallback<List<UserModel>>()
		{
			@Override
			public void requestCallBack(boolean local,int returnCode, List<UserModel> userModels, String errInfo)
			{
				if(NutsRequest.REQUEST_OK != returnCode){
					callback.onFailed("请求失败");
				}else{
					// Results fill only the list argument; the single-user argument is null.
					callback.onSuccess(local,null,userModels);
				}
			}
		});
	}

	/**
	 * 分类获取文章信息
	 * @param context
	 * @param page
	 * @param catId
	 * @param showDialogProgress
	 * @param callback
	 */
	public static void getCategoryArticle(Context context, int page, String catId, boolean showDialogProgress,View processView,
								 final ArticleModel.ArticleListRequestCallback callback)
	{
		// Only this fetch also takes processView, which is handed to the search call.
		NutsLoading.getInstance().getSearchArticle(context,page,"",catId,showDialogProgress, processView,new RequestCallback<List<ArticleModel>>()
		{
			@Override
			public void requestCallBack(boolean local,int returnCode, List<ArticleModel> articleModels, String errInfo)
			{
				if(NutsRequest.REQUEST_OK != returnCode){
					callback.onFailed("请求失败");
				}else{
					callback.requestCallback(local,articleModels);
				}
			}
		});
	}

	/**
	 * 分类获取专栏信息
	 * @param context
	 * @param page
	 * @param catId
	 * @param showDialogProgress
	 * @param callback
	 */
	public static void getCategoryColumn(Context context, int page, String catId, boolean showDialogProgress,
												final ColumnModel.ColumnCallback callback)
	{
		NutsLoading.getInstance().getSearchColumn(context,page,"",catId,showDialogProgress,new RequestCallback<List<ColumnModel>>()
		{
			@Override
			public void requestCallBack(boolean local,int returnCode, List<ColumnModel> columnModels, String errInfo)
			{
				if(NutsRequest.REQUEST_OK != returnCode){
					callback.onFailed("请求失败");
				}else{
					// As with authors, the single-column argument is null and the list carries the
					// results.
					callback.onSuccess(local,null,columnModels);
				}
			}
		});
	}

	/**
	 * 分类获取活动信息
	 * @param context
	 * @param page
	 * @param catId
	 * @param showDialogProgress
	 * @param callback
	 */
	public static void getCategoryActivity(Context context, int page, String catId, boolean showDialogProgress,
											final ActivityModel.ActivityListRequestCallback callback)
	{
		NutsLoading.getInstance().getSearchActivity(context,page,"",catId,showDialogProgress,new RequestCallback<List<ActivityModel>>()
		{
			@Override
			public void requestCallBack(boolean local,int returnCode, List<ActivityModel> activityModels, String errInfo)
			{
				if(NutsRequest.REQUEST_OK != returnCode){
					callback.onFailed("请求失败");
				}else{
					// ActivityListRequestCallback takes the list directly, with no single-model
					// argument.
					callback.onSuccess(local,activityModels);
				}
			}
		});
	}


	/**
	 * 获取分类列表数据
	 * @param context
	 * @param callback
	 */
	public static void getCategoryList(Context context,View processView, final CategoryCallback callback)
	{
		// Loads the whole category list rather than one category's content, and hands processView
		// to the request.
		NutsLoading.getInstance().getCategoryList(context, processView, new RequestCallback<List<CategoryModel>>()
		{
			@Override
			public void requestCallBack(boolean local,int returnCode, List<CategoryModel> categoryModels, String errInfo)
			{
				if(NutsRequest.REQUEST_OK != returnCode)
				{
					callback.onFailed("请求失败");
				}else{
					callback.onSuccess(local,null,categoryModels);
				}

			}
		});
	}

	/**
	 * 分类接口回调
	 */
	public interface CategoryCallback{
		/**
		 * getCategoryList always passes null for categoryModel and returns results in
		 * categoryModelList.
		 */
		void onSuccess(boolean local, CategoryModel categoryModel, List<CategoryModel> categoryModelList);
		void onFailed(String errInfo);
	}

	/**
	 * 用于测试的list
	 * @return
	 */
	public static List<CategoryModel> getTestList(){
		// Builds ten categories from name pairs only; icons, covers and resources stay null, so
		// their getters give "".
		List<CategoryModel> categoryList = new ArrayList<>();
		CategoryModel category = null;
		category = new CategoryModel("美酒","drink");
		categoryList.add(category);
		category = new CategoryModel("艺术","Art");
		categoryList.add(category);
		category = new CategoryModel("咖啡","Coffee");
		categoryList.add(category);
		category = new CategoryModel("设计","Design");
		categoryList.add(category);
		category = new CategoryModel("亲子","Kids");
		categoryList.add(category);
		category = new CategoryModel("美食","Foot");
		categoryList.add(category);
		category = new CategoryModel("演出","Show");
		categoryList.add(category);
		category = new CategoryModel("沙龙","Salon");
		categoryList.add(category);
		category = new CategoryModel("旅行","Travel");
		categoryList.add(category);
		category = new CategoryModel("运动","Sport");
		categoryList.add(category);

		return categoryList;
	}

	public void setCoverImage(ResourceModel coverImage) {
		this.coverImage = coverImage;
	}
}
