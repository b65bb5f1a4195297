/*
 * Feeds a list of PageItem entries with two row kinds: type 1 items render as event rows, and
 * every other type renders as an article row. getItemView supplies a row object for each view
 * type. Each row object wires its views in onBindViews, sets its one click listener in onSetViews
 * and fills content in onUpdateViews. Both row kinds call renderDivider, which compares an item's
 * ct with the previous item's ct to choose between a thin line and a date header, so the list's
 * order decides where headers appear. One typeface loaded from assets in the constructor is shared
 * by all date headers.
 */
package com.rennoro.nuts.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.LocationCityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.PageItem;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DateUtils;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;

public class PageItemListAdapterV2 extends CommonAdapter<PageItem> {

    /**
     * Host fragment; it supplies the context for the font asset, image loading and screen
     * launches.
     */
    private Fragment mFragment;

    public PageItemListAdapterV2(Fragment fragment) {
        super(2);
        mFragment = fragment;
        // Reads the asset once per adapter instead of once per row; requires the fragment to
        // already have a context at construction.
        mTypeFace = Typeface.createFromAsset(mFragment.getContext().getAssets(), "candara.ttf");
    }

    @Override
    public int getItemViewType(int position) {
        PageItem pageItem = getItem(position);
        // Only type 1 maps to view type 1 (event rows); every other value, including unknown ones,
        // maps to 0 (article rows).
        if (pageItem.getType() != 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public AdapterItem<PageItem> getItemView(int type) {
        // Must stay in step with getItemViewType: 0 yields the article row and any other value
        // yields the event row.
        return type == 0 ? new ArticlePageItem() : new ActivityPageItem();
    }

    /**
     * Returns the ct of the first item, or 0 for an empty list; getOldestCt below gives the last
     * item's ct instead.
     */
    public long getNewestCt() {
        return mDataList.size() <= 0 ? 0 : mDataList.get(0).getCt();
    }

    public long getOldestCt() {
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    /**
     * Set in the constructor and read by both row kinds when styling the date header.
     */
    Typeface mTypeFace;

    private class ArticlePageItem implements AdapterItem<PageItem> {
        View viewCommonDivider;
        TextView dateDivider;
        View contentContainer;
        ImageView coverIv;
        ImageView flagIv;
        TextView titleTv;
        TextView authorNameTv;

        @Override
        public int getLayoutResId() {
            return R.layout.adapter_view_page_item_list_article_v2;
        }

        @Override
        public void onBindViews(View root) {
            viewCommonDivider = root.findViewById(R.id.viewCommonDivider);
            dateDivider = (TextView) root.findViewById(R.id.dateDivider);
            contentContainer = root.findViewById(R.id.contentContainer);
            coverIv = (ImageView) root.findViewById(R.id.coverIv);
            flagIv = (ImageView) root.findViewById(R.id.flagIv);
            titleTv = (TextView) root.findViewById(R.id.titleTv);
            authorNameTv = (TextView) root.findViewById(R.id.authorNameTv);
        }

        /**
         * Adapter position of the item last bound. The listener set once in onSetViews reads it to
         * look up the current item, so that listener follows recycling.
         */
        private int position;

        @Override
        public void onSetViews() {
            dateDivider.setTypeface(mTypeFace);
            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is fetched at tap time through the stored position; a null article
                    // makes the tap do nothing.
                    Article article = getItem(position).getArticle();
                    if (article != null) {
                        ActivityUtils.showArticle(mFragment.getActivity(), article.getType(), article.getId());
                        ActivityAnimator.startSlideAnimation(mFragment);
                    }
                }
            });
        }

        @Override
        public void onUpdateViews(PageItem model, int position) {
            // An item without an article keeps its space but hides its content with INVISIBLE;
            // only the non-null path renders the divider.
            Article article = model.getArticle();
            this.position = position;
            if (article != null) {
                contentContainer.setVisibility(View.VISIBLE);
                renderDivider(position, model, viewCommonDivider, dateDivider);
                GlideUtils.getCropResourceBuilder(mFragment)
                        .load(new CropResource(model.getArticle().getCover()))
                        .centerCrop()
                        .into(coverIv);
                titleTv.setText(model.getArticle().getTitle());
                // Requires the article's user to be non-null.
                authorNameTv.setText("by  " + model.getArticle().getUser().getNick());
                // Flag icon: type 0 shows the music icon only when it has a voice resource, type 1
                // the picture-count icon, and type 2 the video icon. Anything else, including type
                // 0 without voice, clears the image so a recycled row drops its old flag.
                if (article.getType() == 0 && article.getHasVoiceResource()) {
                    flagIv.setImageResource(R.drawable.home_cell_music);
                } else if (article.getType() == 1) {
                    flagIv.setImageResource(R.drawable.pic_count);
                } else if (article.getType() == 2) {
                    flagIv.setImageResource(R.drawable.white_video);
                } else {
                    flagIv.setImageBitmap(null);
                }
            } else {
                LogUtil.e("article is null");
                contentContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    private class ActivityPageItem implements AdapterItem<PageItem> {

        View viewCommonDivider;
        TextView dateDivider;
        View contentContainer;

        ImageView coverIv;
        TextView flagTv;
        TextView titleTv;
        TextView dateRangeTv;
        ImageView locationIv;
        TextView addressTv;
        TextView cityTv;
        View locationContainer;

        @Override
        public int getLayoutResId() {
            return R.layout.adapter_view_page_item_list_activity_v2;
        }

        @Override
        public void onBindViews(View root) {
            viewCommonDivider = root.findViewById(R.id.viewCommonDivider);
            dateDivider = (TextView) root.findViewById(R.id.dateDivider);
            contentContainer = root.findViewById(R.id.contentContainer);
            coverIv = (ImageView) root.findViewById(R.id.coverIv);
            flagTv = (TextView) root.findViewById(R.id.flagTv);
            titleTv = (TextView) root.findViewById(R.id.titleTv);
            dateRangeTv = (TextView) root.findViewById(R.id.dateRangeTv);
            addressTv = (TextView) root.findViewById(R.id.addressTv);
            cityTv = (TextView) root.findViewById(R.id.cityTv);
            locationIv = (ImageView) root.findViewById(R.id.locationIv);
            locationContainer = root.findViewById(R.id.locationContainer);
        }

        /**
         * Same role as in the article row: the position last bound, read by the click listener.
         */
        private int position;

        @Override
        public void onSetViews() {
            dateDivider.setTypeface(mTypeFace);

            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getItem(position).getActivity();
                    if (activity != null) {
                        ActivityUtils.showActivity(mFragment.getActivity(), activity.getId());
                        ActivityAnimator.startSlideAnimation(mFragment);
                    }
                }
            });
        }

        @Override
        public void onUpdateViews(PageItem model, int position) {
            this.position = position;
            Activity activity = model.getActivity();
            if (activity != null) {
                contentContainer.setVisibility(View.VISIBLE);
                renderDivider(position, model, viewCommonDivider, dateDivider);
                titleTv.setText(activity.getName());
                dateRangeTv.setText(DateTimeFormater.timeForActivityTime(activity.getSt(), activity.getEt()));
                addressTv.setText(activity.getAddress());

                GlideUtils.getCropResourceBuilder(mFragment)
                        .load(new CropResource(model.getActivity().getCover()))
                        .centerCrop()
                        .into(coverIv);

                // No geo hides the whole location block; the city text and colours are set only
                // when geo exists.
                if (activity.getGeo() == null) {
                    locationContainer.setVisibility(View.GONE);
                } else {
                    locationContainer.setVisibility(View.VISIBLE);
                    String city = activity.getGeo().getCityName();
                    // The unmodified name is kept for comparison with the last located city. The
                    // character removal below only changes the displayed text, so a stored city
                    // that keeps the suffix still matches.
                    String currentCity = city;
                    city = city.replace("市", "");
                    // A blank last located city counts as a different city.
                    if (!StringUtil.isBlank(LocationCityManager.getInstance().getLastLocationCity())) {
                        if (LocationCityManager.getInstance().getLastLocationCity().equals(currentCity)) {
                            //同城
                            setLocationSameStyle(locationIv, cityTv);
                        } else {
                            //非同城
                            setLocationDiffStyle(locationIv, cityTv);
                        }
                    } else {
                        //非同城
                        setLocationDiffStyle(locationIv, cityTv);
                    }
                    cityTv.setText(city);
                }
            } else {
                // The divider is still rendered here, so the header sequence stays right even when
                // this item's content is hidden.
                LogUtil.e("activity is null");
                renderDivider(position, model, viewCommonDivider, dateDivider);
                contentContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Position 0 never shows a line or a header. For later rows, when ct falls on the same day as
     * the previous item's ct (per DateUtils.isSameDay), a grey line shows; otherwise the header
     * shows a formatted date for this item's ct. The header text is cleared whenever the header is
     * hidden, so recycled views carry no stale date.
     */
    private void renderDivider(int position, PageItem model, View viewCommonDivider, TextView dateDivider) {
        if (position == 0) {
            //不显示分割线
            viewCommonDivider.setVisibility(View.GONE);
            dateDivider.setVisibility(View.GONE);
            dateDivider.setText(null);
        } else {
            PageItem pageItemPrev = getItem(position - 1);
            boolean isSameDate = DateUtils.isSameDay(model.getCt(), pageItemPrev.getCt());

            if (isSameDate) {
                //是同一天显示灰色的线，不显示日期
                viewCommonDivider.setVisibility(View.VISIBLE);
                dateDivider.setVisibility(View.GONE);
                dateDivider.setText(null);
            } else {
                //不是同一天，不显示灰色的线，显示语义化的日期
                viewCommonDivider.setVisibility(View.GONE);
                dateDivider.setVisibility(View.VISIBLE);
                dateDivider.setText(DateTimeFormater.timeForPageItemSection(model.getCt()));
            }
        }
    }

    /**
     * Style for an event outside the last located city: the plain pin icon with white text.
     */
    private void setLocationDiffStyle(ImageView locationIv, TextView cityTv) {
        locationIv.setImageResource(R.drawable.place);
        cityTv.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Style for an event in the last located city: the active pin icon with off-white text.
     */
    private void setLocationSameStyle(ImageView locationIv, TextView cityTv) {
        locationIv.setImageResource(R.drawable.place_active);
        cityTv.setTextColor(Color.parseColor("#f7f4f0"));
    }
}
