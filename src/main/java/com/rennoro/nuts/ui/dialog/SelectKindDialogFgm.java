/*
 * Shows a bottom-anchored purchase dialog. The user picks one session (ActivityItem) of an
 * activity, then one ticket kind (ActivityTicket) of that session, sets a head count and continues
 * to JoinActivityConfirmAct. Construction builds the session chips and clicks the first one in
 * code; that runs the shared onClick, which builds that session's kind chips and selects its first
 * ticket. The chosen session and kind are written back into mActivity. The session is also stored
 * as the tag of the next and count buttons, whose handlers read it. mPeopleNum and isMax are
 * shared state read by the count buttons, the chip listeners and the price refreshers.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityItem;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ActivityTicket;
import com.rennoro.nuts.ui.act.campaign.join.JoinActivityConfirmAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectKindDialogFgm extends Dialog implements View.OnClickListener {

    /**
     * Kind chips of the current session, rebuilt by initKindSpec; initSpecStatus searches them for
     * the chip whose id matches the first ticket.
     */
    private List<View> mKindViews;
    /**
     * One chip per session, in item order; the shared onClick walks it so that only the clicked
     * chip stays selected.
     */
    private List<View> mSpecViews;
    /**
     * Head count, starting at 1; the left button never takes it below 1, and choosing a kind
     * resets it to 1.
     */
    private int mPeopleNum = 1;
    ActivityModel mActivity;
    TextView activitySkuNum;
    ImageView activitySkuNumRight;
    ImageView activitySkuNumLeft;
    TextView activitySkuTitle;
    TextView activitySkuLimitTxt;
    TextView activitySkuNext;
    FlexboxLayout activitySkuKindLayout;
    FlexboxLayout activitySkuSpecLayout;
    LinearLayout activitySkuSpecOutLayout;
    LinearLayout activitySkuSpecKindLayout;
    ImageView activitySkuClose;
    TextView kind_txt;
    Context context;
    TextView joinActivityPriceByNum;
    LinearLayout joinActivityPriceLayout;
    /**
     * True when the current session's attendee count equals its maximum. The kind chip listeners
     * read it at click time, so the latest value set by initKindSpec or initSpecStatus applies.
     */
    boolean isMax;

    /**
     * The whole view is built and the first session selected inside the constructor, so mActivity
     * and its item list must be ready before the dialog is created.
     */
    public SelectKindDialogFgm(@NonNull Context context, ActivityModel activity) {
        super(context, R.style.ActivitySkuDialog);
        mActivity = activity;
        this.context = context;
        initView();
    }


    /**
     * Inflates the layout without a parent, finds the views, pins the window to the bottom at full
     * width, then wires the buttons. refreshPrice runs after initSpec, so for a first session with
     * tickets the first ticket's price is what is left on screen.
     */
    private void initView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sub_select_kind, null);
        activitySkuTitle = (TextView) content.findViewById(R.id.activity_sku_title);
        joinActivityPriceByNum = (TextView) content.findViewById(R.id.join_activity_price_by_num);
        activitySkuNum = (TextView) content.findViewById(R.id.activity_sku_num);
        activitySkuLimitTxt = (TextView) content.findViewById(R.id.activity_sku_limit_txt);
        activitySkuNext = (TextView) content.findViewById(R.id.activity_sku_next);
        activitySkuNumRight = (ImageView) content.findViewById(R.id.activity_sku_num_right);
        activitySkuNumLeft = (ImageView) content.findViewById(R.id.activity_sku_num_left);
        activitySkuSpecOutLayout = (LinearLayout) content.findViewById(R.id.activity_sku_spec_out_layout);
        activitySkuSpecKindLayout = (LinearLayout) content.findViewById(R.id.activity_sku_spec_kind_layout);
        activitySkuSpecLayout = (FlexboxLayout) content.findViewById(R.id.activity_sku_spec_layout);
        activitySkuKindLayout = (FlexboxLayout) content.findViewById(R.id.activity_sku_kind_layout);
        Window window = getWindow();
        // Without a window the sizing is skipped, and only the setContentView call below installs
        // the layout.
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setContentView(content);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A fixed height rather than wrap-content keeps the sheet one size whatever the number
            // of chips.
            lp.height = Utils.dip2px(460);
            window.setAttributes(lp);
        }


        // All four buttons share onClick and are told apart by view id; session chips fall through
        // to its default branch.
        content.findViewById(R.id.activity_sku_close).setOnClickListener(this);
        content.findViewById(R.id.activity_sku_num_left).setOnClickListener(this);
        content.findViewById(R.id.activity_sku_num_right).setOnClickListener(this);
        content.findViewById(R.id.activity_sku_next).setOnClickListener(this);

        activitySkuTitle.setText(mActivity.getTitle());

        initSpec(mActivity.getItems());
        refreshPrice();

        setContentView(content);

    }


    /**
     * Used once, after the first session is chosen. It shows the head count and the first item's
     * first ticket price times the count, or the free label when that price is zero or less.
     */
    private void refreshPrice() {
        activitySkuNum.setText(String.valueOf(mPeopleNum));
        // A first item without tickets keeps the session price that initSpecStatus showed.
        // Example: price 25.0 with count 3 shows 75.0 through price_num.
        List<ActivityTicket> tickets = mActivity.getItems().isEmpty() ? null : mActivity.getItems().get(0).getActivityTickets();
        if (tickets == null || tickets.isEmpty()) {
            return;
        }
        float perPrice = mActivity.getItems().get(0).getActivityTickets().get(0).getPrice();
        if (perPrice > 0.00f) {
            String price = ResourceUtil.getString(R.string.price_num, mActivity.getItems().get(0).getActivityTickets().get(0).getPrice() * mPeopleNum);
            joinActivityPriceByNum.setText(price);
        } else {
            joinActivityPriceByNum.setText("免费");
        }
    }

    /**
     * Rebuilds the session chips from scratch, each tagged under SPEC_VIEW with its item and
     * routed to this dialog's onClick. With an empty list the session area is hidden and nothing
     * is selected. Otherwise the kind area's visibility follows whether the first item has
     * tickets, and the first chip is clicked.
     */
    private void initSpec(List<ActivityItem> specList) {
        activitySkuSpecLayout.removeAllViews();
        if (mSpecViews == null) mSpecViews = new ArrayList<>();
        mSpecViews.clear();
        if (specList != null && specList.size() > 0) {
            activitySkuSpecOutLayout.setVisibility(View.VISIBLE);
            for (ActivityItem item : specList) {
                View specView = LayoutInflater.from(getContext()).inflate(R.layout.item_buy_spec, activitySkuSpecLayout, false);
                TextView textView = (TextView) specView.findViewById(R.id.item_buy_spec_text);
                textView.setText(item.getTitle());
                specView.setTag(R.id.SPEC_VIEW, item);
                mSpecViews.add(specView);
                specView.setOnClickListener(this);
                activitySkuSpecLayout.addView(specView);
            }
            List<ActivityTicket> kinds = specList.get(0).getActivityTickets();
            if (kinds != null && kinds.size() > 0) {
                activitySkuSpecKindLayout.setVisibility(View.VISIBLE);
            } else {
                activitySkuSpecKindLayout.setVisibility(View.GONE);
            }
            // callOnClick runs the default branch of onClick for the first chip, which builds its
            // kind chips and sets the price, the limit text and the next-button state.
            mSpecViews.get(0).callOnClick();
        } else {
            activitySkuSpecOutLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches by view id; any view not matched, that is a session chip, takes the default
     * branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_sku_close:
                dismiss();
                return;
            case R.id.activity_sku_num_left:
                // Only decrements from 2 or more, so the count stays at least 1; the price is
                // redrawn from the kind stored on mActivity.
                if (mPeopleNum > 1) {
                    mPeopleNum--;
                    refreshPrice(mActivity.getKind());
                }
                return;
            case R.id.activity_sku_num_right:
                if (mSpecViews == null) {
                    mActivity.setSession(null);
                    return;
                }
                // The session comes from the untyped tag that initSpecStatus sets; while it is
                // null the tap does nothing.
                ActivityItem itemTag1 = (ActivityItem) v.getTag();
                if (itemTag1 == null) {
                    return;
                } else {
                    // Type 3 activities never raise the count. Type 2 first caps it at the kind's
                    // purchase limit, e.g. a limit of 2 stops the count at 2.
                    if (mActivity.getType() != 3) {
                        if (mActivity.getType() == 2) {
                            ActivityTicket kindTag = mActivity.getKind();
                            if (mPeopleNum >= kindTag.getLimitAttendees()) {
                                ToastUtils.showToast("名额不足");
                                return;

                            }
                        }
                        int maxAttendees1 = itemTag1.getMaxAttendees();
                        int numAttendees1 = itemTag1.getNumAttendees();
                        ActivityTicket kindTag = mActivity.getKind();
                        int kindNumAttendees = kindTag.getNumattendees();
                        // The count is capped at the remaining places divided by the places one
                        // unit of this kind takes, rounded down. Example: max 10, taken 4, kind
                        // takes 2 gives floor(6 / 2) = 3, so the count can rise to 3 and the next
                        // tap shows the toast. If the kind takes 0 places, the double division
                        // gives infinity or NaN and this cap never triggers.
                        double v1 = (double) (maxAttendees1 - numAttendees1);
                        double floor2 = Math.floor((double) v1 / (double) kindNumAttendees);
                        if (mPeopleNum >= floor2) {
                            ToastUtils.showToast("名额不足");
                            return;
                        }
                        mPeopleNum++;
                        refreshPrice(mActivity.getKind());


                    }

                }
                return;
            case R.id.activity_sku_next:

                // The session comes from the tag initSpecStatus set. Sessions that have ended or
                // are full return silently here, and initSpecStatus also disables the button for
                // them.
                final ActivityItem itemTag = (ActivityItem) v.getTag();
                long et = itemTag.getEt();
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis > et) {
                    return;

                }
                int maxAttendees = itemTag.getMaxAttendees();
                int numAttendees = itemTag.getNumAttendees();
                if (maxAttendees == numAttendees) {
                    return;
                }
                ActivityTicket kindTag = mActivity.getKind();
                double v1 = maxAttendees - numAttendees;
                // Compares the head count with the raw remaining places, e.g. 3 places left allows
                // a count of 3 but not 4.
                if (mPeopleNum > v1) {
                    ToastUtils.showToast("该票种人数已达上限");
                    return;
                } else {
                    // Type 2 refuses a kind already attended, type 1 asks for confirmation first,
                    // and other types go straight on.
                    if (mActivity.getType() == 2) {
                        boolean attended1 = kindTag.isAttended();
                        if (attended1 == true) {
                            ToastUtils.showToast("您已购买过此门票，不能重复购买！");
                            return;
                        }

                    }
                    if (mActivity.getType() == 1) {
                        boolean attended = kindTag.isAttended();
                        if (attended == true) {
                            // Only the positive button continues: it records the count on both the
                            // activity and the session, then starts the confirm screen. The
                            // negative button does nothing, and this dialog stays open on this
                            // path.
                            DialogUtil.showDialog(this.context, "", "您已购买过此门票，确定继续购买？", "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mActivity.setBuyNum(mPeopleNum);
                                    itemTag.setBuyNum(mPeopleNum);
                                    Intent intent = new Intent(context, JoinActivityConfirmAct.class);
                                    intent.putExtra("activity", mActivity);
                                    intent.putExtra("ActivityItem", itemTag);
                                    context.startActivity(intent);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            return;
                        } else {
                            // Type 1 starts the confirm screen without dismissing this dialog,
                            // unlike the branch below.
                            mActivity.setBuyNum(mPeopleNum);
                            itemTag.setBuyNum(mPeopleNum);
                            Intent intent = new Intent(context, JoinActivityConfirmAct.class);
                            intent.putExtra("activity", mActivity);
                            intent.putExtra("ActivityItem", itemTag);
                            context.startActivity(intent);
                        }
                    } else {
                        // Reached by every type other than 1, including type 2 when not yet
                        // attended; this is the only path that dismisses after starting the
                        // confirm screen.
                        mActivity.setBuyNum(mPeopleNum);
                        itemTag.setBuyNum(mPeopleNum);
                        Intent intent = new Intent(context, JoinActivityConfirmAct.class);
                        // Both models are passed as intent extras, so they must be Serializable or
                        // Parcelable.
                        intent.putExtra("activity", mActivity);
                        intent.putExtra("ActivityItem", itemTag);
                        context.startActivity(intent);
                        dismiss();

                    }
                }
                return;
            // Session chip: only the clicked chip is marked selected, kind chips are rebuilt when
            // the session has tickets, and then the rest of the panel is updated. A session
            // without tickets keeps the previous kind chips and the kind area's visibility.
            default:
                if (mSpecViews == null) {
                    mActivity.setSession(null);
                } else {
                    for (View specView : mSpecViews) {
                        specView.setSelected(specView == v);
                    }
                    ActivityItem session = (ActivityItem) v.getTag(R.id.SPEC_VIEW);
                    if (session == null) return;
                    List<ActivityTicket> kinds = session.getActivityTickets();
                    if (kinds != null && kinds.size() > 0) {
                        initKindSpec(session, kinds);
                    }
                    initSpecStatus(session);

                }
        }
    }

    /**
     * Rebuilds the kind chips for one session. A kind whose places plus the session's taken places
     * exceed the maximum is disabled and greyed, e.g. max 10, taken 8, kind 3 gives 11. When the
     * session is full every chip is greyed but stays clickable, and its listener ignores taps
     * while isMax holds.
     */
    private void initKindSpec(ActivityItem session, List<ActivityTicket> kinds) {
        activitySkuKindLayout.removeAllViews();
        if (mKindViews == null) {
            mKindViews = new ArrayList<>();
        }
        mKindViews.clear();
        activitySkuSpecKindLayout.setVisibility(View.VISIBLE);
        int maxAttendees = session.getMaxAttendees();
        int numAttendees = session.getNumAttendees();
        if (maxAttendees == numAttendees) {
            isMax = true;
        } else {
            isMax = false;
        }
        for (ActivityTicket kind : kinds) {
            View kindSpecView = LayoutInflater.from(getContext()).inflate(R.layout.item_buy_kind_spec, activitySkuKindLayout, false);
            // kind_txt is a field overwritten on each pass, so after the loop it refers to the
            // last chip's text.
            kind_txt = (TextView) kindSpecView.findViewById(R.id.item_kind_spec_text);
            kind_txt.setText(kind.getTitle());
            kindSpecView.setTag(R.id.KIND_VIEW, kind);
            int kindNumAttendees = kind.getNumattendees();
            int i = kindNumAttendees + numAttendees;
            if (i > maxAttendees) {
                kindSpecView.setEnabled(false);
                kindSpecView.setClickable(false);
                kind_txt.setTextColor(Color.parseColor("#cccccc"));
                kind_txt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_corner_enable));

            }
            if (isMax) {
                kind_txt.setTextColor(Color.parseColor("#cccccc"));
                kind_txt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_corner_enable));
            }
            mKindViews.add(kindSpecView);
            activitySkuKindLayout.addView(kindSpecView);
            kindSpecView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isMax) {
                        refreshKindStatus(v);
                    }
                }
            });


        }

    }


    /**
     * Selecting a kind deselects the others, resets the count to 1, stores the kind on mActivity
     * and redraws the price from it. Type 1 skips the limit text and leaves whatever was shown.
     * Other types show the limit when it is above 0 and otherwise hide it with INVISIBLE, which
     * keeps the row's space.
     */
    private void refreshKindStatus(View v) {
        ActivityTicket kind = (ActivityTicket) v.getTag(R.id.KIND_VIEW);
        for (View view : mKindViews) {
            view.setSelected(false);
        }
        mPeopleNum = 1;
        v.setSelected(true);
        mActivity.setKind(kind);
        refreshPrice(kind);
        if (mActivity.getType() == 1) {
            return;
        }
        int limitAttendees = kind.getLimitAttendees();
        if (limitAttendees > 0) {
            activitySkuLimitTxt.setVisibility(View.VISIBLE);
            activitySkuLimitTxt.setText("限购" + limitAttendees + "张");
        } else {
            activitySkuLimitTxt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies a newly selected session: marks its first ticket as the chosen kind, updates the
     * limit text, sets the next button and stores the session as the tag of the next and count
     * buttons. Whenever the session has tickets, it relies on initKindSpec having already built
     * mKindViews for this session.
     */
    private void initSpecStatus(ActivityItem session) {
        int maxAttendees = session.getMaxAttendees();
        int numAttendees = session.getNumAttendees();
        if (maxAttendees == numAttendees) {
            isMax = true;
        } else {
            isMax = false;
        }
        List<ActivityTicket> activityTickets = session.getActivityTickets();
        if (activityTickets != null && activityTickets.size() > 0) {
            ActivityTicket activityTicket = activityTickets.get(0);
            // Only the chip whose id equals the first ticket's is touched. It becomes mActivity's
            // kind whether or not the session is full, so the count and next handlers have a kind
            // to read.
            for (View kindView : mKindViews) {
                ActivityTicket kind = (ActivityTicket) kindView.getTag(R.id.KIND_VIEW);
                if (activityTicket.getId().equals(kind.getId())) {
                    if (isMax) {
                        kindView.setEnabled(false);
                        kindView.setClickable(false);
                    } else {
                        kindView.setSelected(true);
                        kindView.setEnabled(true);
                        kindView.setClickable(true);
                    }
                    mActivity.setKind(kind);
                }

            }
            if (mActivity.getType() != 1) {
                int limitAttendees = activityTicket.getLimitAttendees();
                if (limitAttendees > 0) {
                    activitySkuLimitTxt.setVisibility(View.VISIBLE);
                    activitySkuLimitTxt.setText("限购" + limitAttendees + "张");
                } else {
                    activitySkuLimitTxt.setVisibility(View.INVISIBLE);
                }

            }
        }
        long et = session.getEt();
        long dt = session.getDt();
        long currentTimeMillis = System.currentTimeMillis();
        int maxAttendees1 = session.getMaxAttendees();
        int numAttendees1 = session.getNumAttendees();
        // Checks run in order: ended, registration closed, full, already attended, open. Example:
        // a session past its deadline but not its end time shows the registration-closed label.
        if (currentTimeMillis > et) {
            activitySkuNext.setBackgroundColor(Color.parseColor("#CCCCCC"));
            activitySkuNext.setText("已结束");
            activitySkuNext.setClickable(false);
            activitySkuNext.setEnabled(false);
        } else if (currentTimeMillis > dt) {
            activitySkuNext.setBackgroundColor(Color.parseColor("#CCCCCC"));
            activitySkuNext.setText("报名已截止");
            activitySkuNext.setClickable(false);
            activitySkuNext.setEnabled(false);
        } else if (maxAttendees1 == numAttendees1) {
            activitySkuNext.setBackgroundResource(R.drawable.activity_buy_ending);
            activitySkuNext.setText("已报满");
            activitySkuNext.setClickable(false);
            activitySkuNext.setEnabled(false);

        } else if(session.isAttended()) {
            activitySkuNext.setText("已报名");
        }else{
            activitySkuNext.setBackgroundResource(R.drawable.activity_sku_next_bg);
            activitySkuNext.setText("下一步");
            activitySkuNext.setClickable(true);
            activitySkuNext.setEnabled(true);
        }
        mActivity.getType();
        // These tags are what the next, left and right handlers cast back to ActivityItem.
        activitySkuNext.setTag(session);
        activitySkuNumLeft.setTag(session);
        activitySkuNumRight.setTag(session);
        // A session with a maximum below 1 is not stored on mActivity and its price is not drawn;
        // only a toast is shown.
        if(session.getMaxAttendees()>=1) {
            mActivity.setSession(session);
            refreshPrice(session);
            // This overwrites the session price just shown, so the displayed amount is the first
            // ticket's; a session without tickets keeps its own. The head count is not reset on a
            // session change.
            if (activityTickets != null && activityTickets.size() > 0) {
                refreshPrice(activityTickets.get(0));
            }

        }else
        {
            ToastUtils.showToast("名额不足");
        }
    }

    /**
     * Shows the count and the kind's price times the count, formatted through price_num; a product
     * of zero or less shows the free label. Example: 12.5 with count 2 shows 25.0.
     */
    private void refreshPrice(ActivityTicket kind) {
        activitySkuNum.setText(String.valueOf(mPeopleNum));
        if (kind.getPrice() * mPeopleNum > 0.00f) {
            joinActivityPriceByNum.setVisibility(View.VISIBLE);
            String price = ResourceUtil.getString(R.string.price_num, kind.getPrice() * mPeopleNum);
            joinActivityPriceByNum.setText(price);
        } else {
            joinActivityPriceByNum.setText("免费");
        }
    }

    /**
     * Works like the ticket version but takes the price from the session itself; it runs on
     * session selection, before any ticket price overrides it.
     */
    private void refreshPrice(ActivityItem session) {
        activitySkuNum.setText(String.valueOf(mPeopleNum));
        if (session.getPrice() * mPeopleNum > 0.00f) {
            joinActivityPriceByNum.setVisibility(View.VISIBLE);
            String price = ResourceUtil.getString(R.string.price_num, session.getPrice() * mPeopleNum);
            joinActivityPriceByNum.setText(price);
        } else {
            joinActivityPriceByNum.setText("免费");
        }
    }
}
