/*
 * First screen of a three-step author application: it collects personal details into an ApplyVo
 * and hands it to the second step. When started with an "apply_vo" extra, usually sent back by
 * step 2, it prefills every field from that object. The right-hand action validates the fields,
 * copies the trimmed values into the object, starts step 2 with the same extra and finishes this
 * screen, so only one step stays on the back stack.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.ApplyVo;
import com.rennoro.nuts.util.ToastUtil;

public class ApplyAuthorStep1Activity extends BaseActivity {

    private EditText mNameET;
    private EditText mGenderET;
    private EditText mAgeET;
    private EditText mMobileET;
    private EditText mEmailET;
    private EditText mCityET;
    private EditText mCareerET;
    private EditText mCompanyET;
    private EditText mJobET;

    /**
     * Holds the application across steps; it stays null until an incoming extra or the first
     * successful submit supplies one.
     */
    private ApplyVo mApplyVo;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_apply_author_step1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNameET = (EditText) findViewById(R.id.nameEt);
        mGenderET = (EditText) findViewById(R.id.genderEt);
        mAgeET = (EditText) findViewById(R.id.ageEt);
        mMobileET = (EditText) findViewById(R.id.mobileEt);
        mEmailET = (EditText) findViewById(R.id.emailEt);
        mCityET = (EditText) findViewById(R.id.cityEt);
        mCareerET = (EditText) findViewById(R.id.occupationEt);
        mCompanyET = (EditText) findViewById(R.id.postOfficeEt);
        mJobET = (EditText) findViewById(R.id.positionEt);
        // The extra is optional here, because the first visit starts with an empty form and no
        // object.
        ApplyVo applyVo = getIntent().getParcelableExtra("apply_vo");
        if (applyVo != null) {
            mNameET.setText(applyVo.name);
            mGenderET.setText(applyVo.gender);
            // age is numeric in ApplyVo, so it is shown as text, for example 30 becomes "30".
            mAgeET.setText(String.valueOf(applyVo.age));
            mMobileET.setText(applyVo.mobile);
            mEmailET.setText(applyVo.email);
            mCityET.setText(applyVo.city);
            mCareerET.setText(applyVo.career);
            mCompanyET.setText(applyVo.company);
            mJobET.setText(applyVo.job);

            // Keeping the incoming object preserves step 2's skills, introduction and photo,
            // because onRight1Pressed only overwrites the step 1 fields.
            mApplyVo = applyVo;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, focusing it. Only
     * emptiness is tested, so whitespace-only text passes (except for age, which is trimmed
     * first) and is stored trimmed to an empty string.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(mNameET.getText())) {
            ToastUtil.showMessage(this, "请输入姓名");
            mNameET.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mGenderET.getText())) {
            ToastUtil.showMessage(this, "请输入性别");
            mGenderET.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mAgeET.getText().toString().trim())) {
            ToastUtil.showMessage(this, "请输入年龄");
            mAgeET.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mMobileET.getText())) {
            ToastUtil.showMessage(this, "请输入手机号码");
            mMobileET.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mEmailET.getText())) {
            ToastUtil.showMessage(this, "请输入邮箱");
            mEmailET.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mCityET.getText())) {
            ToastUtil.showMessage(this, "请输入常驻城市");
            mCityET.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mCareerET.getText())) {
            ToastUtil.showMessage(this, "请输入职业");
            mCareerET.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mCompanyET.getText())) {
            ToastUtil.showMessage(this, "请输入任职机构");
            mCompanyET.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mJobET.getText())) {
            ToastUtil.showMessage(this, "请输入职务");
            mJobET.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onRight1Pressed() {
        if (validate()) {
            // A new object is created only when none arrived, so data from earlier visits to step
            // 2 is not lost.
            if (mApplyVo == null) {
                mApplyVo = new ApplyVo();
            }
            // Every value is trimmed before it is stored, so "  Li  " becomes "Li".
            mApplyVo.name = mNameET.getText().toString().trim();
            mApplyVo.gender = mGenderET.getText().toString().trim();
            // Integer.valueOf parses the trimmed age text, for example " 28 " becomes 28.
            mApplyVo.age = Integer.valueOf(mAgeET.getText().toString().trim());
            mApplyVo.mobile = mMobileET.getText().toString().trim();
            mApplyVo.email = mEmailET.getText().toString().trim();
            mApplyVo.city = mCityET.getText().toString().trim();
            mApplyVo.career = mCareerET.getText().toString().trim();
            mApplyVo.company = mCompanyET.getText().toString().trim();
            mApplyVo.job = mJobET.getText().toString().trim();

            Intent intent = new Intent();
            // Step 2 reads this same "apply_vo" key and calls methods on the object without a null
            // check, so the extra must always be set.
            intent.putExtra("apply_vo", mApplyVo);
            intent.setClass(this, ApplyAuthorStep2Activity.class);
            startActivity(intent);
            // Finishing here is the counterpart to step 2's back handling, which starts a fresh
            // step 1 instead of returning to this one.
            finish();
            startSlideAnimation();
        }
    }
}
