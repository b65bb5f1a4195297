/*
 * First step of a multi-step form for posting an activity: it collects name, category, start and
 * end times, address, price and attendee limit, then saves them as an Activity row under a
 * temporary id and opens step two with that id. The category list is read from a local cache in
 * onCreate, and if it is empty the screen closes before any listener is attached. Category and
 * times are chosen in pop-up pickers whose callbacks write straight into fields, while the text
 * fields are read only when validate runs from onRight1Pressed. Closing the screen deletes the
 * stored draft.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.ArticleCategoryManager;
import com.rennoro.nuts.bll.ResourceManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.ArticleCategory;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;

public class PostActivityStep1Activity extends BaseActivity {
    ArticleCategoryManager mArticleCategoryManager = new ArticleCategoryManager();
    /**
     * Filled once by initData. The picker's selected index points straight into this list, so the
     * list order must match what the picker shows.
     */
    ArrayList<ArticleCategory> mArticleCategoryList = new ArrayList<>();
    ActivityManager mActivityManager = new ActivityManager();
    ResourceManager mResourceManager = new ResourceManager();

    /**
     * Draft key, made unique per screen instance from the current time in milliseconds, e.g.
     * "temp_activity_12345". Step two loads the Activity by this id, and finishActivity deletes by
     * it.
     */
    String mActivityId;
    ArticleCategory mCurrentCategory;
    /**
     * Set only by the picker callbacks after their checks pass. When both dates are non-null,
     * start is strictly before end, and both were later than the current time when they were
     * picked.
     */
    Date mStartDate;
    Date mEndDate;
    /**
     * mName through mMaxAttendees are filled by validate and read right afterwards in
     * onRight1Pressed. If validate fails partway, they can still hold values from an earlier
     * press.
     */
    String mName;
    String mAddress;
    float mPrice;
    int mMaxAttendees;

    EditText mNameEt;
    View mTypeContainer;
    View mStartCtContainer;
    View mEndCtContainer;
    TextView mTypeTv;
    TextView mStartCtTv;
    TextView mEndCtTv;
    EditText mAddressEt;
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_post_activity_step1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityId = "temp_activity_" + String.valueOf(System.currentTimeMillis());
        initViews();
        // initData finishes the screen when no categories are cached. Listeners are skipped in
        // that case, so no picker can open on an empty list.
        if (initData()) {
            initListeners();
        }
    }

    EditText mPriceEt;
    EditText mMaxAttendeesEt;
    @Override
    protected void onRight1Pressed() {
        super.onRight1Pressed();
        if (validate()) {
            // Loading first means that pressing again after coming back from step two updates the
            // same row instead of building a second one. Fields on a loaded row that are not set
            // below are left as they were, and insertOrReplace writes the row under the same id
            // either way.
            Activity activity = mActivityManager.load(mActivityId);
            if (activity == null) {
                activity = new Activity();
            }
            activity.setId(mActivityId);
            activity.setName(mName);
            activity.setCategory(mCurrentCategory);
            // Times are stored as epoch milliseconds. validate has already made sure both dates
            // are non-null.
            activity.setSt(mStartDate.getTime());
            activity.setEt(mEndDate.getTime());
            activity.setAddress(mAddress);
            activity.setPrice(mPrice);
            activity.setMaxAttendees(mMaxAttendees);
            mActivityManager.getAbstractDao().insertOrReplace(activity);
            Intent intent = new Intent(this, PostActivityStep2Activity.class);
            intent.putExtra("id", mActivityId);
            startActivityWithAnimation(intent);
        }
    }

    @Override
    public boolean finishActivity(boolean autoHideSoftInput) {
        // The draft is removed only when the base class reports that the screen actually finished,
        // so backing out of step one discards the row stored under mActivityId.
        boolean ret = super.finishActivity(autoHideSoftInput);
        if (ret) {
            Activity activity = mActivityManager.load(mActivityId);
            if (activity != null) {
                mActivityManager.fullDelete(activity);
            }
        }
        return ret;
    }

    private void initViews() {
        mNameEt = (EditText) findViewById(R.id.nameEt);
        mTypeContainer = findViewById(R.id.typeContainer);
        mStartCtContainer = findViewById(R.id.startCtContainer);
        mEndCtContainer = findViewById(R.id.endCtContainer);
        mTypeTv = (TextView) findViewById(R.id.typeTv);
        mStartCtTv = (TextView) findViewById(R.id.startCtTv);
        mEndCtTv = (TextView) findViewById(R.id.endCtTv);
        mNameEt = (EditText) findViewById(R.id.nameEt);
        mAddressEt = (EditText) findViewById(R.id.addressEt);
        mPriceEt = (EditText) findViewById(R.id.priceEt);
        mMaxAttendeesEt = (EditText) findViewById(R.id.maxAttendeesEt);
    }

    private boolean initData() {
        // If the cache yields nothing, a generic failure toast is shown and the screen closes.
        // Returning false tells onCreate not to attach listeners.
        mArticleCategoryList.addAll(mArticleCategoryManager.loadLocalCache());
        if (mArticleCategoryList.isEmpty()) {
            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
            finishWithAnimation();
            return false;
        }
        return true;
    }

    private void initListeners() {
        mTypeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtil.closeSoftKeyboard(PostActivityStep1Activity.this);
                // A new picker is built on every tap, so it always reflects the current list. Only
                // the first wheel is filled.
                OptionsPickerView<ArticleCategory> pickerView = new OptionsPickerView<>(PostActivityStep1Activity.this);
                pickerView.setPicker(mArticleCategoryList);
                pickerView.setCyclic(false);
                pickerView.setCancelable(true);
                pickerView.setTitle("活动类型");
                pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes mArticleCategoryList directly. The other two indices
                        // are ignored because only one list was given to the picker.
                        mCurrentCategory = mArticleCategoryList.get(options1);
                        mTypeTv.setText(mCurrentCategory.getName());
                    }
                });
                pickerView.show();
            }
        });
        mStartCtContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtil.closeSoftKeyboard(PostActivityStep1Activity.this);
                TimePickerView pickerView = new TimePickerView(PostActivityStep1Activity.this, TimePickerView.Type.ALL);
                pickerView.setCyclic(false);
                pickerView.setCancelable(true);
                pickerView.setTitle("开始时间");
                // When reopened, the wheel starts at the previous choice. Otherwise the picker
                // shows its default time.
                if (mStartDate != null) {
                    pickerView.setTime(mStartDate);
                }
                pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // A start at or after the chosen end is rejected before the current-time
                        // check. For example, with the end at 10:00, picking 10:00 shows the first
                        // toast and leaves mStartDate unchanged.
                        if (mEndDate != null && !date.before(mEndDate)) {
                            ToastUtil.showMessage(MyApp.getContext(), "需要小于结束时间");
                        } else if (date.before(new Date())) {
                            ToastUtil.showMessage(MyApp.getContext(), "需要大于当前时间");
                        } else {
                            mStartDate = date;
                            mStartCtTv.setText(DateTimeFormater.timeForActivityTime(mStartDate.getTime()));
                        }
                    }
                });
                pickerView.show();
            }
        });
        mEndCtContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtil.closeSoftKeyboard(PostActivityStep1Activity.this);
                TimePickerView pickerView = new TimePickerView(PostActivityStep1Activity.this, TimePickerView.Type.ALL);
                pickerView.setCyclic(false);
                pickerView.setCancelable(true);
                pickerView.setTitle("结束时间");
                if (mEndDate != null) {
                    pickerView.setTime(mEndDate);
                }
                pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Mirrors the start check. Because after() is strict, an end equal to the
                        // start is rejected, and any rejection keeps the old mEndDate.
                        if (mStartDate != null && !date.after(mStartDate)) {
                            ToastUtil.showMessage(MyApp.getContext(), "需要大于开始时间");
                        } else if (date.before(new Date())) {
                            ToastUtil.showMessage(MyApp.getContext(), "需要大于当前时间");
                        } else {
                            mEndDate = date;
                            mEndCtTv.setText(DateTimeFormater.timeForActivityTime(mEndDate.getTime()));
                        }
                    }
                });
                pickerView.show();
            }
        });
    }

    private boolean validate() {
        mName = mNameEt.getText().toString().trim();
        mAddress = mAddressEt.getText().toString().trim();
        // Checks run in form order and stop at the first failure. Each failure shows one toast,
        // and for text fields it also moves focus to the field that failed.
        if (StringUtil.isBlank(mName)) {
            ToastUtil.showMessage(MyApp.getContext(), "请输入活动名称");
            mNameEt.requestFocus();
        } else if (mCurrentCategory == null) {
            ToastUtil.showMessage(MyApp.getContext(), "请选择活动类型");
        } else if (mStartDate == null) {
            ToastUtil.showMessage(MyApp.getContext(), "请选择开始时间");
        } else if (mEndDate == null) {
            ToastUtil.showMessage(MyApp.getContext(), "请选择结束时间");
        } else if (StringUtil.isBlank(mAddress)) {
            ToastUtil.showMessage(MyApp.getContext(), "请输入活动地点");
            mAddressEt.requestFocus();
        } else {
            // Price and attendee count are parsed only after every other field passes. Empty or
            // non-numeric input throws an exception and is reported as missing.
            try {
                mPrice = Float.parseFloat(mPriceEt.getText().toString());
                mPriceEt.requestFocus();
            } catch (Exception e) {
                ToastUtil.showMessage(MyApp.getContext(), "请输入价格");
                mPriceEt.requestFocus();
                return false;
            }
            try {
                mMaxAttendees = Integer.parseInt(mMaxAttendeesEt.getText().toString());
                mMaxAttendeesEt.requestFocus();
            } catch (Exception e) {
                ToastUtil.showMessage(MyApp.getContext(), "请输入最大参与人数");
                mMaxAttendeesEt.requestFocus();
                return false;
            }
            // Only a limit of at least 2 passes. For example, 1, 0 or a negative count falls
            // through to the error toast and returns false.
            if (mMaxAttendees > 1) {
                return true;
            }
            ToastUtil.showMessage(MyApp.getContext(), "最大人数不正确");
            mMaxAttendeesEt.requestFocus();
        }
        return false;
    }
}
