/*
 * First step of entering a phone number. The screen takes a UserModel and a title from its intent,
 * and enables the submit button once the field holds non-blank text. On submit, VerificationUtil
 * checks the number. A valid number is forwarded with the title and user to VerifyCodeAct, started
 * for a result, and when that returns result code 11 this screen finishes too. The title also
 * decides whether the extra phone message is visible.
 */
package com.rennoro.nuts.ui.act.me.editphone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.util.VerificationUtil;

public class BoundPhoneAct extends BaseAct {

    @BindView(R.id.edit_verify_pwd_et)
    EditText editVerifyPwdEt;
    @BindView(R.id.edit_pwd_error_msg)
    TextView editPwdErrorMsg;
    @BindView(R.id.login_login_btn)
    TextView loginLoginBtn;
    @BindView(R.id.edit_phone_msg)
    TextView editPhoneMsg;
    /**
     * Read from the "user" extra and passed on unchanged to VerifyCodeAct. It is null when the
     * extra is absent.
     */
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_phone);
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        userModel = (UserModel) getIntent().getSerializableExtra("user");
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setWidgetState() {

    }

    @OnTextChanged(value = R.id.edit_verify_pwd_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPhoneNumChange() {
        String phone = editVerifyPwdEt.getText().toString().trim();

        // Only emptiness after trimming is checked here; the format check waits for the click. For
        // example, "   " trims to "" and disables the button.
        boolean enable = !TextUtils.isEmpty(phone);

        loginLoginBtn.setEnabled(enable);
    }

    @Override
    protected void setHeader() {
        setLeftDefaultBack();
        String title = getIntent().getStringExtra("title");
        // Without a title extra, the default title stays.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Calling equals on the literal copes with a null title, which takes the INVISIBLE branch.
        // INVISIBLE keeps the message's layout space.
        if ("绑定手机号".equals(title)) {
            editPhoneMsg.setVisibility(View.VISIBLE);
        } else {
            editPhoneMsg.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick(R.id.login_login_btn)
    public void onViewClicked() {
        String phone = editVerifyPwdEt.getText().toString().trim();
        if (VerificationUtil.checkPhoneNum(phone)) {
            editPwdErrorMsg.setVisibility(View.INVISIBLE);
            String title = getIntent().getStringExtra("title");
            Intent verifyIntent = new Intent(this, VerifyCodeAct.class);
            verifyIntent.putExtra("title", title);
            verifyIntent.putExtra("phone", phone);
            verifyIntent.putExtra("user", userModel);
            // The title, phone and user all travel to the next screen, so it can carry on the same
            // flow.
            startActivityForResult(verifyIntent,11);

        } else {
            editPwdErrorMsg.setVisibility(View.VISIBLE);
            // The message stays visible until a later valid submit hides it.
            editPwdErrorMsg.setText("号码错误");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code alone decides the outcome. A result of 11 from the started screen closes
        // this one as well, and any other result, including a cancel, leaves it open.
        if (resultCode == 11) {
            finish();
        }
    }
}
