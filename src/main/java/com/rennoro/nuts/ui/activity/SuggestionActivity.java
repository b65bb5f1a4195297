/*
 * Collects feedback text and posts it. The title bar's first right button checks the input, sends
 * a PostFeedbackRequest through HttpClient, hides the keyboard and shows a progress bar. On
 * failure the bar is closed and a generic failure message is shown; on success a toast is shown
 * and the screen closes with an animation.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostFeedbackRequest;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.ToastUtil;

public class SuggestionActivity extends BaseActivity {
    private EditText mEditText;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_send_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mEditText = (EditText) findViewById(R.id.inputEt);
    }

    @Override
    protected void onRight1Pressed() {
        // TextUtils.isEmpty treats null and zero-length text as empty, so only an empty box is
        // rejected; text made only of spaces is still sent.
        if (TextUtils.isEmpty(mEditText.getText())) {
            ToastUtil.showMessage(this, "请填写反馈内容");
        } else {
            String text = mEditText.getText().toString();
            sendFeedback(text);
            SoftKeyboardUtil.closeSoftKeyboard(this);
        }
    }

    private void sendFeedback(String feedback) {
        HttpClient.addAsyncRequest(new PostFeedbackRequest(this, feedback,
                new ExecuteCallback<Void>() {
                    @Override
                    public void onFailure(boolean isProcessed, String message, Throwable exception) {
                        closeProgressBar();
                        // The failure toast uses the application context, so it does not depend on
                        // this activity still being on screen.
                        ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                    }

                    @Override
                    public void onSuccess(Void param) {
                        ToastUtil.showMessage(SuggestionActivity.this, "反馈成功");
                        finishWithAnimation();
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        startProgressBar(R.string.common_waiting);
    }
}
