/*
 * Binds ActivityModel items into recommendation cards. Each card shows a cover image, a title, a
 * recommend tag and a brand tag, a time-and-address line, a location name, either the price or a
 * full marker, and an ended banner. Tapping a card opens CampaignDetailAct with the activity id.
 * The base adapter takes the layout from getLayoutId and holders from onCreateViewHolder, then
 * calls onBindViewHolder once per bound position. Whether a card shows the ended banner depends on
 * state shared across binds (isSet and endedPositions). So the banner's position follows the order
 * in which positions are first bound, not only each item's own data.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityApt extends BaseRecyclerViewAdapter<ActivityModel, HomeActivityApt.CampaignHolder> {
    /**
     * Set by the first bind that finds an activity whose getDt() is already past. Nothing here
     * resets it, so at most one position is ever added to endedPositions per adapter.
     */
    private boolean isSet = false;

    /**
     * Adapter positions that were given the ended banner; because of isSet it never holds more
     * than one entry, and it records a position rather than an item.
     */
    private List<Integer> endedPositions;

    public HomeActivityApt(Context cxt) {
        super(cxt);
          endedPositions =new ArrayList<>();
         isSet = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_view_child_activity_recommend;
    }

    @Override
    protected CampaignHolder onCreateViewHolder(View view) {
        return new CampaignHolder(view);
    }

    /**
     * Every view in the holder is set on each bind, so a recycled holder shows nothing left over
     * from the item it showed before.
     */
    @Override
    protected void onBindViewHolder(final CampaignHolder vh, final ActivityModel data, final int position) {

        ImageLoading.getInstance().loadLargeImage(
                getAdapterContext(),
                vh.recommendActivityImage,
                data.getCoverImg());
        vh.recommend_activity_week.setVisibility( data.isRecommend() ? View.VISIBLE: View.GONE);
        vh.recommend_activity_lay.setVisibility(data.isBrand() ? View.VISIBLE: View.GONE);

        vh.recommendActivityTitle.setText(data.getTitle());
        // For a same-day activity the start and the end time are printed, followed by the address.
        // Otherwise the start and end dates are joined by "~".
        if (TimeUtil.isSameDay(data.getSt(), data.getEt())) {
            String time = DateUtils.getDateStr(data.getSt(),DateUtils.FORMATOR_MDW_HM_1 );
            String endTime = DateUtils.getDateStr(data.getEt(), DateUtils.FORMATOR_TIME_HM);
            // R.string.address_with_time takes three arguments here: the start, the end time and
            // the address. HomeCampaignApt passes it a weekday in place of the end time.
            vh.recommend_activity_time.setText(
                    ResourceUtil.getString(R.string.address_with_time, time, endTime, data.getAddr()));
        } else {
            String time = DateUtils.getDateStr(data.getSt(), DateUtils.FORMATOR_MDW_HM_1)
                    + "~" + DateUtils.getDateStr(data.getEt(), DateUtils.FORMATOR_MDW_HM_1);
            vh.recommend_activity_time.setText(
                    ResourceUtil.getString(R.string.address_time, time, data.getAddr()));
        }
        // getLocation() must return non-null for every item, or binding throws.
        vh.recommendActivityAddress.setText(data.getLocation().getName());

        // The banner is driven by getDt(), while the price colour below is driven by getEt(), so
        // an item can be past one and not the other.
        long deadline = data.getDt();
        long now  = System.currentTimeMillis();
        // Example: items at positions 1 and 3 both have getDt() in the past and are bound in the
        // order 0, 1, 2, 3. Position 1 sets isSet and is recorded, so it gets the banner. Position
        // 3 falls into the else branch and shows none.
        if (deadline<now && !isSet) {
            isSet = true;
            // 已经结束
            vh.endingActLayout.setTag(position);
            endedPositions.add(position);
            vh.endingActLayout.setVisibility(View.VISIBLE);

        } else {
            vh.endingActLayout.setVisibility(View.GONE);
        }
        // Holders are recycled. Once a position is recorded, the banner is decided only by
        // membership in endedPositions, overriding the branch above.
        if(endedPositions.size() > 0){
            if (endedPositions.contains(position)) {
                vh.endingActLayout.setVisibility(View.VISIBLE);
            }else {
                vh.endingActLayout.setVisibility(View.GONE);
            }
        }


        int numAttendees = data.getNumAttendees();
        int maxAttendees = data.getMaxAttendees();

        // With maxAttendees at 0, every item counts as full, even one with zero attendees, and its
        // price text is replaced by the fixed marker.
        if (numAttendees >= maxAttendees)
            vh.recommendActivityPrice.setText("已满");
        else
            vh.recommendActivityPrice.setText(data.getPriceRange());

        // 用时间进行判断是否已经结束
        long endMillis = data.getEt();
        long nowMillis  = System.currentTimeMillis();
        // The comparison includes equality, so at exactly getEt() the price is already greyed to
        // #DDDDDD; before that it uses #C16531.
        if (nowMillis>=endMillis) {
            vh.recommendActivityPrice.setTextColor(Color.parseColor("#DDDDDD"));
        } else {
            vh.recommendActivityPrice.setTextColor(Color.parseColor("#C16531"));
        }

        vh.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is passed under the extra key "activity_id". The Intent is built
                        // from the application context, not from the adapter's context itself.
                        Intent i = new Intent(getAdapterContext().getApplicationContext(), CampaignDetailAct.class);
                        i.putExtra("activity_id", data.getId());

                        startActivity(i);
                    }
                });
    }

    public interface HomeCampaignClickListener extends OnRecyclerViewClickListener<ActivityModel> {
    }

    /**
     * The bound fields are package-visible so that HomeActivityApt$CampaignHolder_ViewBinding can
     * assign and clear them directly.
     */
    class CampaignHolder extends BaseHolder {
        @BindView(R.id.recommend_activity_image)
        ImageView recommendActivityImage;
        @BindView(R.id.recommend_activity_title)
        TextView recommendActivityTitle;
        @BindView(R.id.recommend_activity_price)
        TextView recommendActivityPrice;
        @BindView(R.id.recommend_activity_address)
        TextView recommendActivityAddress;
        @BindView(R.id.recommend_activity_lay)
        TextView recommend_activity_lay;
        @BindView(R.id.recommend_activity_week)
        TextView recommend_activity_week;
        @BindView(R.id.ending_act_layout)
        LinearLayout endingActLayout;
        @BindView(R.id.recommend_activity_time)
        TextView recommend_activity_time;

        public CampaignHolder(View itemView) {
            super(itemView);
        }
    }
}
