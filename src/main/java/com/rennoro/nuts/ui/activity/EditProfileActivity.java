/*
 * Lets the user edit their profile: the user is loaded from the "id" extra and their nick,
 * signature and icon are shown. Tapping the icon opens ChooseImageDialog; a captured or selected
 * image is cropped square into a new cache file, and that file is uploaded as the profile image.
 * The complete button sends the nick and signature in an UpdateProfileRequest and closes the page
 * on success. PickImageHelper state and the crop output URI are carried through instance state,
 * because the activity can be recreated while the camera or cropper is in front.
 */
package com.rennoro.nuts.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.UpdateProfileRequest;
import com.rennoro.nuts.ui.dialog.ChooseImageDialog;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.MyStorage;
import com.rennoro.nuts.util.PickImageHelper;
import com.rennoro.nuts.util.ToastUtil;
import com.rennoro.nuts.util.UpdateImageTools;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.UUID;

public class EditProfileActivity extends BaseActivity {
    TextView mCancelTv;
    EditText mNickEt;
    EditText mSignatureTv;
    ImageView mCompleteIv;
    ImageView mIconIv;
    View mIconContaienr;

    String mUid;
    User mUser;

    private UpdateImageTools mUpdateImageTools;

    UserManager mUserManager = new UserManager();

    protected ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden and the layout supplies its own cancel and complete controls.
        getSupportActionBar().hide();
        mUpdateImageTools = new UpdateImageTools(this);
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onBackPressed() {
        // Back simply closes the page; the finish override below adds the fade.
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void finish() {
        // Every close path (cancel, back, successful save) passes through here, so all of them
        // fade out.
        super.finish();
        ActivityAnimator.fadeAnimation(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a result that arrives after recreation can still be parsed and the crop upload
        // can still find its output file.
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
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // an image was picked, crop it before uploading
                case PickImageHelper.CAPTURE_IMG:
                case PickImageHelper.SELECT_IMG:
                    // Capture and selection share one path: the returned data becomes a source URI
                    // that is sent to the cropper.
                    final Uri inUri = PickImageHelper.getInstance().parseDataToUri(data);
                    startCropImage(inUri);
                    break;

                // The cropper has written to mCropOutPutUri, and that file is what gets uploaded.
                case Crop.REQUEST_CROP:
                    startProgressBar(R.string.common_waiting);
                    mUpdateImageTools.uploadUserProfileImage(mCropOutPutUri, mIconIv, new UpdateImageTools.UploadCallBack<User>() {
                        @Override
                        public void done(Throwable e, User entity) {
                            closeProgressBar();
                            if (e != null) {
                                // On failure the icon of the unchanged mUser is shown again and a
                                // failure toast appears.
                                GlideUtils.displayUserIcon(EditProfileActivity.this, mIconIv, mUser.getIcon());
                                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                            } else {
                                // On success mUser is replaced by the returned user, so a later
                                // failure falls back to the new icon.
                                mUser = entity;
                                GlideUtils.displayUserIcon(EditProfileActivity.this, mIconIv, entity.getIcon());
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Set in startCropImage, read when the crop result arrives, and kept in instance state.
     */
    private Uri mCropOutPutUri;

    private void startCropImage(Uri inUri) {
        // A random UUID file name in the cache image directory gives every crop its own output
        // file; the File built next is only used for the log line.
        String fileName = UUID.randomUUID().toString();
        File file = new File(MyStorage.getCacheImageDir(), fileName);
        LogUtil.i("file " + file.getAbsolutePath());
        mCropOutPutUri = Uri.fromFile(new File(MyStorage.getCacheImageDir(), fileName));
        // asSquare forces a 1:1 crop before the image is uploaded.
        Crop.of(inUri, mCropOutPutUri)
                .asSquare()
                .start(this);
    }


    private void initViews() {
        mCancelTv = (TextView) findViewById(R.id.cancelTv);
        mNickEt = (EditText) findViewById(R.id.nickEt);
        mSignatureTv = (EditText) findViewById(R.id.signatureTv);
        mCompleteIv = (ImageView) findViewById(R.id.completeIv);
        mIconIv = (ImageView) findViewById(R.id.iconIv);
        mIconContaienr = findViewById(R.id.iconContaienr);
    }

    private void initData() {
        mUid = getIntent().getStringExtra("id");
        mUser = mUserManager.load(mUid);

        mNickEt.setText(mUser.getNick());
        mSignatureTv.setText(mUser.getSignature());
        GlideUtils.displayUserIcon(this, mIconIv, mUser.getIcon());
    }

    private void initListeners() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditProfileActivity.this.finish();
            }
        });
        mIconContaienr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseImageDialog dialog = new ChooseImageDialog(EditProfileActivity.this, R.style.Theme_Page_DataSheet);
                dialog.show();
            }
        });
        mCompleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nick and signature are sent exactly as typed, without trimming.
                startProgressBar(R.string.common_waiting);
                UpdateProfileRequest request = new UpdateProfileRequest(EditProfileActivity.this,
                        new ExecuteCallback<User>() {
                            @Override
                            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                ToastUtil.showMessage(MyApp.getContext(),R.string.common_fail);
                                closeProgressBar();
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onSuccess(User user) {
                                closeProgressBar();
                                finish();
                            }
                        });
                request.setNick(mNickEt.getText().toString());
                request.setSignature(mSignatureTv.getText().toString());
                HttpClient.addAsyncRequest(request);
            }
        });
    }
}
