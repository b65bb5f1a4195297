/*
 * Second step of the author application: it adds skills, an introduction and a photo to the
 * ApplyVo received from step 1. The photo is picked through ChooseImageDialog and arrives in
 * onActivityResult as a file path. On submit it uploads a compressed copy of the photo first, then
 * sends every field together with the string the upload returned. If that request succeeds, it
 * opens step 3 and finishes. Going back sends the object, with any entered text, to a new step 1.
 */
package com.rennoro.nuts.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.ApplyVo;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostAuthorApplicationRequest;
import com.rennoro.nuts.request.PostUpCompressImageRequest;
import com.rennoro.nuts.ui.dialog.ChooseImageDialog;
import com.rennoro.nuts.util.ImageUtils;
import com.rennoro.nuts.util.PickImageHelper;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.ToastUtil;

public class ApplyAuthorStep2Activity extends BaseActivity {

    private EditText mSkillsEt;
    private EditText mIntroductionEt;
    private View mAddPhotoView;
    private ImageView mPhotoIv;

    private ApplyVo mApplyVo;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_apply_author_step2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSkillsEt = (EditText) findViewById(R.id.skillsEt);
        mIntroductionEt = (EditText) findViewById(R.id.introductionEt);
        mAddPhotoView = findViewById(R.id.addImageContainer);
        mPhotoIv = (ImageView) findViewById(R.id.photoIv);

        // This extra is required, since the lines that follow call methods on it directly.
        mApplyVo = getIntent().getParcelableExtra("apply_vo");
        mSkillsEt.setText(mApplyVo.skills);
        mIntroductionEt.setText(mApplyVo.introduction);
        // This reloads a photo that was picked before the user went back to step 1.
        GlideUtils.getFileBuilder(this).load(mApplyVo.photo).centerCrop().into(mPhotoIv);
        mAddPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseImageDialog dialog = new ChooseImageDialog(ApplyAuthorStep2Activity.this, R.style.Theme_Page_DataSheet);
                dialog.show();
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This passes the saved Bundle to the shared PickImageHelper, so whatever it stored for an
        // in-progress pick is kept when the activity is recreated.
        PickImageHelper.getInstance().restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PickImageHelper.getInstance().saveState(outState);
    }

    @Override
    protected void onLeftPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Text is copied only when non-empty, so clearing a field before going back does not erase
        // a value stored earlier. Unlike step 1, the text is stored untrimmed.
        if (!TextUtils.isEmpty(mSkillsEt.getText())) {
            mApplyVo.skills = mSkillsEt.getText().toString();
        }
        if (!TextUtils.isEmpty(mIntroductionEt.getText())) {
            mApplyVo.introduction = mIntroductionEt.getText().toString();
        }
        Intent intent = new Intent();
        intent.putExtra("apply_vo", mApplyVo);
        intent.setClass(this, ApplyAuthorStep1Activity.class);
        startActivity(intent);
        finishWithAnimation();
    }

    private boolean validate() {
        if (TextUtils.isEmpty(mSkillsEt.getText())) {
            ToastUtil.showMessage(this, "请输入擅长领域");
            mSkillsEt.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mIntroductionEt.getText())) {
            ToastUtil.showMessage(this, "请输入个人简介");
            mIntroductionEt.requestFocus();
            return false;
        }
        // The length is counted after trimming, so 199 characters padded with spaces still fail
        // this check.
        if (mIntroductionEt.getText().toString().trim().length() < 200) {
            ToastUtil.showMessage(this, "个人简介要求200字以上");
            mIntroductionEt.requestFocus();
            return false;
        }
        // There is no field to focus for the photo, so only the toast is shown. The path is set in
        // onActivityResult.
        if (mApplyVo.photo == null) {
            ToastUtil.showMessage(this, "请选择一张照片");
            return false;
        }
        return true;
    }

    @Override
    protected void onRight1Pressed() {
        if (validate()) {
            mApplyVo.skills = mSkillsEt.getText().toString();
            mApplyVo.introduction = mIntroductionEt.getText().toString();

            // The progress bar stays up across both requests. It is closed in each failure and
            // cancel callback.
            startProgressBar(R.string.common_waiting);
            PostUpCompressImageRequest request = new PostUpCompressImageRequest(MyApp.getContext(), mApplyVo.photo, 2048,
                    2048, new ExecuteCallback<String>() {
                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                    closeProgressBar();
                    ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                }

                @Override
                public void onSuccess(String resObject) {
                    // A successful upload chains straight into the application request, using the
                    // returned string as the photo id.
                    sendAuthorApply(resObject);
                }

                @Override
                public void onCancel() {
                    closeProgressBar();
                    ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                }
            });
            HttpClient.addAsyncRequest(request);
        }
    }

    /**
     * This posts every field of mApplyVo plus photoId. It is called only from the upload callback,
     * after validate has passed.
     */
    private void sendAuthorApply(String photoId) {
        PostAuthorApplicationRequest request = new PostAuthorApplicationRequest(this, mApplyVo.name, mApplyVo.gender, mApplyVo.age, mApplyVo.mobile,
                mApplyVo.email, mApplyVo.city, mApplyVo.career, mApplyVo.company, mApplyVo.job, mApplyVo.skills, mApplyVo.introduction, photoId, new ExecuteCallback<User>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                closeProgressBar();
                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
            }

            @Override
            public void onSuccess(User resObject) {
                SoftKeyboardUtil.closeSoftKeyboard(ApplyAuthorStep2Activity.this);
                Intent intent = new Intent();
                intent.setClass(ApplyAuthorStep2Activity.this, ApplyAuthorStep3Activity.class);
                startActivity(intent);
                // Finishing removes the form from the back stack, so leaving step 3 does not
                // return to it.
                finish();
                startSlideAnimation();
            }

            @Override
            public void onCancel() {
                closeProgressBar();
                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
            }
        });
        HttpClient.addAsyncRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7251 and 9123 are the image pick request codes used by ChooseImageDialog
        if (resultCode == Activity.RESULT_OK && (requestCode == PickImageHelper.CAPTURE_IMG || requestCode == PickImageHelper.SELECT_IMG)) {
            Uri uri = PickImageHelper.getInstance().parseDataToUri(data);
            // The content Uri is turned into a file path, because validate and the upload both
            // work with mApplyVo.photo as a path.
            mApplyVo.photo = ImageUtils.getRealFilePath(this, uri);
            GlideUtils.getFileBuilder(this).load(mApplyVo.photo).centerCrop().into(mPhotoIv);
            mPhotoIv.setVisibility(View.VISIBLE);
        }
    }
}
