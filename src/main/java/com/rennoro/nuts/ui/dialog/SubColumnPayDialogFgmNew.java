/*
 * Builds a bottom-sheet prompt to subscribe to a column, filling it from the name, type and
 * ColumnModel that newInstance packs into the fragment arguments. getContentView reads those
 * arguments and dereferences the model, so the fragment must be created through newInstance.
 * Tapping buy passes the logged-in phone to the OnContinueSubListener and then dismisses the
 * sheet. Tapping close only dismisses it. Every dismissal, whatever its cause, ends in the
 * listener's onDismiss when a listener is set.
 */
package com.rennoro.nuts.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;

import java.lang.reflect.Method;
import java.util.Calendar;

/**
 * The buy click calls mListener without a null check, so setContinueListener must be called before
 * the sheet can be tapped.
 */
public class SubColumnPayDialogFgmNew extends BottomSheetDialogFgm implements View.OnClickListener {
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_END = "end";
    private static final String EXTRA_START = "start";
    private static final long DAY_TIME = 24 * 60 * 60 * 1000;
    private String name;
    private int type;

    private TextView title;
    private TextView date;
    private TextView time;
    private TextView buy;
    private InputMethodManager imm;
    private OnContinueSubListener mListener;
    ColumnModel columnModel;

    /**
     * The literal keys "type" and "ColumnModel" must match the keys getContentView reads back;
     * only the name uses a constant.
     */
    public static SubColumnPayDialogFgmNew newInstance(String name, int type, ColumnModel columnModel) {
        Bundle args = new Bundle();
        args.putString(EXTRA_NAME, name);
        args.putInt("type", type);
        args.putSerializable("ColumnModel", columnModel);
        SubColumnPayDialogFgmNew fragment = new SubColumnPayDialogFgmNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setContinueListener(OnContinueSubListener listener) {
        this.mListener = listener;
    }

    private boolean isCheck = false;

    @Override
    @NonNull
    protected View getContentView() {


        // getActivity() is dereferenced here, so the fragment must already be attached when the
        // content view is built.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        checkDeviceHasNavigationBar(getContext());

        type = this.getArguments().getInt("type");
        name = this.getArguments().getString(EXTRA_NAME);
        // Fails if the arguments hold no model, because getSt() is called on it right away.
        columnModel = (ColumnModel) this.getArguments().getSerializable("ColumnModel");
        long nowTime = columnModel.getSt();
        String nowTimes = DateUtils.getDateStr(nowTime, DateUtils.FORMATOR_YMD_1);
        long tempTime = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(tempTime);
        instance.add(Calendar.YEAR, 1);
        tempTime = instance.getTimeInMillis();
        String date2 = DateUtils.getDateStr(columnModel.getEt(), DateUtils.FORMATOR_YMD_1);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sub_column_pay_hint, null);
        this.title = (TextView) content.findViewById(R.id.pay_column_title);
        this.date = (TextView) content.findViewById(R.id.pay_column_date);
        this.time = (TextView) content.findViewById(R.id.pay_column_time);
        this.buy = (TextView) content.findViewById(R.id.pay_column_buy);

        // The name is wrapped in Chinese book-title marks, for example 《Daily Notes》.
        this.title.setText("《" + name + "》");
        // Shows the current issue over the total issue count; nper 3 of allNper 12 displays as
        // 3/12期.
        this.date.setText(columnModel.getNper() + "/" + columnModel.getAllNper() + "期");
        // Shows start and end dates in the FORMATOR_YMD_1 pattern, joined by 至 ("to").
        this.time.setText(DateUtils.getDateStr(columnModel.getSt(), DateUtils.FORMATOR_YMD_1) + "至" + DateUtils.getDateStr(columnModel.getEt(), DateUtils.FORMATOR_YMD_1));
        buy.setOnClickListener(this);
        buy.setText("订阅" + columnModel.getPriceStr());
        ImageView cancel = (ImageView) content.findViewById(R.id.pay_column_close);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(this);
        return content;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_column_buy:
                // The listener gets the phone number from UserModel.getLoginPhone(); the dismiss
                // that follows then triggers onDismiss as well.
                mListener.continueSub(UserModel.getLoginPhone());
                dismiss();
                break;
            case R.id.pay_column_close:
                dismiss();
                break;
        }
    }

    /**
     * Runs for buy, close and any other dismissal, so callers get onDismiss after continueSub
     * whenever buy is tapped.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mListener != null) {
            mListener.onDismiss();
        }

    }

    /**
     * 判断当前设备是否有底部虚拟导航键
     *
     * @param context Activity
     */
    public boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework boolean config_showNavigationBar. getIdentifier returns 0 when
        // the resource does not exist, and then the default false stays.
        boolean hasNavigationBar = false;

        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // Reads the hidden system property qemu.hw.mainkeys through reflection. "1" forces
            // false, "0" forces true, and any other value keeps the resource result.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    public interface OnContinueSubListener {
        void continueSub(String phone);

        void onDismiss();
    }
}
