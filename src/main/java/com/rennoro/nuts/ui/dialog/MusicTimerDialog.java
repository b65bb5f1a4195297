/*
 * Shows a bottom sheet of tappable text options, reports the tapped option's tag to a listener and
 * closes. It saves that tag in preferences under "timer_color" at each tap, and getContentView
 * reads it back on the next build to recolor the matching option. The listener gets selelctSub for
 * a choice, then onDismiss when the sheet closes.
 */
package com.rennoro.nuts.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;
import com.rennoro.nuts.util.PreferencesUtils;

public class MusicTimerDialog extends BottomSheetDialogFgm implements View.OnClickListener {

    /**
     * Receives the chosen tag and the close event. It may stay null, and every call to it is
     * guarded.
     */
    private OnSelectSubListener mListener;

    TextView before10;

    TextView before20;

    TextView before30;

    TextView before60;

    TextView before90;

    TextView timerCancer;

    TextView closeTime;

    public void setSelectSubListener(OnSelectSubListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        TextView textview = (TextView) v;
        // The tapped option is recolored and its tag saved before the switch runs. So even the
        // timer_cancer tag becomes the stored choice that getContentView matches next time.
        textview.setTextColor(Color.parseColor("#A96940"));
        PreferencesUtils.putPreferences("timer_color", v.getTag());
        // Every option except timer_cancer hands its tag, cast to String, to the listener. All
        // options then dismiss, which leads to onDismiss below.
        switch (v.getId()) {
            case R.id.close_time:
                if (mListener != null) {
                    mListener.selelctSub((String) v.getTag());
                }
                dismiss();
                break;
            case R.id.before_this_song:
                if (mListener != null) {
                    mListener.selelctSub((String) v.getTag());
                }
                dismiss();
                break;
            case R.id.before_10:
                if (mListener != null) {
                    mListener.selelctSub((String) v.getTag());
                }
                dismiss();
                break;
            case R.id.before_20:
                if (mListener != null) {
                    mListener.selelctSub((String) v.getTag());
                }
                dismiss();
                break;
            case R.id.before_30:
                if (mListener != null) {
                    mListener.selelctSub((String) v.getTag());
                }
                dismiss();
                break;
            case R.id.before_60:
                if (mListener != null) {
                    mListener.selelctSub((String) v.getTag());
                }
                dismiss();
                break;
            case R.id.before_90:
                if (mListener != null) {
                    mListener.selelctSub((String) v.getTag());
                }
                dismiss();
                break;
            // Cancel only closes. Its tag was already stored above, so the saved choice changes,
            // but selelctSub is not called.
            case R.id.timer_cancer:
                dismiss();
                break;
        }
    }


    @NonNull
    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_music_timer, null);
        view.findViewById(R.id.before_this_song).setOnClickListener(this);
        before10 = (TextView) view.findViewById(R.id.before_10);
        before10.setOnClickListener(this);
        before20 = (TextView) view.findViewById(R.id.before_20);
        before20.setOnClickListener(this);
        before30 = (TextView) view.findViewById(R.id.before_30);
        before30.setOnClickListener(this);
        before60 = (TextView) view.findViewById(R.id.before_60);
        before60.setOnClickListener(this);
        before90 = (TextView) view.findViewById(R.id.before_90);
        before90.setOnClickListener(this);
        timerCancer = (TextView) view.findViewById(R.id.timer_cancer);
        timerCancer.setOnClickListener(this);
        closeTime = (TextView) view.findViewById(R.id.close_time);
        closeTime.setOnClickListener(this);
        // Restores the highlight from the stored tag, with each fixed string mapped to one option;
        // for example, "1200" colors before20. An empty value resets the six listed options to
        // gray. Any other value, such as a close_time or before_this_song tag, leaves the layout's
        // own colors.
        String key = PreferencesUtils.getPreferences("timer_color", "");
        if (key.equals("true")) {
            timerCancer.setTextColor(Color.parseColor("#A96940"));
        } else if (key.equals("600")) {
            before10.setTextColor(Color.parseColor("#A96940"));
        } else if (key.equals("1200")) {
            before20.setTextColor(Color.parseColor("#A96940"));
        } else if (key.equals("1800")) {
            before30.setTextColor(Color.parseColor("#A96940"));
        } else if (key.equals("3600")) {
            before60.setTextColor(Color.parseColor("#A96940"));
        } else if (key.equals("5400")) {
            before90.setTextColor(Color.parseColor("#A96940"));
        } else if (TextUtils.isEmpty(key)){
            timerCancer.setTextColor(Color.parseColor("#FF444444"));
            before10.setTextColor(Color.parseColor("#FF444444"));
            before20.setTextColor(Color.parseColor("#FF444444"));
            before30.setTextColor(Color.parseColor("#FF444444"));
            before60.setTextColor(Color.parseColor("#FF444444"));
            before90.setTextColor(Color.parseColor("#FF444444"));
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null)
            mListener.onDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * selelctSub receives the tapped view's tag string, and onDismiss fires after the sheet has
     * closed.
     */
    public interface OnSelectSubListener {

        void selelctSub(String str);

        void onDismiss();
    }

}
