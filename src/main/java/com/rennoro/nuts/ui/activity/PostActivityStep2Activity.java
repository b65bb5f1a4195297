/*
 * Second step of posting an activity: it attaches a cover image, one extra image and a text body
 * to the draft Activity whose id arrives in the intent extra "id". Each piece is a Resource row
 * with a fixed id, made from the activity id plus "_cover", "_image" or "_text". The image and the
 * text are linked through ActivityResourceRelation rows, and the cover through the activity's
 * cover id. Images come back through onActivityResult, where a cover pick first goes through a 4:3
 * crop and the extra image is stored directly. Text is saved when leaving the screen and when
 * moving on, and opening step three needs a cover and non-blank text.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.ActivityResourceRelationManager;
import com.rennoro.nuts.bll.ResourceManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.ActivityResourceRelation;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.dialog.ChooseImageDialog;
import com.rennoro.nuts.util.ImageUtils;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.MyStorage;
import com.rennoro.nuts.util.PickImageHelper;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class PostActivityStep2Activity extends BaseActivity {
    /**
     * mCurrentType holds one of these so that onActivityResult knows which slot the returned image
     * fills. It is set by the tap that opens the chooser.
     */
    private static final int TYPE_CHOOSE_COVER = 0;
    private static final int TYPE_CHOOSE_IMAGE = 1;
    ActivityManager mActivityManager = new ActivityManager();
    ResourceManager mResourceManager = new ResourceManager();
    ActivityResourceRelationManager mActivityResourceRelationManager = new ActivityResourceRelationManager();

    String mId;
    Activity mActivity;
    View mAddCoverContainer;
    View mDeleteCoverIv;
    View mAddImageContainer;
    View mDeleteImageIv;
    ImageView mCoverIv;
    ImageView mImageIv;
    EditText mTextEt;

    /**
     * Null means the slot is empty. On a second pick the existing object is reused, so the same
     * row id is overwritten instead of a new row being added.
     */
    Resource mCoverResource;
    Resource mImageResource;
    Resource mTextResource;

    int mCurrentType;

    /**
     * Target file for the crop. It is kept in a field because the crop result is read from this
     * URI, not from the returned intent.
     */
    private Uri mCropOutPutUri;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_post_activity_step2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initViews, because initViews fills the views from the resources
        // that initData loaded.
        initData();
        initViews();
        initListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The helper state, crop target and slot type are saved because this screen may be
        // recreated while the camera, gallery or crop screen is open. Without them, the later
        // result would lose its file or go to the wrong slot.
        PickImageHelper.getInstance().saveState(outState);
        outState.putParcelable("cropOutPutUri", mCropOutPutUri);
        outState.putInt("currentType", mCurrentType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        PickImageHelper.getInstance().restoreState(savedInstanceState);
        mCropOutPutUri = savedInstanceState.getParcelable("cropOutPutUri");
        // Falls back to the current value when the key is missing.
        mCurrentType = savedInstanceState.getInt("currentType", mCurrentType);
    }

    @Override
    public boolean finishActivity(boolean finish) {
        boolean ret = super.finishActivity(finish);
        if (ret) {
            // Text typed here is also written back when going back to step one, so the draft keeps
            // it if the user returns to this screen.
            initTextResource(mTextEt.getText().toString());
        }
        return ret;
    }

    @Override
    protected void onRight1Pressed() {
        super.onRight1Pressed();
        // The text is saved first so the checks below see the latest input. Blank text deletes the
        // text resource, which makes the second check fail.
        initTextResource(mTextEt.getText().toString());
        if (mCoverResource == null) {
            ToastUtil.showMessage(MyApp.getContext(), "请上传活动封面");
        } else if (mTextResource == null) {
            ToastUtil.showMessage(MyApp.getContext(), "请输入活动内容");
        } else {
            // initData cached the resource list before these rows were added; step 3 reads it again.
            mActivity.resetResource();
            Intent intent = new Intent(this, PostActivityStep3Activity.class);
            intent.putExtra("id", mId);
            startActivityWithAnimation(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the previous picture stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // image picked through PickImageHelper
                case PickImageHelper.CAPTURE_IMG:
                case PickImageHelper.SELECT_IMG:
                    Uri uri = PickImageHelper.getInstance().parseDataToUri(data);
                    // A cover is stored only after the crop result returns, whereas an extra image
                    // is stored from the picked file right away.
                    if (mCurrentType == TYPE_CHOOSE_COVER) {
                        startCropImage(uri);
                    } else {
                        initImageResource(uri);
                        GlideUtils.getFileBuilder(this).load(mImageResource.getUrl()).centerCrop().into(mImageIv);
                    }
                    break;
                case Crop.REQUEST_CROP:
                    // The crop output is the URI set in startCropImage, which may have been
                    // restored after recreation.
                    initCover(mCropOutPutUri);
                    GlideUtils.getUriBuilder(this).load(mCropOutPutUri).centerCrop().into(mCoverIv);
                    break;
            }
        }
    }

    private void startCropImage(Uri pickUri) {
        String uuid = UUID.randomUUID().toString();
        // Each crop gets a random file name in the cache image directory, so a new cover does not
        // overwrite the file that the current cover row points to.
        File outFile = new File(MyStorage.getCacheImageDir(), uuid);
        LogUtil.i("file " + outFile.getAbsolutePath());
        mCropOutPutUri = Uri.fromFile(new File(MyStorage.getCacheImageDir(), uuid));
        // The cropped result arrives in onActivityResult under Crop.REQUEST_CROP.
        Crop.of(pickUri, mCropOutPutUri).withAspect(4, 3).start(this);
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        mActivity = mActivityManager.load(mId);
        mCoverResource = mActivity.getCover();
        List<Resource> resources = mActivity.getResource();
        if (resources != null) {
            // Only the first two linked resources are examined. A tp of 2 is taken as the text and
            // a tp of 0 as the image, and any other value is skipped.
            for (int i = 0; i < 2 && i < resources.size(); i ++) {
                Resource resource = resources.get(i);
                if (resource.getTp() == 2) {
                    mTextResource = resource;
                } else if (resource.getTp() == 0) {
                    mImageResource = resource;
                }
            }
        }
    }

    private void initViews() {
        mAddCoverContainer = findViewById(R.id.addCoverContainer);
        mDeleteCoverIv = findViewById(R.id.deleteCoverIv);
        mAddImageContainer = findViewById(R.id.addImageContainer);
        mDeleteImageIv = findViewById(R.id.deleteImageIv);
        mTextEt = (EditText) findViewById(R.id.textEt);
        mCoverIv = (ImageView) findViewById(R.id.coverIv);
        mImageIv = (ImageView) findViewById(R.id.imageIv);
        // set data
        if (mCoverResource != null) {
            GlideUtils.getFileBuilder(this).load(mCoverResource.getUrl()).centerCrop().into(mCoverIv);
        }
        if (mImageResource != null) {
            GlideUtils.getFileBuilder(this).load(mImageResource.getUrl()).centerCrop().into(mImageIv);
        }
        if (mTextResource != null) {
            mTextEt.setText(mTextResource.getTxt());
        }
    }

    private void initListeners() {
        mAddCoverContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentType = TYPE_CHOOSE_COVER;
                ChooseImageDialog dialog = new ChooseImageDialog(PostActivityStep2Activity.this, R.style.Theme_Page_DataSheet);
                dialog.show();
            }
        });
        mAddImageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentType = TYPE_CHOOSE_IMAGE;
                ChooseImageDialog dialog = new ChooseImageDialog(PostActivityStep2Activity.this, R.style.Theme_Page_DataSheet);
                dialog.show();
            }
        });
        mDeleteImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The relation row is removed before the resource itself, and both are found by
                // the fixed "_image" id. Clearing mImageResource lets the next pick create a fresh
                // row and relation.
                mActivityResourceRelationManager.deleteByActivityIdAndResourceId(mActivity.getId(), mActivity.getId() + "_image");
                mResourceManager.deleteByKey(mActivity.getId() + "_image");
                mImageResource = null;
                GlideUtils.clear(PostActivityStep2Activity.this, mImageIv);
            }
        });
    }

    private void initCover(Uri uri) {
        // size[0] is passed as the width and size[1] as the height, as the setters below use them.
        String filePath = ImageUtils.getRealFilePath(this, uri);
        int[] size = ImageUtils.getImageSize(filePath);
        if (mCoverResource == null) {
            mCoverResource = new Resource();
            mCoverResource.setWidth(size[0]);
            mCoverResource.setHeight(size[1]);
            mCoverResource.setId(mActivity.getId() + "_cover");
            mCoverResource.setUrl(filePath);
            mResourceManager.insertOrReplace(mCoverResource);
            // Only the first cover needs the activity row updated. Later covers reuse the same
            // resource id, so only the resource row is rewritten.
            mActivity.setCoverId(mCoverResource.getId());
            mActivityManager.update(mActivity);
        } else {
            mCoverResource.setUrl(filePath);
            mCoverResource.setWidth(size[0]);
            mCoverResource.setHeight(size[1]);
            mResourceManager.insertOrReplace(mCoverResource);
        }
    }

    private void initImageResource(Uri uri) {
        String filePath = ImageUtils.getRealFilePath(this, uri);
        int[] size = ImageUtils.getImageSize(filePath);
        if (mImageResource == null) {
            mImageResource = new Resource();
            mImageResource.setId(mActivity.getId() + "_image");
            mImageResource.setUrl(filePath);
            mImageResource.setWidth(size[0]);
            mImageResource.setHeight(size[1]);
            mResourceManager.insertOrReplace(mImageResource);
            // The relation is created only along with a new resource. A replaced image keeps its
            // existing link.
            ActivityResourceRelation relation = new ActivityResourceRelation();
            relation.setActivityId(mActivity.getId());
            relation.setResourceId(mImageResource.getId());
            mActivityResourceRelationManager.insertOrReplace(relation);
        } else {
            mImageResource.setUrl(filePath);
            mImageResource.setWidth(size[0]);
            mImageResource.setHeight(size[1]);
            mResourceManager.insertOrReplace(mImageResource);
        }
    }

    private void initTextResource(String content) {
        // Blank or whitespace-only text removes both the relation and the resource, so an emptied
        // field leaves no old text in the draft.
        if (StringUtil.isBlank(content)) {
            mActivityResourceRelationManager.deleteByActivityIdAndResourceId(mActivity.getId(), mActivity.getId() + "_text");
            mResourceManager.deleteByKey(mActivity.getId() + "_text");
            mTextResource = null;
        } else if (mTextResource == null) {
            mTextResource = new Resource();
            mTextResource.setId(mActivity.getId() + "_text");
            mTextResource.setTxt(content);
            // tp 2 lets initData recognise this row as the text when the screen is reopened.
            mTextResource.setTp(2);
            mResourceManager.insertOrReplace(mTextResource);
            ActivityResourceRelation relation = new ActivityResourceRelation();
            relation.setActivityId(mActivity.getId());
            relation.setResourceId(mTextResource.getId());
            mActivityResourceRelationManager.insertOrReplace(relation);
        } else {
            mTextResource.setTxt(content);
            mResourceManager.insertOrReplace(mTextResource);
        }
    }
}
