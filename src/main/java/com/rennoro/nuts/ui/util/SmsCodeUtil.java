/*
 * Counts down a resend label on a TextView once per second and restores the label when the
 * countdown ends. A boolean tag on the view marks a running countdown, so create returns null
 * while one is active on the same view. The caller still has to call start() on the returned
 * timer.
 */
package com.rennoro.nuts.ui.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.rennoro.nuts.R;

public class SmsCodeUtil extends CountDownTimer {

    private OnStateChangeListener mListener;
    private TextView mTextView;

    public static SmsCodeUtil create(TextView tv, int count) {
        if ((tv.getTag(R.id.flag_sms_down) != null) && (boolean) tv.getTag(R.id.flag_sms_down)) {
            return null;
        }
        // count is in seconds; e.g. 60 gives a 60000 ms timer that ticks every 1000 ms.
        return new SmsCodeUtil(tv, count * 1000, 1000);
    }

    private SmsCodeUtil(TextView tv, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = tv;
        mTextView.setTag(R.id.flag_sms_down, true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Integer division floors the remaining time, so 59800 ms shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        mTextView.setText(R.string.get_sms_code);
        mTextView.setEnabled(true);
        // Clearing the tag lets create start a new countdown on this view.
        mTextView.setTag(R.id.flag_sms_down, false);
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    public void setStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    public interface OnStateChangeListener {

        void onFinish();
    }
}
