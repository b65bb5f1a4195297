/*
 * Shows and edits the logged-in user's profile from a UserModel passed under the "author" extra,
 * and opens the address, about, feedback, phone and password screens. initWidget fills the avatar,
 * name, signature, cache size and phone row from that model. The header's save text runs saveInfo,
 * which uploads a newly picked avatar first when there is one, then sends the profile update.
 * Avatar picking goes through SelectPicDialogFgm: its album and camera callbacks start
 * ImagePickActivity with request code 10001, and onActivityResult stores the returned path in
 * selectPicPath for saveInfo. Clearing the cache and logging out each wait for a confirmation
 * dialog, and a successful save or logout posts an EventBus event before the screen finishes.
 */
package com.rennoro.nuts.ui.act.me.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.hyphenate.chat.ChatClient;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.FileUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.LogoutEvent;
import com.rennoro.nuts.event.UpdateEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.FileUpLoad;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.address.ManagerAddressAct;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.imagepicker.ImagePickActivity;
import com.rennoro.nuts.ui.act.me.about.AboutAct;
import com.rennoro.nuts.ui.act.me.editphone.BoundPhoneAct;
import com.rennoro.nuts.ui.act.me.editphone.EditPwdAct;
import com.rennoro.nuts.ui.dialog.SelectPicDialogFgm;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.DataCleanUtil;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnSelectPicListener so the picture dialog can call back into onAlbumClick and
 * onCameraClick.
 */
public class SettingAct extends BaseAct implements SelectPicDialogFgm.OnSelectPicListener {

    @BindView(R.id.setting_user_icon)
    ImageView mSettingUserIcon;
    @BindView(R.id.setting_user_icon_layout)
    LinearLayout mSettingUserIconLayout;
    @BindView(R.id.setting_user_name)
    EditText mSettingUserName;
    @BindView(R.id.setting_user_desc)
    EditText mSettingUserDesc;
    @BindView(R.id.setting_addr_layout)
    LinearLayout mSettingAddrLayout;
    @BindView(R.id.setting_clear_cache_layout)
    LinearLayout mSettingClearCacheLayout;
    @BindView(R.id.setting_about_nuts_layout)
    LinearLayout mSettingAboutNutsLayout;
    @BindView(R.id.setting_suggest_layout)
    LinearLayout mSettingSuggestLayout;
    @BindView(R.id.setting_logout_layout)
    LinearLayout mSettingLogoutLayout;
    @BindView(R.id.setting_bound_phone_layout)
    LinearLayout mSettingBoundPhoneLayout;
    /**
     * Label of the phone row; initWidget sets it to change or bind wording depending on whether
     * the model has a mobile number.
     */
    @BindView(R.id.setting_phone_text)
    TextView mSettingPhoneText;
    @BindView(R.id.setting_edit_pwd_layout)
    LinearLayout mSettingEditPwdLayout;
    /**
     * Shows the cache size reported by DataCleanUtil, and is set to "0.00M" as soon as clearing is
     * confirmed.
     */
    @BindView(R.id.setting_cache_size)
    TextView setting_cache_size;
    /**
     * Shows the bound mobile number, or an empty string when none is bound.
     */
    @BindView(R.id.setting_phone)
    TextView setting_phone;

    /**
     * Profile read from the intent in onCreate; initWidget and the phone-row click read from it,
     * and it is handed on to BoundPhoneAct.
     */
    private UserModel mUserModel;

    /**
     * Local path of the avatar returned by the image picker; stays null until a pick succeeds, and
     * a non-empty value makes saveInfo upload the image before updating the profile.
     */
    private String selectPicPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh UserModel is passed as the fallback argument for when the extra is absent.
        mUserModel = getExtra("author", new UserModel());

