/*
 * Password change form with old, new and confirm fields. setWidgetState puts a TextWatcher on each
 * field. Every watcher rereads all three trimmed values and calls check, which enables the submit
 * button only when none of them is empty. The new-password watcher also updates a length hint. On
 * click the new and confirm values must match; then a UserModel carrying all three goes to
 * NutsLoading.updateProfile. Its callback closes the progress bar, then either posts an
 * UpdateEvent and finishes, or shows an error toast.
 */
package com.rennoro.nuts.ui.act.me.editphone;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.UpdateEvent;
import com.rennoro.nuts.model.ErrorModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.ToastUtils;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;

public class EditPwdAct extends BaseAct {

    @BindView(R.id.edit_old_pwd_et)
    EditText editOldPwdEt;
    @BindView(R.id.edit_pwd_error_pwd)
    TextView editPwdErrorPwd;
    @BindView(R.id.edit_new_pwd_et)
    EditText editNewPwdEt;
    @BindView(R.id.edit_pwd_error_rule)
    TextView editPwdErrorRule;
    @BindView(R.id.edit_verify_pwd_et)
    EditText editVerifyPwdEt;
    @BindView(R.id.edit_pwd_error_msg)
    TextView editPwdErrorMsg;
    @BindView(R.id.login_login_btn)
    TextView loginLoginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setWidgetState() {
        // Each watcher reads all three fields, not just its own, so the button state is right
        // whichever field changes last.
        editOldPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStr = editOldPwdEt.getText().toString().trim();
                String newStr = editNewPwdEt.getText().toString().trim();
                String verifyStr = editVerifyPwdEt.getText().toString().trim();

                check(oldStr, newStr, verifyStr);
            }
        });

        editNewPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newStr = editNewPwdEt.getText().toString().trim();
                // Length is counted after trimming. For example, "12345 " counts 5 and shows the
                // under-6 text, while "123456" shows empty text with a tick on the right.
                if (newStr.length() < 6) {
                    editPwdErrorRule.setVisibility(View.VISIBLE);
                    editPwdErrorRule.setText("密码不得小于6位");
                    // Drawables are cleared in the short case so an earlier tick does not stay
                    // next to the warning.
                    editPwdErrorRule.setCompoundDrawables(null, null, null, null);
                } else if (newStr.length() >= 6) {
                    editPwdErrorRule.setVisibility(View.VISIBLE);
                    editPwdErrorRule.setText("");
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_edit_pwd_tick);
                    // setCompoundDrawables draws nothing without bounds, so they are taken from
                    // the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    editPwdErrorRule.setCompoundDrawables(null, null, drawable, null);
                } else {
                    editPwdErrorRule.setVisibility(View.INVISIBLE);
                }

                String oldStr = editOldPwdEt.getText().toString().trim();
                String verifyStr = editVerifyPwdEt.getText().toString().trim();
                check(oldStr, newStr, verifyStr);
            }
        });

        editVerifyPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newStr = editNewPwdEt.getText().toString().trim();
                // Typing a confirmation before any new password shows a toast and wipes the field.
                // clear() re-enters this watcher with empty text before the lines below run.
                if (TextUtils.isEmpty(newStr)) {
                    ToastUtils.showToast("请先输入您的新密码");
                    editVerifyPwdEt.getText().clear();
                }
                String oldStr = editOldPwdEt.getText().toString().trim();
                // Read after any clear, so a wiped confirmation comes through as empty and check
                // disables the button.
                String verifyStr = editVerifyPwdEt.getText().toString().trim();

                check(oldStr, newStr, verifyStr);
            }
        });
    }

    @Override
    protected void setHeader() {
        setLeftDefaultBack();
        setTitle("修改密码");
    }




    @OnClick(R.id.login_login_btn)
    public void onViewClicked() {
        String oldStr = editOldPwdEt.getText().toString().trim();
        String newStr = editNewPwdEt.getText().toString().trim();
        String verifyStr = editVerifyPwdEt.getText().toString().trim();

        // No length check is repeated on submit. A short pair such as "abc" and "abc" passes this
        // test and is sent.
        if (!newStr.equals(verifyStr)) {
            ToastUtils.showToast("两次输入的新密码不一致");
            editPwdErrorMsg.setVisibility(View.INVISIBLE);
        } else {
            editPwdErrorMsg.setVisibility(View.VISIBLE);
            // A fresh UserModel is built that holds only the three password values, with the
            // confirmation sent alongside.
            UserModel model = new UserModel();
            model.setOriginalPassword(oldStr);
            model.setPassword(newStr);
            model.setConfirmPassword(verifyStr);
            NutsLoading.getInstance().updateProfile(getApplicationContext(),model, new RequestCallback() {
                @Override
                public void requestCallBack(boolean b, int statusCode, Object o, String errorMsg) {
                    // The progress bar is closed before the status is examined, so every outcome,
                    // including a network error, dismisses it.
                    DialogUtil.getInstance().closeProgressBar();
                    if (NutsRequest.REQUEST_OK == statusCode) {
                        ToastUtils.showToast("修改成功");
                        // Posted before finish, so subscribers elsewhere hear of the change as
                        // this screen closes.
                        EventBus.getDefault().post(new UpdateEvent());
                        finish();
                    } else {
                        if (statusCode == NutsRequest.NET_ERROR) {
                            // A network error returns without any toast from this screen.
                            return;
                        } else if (!TextUtils.isEmpty(errorMsg)) {
                            // A non-empty errorMsg is parsed with Gson as an ErrorModel, and its
                            // err text is shown.
                            ToastUtils.showToast(new Gson().fromJson(errorMsg, ErrorModel.class).getErr());
                        } else {
                            ToastUtils.showToast("修改失败");
                        }

                    }
                }
            });
        }
    }
    /**
     * Every caller passes trimmed text, so blank input counts as empty here. For example, ("a",
     * "b", "") disables the button, and only three non-empty values enable it.
     */
    public void check(String oldStr, String newStr, String verifyStr) {
        if (oldStr.equals("") || newStr.equals("") || verifyStr.equals("")) {
            loginLoginBtn.setEnabled(false);
        } else {
            loginLoginBtn.setEnabled(true);
        }
    }

}
