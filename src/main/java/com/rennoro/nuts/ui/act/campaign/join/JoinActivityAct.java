/*
 * Lets the user pick a session and a ticket kind for the ActivityModel passed in the "activity"
 * extra, set a quantity, and go on to JoinActivityFillInfoAct. initWidget fills the header and
 * calls initSpec, which builds one chip per session and clicks the first one. That click reaches
 * the default branch of onClick, which builds the ticket chips through initKindSpec and then runs
 * initSpecStatus to pick the first ticket, set the confirm button state, reset the quantity and
 * reprice. The plus and minus buttons change mPeopleNum and reprice through
 * refreshPrice(ActivityTicket). The state shared across these steps is mActivity's kind and
 * session, mPeopleNum, isMax and the two chip lists; a RESULT_OK from the fill-info screen closes
 * this one.
 */
package com.rennoro.nuts.ui.act.campaign.join;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityItem;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ActivityTicket;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener serves the ButterKnife-bound plus, minus and confirm buttons and every session
 * chip, which initSpec registers with setOnClickListener(this); session chips have no case of
 * their own, so they fall into the default branch.
 */
public class JoinActivityAct extends BaseAct implements View.OnClickListener {
    @BindView(R.id.join_activity_img)
    ImageView mJoinActivityImg;
    @BindView(R.id.join_activity_name)
    TextView mJoinActivityName;
    @BindView(R.id.join_activity_time)
    TextView mJoinActivityTime;
    @BindView(R.id.join_activity_season)
    TextView joinActivitySeason;
    @BindView(R.id.join_activity_spec_kind_layout)
    LinearLayout mJoinActivityKindLayout;
    @BindView(R.id.join_activity_kind_layout)
    FlexboxLayout mJoinActivitySpecKindLayout;
    @BindView(R.id.join_activity_spec_layout)
    FlexboxLayout mJoinActivitySpecLayout;
    @BindView(R.id.join_activity_kind)
    TextView joinActivityKind;
    @BindView(R.id.join_activity_num_left)
    ImageView mJoinActivityNumLeft;
    @BindView(R.id.join_activity_num)
    TextView mJoinActivityNum;
    @BindView(R.id.join_activity_num_right)
    ImageView mJoinActivityNumRight;
    @BindView(R.id.join_activity_price_by_num)
    TextView mJoinActivityPriceByNum;
    @BindView(R.id.join_activity_price)
    TextView mJoinActivityPrice;
    @BindView(R.id.join_activity_confirm_btn)
    FrameLayout mJoinActivityConfirmBtn;
    @BindView(R.id.join_activity_price_layout)
    View mJoinActivityPriceLayout;
    @BindView(R.id.join_activity_spec_out_layout)
    View mJoinActivitySpecOutLayout;
    @BindView(R.id.join_activity_unit_price)
    TextView mJoinActivityUnitPrice;
    @BindView(R.id.join_activity_limit_txt)
    TextView mJoinActivityLimitTxt;
    /**
     * The activity being joined. Its kind and session are overwritten as the user changes the
     * selection, and the object is then passed on whole as an extra.
     */
    private ActivityModel mActivity;
    /**
     * Session chips, in the same order as the activity's items. The field is null only until
     * initSpec runs, and initSpec leaves it non-null even when there are no sessions.
     */
    private List<View> mSpecViews;
    /**
     * Ticket chips for the session selected most recently; initKindSpec rebuilds the list on each
     * call and initSpecStatus walks it to find the first ticket.
     */
    private List<View> mKindViews;
    /**
     * True when the selected session's sold count equals its maximum. While it is true, clicks on
     * ticket chips are ignored.
     */
    boolean isMax;
    /**
     * The chosen quantity. It starts at 1 and is reset to 1 whenever the session or ticket kind
     * changes; the minus button never takes it below 1.
     */
    private int mPeopleNum = 1;//数量
    /**
     * Reassigned for each chip inside the initKindSpec loop, so afterwards it holds the text view
     * of the last chip built.
     */
    TextView kind_txt;
    @BindView(R.id.buy_button_text)
    TextView buyButtonText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getExtra("activity", new ActivityModel());
        // When the extra is null the screen finishes without a layout, so no binding or widget
        // setup takes place.
        if (mActivity == null) finish();
        else {
            setContentView(R.layout.act_join_activity);
            // bind has to run after setContentView, so that the @BindView fields resolve against
            // the inflated layout and the @OnClick handler gets attached.
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.join_activity);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        ImageLoading.getInstance().loadMediumImage(this, mJoinActivityImg, mActivity.getCoverImg());
        mJoinActivityName.setText(mActivity.getTitle());
        // This runs before initSpec, which then prices the first ticket over the activity-level
        // unit-price text and layout visibility.
        refreshPrice();
        initSpec(mActivity.getItems());
    }

    @Override
    protected void setWidgetState() {
    }

    @Override
    @OnClick({R.id.join_activity_num_left, R.id.join_activity_num_right, R.id.join_activity_confirm_btn})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.item_kind_spec_text:
                break;
            case R.id.join_activity_confirm_btn:
                // The tag is the session that initSpecStatus last stored on the confirm button.
                final ActivityItem activityItem = (ActivityItem) v.getTag();
                long endTime = activityItem.getEt();
                long now = System.currentTimeMillis();
                // Once the session's end time has passed, the click does nothing; initSpecStatus
                // has normally disabled the button by then.
                if (now > endTime) {
                    //活动已经截止
                } else {
                    int max = activityItem.getMaxAttendees();
                    int num = activityItem.getNumAttendees();
                    // Equal counts mean the session is sold out, and the click is ignored.
                    if (max == num) {//比较活动已报名的人数和活动上限是否一致
                        //提醒用户名额不足
                    } else {
                        ActivityTicket kind = mActivity.getKind();
                        // The remaining seats must cover the quantity. For example, with max 50
                        // and 47 sold, a quantity of 3 passes, while 4 shows the limit toast.
                        if ((max - num) >= mPeopleNum) {
                            // For type 2, a ticket already bought blocks the purchase. Type 1 asks
                            // for confirmation first, and every other type goes straight on.
                            if (mActivity.getType() == 2 && kind.isAttended()) {
                                ToastUtils.showToast("您已购买过此门票，不能重复购买！");
                            } else if (mActivity.getType() == 1 && kind.isAttended()) {
                                DialogUtil.showDialog(this, "", "您已购买过此门票，确定继续购买？", "确定", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The quantity is written into both the activity and the
                                        // session before they go into the Intent, so the next
                                        // screen receives it. Request code 10003 is matched in
                                        // onActivityResult.
                                        mActivity.setBuyNum(mPeopleNum);
                                        activityItem.setBuyNum(mPeopleNum);
                                        Intent intent = new Intent(JoinActivityAct.this, JoinActivityFillInfoAct.class);
                                        intent.putExtra("activity", mActivity);
                                        intent.putExtra("ActivityItem", activityItem);
                                        startActivityForResult(intent, 10003);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                            } else {
                                mActivity.setBuyNum(mPeopleNum);
                                activityItem.setBuyNum(mPeopleNum);
                                Intent intent = new Intent(this, JoinActivityFillInfoAct.class);
                                intent.putExtra("activity", mActivity);
                                intent.putExtra("ActivityItem", activityItem);
                                startActivityForResult(intent, 10003);
                            }
                        } else {
                            ToastUtils.showToast("该票种人数已达上限");
                        }
                    }
                }
                break;
            case R.id.join_activity_num_left:
                // The new total is priced against the ticket kind stored on mActivity.
                if (mPeopleNum > 1) {
                    mPeopleNum--;
                    refreshPrice(mActivity.getKind());
                }
                break;
            case R.id.join_activity_num_right:
                //设置加号
                if (mSpecViews == null) {
                    mActivity.setSession(null);
                    return;
                }
                // The tag is the session that initSpecStatus stored on the plus button.
                ActivityItem items = (ActivityItem) v.getTag();
                if (null != items) {//先判断是否为空
                    // For type 3 the increment is skipped, so the quantity stays at 1.
                    if (mActivity.getType() == 3) {
                    } else {
                        // Type 2 caps the quantity at the selected ticket's per-person limit. For
                        // example, with a limit of 2 and a quantity of 2, the next press only
                        // shows a toast.
                        if (mActivity.getType() == 2) {//每人限购，需判断限购人数
                            ActivityTicket mActivityModels = mActivity.getKind();
                            if (mPeopleNum >= mActivityModels.getLimitAttendees()) {
                                NutsToastUtil.toast(this, "名额不足");
                                break;
                            }
                        }
                        int maxA = items.getMaxAttendees();
                        int numAttendees = items.getNumAttendees();//全活动已报名人数
                        ActivityTicket mActivityModels = mActivity.getKind();
                        int numattendees = mActivityModels.getNumattendees();//单个活动已报名人数
                        // The cap is floor((session max - session sold) / ticket numattendees).
                        // With max 20, 8 sold and numattendees 3, floor(12/3) = 4, so the quantity
                        // can grow to 4. With numattendees 0 and seats left, the double division
                        // gives infinity and this check never stops the increment.
                        double num = Math.floor((double) (maxA - numAttendees) / numattendees);
                        if (mPeopleNum >= num) {
                            NutsToastUtil.toast(this, "名额不足");
                        } else {
                            mPeopleNum++;
                            refreshPrice(mActivity.getKind());
                        }
                    }
                }
                break;
            default:
                // Session chips arrive here. The null check only matters for a click before
                // initSpec has run.
                if (mSpecViews == null) {
                    mActivity.setSession(null);
                    return;
                }
                for (final View specView : mSpecViews) {
                    // Only the clicked chip stays selected; every other session chip is cleared.
                    specView.setSelected(specView == v);
                }
                ActivityItem item = (ActivityItem) v.getTag(R.id.SPEC_VIEW);
                //设置场次
                if (item != null) {
                    List<ActivityTicket> activityTickets = item.getActivityTickets();
                    if (activityTickets != null && activityTickets.size() > 0) {
                        // The ticket chips are rebuilt only when this session has tickets;
                        // otherwise mKindViews keeps the chips built for an earlier session.
                        initKindSpec(item, activityTickets);
                    }
                    initSpecStatus(item);
                }
                break;
        }
    }

    /**
     * Syncs the screen to a newly chosen session. It selects the ticket chip that matches the
     * session's first ticket, records that ticket on mActivity, sets the label and enabled state
     * of the confirm button, tags the three buttons with the session, and resets the quantity and
     * prices.
     */
    private void initSpecStatus(ActivityItem model) {
        int max = model.getMaxAttendees();
        int num = model.getNumAttendees();
        if (max == num) {
            isMax = true;
        } else {
            isMax = false;
        }
        List<ActivityTicket> activityTickets = model.getActivityTickets();
        if (activityTickets != null && activityTickets.size() > 0) {
            ActivityTicket first = activityTickets.get(0);
            //遍历每个kind_view
            for (final View kind : mKindViews) {
                ActivityTicket mActivityModel = (ActivityTicket) kind.getTag(R.id.KIND_VIEW);
                //如果匹配，则设置选中
                if (first.getId().equals(mActivityModel.getId())) {
                    if (!isMax) {
                        kind.setSelected(true);
                        kind.setEnabled(true);
                        kind.setClickable(true);
                    } else {
                        kind.setEnabled(false);
                        kind.setClickable(false);
                    }
                    // The kind is recorded even when the session is full, so the plus and confirm
                    // paths still find a ticket on mActivity.
                    mActivity.setKind(mActivityModel);
                    joinActivityKind.setText("票种：" + mActivityModel.getTitle());
                }
            }
            int type = mActivity.getType();
            // Type 1 shows no per-person limit text.
            if (type == 1) {

            } else {
                int limitNuber = first.getLimitAttendees();
                if (limitNuber > 0) {
                    mJoinActivityLimitTxt.setVisibility(View.VISIBLE);
                    mJoinActivityLimitTxt.setText("限购" + limitNuber + "张");
                } else {
                    mJoinActivityLimitTxt.setVisibility(View.INVISIBLE);
                }
            }
        }

        long et = model.getEt();//终止时间
        long dt = model.getDt();//截止时间
        long now = System.currentTimeMillis();
        int max2 = model.getMaxAttendees();
        int num2 = model.getNumAttendees();//已报名人数
        // The checks run in order: ended, then registration closed, then full, then attended. For
        // example, a full session whose deadline dt has passed shows the closed text, not the full
        // text.
        if (now > et) {// 结束时间已结束
            mJoinActivityConfirmBtn.setBackgroundColor(getResources().getColor(R.color.gray_pressed));
            buyButtonText.setText("已结束");
            mJoinActivityConfirmBtn.setClickable(false);
            mJoinActivityConfirmBtn.setEnabled(false);
        } else if (now > dt) {
            mJoinActivityConfirmBtn.setBackgroundColor(getResources().getColor(R.color.gray_pressed));
            buyButtonText.setText("报名已截止");
            mJoinActivityConfirmBtn.setClickable(false);
            mJoinActivityConfirmBtn.setEnabled(false);
        } else if (max2 == num2) {
            mJoinActivityConfirmBtn.setBackgroundColor(getResources().getColor(R.color.gray_pressed));
            buyButtonText.setText("名额不足");
            mJoinActivityConfirmBtn.setClickable(false);
            mJoinActivityConfirmBtn.setEnabled(false);
        } else if (model.isAttended() == true) {
            buyButtonText.setText("已报名");
        } else {
            mJoinActivityConfirmBtn.setBackgroundResource(R.drawable.bg_join_activity_btn);
            buyButtonText.setText("下一步");
            mJoinActivityConfirmBtn.setClickable(true);
            mJoinActivityConfirmBtn.setEnabled(true);
        }
        int type = mActivity.getType();
        if (type == 1) {
        } else {
            // For non-type-1 activities, a first ticket that is already attended overrides the
            // label and makes the button unclickable, though setEnabled is not called here.
            if (activityTickets != null && activityTickets.size() > 0 && activityTickets.get(0).isAttended() == true) {
                //已报名
                buyButtonText.setText("已报名");
                mJoinActivityConfirmBtn.setClickable(false);
                mJoinActivityConfirmBtn.setBackgroundColor(getResources().getColor(R.color.gray_pressed));
            }
        }
        // onClick reads these tags back for the confirm and plus handling.
        mJoinActivityConfirmBtn.setTag(model);
        mJoinActivityNumLeft.setTag(model);
        mJoinActivityNumRight.setTag(model);
        // A session with a maximum below 1 only shows a toast. The time, session text and quantity
        // keep their previous values, although the buttons already carry this session.
        if (model.getMaxAttendees() >= 1) {
            mJoinActivityTime.setText("时间：" + model.getTime());
            joinActivitySeason.setText("场次：" + model.getTitle());
            mActivity.setSession(model);
            mPeopleNum = 1;
            mJoinActivityNum.setText(String.valueOf(mPeopleNum));
            if (activityTickets != null && activityTickets.size() > 0) {
                // The session-level pass runs first. The ticket-level pass then overwrites the
                // total, the unit price text and the layout visibility, and also sets the ticket
                // label.
                refreshPrice(model);
                refreshPrice(model.getActivityTickets().get(0));
            }
        } else {
            NutsToastUtil.toast(this, "名额不足");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 10003 is passed back, and it closes this screen too.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10003:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Prices by the session's first ticket, so the session must have at least one ticket. The sold
     * line reads as sold/max, for example 12/30. Layout visibility follows the activity-level
     * price, not the ticket price.
     */
    private void refreshPrice(ActivityItem model) {
        mJoinActivityNum.setText(String.valueOf(mPeopleNum));
        String text = ResourceUtil.getString(R.string.price_num, model.getActivityTickets().get(0).getPrice() * mPeopleNum);
        mJoinActivityPriceByNum.setText(text);
        joinActivitySeason.setText("场次：" + model.getTitle());
        int max = model.getMaxAttendees();
        int numttendee = model.getNumAttendees();
        mJoinActivityUnitPrice.setText("已出售" + numttendee + "/" + max);
        ActivityTicket model1 = model.getActivityTickets().get(0);
        String priceStr = getPriceStr(model1);
        if (priceStr.equals("免费")) {
            priceStr = "<font color=\"#C16531\"><big>" + priceStr + "</big></font>";
        } else {
            priceStr = "单价：<font color=\"#C16531\"><big>" + priceStr + "</big></font>";

        }
        mJoinActivityPrice.setText(Html.fromHtml(priceStr));
        mJoinActivityPriceLayout.setVisibility(mActivity.getPrice() == 0 ? View.GONE : View.VISIBLE);//单价为0则隐藏单价和总价
    }


    /**
     * A null ticket counts as price 0. The literal it returns for 0 is the value the refreshPrice
     * methods compare against to decide whether to add the unit-price prefix.
     */
    public String getPriceStr(ActivityTicket kind) {
        float price = kind == null ? 0 : kind.getPrice();
        return price == 0 ? "免费" : ResourceUtil.getString(R.string.price, price);
    }

    private void refreshPrice() {
        mJoinActivityNum.setText(String.valueOf(mPeopleNum));
        // The total is only set when there is at least one session whose ticket list is not empty.
        List<ActivityItem> items = mActivity.getItems();
        if (items != null && items.size() > 0 && items.get(0).getActivityTickets() != null
                && items.get(0).getActivityTickets().size() > 0) {
            ActivityItem activityItem = items.get(0);
            List<ActivityTicket> activityTickets = activityItem.getActivityTickets();
            float price = activityTickets.get(0).getPrice() * mPeopleNum;//数量*单价，计算多数量的票总价
            String text = ResourceUtil.getString(R.string.price_num, price);
            mJoinActivityPriceByNum.setText(text);
        }
        // The price text comes from the activity itself, not from any ticket.
        String priceStr = mActivity.getPriceStr();
        if (priceStr.equals("免费")) {
            priceStr = "<font color=\"#C16531\"><big>" + priceStr + "</big></font>";
        } else {
            priceStr = "单价：<font color=\"#C16531\"><big>" + priceStr + "</big></font>";
        }

        mJoinActivityPrice.setText(Html.fromHtml(priceStr));
        mJoinActivityPriceLayout.setVisibility(mActivity.getPrice() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds one chip per session, replacing any earlier chips. It then simulates a click on the
     * first chip, which runs the default branch of onClick to select that session.
     */
    private void initSpec(List<ActivityItem> items) {
        mJoinActivitySpecLayout.removeAllViews();
        if (mSpecViews == null) mSpecViews = new ArrayList<>();
        mSpecViews.clear();
        //判断是否含有多个场次
        if (items != null && items.size() > 0) {
            mJoinActivitySpecOutLayout.setVisibility(View.VISIBLE);
            //遍历每个item
            for (final ActivityItem item : items) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_buy_spec, mJoinActivitySpecLayout, false);
                TextView text = findById(view, R.id.item_buy_spec_text);
                text.setText(item.getTitle());
                view.setTag(R.id.SPEC_VIEW, item);
                mSpecViews.add(view);
                view.setOnClickListener(this);
                mJoinActivitySpecLayout.addView(view);
            }
            //判断是否有门票类型
            List<ActivityTicket> activityTickets = items.get(0).getActivityTickets();
            if (activityTickets != null && activityTickets.size() > 0) {
                mJoinActivityKindLayout.setVisibility(View.VISIBLE);
            } else {
                mJoinActivityKindLayout.setVisibility(View.GONE);
            }
            //默认选中第一场
            mSpecViews.get(0).callOnClick();
        } else {//不含多场次
            // With no sessions, mSpecViews stays an empty list, so the plus and default branches
            // get past their null checks.
            mJoinActivityTime.setText(null);
            mJoinActivitySpecOutLayout.setVisibility(View.GONE);
        }
    }

    //初始化票种
    private void initKindSpec(ActivityItem model, List<ActivityTicket> kinds) {
        // Clears the previous session's ticket chips before rebuilding them for this session.
        mJoinActivitySpecKindLayout.removeAllViews();
        if (mKindViews == null) mKindViews = new ArrayList<>();
        mKindViews.clear();
        mJoinActivityKindLayout.setVisibility(View.VISIBLE);
        int max = model.getMaxAttendees();
        int num = model.getNumAttendees();//已报名人数
        if (max == num) {//比较活动已报名的人数和活动上限是否一致
            isMax = true;//名额不足
        } else {
            isMax = false;
        }
        //遍历每个kind_item
        for (final ActivityTicket kind : kinds) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_buy_kind_spec, mJoinActivitySpecKindLayout, false);
            kind_txt = findById(view, R.id.item_kind_spec_text);
            kind_txt.setText(kind.getTitle());
            view.setTag(R.id.KIND_VIEW, kind);
            int numA = kind.getNumattendees();
            // A ticket kind whose own count plus the session's sold count would exceed the maximum
            // is disabled and greyed out. For example, max 10, 8 sold and numA 3 gives 11, which
            // is over 10.
            if (numA + num > max) {
                view.setEnabled(false);
                view.setClickable(false);
                kind_txt.setTextColor(Color.parseColor("#cccccc"));
                kind_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_enable));
            }
            // When the session is full, every chip is greyed out but stays clickable; the listener
            // below drops those clicks.
            if (isMax == true) {//名额不足
                kind_txt.setTextColor(Color.parseColor("#cccccc"));
                kind_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_enable));
            }
            mKindViews.add(view);
            mJoinActivitySpecKindLayout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMax == false) {//名额不足时点击不做处理
                        refreshKindStatus(v);
                    }
                }
            });
        }
    }

    /**
     * Handles a ticket chip click. It selects only that chip, resets the quantity to 1, records
     * the ticket on mActivity, reprices and updates the limit text for non-type-1 activities.
     */
    private void refreshKindStatus(View v) {
        ActivityTicket activityTicket = (ActivityTicket) v.getTag(R.id.KIND_VIEW);
        //遍历每个kind_view
        for (final View kind : mKindViews) {
            kind.setSelected(false);
        }
        mPeopleNum = 1;//人数重置为1
        v.setSelected(true);
        mActivity.setKind(activityTicket);
        refreshPrice(activityTicket);
        int type = mActivity.getType();
        if (type == 1) {

        } else {
            int limitNuber = activityTicket.getLimitAttendees();
            if (limitNuber > 0) {
                mJoinActivityLimitTxt.setVisibility(View.VISIBLE);
                mJoinActivityLimitTxt.setText("限购" + limitNuber + "张");
            } else {
                mJoinActivityLimitTxt.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reprices from one ticket kind. The total is hidden when price times quantity is 0; INVISIBLE
     * keeps its space in the layout. The unit price layout is hidden when the ticket's own price
     * is 0.
     */
    private void refreshPrice(ActivityTicket kind) {
        mJoinActivityNum.setText(String.valueOf(mPeopleNum));
        float price = kind.getPrice() * mPeopleNum;
        if (price > 0) {
            mJoinActivityPriceByNum.setVisibility(View.VISIBLE);
            String text = ResourceUtil.getString(R.string.price_num, kind.getPrice() * mPeopleNum);//数量*单价，计算多数量的票总价
            mJoinActivityPriceByNum.setText(text);
        } else {
            mJoinActivityPriceByNum.setVisibility(View.INVISIBLE);
        }
        joinActivityKind.setText("票种：" + kind.getTitle());
        String priceStr = getPriceStr(kind);
        if (priceStr.equals("免费")) {
            priceStr = "<font color=\"#C16531\"><big>" + priceStr + "</big></font>";
        } else {
            priceStr = "单价：<font color=\"#C16531\"><big>" + priceStr + "</big></font>";
        }
        mJoinActivityPrice.setText(Html.fromHtml(priceStr));
        mJoinActivityPriceLayout.setVisibility(kind.getPrice() == 0 ? View.GONE : View.VISIBLE);//单价为0则隐藏单价和总价
    }
}