        // When the check rejects the model, the activity finishes without ever setting a layout.
        if (CheckTool.isEmpty(mUserModel)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            // 如果获取到 UserModel 对象，则显示当前的界面
            setContentView(R.layout.act_setting);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves selectPicPath and the avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both onAlbumClick and onCameraClick use 10001 as the request code, so album and
                // camera results are handled the same way.
                case 10001:
                    // The returned Uri and its path must both be present; the path is then stored
                    // for upload and previewed in the avatar view at once.
                    if (!CheckTool.isEmpty(data.getData()) && !CheckTool.isEmpty(data.getData().getPath())) {
                        selectPicPath = data.getData().getPath();
                        ImageLoading.getInstance().loadSmallRoundImage(this, mSettingUserIcon, selectPicPath);
                    }
                    break;
            }
        }
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.setting_txt);
        // The header's save text is the only place the profile form is submitted from.
        setRightText(R.string.save, R.color.submit_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        ImageLoading.getInstance().loadSmallRoundImage(this, mSettingUserIcon, mUserModel.getIcon());
        mSettingUserName.setText(mUserModel.getName());
        mSettingUserDesc.setText(mUserModel.getSignature());
        // If the cache cannot be measured, the trace is printed and the size label keeps its
        // layout text.
        try {
            //  读取手机缓存大小
            setting_cache_size.setText(DataCleanUtil.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a non-empty number, the row offers to change it and shows the number; with an empty
        // one, it offers binding and the number text is cleared.
        if (!mUserModel.getMobile().equals("")) {
            mSettingPhoneText.setText("更换手机号");
            // 获取已绑定手机号
            setting_phone.setText(mUserModel.getMobile());
        } else {
            mSettingPhoneText.setText("绑定手机");
            setting_phone.setText("");
        }
    }

    @Override
    protected void setWidgetState() {

    }

    /**
     * One handler serves every clickable row and dispatches on the view id.
     */
    @OnClick({R.id.setting_user_icon_layout, R.id.setting_addr_layout, R.id.setting_clear_cache_layout, R.id.setting_about_nuts_layout, R.id.setting_suggest_layout, R.id.setting_logout_layout, R.id.setting_bound_phone_layout, R.id.setting_edit_pwd_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_user_icon_layout:
                picDialog();
                break;
            case R.id.setting_addr_layout:
                startActivity(ManagerAddressAct.class);
                break;
            case R.id.setting_clear_cache_layout:
                clearCache();
                break;
            case R.id.setting_about_nuts_layout:
                startActivity(AboutAct.class);
                break;
            case R.id.setting_suggest_layout:
                startActivity(SuggestAct.class);
                break;
            case R.id.setting_logout_layout:
                logout();
                break;
            case R.id.setting_bound_phone_layout:
                // BoundPhoneAct receives the whole model under "user", plus a title chosen by the
                // same empty-mobile test that initWidget uses.
                Intent intent = new Intent(this, BoundPhoneAct.class);
                if (mUserModel.getMobile().equals("")) {
                    intent.putExtra("title", "绑定手机号");
                    intent.putExtra("user", mUserModel);
                    startActivity(intent);
                } else {
                    intent.putExtra("title", "更换手机号");
                    intent.putExtra("user", mUserModel);
                    startActivity(intent);
                }
                break;
            case R.id.setting_edit_pwd_layout:
                startActivity(EditPwdAct.class);
                break;
        }
    }

    @OnFocusChange(R.id.setting_user_name)
    void onFocusChange(EditText v, boolean hasFocus) {
        // When the name field gains focus and already holds text, the cursor moves to the end so
        // typing appends to the name instead of starting at the front.
        if (hasFocus && v.getText().length() > 0) {
            v.setSelection(v.getText().length());
        }
    }

    private void picDialog() {
        // The dialog gets this activity as its listener, so the user's choice arrives in
        // onAlbumClick or onCameraClick.
        SelectPicDialogFgm dialogFgm = SelectPicDialogFgm.newInstance(this);
        dialogFgm.show(getSupportFragmentManager(), "select_pic_dialog");
    }

    /**
     * 清理缓存
     */
    private void clearCache(){
        // Only the confirm listener does the clearing; the cancel listener does nothing.
        DialogUtil.getInstance().showOptionDialog(getSupportFragmentManager(), "确定要清除缓存吗?", "清除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置缓存大小为0
                setting_cache_size.setText("0.00M");
                NutsToastUtil.toast(getTopActivity(), "清除完成");
                // 清除缓存
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FileUtils.forceDelete(getCacheDir());
                            // getExternalCacheDir returns null when shared storage is unavailable,
                            // and in that case only the internal cache directory is deleted.
                            if (getExternalCacheDir() != null) {
                                FileUtils.forceDelete(getExternalCacheDir());
                            }
                        } catch (IOException e) {
                            // Deletion errors are only printed; by then the user has already been
                            // told that clearing is complete.
                            e.printStackTrace();
                        }
                    }
                });
                executor.shutdown();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void logout() {
        DialogUtil.getInstance().showOptionDialog(getSupportFragmentManager(), "确定要退出吗?", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar stays up until the server answers, and every branch of the
                // callback closes it first.
                DialogUtil.getInstance().startProgressBar(SettingAct.this);
                NutsLoading.getInstance().logout(getApplicationContext(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean localData, int code, Object result, String err) {
                        DialogUtil.getInstance().closeProgressBar();
                        switch (code) {
                            // On success, the local login user is cleared, the alias set through
                            // SampleApplicationLike is reset to an empty string, the chat client
                            // is logged out, and a LogoutEvent is posted to subscribers before
                            // this screen closes.
                            case NutsRequest.REQUEST_OK:
                                NutsToastUtil.toast(SettingAct.this, "退出成功");
                                UserModel.clearLoginUser();
                                SampleApplicationLike.setAlias("");
                                ChatClient.getInstance().logout(true, null);
                                EventBus.getDefault().post(new LogoutEvent());
                                finish();
                                break;
                            // Network errors close the progress bar but show no toast here.
                            case NutsRequest.NET_ERROR:
                                break;
                            default:
                                NutsToastUtil.toast(SettingAct.this, "请求错误");
                                break;
                        }
                    }
                });
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void saveInfo() {
        // The new UserModel carries only the edited fields: the trimmed nickname and signature,
        // plus the icon when one has been uploaded.
        final UserModel user = new UserModel();
        user.setNick(mSettingUserName.getText().toString().trim());
        user.setSignature(mSettingUserDesc.getText().toString().trim());

        DialogUtil.getInstance().startProgressBar(SettingAct.this);

        // Example: after picking an avatar, selectPicPath is set, so the image is uploaded first
        // and the result string becomes the icon sent by updateProfile; with no pick, the update
        // is sent directly without an icon.
        if (!CheckTool.isEmpty(selectPicPath)) {
            // 有图片文件
            FileUpLoad.getInstance().upLoadImage(getApplicationContext(), selectPicPath, new FileUpLoad.FileUploadCallback<String>() {
                @Override
                public void onSuccess(String path, String result) {
                    user.setIcon(result);
                    NutsLoading.getInstance().updateProfile(getApplicationContext(), user, new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean localData, int code, Object result, String err) {
                            // Closing the progress bar here pairs with the start in saveInfo; the
                            // upload-failure path closes it as well.
                            DialogUtil.getInstance().closeProgressBar();
                            switch (code) {
                                case NutsRequest.REQUEST_OK:
                                    NutsToastUtil.toast(getTopActivity(), "修改成功");
                                    EventBus.getDefault().post(new UpdateEvent());
                                    finish();
                                    break;
                                case NutsRequest.NET_ERROR:
                                    break;
                                default:
                                    NutsToastUtil.toast(SettingAct.this, "修改失败");
                                    break;
                            }
                        }
                    });
                }

                @Override
                public void onFailed(String path, String errorMsg) {
                    // If the upload fails, updateProfile is never called, so the name and
                    // signature edits are not saved either.
                    DialogUtil.getInstance().closeProgressBar();
                    NutsToastUtil.toast(getTopActivity(), "更新失败");
                }
            });
        } else {
            // 没有图片文件
            NutsLoading.getInstance().updateProfile(getApplicationContext(), user, new RequestCallback() {
                @Override
                public void requestCallBack(boolean localData, int code, Object result, String err) {
                    DialogUtil.getInstance().closeProgressBar();
                    switch (code) {
                        case NutsRequest.REQUEST_OK:
                            NutsToastUtil.toast(getTopActivity(), "修改成功");
                            EventBus.getDefault().post(new UpdateEvent());
                            finish();
                            break;
                        case NutsRequest.NET_ERROR:
                            break;
                        default:
                            NutsToastUtil.toast(SettingAct.this, "修改失败");
                            break;
                    }
                }
            });
        }

    }

    @Override
    public void onAlbumClick() {
        // Album picking needs WRITE_EXTERNAL_STORAGE; if that is refused, only a toast is shown.
        requestPermission(new PermissionCallback() {
            @Override
            public void requestP(boolean own) {
                if (own) {
                    ImagePickActivity.IntentBuilder builder = new ImagePickActivity.IntentBuilder(SettingAct.this)
                            .aspectRatio(1, 1)
                            .outputSize(300, 300)
                            .pickImage();
                    // The picker's result comes back to onActivityResult under code 10001, where
                    // the image path is stored and previewed.
                    startActivityForResult(builder.build(), 10001);
                } else {
                    NutsToastUtil.toast(getTopActivity(), "没有存储权限，请更改手机权限设置");
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onCameraClick() {
        // Mirrors onAlbumClick, but requests CAMERA and builds a takePhoto intent; it shares
        // request code 10001.
        requestPermission(new PermissionCallback() {
            @Override
            public void requestP(boolean own) {
                if (own) {
                    ImagePickActivity.IntentBuilder builder = new ImagePickActivity.IntentBuilder(SettingAct.this)
                            .aspectRatio(1, 1)
                            .outputSize(300, 300)
                            .takePhoto();
                    startActivityForResult(builder.build(), 10001);
                } else {
                    NutsToastUtil.toast(getTopActivity(), "没有照相机权限，请更改手机权限设置");
                }
            }
        }, Manifest.permission.CAMERA);
    }
}
