/*
 * Lets a newly registered user pick, crop and upload a profile picture. Tapping the icon opens
 * ChooseImageDialog. An OK result under PickImageHelper's capture or select codes starts a square
 * crop into a new cache file, and the crop result is uploaded through UpdateImageTools and shown
 * in the icon view. The crop target mCropOutPutUri is shared between starting the crop and
 * uploading it, so it and PickImageHelper's state are kept across recreation while the camera,
 * gallery or crop screen runs. The complete button returns RESULT_OK to the caller.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.dialog.ChooseImageDialog;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.MyStorage;
import com.rennoro.nuts.util.PickImageHelper;
import com.rennoro.nuts.util.ToastUtil;
import com.rennoro.nuts.util.UpdateImageTools;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.UUID;

public class RegisterSetUserIconActivity extends BaseActivity {
    TextView mDescTv;
    ImageView mCompleteIv;
    ImageView mUserIconIv;

    UpdateImageTools mUpdateImageTools;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_register_set_user_icon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUpdateImageTools = new UpdateImageTools(this);
        initViews();
        initListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores both the helper's pick state and the crop target; without the Uri, the crop
        // result would have no file to upload after the activity is recreated.
        PickImageHelper.getInstance().saveState(outState);
        outState.putParcelable("cropOutPutUri", mCropOutPutUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        PickImageHelper.getInstance().restoreState(savedInstanceState);
        mCropOutPutUri = savedInstanceState.getParcelable("cropOutPutUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or crop returns here, leaving the current icon as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PickImageHelper.CAPTURE_IMG || requestCode == PickImageHelper.SELECT_IMG) {
            // 选图完成，开始裁剪
            Uri imageUri = PickImageHelper.getInstance().parseDataToUri(data);
            startCropImage(imageUri);
        }
        // Crop.REQUEST_CROP is the request code the crop library uses for the start call made in
        // startCropImage.
        if (requestCode == Crop.REQUEST_CROP) {
            // 裁剪完成
            startProgressBar(R.string.common_waiting);
            mUpdateImageTools.uploadUserProfileImage(mCropOutPutUri, mUserIconIv, new UpdateImageTools.UploadCallBack<User>() {
                @Override
                public void done(Throwable e, User entity) {
                    closeProgressBar();
                    // On failure the view falls back to the default upload placeholder; on success
                    // it shows the icon URL from the returned user.
                    if (e != null) {
                        mUserIconIv.setImageResource(R.drawable.login_upload_head);
                        ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                    } else {
                        GlideUtils.displayUserIcon(RegisterSetUserIconActivity.this, mUserIconIv, entity.getIcon());
                    }
                }
            });
        }
    }

    String mPhotoPath;
    private Uri mCropOutPutUri;
    ChooseImageDialog mChooseImageDialog;

    private void startCropImage(Uri imagePath) {
        // A random UUID file name gives each crop its own file in the cache image directory, so a
        // new crop does not reuse an earlier file.
        String name = UUID.randomUUID().toString();
        File file = new File(MyStorage.getCacheImageDir(), name);
        LogUtil.i("file " + file.getAbsolutePath());
        mCropOutPutUri = Uri.fromFile(new File(MyStorage.getCacheImageDir(), name));
        // asSquare fixes the crop frame at a 1:1 ratio.
        Crop.of(imagePath, mCropOutPutUri).asSquare().start(this);
    }

    private void initViews() {
        mDescTv = findViewById(R.id.descTv);
        mCompleteIv = findViewById(R.id.completeIv);
        mUserIconIv = findViewById(R.id.userIconIv);

        // The "id" extra names the registered user, whose nickname fills the tip text.
        String uid = getIntent().getStringExtra("id");
        UserManager userManager = new UserManager();
        User user = userManager.load(uid);

        mDescTv.setText(getString(R.string.set_user_icon_tip, user.getNick()));
    }

    private void initListeners() {
        mCompleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives RESULT_OK here when the user finishes, whether or not an
                // icon was uploaded.
                setResult(RESULT_OK);
                finishWithAnimation();
            }
        });
        mUserIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseImageDialog = new ChooseImageDialog(RegisterSetUserIconActivity.this, R.style.Theme_Page_DataSheet);
                mChooseImageDialog.show();
            }
        });
    }
}
