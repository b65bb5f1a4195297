/*
 * Shows the details of one campaign order, looked up by the id passed in the starting intent.
 * onCreate reads the extras and closes the screen if the id is empty. initWidget starts an
 * OrderModel.getOrderById request, and its success callback stores the order in mActivityOrder
 * before calling initOrderDetail. initOrderDetail chooses which entry-code, QR, prize and ended
 * views to show from the activity type and the order's winning value, then fills the cover, spec,
 * ticket, price and order text. One onClick method handles all the ButterKnife-bound clicks, and
 * several of its branches read mActivityOrder, which is set only after a successful load. The
 * login request code 1001 links the jump button's tag in onClick with onActivityResult.
 */
package com.rennoro.nuts.ui.act.me.campaignorder;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.model.ActivityItem;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ActivityTicket;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.comment.NewCmtAct;
import com.rennoro.nuts.ui.act.customer.CustomerAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.map.MapAct;
import com.rennoro.nuts.ui.dialog.PraiseDialog;
import com.rennoro.nuts.ui.util.CalendarAlertUtil;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.ui.widget.NoUserLoginDialog;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.RegexUtils;
import com.rennoro.nuts.util.TimeUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class ActivityOrderDetailAct extends BaseAct implements
			View.OnClickListener{
	@BindView(R.id.activity_order_detail_title)
	TextView mActivityOrderDetailTitle;
	@BindView(R.id.activity_order_desc)
	TextView mActivityOrderDesc;
	@BindView(R.id.activity_order_detail_image)
	ImageView mActivityOrderDetailImage;
	@BindView(R.id.activity_order_detail_kind)
	TextView mActivityOrderDetailKind;
	@BindView(R.id.activity_order_detail_spec)
	TextView mActivityOrderDetailSpec;
	@BindView(R.id.activity_order_detail_date)
	TextView mActivityOrderDetailDate;
	@BindView(R.id.activity_order_detail_num)
	TextView mActivityOrderDetailNum;
	@BindView(R.id.activity_order_detail_count)
	TextView mActivityOrderDetailCount;
	@BindView(R.id.activity_order_detail_phone)
	TextView mActivityOrderDetailPhone;
	@BindView(R.id.activity_order_detail_msg1)
	TextView mActivityOrderDetailMsg1;
	@BindView(R.id.activity_order_detail_msg2)
	TextView mActivityOrderDetailMsg2;
	@BindView(R.id.activity_order_detail_msg3)
	TextView mActivityOrderDetailMsg3;
	@BindView(R.id.activity_order_detail_detail)
	TextView mActivityOrderDetailDetail;
	@BindView(R.id.activity_order_detail_session)
	TextView mActivityOrderDetailSession;
	@BindView(R.id.activity_order_detail_price)
	TextView mActivityOrderDetailPrice;
	@BindView(R.id.activity_order_detail_count_num)
	TextView mActivityOrderDetailCountNum;
	@BindView(R.id.activity_order_detail_people_num)
	TextView mActivityOrderDetailPeopleNum;
	@BindView(R.id.activity_order_detail_payed)
	TextView mActivityOrderDetailPayed;

	//二维码部分
	@BindView(R.id.activity_order_detail_loading_view)
	View mLoadingView;
	/**
	 * QR bitmap built by CodeUtils.createImage from the order's vcode QR URL in initOrderDetail;
	 * it is set to GONE in the cases that show no entry code.
	 */
	@BindView(R.id.activity_order_enter_qr) // 二维码图片
	ImageView mActivityOrderEnterQr;
	@BindView(R.id.activity_order_free_txt) // 免费
	TextView mActivityOrderFreeTxt;
	/**
	 * Status badge over the QR area; initOrderDetail switches it between the finish and prize
	 * drawables or hides it.
	 */
	@BindView(R.id.activity_order_free_finish)
	ImageView mActivityFreeFinish;
	@BindView(R.id.activity_order_well_txt) // 中奖文字
	TextView mActivityOrderWellTxt;
	/**
	 * Its tag, "comment" or "activity", is set in initOrderDetail and read by onClick and
	 * onActivityResult to choose where the button leads.
	 */
	@BindView(R.id.activity_order_well_jump)
	Button mActivityOrderWellJump; // 跳转按钮
	@BindView(R.id.activity_order_entry_code)  //入场码
	TextView mActivityOrderEnteryCode;
	@BindView(R.id.activity_order_well_result)
	TextView mActivityOrderWellResult; //抽奖结果
	@BindView(R.id.activity_order_detail_finish)
	FrameLayout mActivityOrderDetailFinish; // 已结束
	@BindView(R.id.activity_order_detail_time)
	TextView mActivityOrderDetailTime;
	@BindView(R.id.activity_order_detail_adress)
	TextView mActivityOrderDetailAdress;
	@BindView(R.id.activity_order_detail_location)
	TextView mActivityOrderDetailLocation;
	//客服
	@BindView(R.id.activity_order_detail_wechat_customer)
	TextView mActivityOrderDetailWechatCustomer; // 微信客服
	@BindView(R.id.activity_order_detail_online_customer)
	FrameLayout mActivityOrderDetailOnlineCustomer; // 在线客服
	@BindView(R.id.activity_order_detail_online_life)
	FrameLayout mActivityOrderDetailOnlineLife; // 在线生活管家
	/**
	 * Shows "入场码：" followed by the vcode; mActivityOrderEnteryCode only has its visibility and
	 * colour changed.
	 */
	@BindView(R.id.activity_order_detail_no)
	TextView mActivityOrderDetailNo;  //入场码

	@BindView(R.id.activity_order_qr_frame)
	FrameLayout mActivityOrderQrFrame;
	/**
	 * Starts as "去添加" in initWidget, and becomes "已添加" and disabled after the calendar event is
	 * written.
	 */
	@BindView(R.id.calendar_btn)
	TextView calender_btn;
	/**
	 * Calendar banner, shown only after a non-local load with showCalendar set, and hidden again
	 * by closeCalendarRunnable.
	 */
	@BindView(R.id.calender_layout)
	RelativeLayout calender_layout;
	/**
	 * Order id from the "id" extra, defaulting to "", which makes onCreate finish.
	 */
	private String mId;
	/**
	 * Null until the order request succeeds, so click handlers that read it can run before it is
	 * set.
	 */
	private OrderModel mActivityOrder;
	/**
	 * From "extra_info"; when true, each successful load shows the "报名成功！" toast.
	 */
	private boolean isInfo;
	private boolean showCalendar;
	/**
	 * From the "flag" extra; together with the first character of the fun flag, it decides whether
	 * PraiseDialog is shown.
	 */
	private boolean isFillInfo;
	/**
	 * Set to false when the NoUserLoginDialog reports itself shown.
	 */
	private boolean isShowDialog;

	/**
	 * Reads all extras before setContentView, so an empty id finishes the activity without ever
	 * inflating the layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mId = getExtra("id", "");
		isInfo = getExtra("extra_info", false);
		showCalendar = getExtra("extra_show_calendar", false);
		isFillInfo = getExtra("flag", false);
		if (CheckTool.isEmpty(mId)) {
			// The toast tells the user there is no data, since the screen closes right after.
			NutsToastUtil.toast(this, "暂无数据");
			finish();
		} else {
			setContentView(R.layout.act_activity_order_detail);
		}
	}

	/**
	 * The right header text "详情" opens CampaignDetailAct for the order's activity, passing its id
	 * as "activity_id".
	 */
	@Override
	protected void setHeader() {
		setTitle(R.string.activity_order_detail);
		showTitleLine(true);
		setLeftDefaultBack();
		setRightText("详情", R.color.activity_author_name_color, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order loads asynchronously, so taps made before loading finishes are
				// ignored.
				if (mActivityOrder == null) {
					return;
				}
				Intent intent = new Intent(getApplicationContext(), CampaignDetailAct.class);
				intent.putExtra("activity_id", mActivityOrder.getActivity().getId());
				startActivity(intent);

			}
		});
	}

	@Override
	protected void initWidget() {
		// Fills the WeChat customer line by formatting the customer_wechat string resource with
		// the account name.
		mActivityOrderDetailWechatCustomer.setText(ResourceUtil.getString(R.string.customer_wechat, "examplesh"));
		calender_btn.setText("去添加");
		// The loading view is handed to the request, and the callback's isLocal flag tells whether
		// the order came from a local source instead of the network.
		OrderModel.getOrderById(this, mId, mLoadingView, new OrderModel.OrderRequestCallback() {
			@Override
			public void onSuccess(boolean isLocal, OrderModel order) {
				mActivityOrder = order;
				// The calendar banner is shown only for a non-local result, so a result from the
				// local source alone never shows it.
				if (!isLocal) {
					if (showCalendar) {

						calender_layout.setVisibility(View.VISIBLE);
						// After 4000 ms on this thread's looper, closeCalendarRunnable animates
						// the banner away unless the layout is already gone.
						new Handler().postDelayed(closeCalendarRunnable, 4000);
					}
				}
				if (isInfo) {
					ToastUtils.showToast("报名成功！");
				}
				// Must follow the assignment of mActivityOrder, because initOrderDetail reads it
				// at once.
				initOrderDetail();
				// A non-empty "defaultPwd" preference together with no logged-in user means a
				// default password was created for the user, and the dialog shows it.
				String pwd = PreferencesUtils.getPreferences("defaultPwd", "");
				if (!pwd.equals("")) {
					if (!UserModel.isLogin()) {
						final NoUserLoginDialog dialog = new NoUserLoginDialog(ActivityOrderDetailAct.this);
						dialog.showNoUserDialog(pwd);
						if (dialog.isShow()) {
							isShowDialog = false;
						}
					}
				}
			}

			// A failure shows nothing and leaves mActivityOrder null, so the detail views keep
			// their layout defaults.
			@Override
			public void onFailed(String errorMsg) {
			}
		});
		// Runs without waiting for the order request; for example, funFlag "10" with isFillInfo
		// shows PraiseDialog, while "01" does not. The isEmpty check keeps substring(0, 1) in
		// range.
		String funFlag = UserModel.getFunFlag();
		if (!TextUtils.isEmpty(funFlag) && isFillInfo) {
			if ("1".equals(funFlag.substring(0, 1))) {
				PraiseDialog.showDialog(UserModel.getLoginUid(), this);
			}

		}

	}


	@Override
	protected void setWidgetState() {

	}

	/**
	 * Expects mActivityOrder and its activity to be non-null. It fills the three notes, then the
	 * code and status views chosen by type and winning, then cover, spec, tickets and order info,
	 * in that order.
	 */
	private void initOrderDetail() {
		ActivityModel activity = mActivityOrder.getActivity();
		String reimburse = activity.getReimburse();
		String absenteeism = activity.getAbsenteeism();
		String subscribe = activity.getSubscribe();
		if (!TextUtils.isEmpty(reimburse)) {
			// Each note is prefixed with an orange asterisk through Html.fromHtml; unlike notes 2
			// and 3, note 1 has no else branch and keeps its layout visibility when empty.
			String html = "<font color=\"#E97544\">*</font>" + reimburse;
			mActivityOrderDetailMsg1.setText(Html.fromHtml(html));
			mActivityOrderDetailMsg1.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(absenteeism)) {
			String html = "<font color=\"#E97544\">*</font>" + absenteeism;
			mActivityOrderDetailMsg2.setText(Html.fromHtml(html));
			mActivityOrderDetailMsg2.setVisibility(View.VISIBLE);

		}else {
			mActivityOrderDetailMsg2.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(subscribe)) {
			String html = "<font color=\"#E97544\">*</font>" + subscribe;
			mActivityOrderDetailMsg3.setText(Html.fromHtml(html));
			mActivityOrderDetailMsg3.setVisibility(View.VISIBLE);
		}else {
			mActivityOrderDetailMsg3.setVisibility(View.GONE);
		}

		// Type 1 and type 2 are handled separately, and every other type falls to the lottery
		// branch; within each one, the winning value decides which views are shown.
		int type = activity.getType();// 活动种类
		Bitmap mBitmap;
		// In type 1, winning 5 and 7 show a greyed, struck-through code with a grey logo, and
		// every other value shows the normal code and QR.
		if (type == 1) {
			int winning = mActivityOrder.getWinning();
			switch (winning) {
			case 1:
				mActivityOrderEnteryCode.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setText("入场码：" + mActivityOrder.getVcode());
				//生成二维码
				mBitmap = CodeUtils.createImage(mActivityOrder.getVcodeQrUrl(),
												400, 400,
												BitmapFactory.decodeResource(
																getResources(),
																R.drawable.ic_launcher),
												0);
				mActivityOrderEnterQr.setImageBitmap(mBitmap);
				mActivityOrderEnterQr.setVisibility(View.VISIBLE);
				mActivityFreeFinish.setVisibility(View.INVISIBLE);
				break;
			case 5:
			case 7: // 已结束：灰色入场码和二维码
				mActivityOrderEnteryCode.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setText("入场码：" + mActivityOrder.getVcode()); //灰色领奖码
				mActivityOrderEnteryCode.setTextColor(getResources().getColor(R.color.order_well_gray));
				mActivityOrderDetailNo.setTextColor(getResources().getColor(R.color.order_well_gray));
				// setFlags replaces all paint flags, so anti-aliasing is passed again next to
				// strike-through to keep it.
				mActivityOrderDetailNo.getPaint().setFlags(
														Paint.STRIKE_THRU_TEXT_FLAG
																| Paint.ANTI_ALIAS_FLAG);
				// The grey variant differs from the normal one only in the ic_launcher_gray logo
				// and Color.LTGRAY in place of 0 as the last argument.
				mBitmap = CodeUtils.createImage(mActivityOrder.getVcodeQrUrl(),
												400, 400,
												BitmapFactory.decodeResource(
																getResources(),
																R.drawable.ic_launcher_gray),
												Color.LTGRAY);
				mActivityOrderEnterQr.setImageBitmap(mBitmap);
				mActivityOrderEnterQr.setVisibility(View.VISIBLE);
				mActivityFreeFinish.setVisibility(View.VISIBLE);
				mActivityFreeFinish.setImageResource(R.drawable.ic_order_detail_finish);
				mActivityOrderDetailFinish.setVisibility(View.VISIBLE);
				break;
			default:
				mActivityOrderEnteryCode.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setText("入场码：" + mActivityOrder.getVcode());
				//生成二维码
				mBitmap = CodeUtils.createImage(mActivityOrder.getVcodeQrUrl(),
												400, 400,
												BitmapFactory.decodeResource(
																getResources(),
																R.drawable.ic_launcher),
												0);
				mActivityOrderEnterQr.setImageBitmap(mBitmap);
				mActivityOrderEnterQr.setVisibility(View.VISIBLE);
				mActivityFreeFinish.setVisibility(View.INVISIBLE);
				break;
			}
		} else if (type == 2) {
			// Ticket-checked type 2 activities show the code for winning 1 and 0 and the greyed
			// code for 5 and 7; any other value leaves these views as the layout set them.
			if (activity.isCheckTicket()) { //扫码入场活动，显示入场码
				int winning = mActivityOrder.getWinning();
				switch (winning) {
				case 1:
				case 0:
					mActivityOrderEnteryCode.setVisibility(View.VISIBLE);
					mActivityOrderDetailNo.setVisibility(View.VISIBLE);
					mActivityOrderDetailNo.setText("入场码：" + mActivityOrder.getVcode());
					mBitmap = CodeUtils.createImage(
													mActivityOrder.getVcodeQrUrl(),
													400,
													400,
													BitmapFactory.decodeResource(
																	getResources(),
																	R.drawable.ic_launcher),
													0);
					mActivityOrderEnterQr.setImageBitmap(mBitmap);
					mActivityOrderEnterQr.setVisibility(View.VISIBLE);
					mActivityFreeFinish.setVisibility(View.INVISIBLE);
					break;
				case 7:// 已结束
				case 5:
					mActivityOrderEnteryCode.setVisibility(View.VISIBLE);
					mActivityOrderEnteryCode.setTextColor(getResources().getColor(R.color.order_well_gray));
					mActivityOrderDetailNo.setVisibility(View.VISIBLE);
					mActivityOrderDetailNo.setText("入场码：" + mActivityOrder.getVcode());
					mActivityOrderDetailNo.setTextColor(getResources().getColor(R.color.order_well_gray));
					mActivityOrderDetailNo.getPaint().setFlags(
																Paint.STRIKE_THRU_TEXT_FLAG
																		| Paint.ANTI_ALIAS_FLAG);
					mBitmap = CodeUtils.createImage(
													mActivityOrder.getVcodeQrUrl(),
													400,
													400,
													BitmapFactory.decodeResource(
																	getResources(),
																	R.drawable.ic_launcher_gray),
													Color.LTGRAY);
					mActivityOrderEnterQr.setImageBitmap(mBitmap);
					mActivityOrderEnterQr.setVisibility(View.VISIBLE);
					mActivityFreeFinish.setVisibility(View.VISIBLE);
					mActivityFreeFinish.setImageResource(R.drawable.ic_order_detail_finish);
					mActivityOrderDetailFinish.setVisibility(View.VISIBLE);
					break;
				}
			} else {
				// Type 2 activities without ticket checks show the free text with no code for
				// winning 1, the code for 0, and greyed free text with the finish badge for 5 and
				// 7.
				int winning = mActivityOrder.getWinning();
				switch (winning) {
				case 1:
					mActivityOrderFreeTxt.setVisibility(View.VISIBLE);
					mActivityOrderEnteryCode.setVisibility(View.INVISIBLE);
					mActivityOrderDetailNo.setVisibility(View.INVISIBLE);
					mActivityOrderEnterQr.setVisibility(View.GONE);
					mActivityFreeFinish.setVisibility(View.INVISIBLE);
					break;
				case 0:
					mActivityOrderEnteryCode.setVisibility(View.VISIBLE);
					mActivityOrderDetailNo.setVisibility(View.VISIBLE);
					mActivityOrderDetailNo.setText("入场码：" + mActivityOrder.getVcode());
					mBitmap = CodeUtils.createImage(
													mActivityOrder.getVcodeQrUrl(),
													400,
													400,
													BitmapFactory.decodeResource(
																	getResources(),
																	R.drawable.ic_launcher),
													0);
					mActivityOrderEnterQr.setImageBitmap(mBitmap);
					mActivityOrderEnterQr.setVisibility(View.VISIBLE);
					mActivityFreeFinish.setVisibility(View.INVISIBLE);
					break;
				case 5:
				case 7:
					mActivityOrderFreeTxt.setVisibility(View.VISIBLE);
					mActivityOrderEnteryCode.setVisibility(View.INVISIBLE);
					mActivityOrderDetailNo.setVisibility(View.INVISIBLE);
					mActivityOrderEnterQr.setVisibility(View.GONE);
					mActivityFreeFinish.setVisibility(View.VISIBLE);
					mActivityFreeFinish.setImageResource(R.drawable.ic_order_detail_finish);
					mActivityOrderFreeTxt.setTextColor(getResources().getColor(
																R.color.order_well_gray));
					mActivityOrderDetailFinish.setVisibility(View.VISIBLE);
					break;
				}
			}
		} else {//抽奖活动
			// Lottery branch: 2 means won, with a "comment" jump; 3 shows the prize badge and the
			// code; 4 means not won, with an "activity" jump; 7 means ended, with the greyed code;
			// 0 shows the plain code.
			int winning = mActivityOrder.getWinning();
			switch (winning) {
			case 2:// 已中奖
				mActivityOrderWellTxt.setVisibility(View.VISIBLE);
				mActivityOrderWellResult.setVisibility(View.VISIBLE);
				// These two lottery cases are the only places the jump button gets a tag.
				mActivityOrderWellJump.setTag("comment");
				mActivityOrderWellJump.setText("去评论");
				mActivityOrderWellJump.setVisibility(View.VISIBLE);
				mActivityOrderFreeTxt.setVisibility(View.INVISIBLE);
				mActivityFreeFinish.setVisibility(View.INVISIBLE);
				mActivityOrderEnteryCode.setVisibility(View.INVISIBLE);
				mActivityOrderDetailNo.setVisibility(View.INVISIBLE);
				mActivityOrderEnterQr.setVisibility(View.GONE);
				break;
			case 3:
				mActivityOrderWellTxt.setVisibility(View.INVISIBLE);
				mActivityOrderWellResult.setVisibility(View.INVISIBLE);
				mActivityOrderWellJump.setVisibility(View.INVISIBLE);
				mActivityOrderFreeTxt.setVisibility(View.INVISIBLE);
				mActivityFreeFinish.setVisibility(View.VISIBLE);
				mActivityFreeFinish.setImageResource(R.drawable.ic_order_detail_well);
				mActivityOrderEnteryCode.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setText("入场码：" + mActivityOrder.getVcode());
				mActivityOrderEnterQr.setVisibility(View.VISIBLE);
				//生成二维码
				mBitmap = CodeUtils.createImage(mActivityOrder.getVcodeQrUrl(),
												400, 400,
												BitmapFactory.decodeResource(
																getResources(),
																R.drawable.ic_launcher),
												0);
				mActivityOrderEnterQr.setImageBitmap(mBitmap);
				break;
			case 4:// 未中奖
				mActivityOrderWellTxt.setVisibility(View.VISIBLE);
				mActivityOrderWellTxt.setText("未中奖");
				mActivityOrderWellResult.setVisibility(View.INVISIBLE);
				mActivityOrderWellJump.setText("查看其他的活动");
				mActivityOrderWellJump.setTag("activity");
				mActivityOrderWellJump.setVisibility(View.VISIBLE);
				mActivityOrderFreeTxt.setVisibility(View.INVISIBLE);
				mActivityFreeFinish.setVisibility(View.INVISIBLE);
				//未中奖二维码 不见
				mActivityOrderEnteryCode.setVisibility(View.INVISIBLE);
				mActivityOrderDetailNo.setVisibility(View.INVISIBLE);
				mActivityOrderEnterQr.setVisibility(View.GONE);
				break;
			case 7: //已结束
				mActivityOrderWellTxt.setVisibility(View.INVISIBLE);
				mActivityOrderWellResult.setVisibility(View.INVISIBLE);
				mActivityOrderWellJump.setVisibility(View.INVISIBLE);
				mActivityOrderFreeTxt.setVisibility(View.INVISIBLE);
				mActivityFreeFinish.setVisibility(View.VISIBLE);
				mActivityFreeFinish.setImageResource(R.drawable.ic_order_detail_finish);
				mActivityOrderEnteryCode.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setText("入场码：" + mActivityOrder.getVcode());
				mActivityOrderDetailNo.setTextColor(getResources().getColor(R.color.order_well_gray));
				mActivityOrderDetailNo.getPaint().setFlags(
															Paint.STRIKE_THRU_TEXT_FLAG
																	| Paint.ANTI_ALIAS_FLAG);
				mActivityOrderEnteryCode.setTextColor(getResources().getColor(R.color.order_well_gray));
				mActivityOrderEnterQr.setVisibility(View.VISIBLE);
				//生成灰色二维码
				mBitmap = CodeUtils.createImage(mActivityOrder.getVcodeQrUrl(),
												400, 400,
												BitmapFactory.decodeResource(
																getResources(),
																R.drawable.ic_launcher_gray),
												Color.LTGRAY);
				mActivityOrderEnterQr.setImageBitmap(mBitmap);
				mActivityOrderDetailFinish.setVisibility(View.VISIBLE);
				break;
			case 0:
				mActivityOrderEnteryCode.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setVisibility(View.VISIBLE);
				mActivityOrderDetailNo.setText("入场码：" + mActivityOrder.getVcode());
				//生成二维码
				mBitmap = CodeUtils.createImage(mActivityOrder.getVcodeQrUrl(),
												400, 400,
												BitmapFactory.decodeResource(
																getResources(),
																R.drawable.ic_launcher),
												0);
				mActivityOrderEnterQr.setImageBitmap(mBitmap);
				mActivityOrderEnterQr.setVisibility(View.VISIBLE);
				mActivityFreeFinish.setVisibility(View.INVISIBLE);
				break;
			}
		}


		//图片
		final String coverUrl = ImageLoading.getImageSize(
															activity.getCoverImg(),
															400, 400);
		Glide.with(this)
		     .load(coverUrl)
		     .bitmapTransform(new BlurTransformation(ActivityOrderDetailAct.this, 23, 4))
		     .into(mActivityOrderDetailImage);
		//标题
		mActivityOrderDetailTitle.setText(activity.getTitle());
		//规格
		if (mActivityOrder.getActivity().getItems().size() > 1) {
			ActivityItem selectedActivityItem = mActivityOrder.getBuyActivityItem();
			if (selectedActivityItem == null) {
				// The end is shown as hour only when start and end fall on the same day, for
				// example a start time followed by "-" and just the hour, instead of a full end
				// date.
				boolean isSameDay = TimeUtil.isSameDay(mActivityOrder.getActivity().getSt(), mActivityOrder.getActivity().getEt());
				mActivityOrderDetailSpec.setText(ResourceUtil.getString(R.string.act_session, mActivityOrder.getActivity()
				                                                                                                                             .getStartTime() + "-" + (isSameDay ? mActivityOrder.getActivity()
				                                                                                                                                                                                .getHourEndTime() : mActivityOrder
						.getActivity()
						.getEndTime())));
			} else {
				mActivityOrderDetailSpec.setText(ResourceUtil.getString(R.string.act_session, mActivityOrder.getBuyActivityItem()
				                                                                                           .getTitle() + " " + selectedActivityItem.getTime()));
			}
		} else {
			mActivityOrderDetailSpec.setText(ResourceUtil.getString(R.string.act_session, mActivityOrder.getBuyActivityItem()
			                                                                                           .getTitle()));
		}
		//分类名
		ActivityItem buyActivityItem = mActivityOrder.getBuyActivityItem();
		// The kind, count, price, date, address and order info are filled only when the bought
		// item has at least one ticket; the first ticket's title becomes the kind.
		List<ActivityTicket> activityTickets = buyActivityItem == null ? null : buyActivityItem.getActivityTickets();
		if (activityTickets != null && activityTickets.size() != 0) {
			String title = buyActivityItem.getActivityTickets().get(0).getTitle();
			mActivityOrderDetailKind.setText(title);
			mActivityOrderDetailNum.setText(mActivityOrder.getQuantity() + "");
			float price_real = mActivityOrder.getPrice();
			// The check uses getPrice but displays getPay: price 0 shows "免费", while price 50 with
			// pay 45 formats 45 through goods_price.
			mActivityOrderDetailPrice.setText(price_real == 0 ? "免费" : ResourceUtil.getString(R.string.goods_price, mActivityOrder.getPay()));

			boolean isSameDay = TimeUtil.isSameDay(activity.getSt(), activity.getEt());

			mActivityOrderDetailDate.setText(activity.getStartTime() + "-" + (isSameDay ? activity.getHourEndTime() : activity.getEndTime()));

			mActivityOrderDetailAdress.setText(activity.getLocation().getAddress());

			// A non-empty hint shows the online life entry, and onClick then uses that hint as the
			// number to dial.
			if (!CheckTool.isEmpty(mActivityOrder.getActivity().getHint())) {
				mActivityOrderDetailOnlineLife.setVisibility(View.VISIBLE);
			} else {
				mActivityOrderDetailOnlineLife.setVisibility(View.GONE);
			}

			//订单号、购买时间、手机号
			mActivityOrderDetailDetail.setText("订单号："
													+ mActivityOrder.getId()
													+ "\n" + "购买时间："
													+ DateUtils.getDateStr(
																	mActivityOrder.getCt(),
																	DateUtils.FORMATOR_YMDHMS_1)
													+ "\n"
													+ "手机号："
													+ mActivityOrder.getMobile());
		} else {
			// Reached when the bought item is missing or has no tickets; the fields in the branch
			// above then keep their layout defaults.
			ToastUtils.showToast("订单数据请求失败");
		}
	}

	/**
	 * 用指定颜色为图片着色
	 *
	 * @param inBitmap
	 * @param tintColor
	 * @return
	 */
	public static Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
		// Returns a new bitmap of the same size and config; SRC_IN keeps each source pixel's alpha
		// but replaces its colour, so an opaque pixel becomes tintColor and a transparent one
		// stays transparent. A null input returns null.
		if (inBitmap == null) {
			return null;
		}
		Bitmap outBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), inBitmap.getConfig());
		Canvas canvas = new Canvas(outBitmap);
		Paint paint = new Paint();
		paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(inBitmap, 0, 0, paint);
		return outBitmap;
	}

	@OnClick({
			 R.id.activity_order_well_jump,
			 R.id.activity_order_detail_location,
			 R.id.activity_order_detail_adress,
			 R.id.toolbar_right_btn,
			 R.id.activity_order_detail_online_life,
			 R.id.calendar_btn,
			 R.id.activity_order_detail_online_customer
			 })
	@Override
	public void onClick(View v) {
		// Cases are matched on view id; ids bound here but without a case do nothing.
		switch (v.getId()) {
		case R.id.activity_order_well_jump:
			//去评论跳转NewCmtAct
			if (UserModel.isLogin()) {
				// Cast to String and compared without a null check, so this expects one of the
				// lottery tags to have been set.
				String tag = (String) v.getTag();
				if (tag.equals("activity")) {
					// Closes this screen, then posts AllActivityEvent on the default EventBus for
					// subscribers to show other activities.
					finish();
					EventBus.getDefault()
					        .post(new AllActivityEvent());
				} else if (tag.equals("comment")) {
					Intent intent = new Intent(getApplicationContext(), NewCmtAct.class);
					intent.putExtra("intent_cmt_resource_type", 2);
					intent.putExtra("intent_cmt_resource_id", mActivityOrder.getActivity().getId());
					intent.putExtra("intent_detail", false);
					startActivity(intent);
				}
			} else { //跳转到登录界面
				Intent intents = new Intent(getApplicationContext(), LoginAct.class);
				startActivityForResult(intents, 1001);
			}
			break;
		// Shares the activity only once the order and its activity are loaded.
		case R.id.toolbar_right_btn:
			if (mActivityOrder != null && mActivityOrder.getActivity() != null) {
				share(mActivityOrder.getActivity());
			}
			break;
		case R.id.activity_order_detail_location:
			// The location text and the address text both open MapAct with the activity location
			// under "geo".
			Intent intent1 = new Intent(this, MapAct.class);
			intent1.putExtra("geo", mActivityOrder.getActivity().getLocation());
			startActivity(intent1);
			break;
		case R.id.activity_order_detail_adress:
			Intent intent2 = new Intent(this, MapAct.class);
			intent2.putExtra("geo", mActivityOrder.getActivity().getLocation());
			startActivity(intent2);
			break;
		case R.id.activity_order_detail_online_life:
			// The hint is dialled only if it passes the mobile or the landline check; otherwise
			// the tap returns with no feedback.
			final String mobile = mActivityOrder.getActivity().getHint();
			final boolean isMobile;
			isMobile = RegexUtils.checkMobile(mobile);
			final boolean isPhone;
			isPhone = RegexUtils.checkPhone(mobile);
			if (!isMobile && !isPhone) {
				return;
			}
			DialogUtil.showDialog(this, "拨打", mobile, "确定", "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Both branches use ACTION_DIAL, which opens the dialer with the "tel:" number
					// filled in but does not place the call.
					if (isMobile) {
						Intent intent = new Intent(Intent.ACTION_DIAL);
						Uri data = Uri.parse("tel:" + mobile);
						intent.setData(data);
						startActivity(intent);
					} else if (RegexUtils.checkPhone(mobile)) {
						Intent intent = new Intent(Intent.ACTION_DIAL);
						Uri data = Uri.parse("tel:" + mobile);
						intent.setData(data);
						startActivity(intent);
					}
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			break;
		case R.id.activity_order_detail_online_customer:
			if (mActivityOrder != null) {
				ActivityModel act = mActivityOrder.getActivity();
					// Builds the help-desk chat intent aimed at CustomerAct with the visitor info,
					// then adds the activity's title, description, image and share URL as extras
					// for the chat screen.
					Intent intent = new IntentBuilder(getApplicationContext()).setTargetClass(CustomerAct.class)
                            .setServiceIMNumber("YOUR_IM_SERVICE_NUMBER")
                            .setVisitorInfo(UserModel.createVisitorInfo())
					                                                          .setShowUserNick(true)
					                                                          .build();
					intent.putExtra("extra_custom_title", act.getTitle());
					intent.putExtra("extra_custom_desc", act.getDesc());
					intent.putExtra("extra_custom_img", act.getTopImageUrl());
					intent.putExtra("extra_custom_url", act.getShareUrl());
					startActivity(intent);
			}
			break;
		case R.id.calendar_btn:
			// Needs both calendar permissions; when granted, CalendarAlertUtil writes the activity
			// as a calendar alert and the callbacks update the button or toast the result.
			requestPermission(new PermissionCallback() {
				@Override
				public void requestP(boolean own) {
					if (own) {
						CalendarAlertUtil.activityAlert(ActivityOrderDetailAct.this, mActivityOrder.getActivity(), new CalendarAlertUtil.AlertCallback() {
							@Override
							public void alertSuccess() {
								calender_btn.setText("已添加");
								calender_btn.setEnabled(false);
								NutsToastUtil.toast(ActivityOrderDetailAct.this, "添加成功!");
							}

							@Override
							public void alertFail() {
								NutsToastUtil.toast(ActivityOrderDetailAct.this, "添加失败!");
							}
						});
					} else {
						NutsToastUtil.toast(ActivityOrderDetailAct.this, "没有读写日历权限，请更改手机权限设置");
					}
				}
			}, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);

			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1001 comes only from the login prompt on the jump button. After any return with
		// a logged-in user it follows the tag the button carried.
		if (requestCode == 1001 && UserModel.isLogin()) {
			// A null tag fails this check too, so any tag other than "activity" opens the comment
			// screen.
			if ("activity".equals(mActivityOrderWellJump.getTag())) {
				finish();
				EventBus.getDefault()
				        .post(new AllActivityEvent());
				return;
			}
			Intent intent = new Intent(getApplicationContext(), NewCmtAct.class);
			intent.putExtra("intent_cmt_resource_type", 2);
			intent.putExtra("intent_cmt_resource_id", mActivityOrder.getActivity().getId());
			intent.putExtra("intent_detail", false);
			startActivity(intent);
		}
	}

	/**
	 * Hides the banner only when it is visible; it plays the hide animation and sets it to GONE
	 * when the animation ends, so the view keeps its space until then.
	 */
	private void hideCalendarLayout() {
		if (calender_layout.getVisibility() == View.VISIBLE) {
			Animation hideAnimation = AnimationUtils.loadAnimation(
																   getTopActivity().getApplicationContext(),
																   R.anim.calendar_hide_from_top);
			calender_layout.startAnimation(hideAnimation);
			hideAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					calender_layout.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

		}
	}

	/**
	 * Posted from initWidget; the null check skips hiding when the banner view was never bound.
	 */
	private Runnable closeCalendarRunnable = new Runnable() {
		@Override
		public void run() {
			if (calender_layout != null) {
				hideCalendarLayout();
			}
		}
	};

	/**
	 * Shows a dialog with the generated default password in orange. It is cancelable while being
	 * shown and then made non-cancelable, with outside touches ignored, so only the cancel icon
	 * dismisses it.
	 */
	public void showNoUserDialog(String pwd) {
		final Dialog dialog = new AlertDialog.Builder(this, R.style.dialog)
        .create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.setCancelable(false);
		// 设置对话框布局
		View view = LayoutInflater.from(this)
		                          .inflate(R.layout.dialog_join_activity_nouser, null);
		// The custom layout is set after show(), replacing the AlertDialog's own content.
		dialog.setContentView(view);
		TextView txt = (TextView) view.findViewById(R.id.join_activity_dialog_txt);
		ImageView cancle = (ImageView) view.findViewById(R.id.join_activity_dialog_cancel);
		String html = "欢迎您购买示例的产品并成为示例用户，我们为您生成了默认密码："
				+ "<font color=\"#E97544\">"
				+ pwd
				+ "</font>"
				+ "，请及时修改您的密码。如果忘了密码，可以通过“忘记密码”重新设定。";
		txt.setTextScaleX(1);
		txt.setText(Html.fromHtml(html));
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
