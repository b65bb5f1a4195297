/*
 * Serves a ListView feed of PageItem entries: articles (plain, image gallery or video), activities
 * and topics, each shown with its own row kind. getItemViewType maps an item to a holder kind
 * through getTargetTp, and getView has loadProperView inflate or reuse the row before the holder
 * binds the item. Binding fills the row's views and sets click listeners that open the detail
 * screen, open the author's profile or send a favorite request. Activity rows report map expand
 * and collapse back to this adapter, which keeps one expanded map at a time and scrolls the list
 * to it. getNewestCt and getOldestCt read creation times from the two ends of the data list.
 */
package com.rennoro.nuts.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.EntityUtils;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.PageItem;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.request.AutoFavActivityRequest;
import com.rennoro.nuts.request.AutoFavArticleRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.TopicDetailsActivity;
import com.rennoro.nuts.ui.activity.UserProfileActivity;
import com.rennoro.nuts.ui.activity.VideoPlayerActivity;
import com.rennoro.nuts.ui.fragment.BaseFragment;
import com.rennoro.nuts.ui.widget.ActivitySummaryView;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.rennoro.nuts.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the ActivitySummaryView map listener so that every activity row built in
 * loadProperView reports its map expand and collapse events here.
 */
public class PageItemListAdapter extends BaseListAdapter<PageItem> implements
		com.rennoro.nuts.ui.widget.ActivitySummaryView.MapExpendListener {
	/**
	 * Passed to Glide as the load owner; also used to start screens and to reach the host
	 * activity.
	 */
	private BaseFragment mFragment;
	/**
	 * Half the display width in pixels, applied to each article row's title divider.
	 */
	private int mArticleTitleContainerWidth;
	/**
	 * 10dp converted to pixels, used as the left margin of the article title divider.
	 */
	private int mArticleTitleContainerMarginLeft;

	/**
	 * Activity row whose map is currently expanded, or null; onMapExpended replaces it and
	 * onMapCollapsed clears it.
	 */
	private ActivitySummaryView mCurrentExpendedView;
	/**
	 * The list this adapter fills; onMapExpended needs it to scroll an expanded row into view.
	 */
	private ListView mListView;

	public PageItemListAdapter(BaseFragment fragment, ListView listView) {
		mFragment = fragment;
		mListView=listView;

		// Both sizes are worked out once here and are not recomputed if the display later changes.
		mArticleTitleContainerWidth = ViewUtil.getDisplayWidth(MyApp.getContext())/2;
		mArticleTitleContainerMarginLeft = DensityUtil.dip2px(
				MyApp.getContext(), 10);
	}


	/**
	 * Treats index 0 as the newest item and returns 0 for an empty list, so callers cannot tell an
	 * empty list from a ct of 0.
	 */
	public long getNewestCt() {
		return mDataList.size() <= 0 ? 0 : mDataList.get(0).getCt();
	}

	/**
	 * Reads the last item, or returns 0 when the list is empty; for cts 300, 200, 100 this gives
	 * 100 and getNewestCt gives 300.
	 */
	public long getOldestCt() {
		return mDataList.size() <= 0 ? 0
				: mDataList.get(mDataList.size() - 1).getCt();
	}

	/**
	 * Holds the views and listeners shared by all row kinds, plus the TP_ ids used as ListView
	 * view types; the valid ids 0 to 4 must stay below TP_MAX, which getViewTypeCount returns,
	 * while TP_INVALID lies outside that range.
	 */
	private class BaseViewHolder {
		/**
		 * Item most recently bound; a recycled holder overwrites it on every bind, and the
		 * listeners read it when clicked.
		 */
		protected PageItem mPageItem;

		public static final int TP_ARTICLE=0;
		public static final int TP_IMAGES=1;
		public static final int TP_VIDEO=2;
		public static final int TP_TOPIC=3;
		public static final int TP_ACTIVITY=4;
		public static final int TP_MAX=5;
		public static final int TP_INVALID=-100;
		/**
		 * Each subclass constructor sets its own id; only a plain BaseViewHolder keeps TP_INVALID.
		 */
		int type=TP_INVALID;

		public ImageView authorIconIv;
		public ImageView favoriteIv;
		/**
		 * Set when a favorite request starts and cleared in its callbacks, so a second tap on the
		 * same row sends nothing while a request is pending.
		 */
		boolean mIsRefreshing;

		public View rootView;
		/**
		 * Adapter position this holder was last bound to, written by getView and read by
		 * onMapExpended for scrolling.
		 */
		public int index;

		/**
		 * Either lookup may return null when a layout lacks that view; the listener code checks
		 * both for null before using them.
		 */
		public BaseViewHolder(View rootView){
			this.rootView=rootView;
			favoriteIv = (ImageView) rootView.findViewById(R.id.favoriteIv);
			authorIconIv=(ImageView) rootView.findViewById(R.id.authorIconIv);
		}

		/**
		 * Subclasses call this first, so mPageItem is set before they read it.
		 */
		public void bind(PageItem pageItem) {
			mPageItem = pageItem;
			bindListener();
		}

		/**
		 * The item type, article subtype and id are copied into finals at bind time, so each click
		 * uses the values of the item bound when the listener was created.
		 */
		public void bindListener() {
			userIconClick();

			// page item types: 0 article, 1 activity, 2 topic
			final int pageItemType = mPageItem.getType();
			// Only articles (type 0) carry a subtype; other item types get -1, which only the
			// article branch would use.
			final int articleType = pageItemType == 0 ?
					mPageItem.getArticle().getType() :
					-1 ;

			// Type 0 takes the article id, 1 the activity id, and any other value the topic id.
			final String id = pageItemType == 0 ? mPageItem
					.getArticleId() : (pageItemType == 1 ? mPageItem
					.getActivityId() : mPageItem.getTopicId());
			// A row click opens the article, activity or topic screen and starts the slide
			// animation; item types other than 0, 1 and 2 do nothing.
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (pageItemType == 0) {
						ActivityUtils.showArticle(mFragment.getActivity(),
								articleType, id);
						ActivityAnimator.startSlideAnimation(mFragment);
					} else if (pageItemType == 1) {
						ActivityUtils.showActivity(mFragment.getActivity(), id);
						ActivityAnimator.startSlideAnimation(mFragment);
					} else if (pageItemType == 2) {
						Intent intent = new Intent();
						intent.setClass(mFragment.getActivity(),
								TopicDetailsActivity.class);
						intent.putExtra("id", id);
						mFragment.startActivity(intent);
						ActivityAnimator.startSlideAnimation(mFragment);
					}
				}
			});
			if (favoriteIv != null) {
				favoriteIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// When the user is not auto-logged-in, the tap goes to the activity's
						// unauthorized handling and no request is sent.
						if (!ConfigManager.getInstance().checkIsAutoLogin()) {
							mFragment.getBaseActivity().handleUnauthorized();
						} else {
							if (!mIsRefreshing) {
								mIsRefreshing = true;
								// Only articles (0) and activities (1) send a favorite request;
								// for case 2 no request is sent.
								switch(pageItemType){
									case 0:
										// On success notifyDataSetChanged rebinds the visible
										// rows, so each favorite icon is redrawn from its item's
										// favorite field.
										HttpClient
												.addAsyncRequest(new AutoFavArticleRequest(mFragment.getActivity(),mPageItem.getArticle(),false,new ExecuteCallback<Article>() {
													@Override
													public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
														// Clearing the flag on failure or cancel lets the
														// user tap again; a failure also shows the common
														// failure toast.
														mIsRefreshing = false;
														ToastUtil.showMessage(MyApp.getContext(),
																R.string.common_fail);
													}
													@Override
													public void onSuccess(Article article) {
														notifyDataSetChanged();
														mIsRefreshing = false;
													}
													@Override
													public void onCancel() {
														mIsRefreshing = false;
													}
												}));
										break;
									case 1:
										HttpClient.addAsyncRequest(new AutoFavActivityRequest(mFragment.getActivity(),mPageItem.getActivity(),false,new ExecuteCallback<Activity>() {
											@Override
											public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
												mIsRefreshing = false;
												ToastUtil.showMessage(MyApp.getContext(),
														R.string.common_fail);
											}
											@Override
											public void onSuccess(Activity article) {
												notifyDataSetChanged();
												mIsRefreshing = false;
											}
											@Override
											public void onCancel() {
												mIsRefreshing = false;
											}
										}));
										break;
									case 2:
										break;
								}
							}
						}

					}
				});
			}
		}

		/**
		 * The author icon opens the profile of the article's or activity's user; for other item
		 * types userId stays null and the tap does nothing.
		 */
		private void userIconClick() {
			if (authorIconIv != null) {
				authorIconIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String userId=null;
						if (mPageItem.getType() == 0) {
							userId = mPageItem.getArticle().getUserId();
						}else if (mPageItem.getType() == 1) {
							userId=mPageItem.getActivity().getUserId();
						}
						if(userId!=null){
							Intent intent = new Intent();
							intent.setClass(mFragment.getContext(),
									UserProfileActivity.class);
							intent.putExtra("id",userId );
							mFragment.getBaseActivity().startActivityWithAnimation(
									intent);
						}
					}
				});
			}
		}

	}
	
	/**
	 * Row for plain articles (article subtype 0).
	 */
	private class ArticleViewHolder extends BaseViewHolder {
		public ImageView coverIv;
		public TextView categoryTv;
		public ImageView selectIv;
		public TextView authorNameTv;
		public TextView tagsTv;
		public TextView titleTv;
		public ImageView flagIv;
		public LinearLayout titleContainer;
		public View titleDividerView;

		public ArticleViewHolder(View rootView) {
			super(rootView);
			type=TP_ARTICLE;
			coverIv = (ImageView) rootView.findViewById(R.id.coverIv);
			categoryTv = (TextView) rootView.findViewById(R.id.categoryTv);
			selectIv = (ImageView) rootView.findViewById(R.id.selectIv);
			favoriteIv = (ImageView) rootView.findViewById(R.id.favoriteIv);
			authorIconIv = (ImageView) rootView
					.findViewById(R.id.authorIconIv);
			authorNameTv = (TextView) rootView
					.findViewById(R.id.authorNameTv);
			tagsTv = (TextView) rootView.findViewById(R.id.tagsTv);
			titleContainer = (LinearLayout) rootView
					.findViewById(R.id.titleContainer);
			titleDividerView = rootView
					.findViewById(R.id.titleDividerView);
			
			titleTv = (TextView) rootView.findViewById(R.id.titleTv);
			flagIv = (ImageView) rootView.findViewById(R.id.flagIv);

			// The cast assumes the divider's parent is a LinearLayout; the divider gets half the
			// screen width and a 10dp left margin.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleDividerView
					.getLayoutParams();
			params.width = mArticleTitleContainerWidth;
			params.leftMargin = mArticleTitleContainerMarginLeft;
			titleDividerView.setLayoutParams(params);
		}
		@Override
		public void bind(PageItem pageItem) {
			super.bind(pageItem);
			// The cover loads through the crop builder tied to the fragment, so the request
			// follows the fragment's lifecycle.
			GlideUtils.getCropResourceBuilder(mFragment)
					.load(new CropResource(mPageItem.getArticle().getCover()))
					.centerCrop().into(coverIv);
			
			categoryTv.setText(mPageItem.getArticle().getCategory()
					.getName());
			titleTv.setText(mPageItem.getArticle().getTitle());
			authorNameTv
					.setText(mPageItem.getArticle().getUser().getNick());
			GlideUtils.displayUserIcon(mFragment, authorIconIv, mPageItem
					.getArticle().getUser().getIcon());
			tagsTv.setText(mPageItem.getArticle().getUser().getSignature());
			
			// The flag icon is shown only when the article has a voice resource and hidden
			// otherwise, so a recycled row does not keep it.
			if (mPageItem.getArticle().getHasVoiceResource()) {
				flagIv.setVisibility(View.VISIBLE);
			} else {
				flagIv.setVisibility(View.GONE);
			}

			// A favorite value of 0 shows the unmarked icon; any other value shows the marked one.
			if (mPageItem.getArticle().getFavorite() == 0)
				favoriteIv.setImageResource(R.drawable.mark_selector);
			else
				favoriteIv.setImageResource(R.drawable.mark_active_selector);

			// Recommended is read as a nullable Integer here; null or any value other than 1 hides
			// the badge.
			Integer recommended = mPageItem.getArticle().getRecommended();
			if (recommended != null && recommended
					.intValue() == 1) {
				selectIv.setVisibility(View.VISIBLE);
			} else {
				selectIv.setVisibility(View.GONE);
			}
		}
		
	}

	/**
	 * Row for video articles (article subtype 2).
	 */
	private class VideoViewHolder extends BaseViewHolder {
		public ImageView coverIv;
		public TextView categoryTv;
		public ImageView selectIv;
		public TextView titleTv;
		public TextView authorNameTv;
		public TextView signatureTv;
		public TextView descTv;
		public TextView videoTimeTv;
		public Button playVideoBt;


		public VideoViewHolder(View rootView) {
			super(rootView);
			type=TP_VIDEO;

			coverIv = (ImageView) rootView.findViewById(R.id.coverIv);
			videoTimeTv = (TextView) rootView.findViewById(R.id.videoTimeTv);
			categoryTv = (TextView) rootView.findViewById(R.id.categoryTv);
			selectIv = (ImageView) rootView.findViewById(R.id.selectIv);
			favoriteIv = (ImageView) rootView.findViewById(R.id.favoriteIv);
			authorIconIv = (ImageView) rootView
					.findViewById(R.id.authorIconIv);
			authorNameTv = (TextView) rootView
					.findViewById(R.id.authorNameTv);
			descTv = (TextView) rootView.findViewById(R.id.descTv);


			titleTv = (TextView) rootView.findViewById(R.id.titleTv);
			playVideoBt = (Button) rootView.findViewById(R.id.playVideoBt);
			signatureTv = (TextView) rootView
					.findViewById(R.id.signatureTv);

		}

		@Override
		public void bind(PageItem pageItem) {
			super.bind(pageItem);
			// Final so the play button listener below captures this bound article.
			final Article article = mPageItem.getArticle();
			GlideUtils.getCropResourceBuilder(mFragment)
					.load(new CropResource(article.getCover())).centerCrop()
					.into(coverIv);
			categoryTv.setText(article.getCategory().getName());
			titleTv.setText(article.getTitle());
			authorNameTv.setText(article.getUser().getNick());
			GlideUtils.displayUserIcon(mFragment, authorIconIv, article
					.getUser().getIcon());
			signatureTv.setText(article.getUser().getSignature());
			if (article.getFavorite() == 0)
				favoriteIv.setImageResource(R.drawable.mark_selector);
			else
				favoriteIv.setImageResource(R.drawable.mark_active_selector);

			descTv.setText(StringUtil.trimHtmlTag(article.getDesc()));


			// The duration comes from the article's video resource found through EntityUtils and
			// is formatted as a video time.
			videoTimeTv.setText(DateTimeFormater
					.timeForVideoDuration(EntityUtils.getArtileVideoResource(
							article).getDuration()));


			if (article.getRecommended() == 1) {
				selectIv.setVisibility(View.VISIBLE);
			} else {
				selectIv.setVisibility(View.GONE);
			}
			// Play starts only when the article has at least one resource, using the URL of its
			// video resource and the article id.
			playVideoBt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (article.getResource().size() > 0) {
						Resource res = EntityUtils
								.getArtileVideoResource(article);
						VideoPlayerActivity.playVideo(
								mFragment.getActivity(), article.getId(),
								res.getUrl());
					}
				}
			});


		}
	}

	/**
	 * Row for image gallery articles (article subtype 1), with six fixed image slots.
	 */
	private class ImagesViewHolder extends BaseViewHolder {
		public TextView picCountTv;
		public TextView categoryTv;
		public ImageView selectIv;
		public TextView authorNameTv;
		public TextView signatureTv;
		public TextView titleTv;
		public TextView descTv;
		public ImageView image1Iv;
		public ImageView image2Iv;
		public ImageView image3Iv;
		public ImageView image4Iv;
		public ImageView image5Iv;
		public ImageView image6Iv;

		public ImagesViewHolder(View rootView) {
			super(rootView);
			type=TP_IMAGES;

			picCountTv = (TextView) rootView.findViewById(R.id.picCountTv);
			categoryTv = (TextView) rootView.findViewById(R.id.categoryTv);
			selectIv = (ImageView) rootView.findViewById(R.id.selectIv);

			favoriteIv = (ImageView) rootView.findViewById(R.id.favoriteIv);
			authorIconIv = (ImageView) rootView
					.findViewById(R.id.authorIconIv);
			authorNameTv = (TextView) rootView
					.findViewById(R.id.authorNameTv);
			descTv = (TextView) rootView.findViewById(R.id.descTv);


			titleTv = (TextView) rootView.findViewById(R.id.titleTv);
			signatureTv = (TextView) rootView
					.findViewById(R.id.signatureTv);
			image1Iv = (ImageView) rootView.findViewById(R.id.image1Iv);
			image2Iv = (ImageView) rootView.findViewById(R.id.image2Iv);
			image3Iv = (ImageView) rootView.findViewById(R.id.image3Iv);
			image4Iv = (ImageView) rootView.findViewById(R.id.image4Iv);
			image5Iv = (ImageView) rootView.findViewById(R.id.image5Iv);
			image6Iv = (ImageView) rootView.findViewById(R.id.image6Iv);


		}

		@Override
		public void bind(PageItem pageItem) {
			super.bind(pageItem);
			Article article = mPageItem.getArticle();
			categoryTv.setText(article.getCategory().getName());

			titleTv.setText(article.getTitle());
			authorNameTv.setText(article.getUser().getNick());
			GlideUtils.displayUserIcon(mFragment, authorIconIv, article
					.getUser().getIcon());
			signatureTv.setText(article.getUser().getSignature());
			if (article.getFavorite() == 0)
				favoriteIv.setImageResource(R.drawable.mark_selector);
			else
				favoriteIv.setImageResource(R.drawable.mark_active_selector);

			descTv.setText(StringUtil.trimHtmlTag(article.getDesc()));


			// The count uses every resource, not only those shown; 8 resources display "8pic"
			// while just the first six load.
			picCountTv.setText(String.format("%dpic", article.getResource()
					.size()));
			// at most six images are shown
			List<Resource> resourceList = new ArrayList<Resource>();
			// Copies at most the first six resources, one for each image slot.
			if (article.getResource().size() > 6) {
				resourceList.addAll(article.getResource().subList(0, 6));
			} else {
				resourceList.addAll(article.getResource());
			}

			// Each slot i loads the i-th resource or is cleared, so a recycled row drops images
			// left from its earlier item; with 4 resources, slots 1 to 4 load and slots 5 and 6
			// are cleared.
			if (resourceList.size() >= 1) {
				GlideUtils
						.getNetUrlBuilder(mFragment)
						.load(new NetUrl(resourceList.get(0).getUrl()))
						.centerCrop().into(image1Iv);
			} else {
				GlideUtils.clear(mFragment, image1Iv);
			}

			if (resourceList.size() >= 2) {
				GlideUtils
						.getNetUrlBuilder(mFragment)
						.load(new NetUrl(resourceList.get(1).getUrl()))
						.centerCrop().into(image2Iv);
			} else {
				GlideUtils.clear(mFragment, image2Iv);
			}

			if (resourceList.size() >= 3) {
				GlideUtils
						.getNetUrlBuilder(mFragment)
						.load(new NetUrl(resourceList.get(2).getUrl()))
						.centerCrop().into(image3Iv);
			} else {
				GlideUtils.clear(mFragment, image3Iv);
			}

			if (resourceList.size() >= 4) {
				GlideUtils
						.getNetUrlBuilder(mFragment)
						.load(new NetUrl(resourceList.get(3).getUrl()))
						.centerCrop().into(image4Iv);
			} else {
				GlideUtils.clear(mFragment, image4Iv);
			}

			if (resourceList.size() >= 5) {
				GlideUtils
						.getNetUrlBuilder(mFragment)
						.load(new NetUrl(resourceList.get(4).getUrl()))
						.centerCrop().into(image5Iv);
			} else {
				GlideUtils.clear(mFragment, image5Iv);
			}

			if (resourceList.size() >= 6) {
				GlideUtils
						.getNetUrlBuilder(mFragment)
						.load(new NetUrl(resourceList.get(5).getUrl()))
						.centerCrop().into(image6Iv);
			} else {
				GlideUtils.clear(mFragment, image6Iv);
			}

			if (article.getRecommended() == 1) {
				selectIv.setVisibility(View.VISIBLE);
			} else {
				selectIv.setVisibility(View.GONE);
			}

		}
	}
	/**
	 * Row for topics (item type 2).
	 */
	private class TopicViewHolder extends BaseViewHolder {
		public ImageView coverIv;
		public TextView categoryTv;
		public ImageView selectIv;
		public TextView titleTv;


		public TopicViewHolder(View rootView) {
			super(rootView);
			type=TP_TOPIC;

			categoryTv = (TextView) rootView.findViewById(R.id.categoryTv);
			selectIv = (ImageView) rootView.findViewById(R.id.selectIv);

			titleTv = (TextView) rootView.findViewById(R.id.titleTv);
			coverIv = (ImageView) rootView.findViewById(R.id.coverIv);

		}

		@Override
		public void bind(PageItem pageItem) {
			super.bind(pageItem);
			titleTv.setText(mPageItem.getTopic().getTitle());
			// The category label is always the fixed topic string, not a category name.
			categoryTv.setText(R.string.topic);
			// The cover comes from the topic's top image URL.
			GlideUtils
					.getNetUrlBuilder(mFragment)
					.load(new NetUrl(mPageItem.getTopic().getTopImage()
							.getUrl())).centerCrop().into(coverIv);
			if (mPageItem.getTopic().getRecommended() == 1) {
				selectIv.setVisibility(View.VISIBLE);
			} else {
				selectIv.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Row for activities; the root view is the ActivitySummaryView itself, so binding just hands
	 * it the activity.
	 */
	private class ActivityViewHolder extends BaseViewHolder {
		ActivitySummaryView activitySummaryView;

		public ActivityViewHolder(View rootView) {
			super(rootView);
			type=TP_ACTIVITY;
			activitySummaryView = (ActivitySummaryView) rootView;

		}

		@Override
		public void bind(PageItem pageItem) {
			super.bind(pageItem);
			activitySummaryView
					.setActivity(mPageItem.getActivity());
		}

	}
	
	/**
	 * Derived from the item on each call; the result must match the holder stored on any view
	 * ListView hands back for reuse.
	 */
	@Override
	public int getItemViewType(int position) {
		PageItem pageItem = mDataList.get(position);
		return getTargetTp(pageItem);
	}

	/**
	 * Five view types, one for each TP_ id from 0 to 4.
	 */
	@Override
	public int getViewTypeCount() {
		return BaseViewHolder.TP_MAX;
	}

	/**
	 * Loads or reuses the row for the item's type, records its position for map scrolling, then
	 * binds.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PageItem pageItem = mDataList.get(position);
		
		view=loadProperView(getItemViewType(position),view,parent);
		// The tag is always set in loadProperView when the view is created, so a reused view
		// carries its holder.
		BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
		viewHolder.index=position;
		viewHolder.bind(pageItem);
		return view;
	}

	/**
	 * Builds a view and its holder only when there is no view to reuse; a reused view is returned
	 * as is, apart from activity rows, whose map is collapsed first.
	 */
	private View loadProperView(int targetTp,View view,ViewGroup parent) {
		if (view==null) {
			if(targetTp==BaseViewHolder.TP_ARTICLE){
				// Inflating with a null root means the layout's root layout_ attributes are not
				// applied against the parent.
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.adapter_view_page_item_list_article, null);
				BaseViewHolder viewHolder = new ArticleViewHolder(view);
				view.setTag(viewHolder);
			}else if(targetTp==BaseViewHolder.TP_VIDEO){
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.adapter_view_page_item_list_video, null);
				BaseViewHolder viewHolder = new VideoViewHolder(view);
				view.setTag(viewHolder);
			}else if(targetTp==BaseViewHolder.TP_IMAGES){
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.adapter_view_page_item_list_images, null);
				BaseViewHolder viewHolder = new ImagesViewHolder(view);
				view.setTag(viewHolder);
			}else if(targetTp==BaseViewHolder.TP_TOPIC){
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.adapter_view_page_item_list_topic, null);
				BaseViewHolder viewHolder = new TopicViewHolder(view);
				view.setTag(viewHolder);
			}else if(targetTp==BaseViewHolder.TP_ACTIVITY){
				// Activity rows are built in code, with map expansion turned on and this adapter
				// set as their map listener.
				view=new ActivitySummaryView(mFragment.getActivity());
				((ActivitySummaryView) view).setEnableExpandMap(true);
				((ActivitySummaryView) view).setListenser(this);

				BaseViewHolder viewHolder = new ActivityViewHolder(view);
				view.setTag(viewHolder);
			}else{
				// Any other type, such as TP_INVALID, logs an error and gets an empty View with a
				// base holder, so getView can still bind it.
				LogUtil.e("-------------------------");
				LogUtil.e("find invalid layout");
				LogUtil.e("-------------------------");
				view=new View(parent.getContext());
				BaseViewHolder viewHolder = new BaseViewHolder(view);
				view.setTag(viewHolder);
			}
		}else{
			// Collapsing the map here (argument false) stops an expanded map from carrying over to
			// the activity the reused row will show next.
			if(view instanceof ActivitySummaryView){
				((ActivitySummaryView) view).collapseMap(false);
			}
		}
		return view;
	}
	/**
	 * Item type 0 maps article subtypes 0, 1 and 2 to TP_ARTICLE, TP_IMAGES and TP_VIDEO; type 1
	 * maps to TP_ACTIVITY and type 2 to TP_TOPIC. An unknown subtype (for example 3) logs, breaks
	 * out of the switch and falls through to TP_INVALID, as does an unknown item type.
	 */
	private int getTargetTp(PageItem pageItem) {
		if (pageItem.getType() == 0) {
			switch (pageItem.getArticle().getType()) {
				case 0:{
					return BaseViewHolder.TP_ARTICLE;
				}
				case 1:{
					return BaseViewHolder.TP_IMAGES;
				}

				case 2:{
					return BaseViewHolder.TP_VIDEO;
				}
				default:{
					LogUtil.e("invalid article type :  " + pageItem.getArticle().getType());
					break;
				}
			}
		} else if (pageItem.getType() == 2) {
			return BaseViewHolder.TP_TOPIC;
		} else if (pageItem.getType() == 1) {
			return BaseViewHolder.TP_ACTIVITY;
		} else {
			LogUtil.e("find invalid pageItem tp "+pageItem.getType());
		}
		return BaseViewHolder.TP_INVALID;
	}

	@Override
	public void onMapExpended(ActivitySummaryView view,Activity activity) {

		// Collapses the earlier expanded row (argument true) before recording the new one, so only
		// one map stays expanded.
		if(mCurrentExpendedView!=null){
			mCurrentExpendedView.collapseMap(true);
			mCurrentExpendedView=null;
		}

		mCurrentExpendedView=view;

		// The holder's index, written by getView, gives the position to scroll to so the expanded
		// row comes into view.
		BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
		mListView.smoothScrollToPosition(viewHolder.index);
	}

	@Override
	public void onMapCollapsed(ActivitySummaryView view) {

		// Clears the record whichever row reports the collapse.
		mCurrentExpendedView=null;
	}
}
