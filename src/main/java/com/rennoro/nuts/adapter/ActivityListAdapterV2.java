/*
 * Renders Activity entities through CommonAdapter's AdapterItem pattern: views are looked up in
 * onBindViews, the click listener is set in onSetViews, and onUpdateViews refreshes the row for a
 * model and position. Each update draws a divider chosen by comparing against the previous item's
 * ct, then the title, time range, address and cropped cover. A location badge is styled by whether
 * the activity's city matches the last located city from LocationCityManager. Tapping a row opens
 * the detail for the activity at the position last bound to that item.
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
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DateUtils;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;

public class ActivityListAdapterV2 extends CommonAdapter <Activity>  {

    Fragment mFragment ;

    /**
     * Loaded once from the candara.ttf asset in the constructor and applied to the date divider of
     * each item.
     */
    Typeface mTypeFace ;

    public ActivityListAdapterV2( Fragment fragment) {
        mFragment = fragment ;
        mTypeFace = Typeface.createFromAsset(mFragment.getContext().getAssets(), "candara.ttf");
    }

    @Override
    public AdapterItem<Activity> getItemView(int type) {
        return new ActivityAdapterItem() ;
    }

    /**
     * Returns the ct of the first item, or 0 when the list is empty; getOldestCt returns the last
     * item's.
     */
    public long getNewestCt() {
        return mDataList.size() <= 0 ? 0: mDataList.get(0).getCt() ;
    }

    public long getOldestCt() {
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    /**
     * Chooses per row between no divider, a thin divider and a dated section header by comparing
     * this item's ct with the one above it. Position 0 shows neither. A row on the same day as its
     * predecessor shows the thin divider, and the first row of a new day shows its formatted date.
     */
    private void renderDivider(int position, Activity model,
                               View viewCommonDivider, TextView dateDivider) {
        if (position == 0) {
            viewCommonDivider.setVisibility(View.GONE);
            dateDivider.setVisibility(View.GONE);
            // Text is cleared as well as hidden so a recycled header does not keep an earlier
            // date.
            dateDivider.setText(null);
        } else {
            Activity activityPrev = getItem(position - 1);
            boolean isSameDate = DateUtils.isSameDay(model.getCt(), activityPrev.getCt());

            if (isSameDate) {
                viewCommonDivider.setVisibility(View.VISIBLE);
                dateDivider.setVisibility(View.GONE);
                dateDivider.setText(null);
            } else {
                viewCommonDivider.setVisibility(View.GONE);
                dateDivider.setVisibility(View.VISIBLE);
                dateDivider.setText(DateTimeFormater.timeForPageItemSection(model.getCt()));
            }
        }
    }

    /**
     * Style used when the activity's city differs from the last located city, or when no located
     * city is known.
     */
    private void setLocationDiffStyle(ImageView locationIv, TextView cityTv) {
        locationIv.setImageResource(R.drawable.place);
        cityTv.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Highlighted style used when the activity's city equals the last located city.
     */
    private void setLocationSameStyle(ImageView locationIv, TextView cityTv) {
        locationIv.setImageResource(R.drawable.place_active);
        cityTv.setTextColor(Color.parseColor("#f7f4f0"));
    }

    private class ActivityAdapterItem implements AdapterItem<Activity>{
        /**
         * Position from the latest onUpdateViews, read by the click listener so a recycled item
         * opens the activity it currently shows.
         */
        int position ;

        View viewCommonDivider ;

        TextView dateDivider ;

        View contentContainer ;

        ImageView coverIv ;

        TextView flagTv ;

        TextView titleTv ;

        TextView dateRangeTv ;

        TextView addressTv ;

        TextView cityTv ;

        ImageView locationIv ;

        View locationContainer ;

        @Override
        public int getLayoutResId() {
            return R.layout.adapter_view_page_item_list_activity_v2;
        }

        @Override
        public void onBindViews(View view) {
            viewCommonDivider = view.findViewById(R.id.viewCommonDivider);
            dateDivider = (TextView) view.findViewById(R.id.dateDivider);
            contentContainer = view.findViewById(R.id.contentContainer);
            coverIv = (ImageView) view.findViewById(R.id.coverIv);
            flagTv = (TextView) view.findViewById(R.id.flagTv);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            dateRangeTv = (TextView) view.findViewById(R.id.dateRangeTv);
            addressTv = (TextView) view.findViewById(R.id.addressTv);
            cityTv = (TextView) view.findViewById(R.id.cityTv);
            locationIv = (ImageView) view.findViewById(R.id.locationIv);
            locationContainer = view.findViewById(R.id.locationContainer) ;
        }

        @Override
        public void onSetViews() {
            dateDivider.setTypeface(mTypeFace);
            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the item by the stored position rather than one captured when the
                    // listener was created.
                    Activity activity = getItem(position);
                    if (activity != null) {
                        ActivityUtils.showActivity(
                                mFragment.getActivity(),
                                activity.getId());
                        ActivityAnimator.startSlideAnimation(mFragment);
                    }
                }
            });
        }

        @Override
        public void onUpdateViews(Activity model, int position) {
            // Stored before the null check, so the listener uses this position even when the model
            // is null; its own null check then skips the tap.
            this.position = position ;
            if (model != null) {

                renderDivider(position, model, viewCommonDivider, dateDivider);

                titleTv.setText(model.getName());
                dateRangeTv.setText(DateTimeFormater.timeForActivityTime(model.getSt(), model.getEt()));
                addressTv.setText(model.getAddress());

                GlideUtils.getCropResourceBuilder(mFragment)
                        .load(new CropResource(model.getCover())).centerCrop().into(coverIv);

                // A missing geo hides the whole location block; otherwise the block is made
                // visible again, because a recycled row may have hidden it.
                if (model.getGeo() == null) {
                    locationContainer.setVisibility(View.GONE);
                }else{
                    locationContainer.setVisibility(View.VISIBLE);
                    String cityName = model.getGeo().getCityName() ;
                    // Removes the character U+5E02 from the displayed name only; the comparison
                    // below still uses the unmodified cityName.
                    cityTv.setText(cityName.replace("\u5e02" , "")) ;

                    // A blank last location leaves nothing to compare, so the different-city style
                    // applies; otherwise an exact equals picks the style.
                    if (StringUtil.isBlank(LocationCityManager.getInstance().getLastLocationCity())) {
                        setLocationDiffStyle(locationIv, cityTv);
                    } else {
                        if (LocationCityManager.getInstance().getLastLocationCity().equals(cityName)) {
                            setLocationSameStyle(locationIv, cityTv);
                        } else {
                            setLocationDiffStyle(locationIv, cityTv);
                        }
                    }
                }
            }else{
                LogUtil.e("activity is null");
            }

        }
    }


}
