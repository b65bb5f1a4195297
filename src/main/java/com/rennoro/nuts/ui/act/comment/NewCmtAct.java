/*
 * Lets the user write a comment with up to three pictures on a resource whose type and id come
 * from the launching intent. Pictures arrive from the album picker (request 233) or the camera
 * (request 10002). showPics fills the three thumbnail slots from locPicPaths, and savePics writes
 * PNG copies in the background into savePaths. The submit action in the title bar is armed only
 * while the trimmed text is non-empty and shorter than 500 characters. Tapping it uploads any
 * copies first, then newCmt sends the text and image ids to one of five NutsLoading calls chosen
 * by type, posts a CmtEvent and finishes.
 */
package com.rennoro.nuts.ui.act.comment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.event.CmtEvent;
import com.rennoro.nuts.event.PicPreviewEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.FileUpLoad;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.dialog.SelectPicDialogFgm;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.SoftKeyboardUtil;
import com.rennoro.nuts.ui.widget.SquaredImageView;
import com.rennoro.nuts.ui.widget.SquaredRelativeLayout;
import com.rennoro.nuts.util.LocalImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewCmtAct extends BaseAct implements View.OnClickListener, TextWatcher, SelectPicDialogFgm.OnSelectPicListener {

    @BindView(R.id.cmt_content)
    EditText mCmtContent;
    @BindView(R.id.cmt_img1_plus)
    SquaredImageView mCmtImg1Plus;
    @BindView(R.id.cmt_img1)
    SquaredImageView mCmtImg1;
    @BindView(R.id.cmt_img2_plus)
    SquaredImageView mCmtImg2Plus;
    @BindView(R.id.cmt_img2)
    SquaredImageView mCmtImg2;
    @BindView(R.id.cmt_img3_plus)
    SquaredImageView mCmtImg3Plus;
    @BindView(R.id.cmt_img3)
    SquaredImageView mCmtImg3;
    @BindView(R.id.cmt_img1_shadow)
    SquaredImageView mCmtImg1Shadow;
    @BindView(R.id.cmt_img2_shadow)
    SquaredImageView mCmtImg2Shadow;
    @BindView(R.id.cmt_img3_shadow)
    SquaredImageView mCmtImg3Shadow;
    @BindView(R.id.cmt_img3_layout)
    SquaredRelativeLayout mCmtImg3Layout;
    @BindView(R.id.cmt_img2_layout)
    SquaredRelativeLayout mCmtImg2Layout;
    @BindView(R.id.cmt_img1_layout)
    SquaredRelativeLayout mCmtImg1Layout;
    @BindView(R.id.cmt_count)
    TextView cmt_count;
    @BindView(R.id.cmt_count_all)
    TextView cmt_count_all;
    /**
     * Resource kind taken from the intent; newCmt maps 1 to 5 onto different request methods, and
     * 0, the default when the extra is absent, makes onCreate close the screen.
     */
    private int type;
    /**
     * Only forwarded into the CmtEvent posted after a successful submit.
     */
    private boolean detail;
    private String tId;
    /**
     * Paths of the PNG copies written by savePics. These are what get uploaded, what preview
     * shows, and what limits how many more photos the picker may return.
     */
    private ArrayList<String> savePaths = new ArrayList<>();
    /**
     * Paths used to draw the thumbnails: originals from the picker or camera, or the preview's
     * list after a PicPreviewEvent. While a save is still running this list can be longer than
     * savePaths.
     */
    private ArrayList<String> locPicPaths = new ArrayList<>();
    /**
     * Non-empty when replying to someone; its name becomes the hint and its id is sent for types 1
     * to 3.
     */
    private UserModel replyUser;
    /**
     * Output URI handed to the camera, kept so onActivityResult can fall back to it when the
     * result carries no data.
     */
    private Uri mTempPhotoUri;
    boolean isColumn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detail = getExtra("intent_detail", false);
        type = getExtra("intent_cmt_resource_type", 0);
        tId = getExtra("intent_cmt_resource_id", "");
        isColumn = getExtra("extra_txt", false);
        // The check runs before setContentView, so a rejected launch never inflates the layout or
        // registers with EventBus; onDestroy therefore checks registration before unregistering.
        if (type == 0 || CheckTool.isEmpty(tId)) {
            NutsToastUtil.toast(this.getTopActivity(), "暂无数据");
            finish();
            return;
        }
        replyUser = getExtra("intent_cmt_reply_user", new UserModel());
        setContentView(R.layout.act_new_cmt);
        // Registered so onEvent receives PicPreviewEvent from the preview screen.
        EventBus.getDefault().register(this);

        if (isColumn) {
            SpannableString ss = new SpannableString("我誓死捍卫你说话的权力。但是我保留筛选的权力");
            mCmtContent.setHint(new SpannedString(ss));
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    protected void setHeader() {
        setTitle("写留言", Color.parseColor("#333333"));
        setLeftDefaultBack();
        setRightText("提交", R.color.cmt_column, null);
        showTitleLine(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: new paths are appended to the originals and all thumbnails are redrawn,
        // but only the newly picked photos are copied, so earlier copies are not written twice.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {

            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (!CheckTool.isEmpty(photos)) {

                locPicPaths.addAll(photos);
                showPics(locPicPaths);
                savePics(photos);
            }
        }

        // Camera result: when the intent has no data URI, the URI given as EXTRA_OUTPUT is used.
        // When there is no intent at all, the same URI is used directly.
        if (resultCode == RESULT_OK && requestCode == 10002) {

            if (data != null) {
                if (data.getData() == null) {
                    data.setData(mTempPhotoUri);
                }
                // getPath on the URI is taken as the image file path for both thumbnail and copy.
                locPicPaths.add(data.getData().getPath());
                showPics(locPicPaths);
                savePics(new ArrayList<String>() {{
                    add(data.getData().getPath());
                }});
            } else {
                String localPath = mTempPhotoUri.getPath();
                locPicPaths.add(localPath);
                showPics(locPicPaths);
                List<String> strings = new ArrayList<>();
                strings.add(localPath);
                savePics(strings);
            }
        }
    }

    @Override
    protected void initWidget() {
        try {
            // Empties the picture folder so copies left by an earlier visit are not mixed with
            // this one's.
            LocalImageUtil.forceDelete(new File(PICTURE_PATH));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A reply shows "@name " as the hint; otherwise a plain prompt is used.
        mCmtContent.setHint(CheckTool.isEmpty(replyUser) ? "发表评论..." : "@" + replyUser.getName() + " ");
        Editable editable = mCmtContent.getText();
        mCmtContent.setSelection(editable.length());
    }

    @Override
    protected void setWidgetState() {
        // Text changes drive afterTextChanged, which decides whether submitting is possible.
        // Shadow views get no listener.
        mCmtContent.addTextChangedListener(this);
        mCmtImg1Plus.setOnClickListener(this);
        mCmtImg1.setOnClickListener(this);

        mCmtImg2.setOnClickListener(this);
        mCmtImg2Plus.setOnClickListener(this);

        mCmtImg3.setOnClickListener(this);
        mCmtImg3Plus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every plus slot opens the same picker dialog. Tapping a shown image opens preview at
        // that slot's index, which matches its position in savePaths.
        switch (v.getId()) {
            case R.id.cmt_img1_plus:
                showTakePic();
                break;

            case R.id.cmt_img2_plus:
                showTakePic();
                break;

            case R.id.cmt_img3_plus:
                showTakePic();
                break;

            case R.id.cmt_img1:
                picPreview(0);
                break;

            case R.id.cmt_img2:
                picPreview(1);
                break;

            case R.id.cmt_img3:
                picPreview(2);
                break;
        }
    }

    /**
     * Installed as the right title action only by afterTextChanged, so it runs only for non-empty
     * text under 500 characters.
     */
    public View.OnClickListener titleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With pictures, the comment is sent only after every copy has an uploaded id. Without
            // pictures it is sent at once with null ids.
            if (!CheckTool.isEmpty(savePaths)) {


                DialogUtil.getInstance().startProgressBar(NewCmtAct.this);
                // Files are built from savePaths, so photos whose copies are still being written
                // are not included.
                List<File> files = new ArrayList<File>();
                final List<String> imageIds = new ArrayList<>();
                for (int i = 0; i < savePaths.size(); i++) {
                    files.add(new File(savePaths.get(i)));
                }
                FileUpLoad.getInstance().upLoadImage(getApplicationContext(), files, new FileUpLoad.FileUploadCallback<String>() {
                    @Override
                    public void onSuccess(String path, String result) {
                        // Ids are added in the order callbacks arrive. With three copies, newCmt
                        // runs on the third success.
                        imageIds.add(result);
                        if (imageIds.size() == savePaths.size()) {
                            newCmt(imageIds);
                        }
                    }

                    @Override
                    public void onFailed(String path, String errorMsg) {
                        // A failed upload closes the progress bar and leaves imageIds short, so
                        // the comment is not sent.
                        DialogUtil.getInstance().closeProgressBar();
                    }
                });


            } else {

                DialogUtil.getInstance().startProgressBar(NewCmtAct.this);
                newCmt(null);
            }
        }
    };

    /**
     * The temp URI is created before the capture intent starts so onActivityResult can read it
     * back. Without camera permission only a toast is shown.
     */
    private void showCamera() {
        requestPermission(new PermissionCallback() {
            @Override
            public void requestP(boolean own) {
                if (own) {
                    mTempPhotoUri = LocalImageUtil.createTempImageUri(SampleApplicationLike.context);
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mTempPhotoUri);
                    startActivityForResult(captureIntent, 10002);
                } else {
                    NutsToastUtil.toast(getTopActivity(), "没有照相机权限，请更改手机权限设置");
                }
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * The keyboard is closed first so it does not cover the dialog. The dialog calls back
     * onAlbumClick or onCameraClick.
     */
    private void showTakePic() {
        SoftKeyboardUtil.closeSoftKeyboard(this);
        SelectPicDialogFgm.newInstance(this).show(getSupportFragmentManager(), "select_pic_dialog");
    }

    /**
     * Shows one thumbnail per path followed by a single plus slot. Example: two paths show images
     * 1 and 2, put the plus in slot 3, and keep slot 3 visible. With none, slots 2 and 3 are
     * INVISIBLE rather than GONE, so they still keep their space. Sizes above three match no
     * branch and leave the views as they were.
     */
    private void showPics(List<String> pics) {
        if (pics.size() == 0) {
            mCmtImg1.setVisibility(View.GONE);
            mCmtImg1Shadow.setVisibility(View.GONE);
            mCmtImg1Plus.setVisibility(View.VISIBLE);
            mCmtImg2Layout.setVisibility(View.INVISIBLE);
            mCmtImg3Layout.setVisibility(View.INVISIBLE);
        } else if (pics.size() == 1) {
            mCmtImg1.setVisibility(View.VISIBLE);
            mCmtImg1Shadow.setVisibility(View.VISIBLE);
            mCmtImg1Plus.setVisibility(View.GONE);

            mCmtImg2.setVisibility(View.GONE);
            mCmtImg2Shadow.setVisibility(View.GONE);
            mCmtImg2Plus.setVisibility(View.VISIBLE);
            mCmtImg2Layout.setVisibility(View.VISIBLE);
            mCmtImg3Layout.setVisibility(View.INVISIBLE);
            ImageLoading.getInstance().loadSmallImage(this, mCmtImg1, pics.get(0));
        } else if (pics.size() == 2) {
            mCmtImg1.setVisibility(View.VISIBLE);
            mCmtImg1Shadow.setVisibility(View.VISIBLE);
            mCmtImg1Plus.setVisibility(View.GONE);

            mCmtImg2.setVisibility(View.VISIBLE);
            mCmtImg2Shadow.setVisibility(View.VISIBLE);
            mCmtImg2Plus.setVisibility(View.GONE);
            mCmtImg2Layout.setVisibility(View.VISIBLE);

            mCmtImg3.setVisibility(View.GONE);
            mCmtImg3Shadow.setVisibility(View.GONE);
            mCmtImg3Plus.setVisibility(View.VISIBLE);
            mCmtImg3Layout.setVisibility(View.VISIBLE);

            ImageLoading.getInstance().loadSmallImage(this, mCmtImg1, pics.get(0));
            ImageLoading.getInstance().loadSmallImage(this, mCmtImg2, pics.get(1));
        }
        // A separate if, not else-if, but the sizes are exclusive so at most one branch runs.
        if (pics.size() == 3) {
            mCmtImg1.setVisibility(View.VISIBLE);
            mCmtImg1Shadow.setVisibility(View.VISIBLE);
            mCmtImg1Plus.setVisibility(View.GONE);

            mCmtImg2.setVisibility(View.VISIBLE);
            mCmtImg2Shadow.setVisibility(View.VISIBLE);
            mCmtImg2Plus.setVisibility(View.GONE);
            mCmtImg2Layout.setVisibility(View.VISIBLE);

            mCmtImg3.setVisibility(View.VISIBLE);
            mCmtImg3Shadow.setVisibility(View.VISIBLE);
            mCmtImg3Plus.setVisibility(View.GONE);
            mCmtImg3Layout.setVisibility(View.VISIBLE);

            ImageLoading.getInstance().loadSmallImage(this, mCmtImg1, pics.get(0));
            ImageLoading.getInstance().loadSmallImage(this, mCmtImg2, pics.get(1));
            ImageLoading.getInstance().loadSmallImage(this, mCmtImg3, pics.get(2));
        }
    }

    /**
     * Image taps are disabled until the copies exist, so preview cannot open on a savePaths that
     * lacks them.
     */
    private void savePics(final List<String> paths) {
        previewEnable(false);
        new AsyncTask<Void, Void, Void>() {
            private final List<String> saved = new ArrayList<>();

            @Override
            protected Void doInBackground(Void... params) {
                // Each file is decoded and written back as PNG under Constants.PICTURE_PATH. The
                // name is the index within this batch plus the current millis, for example
                // 1_123456789.png, so names within one batch differ by index.
                for (int i = 0; i < paths.size(); i++) {
                    Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i));
                    String name = i + "_" + System.currentTimeMillis() + ".png";
                    LocalImageUtil.saveBitmap(bitmap, Constants.PICTURE_PATH + "/" + name);
                    saved.add(Constants.PICTURE_PATH + "/" + name);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after all copies are written. New copies are appended
                // after the earlier ones, in the same order as paths.
                savePaths.addAll(saved);
                previewEnable(true);
            }
        }.execute();
    }

    private void selectPics() {
        requestPermission(new PermissionCallback() {
                              @Override
                              public void requestP(boolean own) {
                                  if (own) {
                                      // The limit counts saved copies. Example: with one copy
                                      // already saved, the picker allows up to two more. Request
                                      // code 233 is the one onActivityResult checks.
                                      PhotoPicker.builder()
                                              .setPhotoCount(3 - savePaths.size())
                                              .setShowCamera(false).setShowGif(false)
                                              .setPreviewEnabled(true)
                                              .start(NewCmtAct.this, 233);
                                  } else {
                                      // Without storage permission only a toast is shown and the
                                      // picker is not opened.
                                      NutsToastUtil.toast(getTopActivity(), "没有存储权限，请更改手机权限设置");
                                  }
                              }
                          }
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * 监听信息变化
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The counter shows the trimmed length, for example "  hi  " gives 2. Empty text shows the
     * submit label with a null listener, so tapping does nothing. At 500 or more only the total
     * counter is recoloured and the right text keeps its previous state. Anything else attaches
     * titleListener.
     */
    @Override
    public void afterTextChanged(Editable s) {

        cmt_count.setText("" + s.toString().trim().length());
        if (s.toString().trim().length() <= 0) {
            String html = "<b>提交</b>";
            setRightText(Html.fromHtml(html), R.color.column_sub_color, null);
        } else if (s.toString().trim().length() >= 500) {
            cmt_count_all.setTextColor(getResources().getColor(R.color.column_sub_color));
        } else {
            String html = "<b>提交</b>";
            setRightText(Html.fromHtml(html), R.color.column_sub_color, titleListener);
        }
    }

    /**
     * 提交新评论
     *
     * @param imagesIds
     */
    private void newCmt(List<String> imagesIds) {


        if (type == 1) {
            final String trim = mCmtContent.getText().toString().trim();
            NutsLoading.getInstance().articleNewCmt(getApplicationContext(), tId, trim, imagesIds, !CheckTool.isEmpty(replyUser) ? replyUser.getId() : null, new RequestCallback() {
                @Override
                public void requestCallBack(boolean localData, int code, Object result, String err) {
                    // The progress bar is closed before the result is checked, so it disappears on
                    // success and on failure.
                    DialogUtil.getInstance().closeProgressBar();
                    if (NutsRequest.REQUEST_OK == code) {
                        NutsToastUtil.toast(getTopActivity(), "评论成功");
                        long now = System.currentTimeMillis();
                        String dateStr = DateUtils.getDateStr(now, DateUtils.FORMATOR_YMD_3);
                        // Success tells listeners about the new comment, with today's date
                        // formatted by FORMATOR_YMD_3, and closes the screen.
                        EventBus.getDefault().post(new CmtEvent(type, CmtEvent.NEW, detail, true, trim, dateStr));
                        finish();
                    } else {
                        // NET_ERROR gets no failure toast here. Other failure codes show one and
                        // keep the screen open so the user can retry.
                        if (code != NutsRequest.NET_ERROR) {
                            NutsToastUtil.toast(getTopActivity(), "评论失败");
                        }
                    }
                }
            });
        } else if (type == 2) {
            final String trim = mCmtContent.getText().toString().trim();
            NutsLoading.getInstance().activityNewCmt(getApplicationContext(), tId, trim, imagesIds, !CheckTool.isEmpty(replyUser) ? replyUser.getId() : null, new RequestCallback() {
                @Override
                public void requestCallBack(boolean localData, int code, Object result, String err) {
                    DialogUtil.getInstance().closeProgressBar();
                    if (NutsRequest.REQUEST_OK == code) {
                        NutsToastUtil.toast(getTopActivity(), "评论成功");
                        long now = System.currentTimeMillis();
                        String dateStr = DateUtils.getDateStr(now, DateUtils.FORMATOR_YMD_3);
                        EventBus.getDefault().post(new CmtEvent(type, CmtEvent.NEW, detail, true, trim, dateStr));
                        finish();
                    } else {
                        if (code != NutsRequest.NET_ERROR) {
                            NutsToastUtil.toast(getTopActivity(), "评论失败");
                        }
                    }
                }
            });
        } else if (type == 3) {
            final String trim = mCmtContent.getText().toString().trim();
            NutsLoading.getInstance().artNewCmt(getApplicationContext(), tId, trim, imagesIds, !CheckTool.isEmpty(replyUser) ? replyUser.getId() : null, new RequestCallback() {
                @Override
                public void requestCallBack(boolean localData, int code, Object result, String err) {
                    DialogUtil.getInstance().closeProgressBar();
                    if (NutsRequest.REQUEST_OK == code) {
                        NutsToastUtil.toast(getTopActivity(), "评论成功");
                        long now = System.currentTimeMillis();
                        String dateStr = DateUtils.getDateStr(now, DateUtils.FORMATOR_YMD_3);
                        EventBus.getDefault().post(new CmtEvent(type, CmtEvent.NEW, detail, true, trim, dateStr));
                        finish();
                    } else {
                        if (code != NutsRequest.NET_ERROR) {
                            NutsToastUtil.toast(getTopActivity(), "评论失败");
                        }
                    }
                }
            });
        } else if (type == 4) {
            final String trim = mCmtContent.getText().toString().trim();
            // Same result handling as the branches above, but no reply id is passed.
            NutsLoading.getInstance().sendForumCmtTop(getApplicationContext(), tId, trim, imagesIds, null, new RequestCallback() {
                @Override
                public void requestCallBack(boolean localData, int code, Object result, String err) {
                    DialogUtil.getInstance().closeProgressBar();
                    if (NutsRequest.REQUEST_OK == code) {
                        NutsToastUtil.toast(getTopActivity(), "评论成功");
                        long now = System.currentTimeMillis();
                        String dateStr = DateUtils.getDateStr(now, DateUtils.FORMATOR_YMD_3);
                        EventBus.getDefault().post(new CmtEvent(type, CmtEvent.NEW, detail, true, trim, dateStr));
                        finish();
                    } else {
                        if (code != NutsRequest.NET_ERROR) {
                            NutsToastUtil.toast(getTopActivity(), "评论失败");
                        }
                    }
                }
            });
        } else if (type == 5) {
            final String trim = mCmtContent.getText().toString().trim();
            // Same result handling as the branches above, but no reply id is passed.
            NutsLoading.getInstance().sendForumCmt(getApplicationContext(), tId, trim, imagesIds, null, new RequestCallback() {
                @Override
                public void requestCallBack(boolean localData, int code, Object result, String err) {
                    DialogUtil.getInstance().closeProgressBar();
                    if (NutsRequest.REQUEST_OK == code) {
                        NutsToastUtil.toast(getTopActivity(), "评论成功");
                        long now = System.currentTimeMillis();
                        String dateStr = DateUtils.getDateStr(now, DateUtils.FORMATOR_YMD_3);
                        EventBus.getDefault().post(new CmtEvent(type, CmtEvent.NEW, detail, true, trim, dateStr));
                        finish();
                    } else {
                        if (code != NutsRequest.NET_ERROR) {
                            NutsToastUtil.toast(getTopActivity(), "评论失败");
                        }
                    }
                }
            });
        }


    }

    /**
     * The preview receives the saved copies, not the originals, along with the tapped slot's
     * index.
     */
    private void picPreview(int index) {
        Intent intent = new Intent(getApplicationContext(), ImagePreviewAct.class);
        intent.putExtra("local_image_list", savePaths);
        intent.putExtra("image_index", index);
        startActivity(intent);
    }


    /**
     * Toggles only the three image views; the plus slots stay clickable.
     */
    private void previewEnable(boolean b) {
        mCmtImg1.setEnabled(b);
        mCmtImg2.setEnabled(b);
        mCmtImg3.setEnabled(b);
    }

    /**
     * Replaces both lists with the preview's paths, so afterwards thumbnails are also drawn from
     * those paths and the two lists match.
     */
    @Subscribe
    public void onEvent(PicPreviewEvent event) {
        locPicPaths.clear();
        locPicPaths.addAll(event.getPics());

        savePaths.clear();
        savePaths.addAll(event.getPics());

        showPics(locPicPaths);
    }

    /**
     * Album choice from the picture dialog.
     */
    @Override
    public void onAlbumClick() {
        selectPics();
    }

    /**
     * Camera choice from the picture dialog.
     */
    @Override
    public void onCameraClick() {
        showCamera();
    }

    /**
     * Turns a URI into a file path. A URI with no scheme or a file scheme gives its path directly.
     * A content URI is queried for the image DATA column of its first row. Any other scheme, or a
     * query that returns no row or lacks that column, gives null.
     */
    public String getRealFilePath(Uri uri) {
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }
}
