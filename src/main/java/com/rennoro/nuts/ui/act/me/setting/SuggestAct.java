/*
 * A feedback screen that sends the trimmed text of one EditText to the server. The header's
 * complete text starts grey with no listener. afterTextChanged switches it to the active color
 * with suggestListener once the text is non-blank, and back again when it becomes blank.
 * sendSuggest shows a progress bar, posts the text, and finishes the screen on success.
 */
package com.rennoro.nuts.ui.act.me.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

public class SuggestAct extends BaseAct implements TextWatcher {

    @BindView(R.id.suggest_ed)
    EditText mSuggestEd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_suggest);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.suggest_title);
        setLeftDefaultBack();
        // The action starts disabled, with no listener, until there is text.
        setRightText(R.string.complete, R.color.submit_color_disable, null);
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setWidgetState() {
        // The activity watches its own text field so it can toggle the complete action.
        mSuggestEd.addTextChangedListener(this);
    }

    private void sendSuggest() {
        String suggest = mSuggestEd.getText().toString().trim();
        // The blank check runs here too, so a blank message never reaches the request.
        if (CheckTool.isEmpty(suggest)) {
            NutsToastUtil.toast(SuggestAct.this, "请输入内容");
        } else {
            DialogUtil.getInstance().startProgressBar(this);
            NutsLoading.getInstance().sendSuggest(getApplicationContext(), suggest, new RequestCallback() {
                @Override
                public void requestCallBack(boolean localData, int code, Object result, String err) {
                    DialogUtil.getInstance().closeProgressBar();
                    switch (code) {
                        case NutsRequest.REQUEST_OK:
                            NutsToastUtil.toast(SuggestAct.this, "发送成功");
                            finish();
                            break;
                        // Network errors only close the progress bar; the text stays in place for
                        // another try.
                        case NutsRequest.NET_ERROR:
                            break;
                        default:
                            NutsToastUtil.toast(SuggestAct.this, "发送失败");
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text made only of whitespace counts as empty; for example, "   " keeps the action
        // disabled.
        if (CheckTool.isEmpty(s.toString().trim())) {
            setRightText(R.string.complete, R.color.submit_color_disable, null);
        } else {
            setRightText(R.string.complete, R.color.submit_color, suggestListener);
        }
    }

    /**
     * This is assigned during construction, so it already exists when afterTextChanged first
     * installs it, even though it is declared after the methods.
     */
    private View.OnClickListener suggestListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendSuggest();
        }
    };
}
