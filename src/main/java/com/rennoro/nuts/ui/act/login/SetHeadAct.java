/*
 * Lets a newly registered user pick an avatar, upload it and save it to the profile. Tapping the
 * image opens SelectPicDialogFgm, whose album or camera callback asks for the storage or camera
 * permission and then launches ImagePickActivity for a square 300 by 300 result under request code
 * 10001. onActivityResult uploads the picked file with FileUpLoad and, on success, sends the
 * returned value as the icon in an updateProfile call. Only when that call succeeds is the image
 * shown, an UpdateEvent posted and the confirm button enabled. The right header text, the back key
 * and the confirm button each just finish the screen.
 */
package com.rennoro.nuts.ui.act.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.UpdateEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.FileUpLoad;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.imagepicker.ImagePickActivity;
import com.rennoro.nuts.ui.dialog.SelectPicDialogFgm;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置头像
 */

public class SetHeadAct extends BaseAct implements View.OnClickListener, SelectPicDialogFgm.OnSelectPicListener {

    // id
    @BindView(R.id.set_head_name)
    TextView mSetHeadName; // 昵称
    @BindView(R.id.set_head_image)
    ImageView mSetHeadImage; // 头像
    @BindView(R.id.set_head_btn)
    TextView mSetHeadBtn; // 确定

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_head);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.set_head_image);
        showTitleLine(true);
        // Passing this as the listener routes taps on the right header text to onClick(View)
        // below.
        setRightText(R.string.pass, R.color.colorSelected, this); // 右边跳过
    }

    @Override
    protected void initWidget() {
        // Fills the nickname from the launching intent into the choice_head_image string, with an
        // empty string given as the default.
        mSetHeadName.setText(ResourceUtil.getString(R.string.choice_head_image, getExtra("nickname", "")));
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick leaves the current image and button state
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // 10001 is the request code that both onAlbumClick and onCameraClick pass to
                    // startActivityForResult.
                    case 10001:
                        // OK
                        if (CheckTool.isEmpty(data.getData()) || CheckTool.isEmpty(data.getData().getPath())) {
                            // A result without a usable path disables the confirm button and skips
                            // the upload, before any progress bar is opened.
                            mSetHeadBtn.setEnabled(false);
                            return;
                        }
                        // upLoadImage takes a list, so the single picked file is wrapped in one.
                        List<File> icon = new ArrayList<>();
                        icon.add(new File(data.getData().getPath()));
                        // This progress bar stays open across both network calls and is closed in
                        // requestCallBack or in onFailed, not when the upload alone finishes.
                        DialogUtil.getInstance().startProgressBar(SetHeadAct.this);
                        FileUpLoad.getInstance().upLoadImage(getApplicationContext(), icon, new FileUpLoad.FileUploadCallback<String>() {
                            @Override
                            public void onSuccess(String s, String s2) {
                                // A fresh UserModel carrying only the icon, taken from the second
                                // value the upload returns.
                                UserModel model = new UserModel();
                                model.setIcon(s2);
                                NutsLoading.getInstance().updateProfile(getApplicationContext(), model, new RequestCallback() {
                                    @Override
                                    public void requestCallBack(boolean localData, int resultCode, Object result, String sMessage) {
                                        DialogUtil.getInstance().closeProgressBar();
                                        // Any non-OK result disables confirm; the toast is skipped
                                        // for NET_ERROR, so a network failure shows no failure
                                        // message here.
                                        if (NutsRequest.REQUEST_OK != resultCode) {
                                            mSetHeadBtn.setEnabled(false);
                                            if (resultCode != NutsRequest.NET_ERROR) {
                                                NutsToastUtil.toast(SetHeadAct.this, "\u4fee\u6539\u5931\u8d25");
                                            }
                                        } else {
                                            // The preview comes from the local file and is only
                                            // set after the profile update has succeeded.
                                            mSetHeadImage.setImageURI(Uri.fromFile(new File(data.getData().getPath())));
                                            // Tells EventBus subscribers that the user's profile
                                            // changed.
                                            EventBus.getDefault().post(new UpdateEvent());
                                            mSetHeadBtn.setEnabled(true);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String s, String s2) {
                                DialogUtil.getInstance().closeProgressBar();
                                // An upload failure disables confirm without showing a toast.
                                mSetHeadBtn.setEnabled(false);
                            }
                        });

                        break;
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.set_head_image, R.id.set_head_btn})
    public void onContentClick(View v) {
        // Both ids are bound to this method through @OnClick, so the switch tells them apart by
        // view id.
        switch (v.getId()) {
            case R.id.set_head_btn:
                finish();
                break;
            case R.id.set_head_image:
                // Passing this makes the dialog call back onAlbumClick or onCameraClick below.
                SelectPicDialogFgm dialogFgm = SelectPicDialogFgm.newInstance(this);
                dialogFgm.show(getSupportFragmentManager(), "select_pic_dialog");
                break;
        }
    }

    @Override
    public void onClick(View v) { // 右边
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Opens HomeAct, then closes this screen so back does not return here.
     */
    private void startHome() {
        startActivity(HomeAct.class);
        finish();
    }

    @Override
    public void onAlbumClick() {
        // requestP receives whether WRITE_EXTERNAL_STORAGE was granted, and the picker opens in
        // album mode only if it was.
        requestPermission(new PermissionCallback() {
            @Override
            public void requestP(boolean permission) {
                if (permission) {
                    // aspectRatio(1, 1) together with outputSize(300, 300) asks for a square 300
                    // by 300 image.
                    ImagePickActivity.IntentBuilder builder = new ImagePickActivity.IntentBuilder(SetHeadAct.this).aspectRatio(1, 1).outputSize(300, 300).pickImage();
                    startActivityForResult(builder.build(), 10001);
                } else {
                    NutsToastUtil.toast(getTopActivity(), "\u6ca1\u6709\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u66f4\u6539\u624b\u673a\u6743\u9650\u8bbe\u7f6e");
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onCameraClick() {
        // Same flow as onAlbumClick, but gated on the CAMERA permission and opening the picker
        // with takePhoto.
        requestPermission(new PermissionCallback() {
            @Override
            public void requestP(boolean permission) {
                if (permission) {
                    ImagePickActivity.IntentBuilder builder = new ImagePickActivity.IntentBuilder(SetHeadAct.this).aspectRatio(1, 1).outputSize(300, 300).takePhoto();
                    startActivityForResult(builder.build(), 10001);
                } else {
                    NutsToastUtil.toast(getTopActivity(), "\u6ca1\u6709\u7167\u76f8\u673a\u6743\u9650\uff0c\u8bf7\u66f4\u6539\u624b\u673a\u6743\u9650\u8bbe\u7f6e");
                }
            }
        }, Manifest.permission.CAMERA);
    }
}
