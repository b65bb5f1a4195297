/*
 * Composes a comment, optionally with one picture, for an article or an activity and returns the
 * new comment's id to the caller. The target id, the type (TYPE_ARTICLE by default) and an
 * optional reply user id come from the intent. Picking an image through ChooseImageDialog stores
 * its file path in mChooseImage and swaps the add box for a preview with a delete button. Pressing
 * the right toolbar button uploads that image first, if there is one, then posts the comment with
 * the returned string, or with null when there is no image. sendComment chooses the article or
 * activity request by mCurrentType.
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
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostActivityCommentRequest;
import com.rennoro.nuts.request.PostArticleCommentRequest;
import com.rennoro.nuts.request.PostUpCompressImageRequest;
import com.rennoro.nuts.ui.dialog.ChooseImageDialog;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.ImageUtils;
import com.rennoro.nuts.util.PickImageHelper;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;

public class SendCommentActivity extends BaseActivity {
    /**
     * Values of the "type" extra; any value other than TYPE_ARTICLE is sent as an activity
     * comment.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_ACTIVITY = 1;
    private int mCurrentType;

    View mAddImageContainer;
    View mDeleteImageContainer;
    EditText mInputEt;
    ImageView mImageIv;
    ImageView mDeleteIv;

    String mId;
    String mReplyUserId;

    /**
     * File path of the picked image, or null when none was chosen or it was deleted; it decides
     * whether onRight1Pressed uploads first.
     */
    String mChooseImage;
    int mMaxImageSize;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_send_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 200 dp converted to pixels for the current screen density.
        mMaxImageSize = DensityUtil.dip2px(MyApp.getContext(), 200);
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores PickImageHelper's pick state so that a camera or gallery result can still be
        // read after the screen is recreated.
        PickImageHelper.getInstance().restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PickImageHelper.getInstance().saveState(outState);
    }

    private void initViews() {
        mAddImageContainer = findViewById(R.id.addImageContainer);
        mDeleteImageContainer = findViewById(R.id.deleteImageContainer);
        mInputEt = findViewById(R.id.inputEt);
        mImageIv = findViewById(R.id.imageIv);
        mDeleteIv = findViewById(R.id.deleteIv);
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        mCurrentType = getIntent().getIntExtra("type", TYPE_ARTICLE);
        // Without a "uid" extra, mReplyUserId stays null and is passed as null to the comment
        // request.
        if (getIntent().hasExtra("uid")) {
            mReplyUserId = getIntent().getStringExtra("uid");
        }
    }

    private void initListeners() {
        mAddImageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseImageDialog dialog = new ChooseImageDialog(SendCommentActivity.this, R.style.Theme_Page_DataSheet);
                dialog.show();
            }
        });
        mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing mChooseImage makes the next send skip the image upload.
                mImageIv.setImageBitmap(null);
                mChooseImage = null;
                mDeleteImageContainer.setVisibility(View.GONE);
                mAddImageContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onRight1Pressed() {
        // Only the blank check uses the text here; the comment body is read from the field again
        // when the request is built, untrimmed.
        if (StringUtil.isBlank(mInputEt.getText().toString())) {
            ToastUtil.showMessage(MyApp.getContext(), "请输入评论内容");
        } else {
            startProgressBar(R.string.common_waiting);
            if (mChooseImage != null) {
                // The image upload must finish first, because its returned string is the image
                // value the comment request carries. Cancel and failure both end the send with a
                // failure message.
                HttpClient.addAsyncRequest(new PostUpCompressImageRequest(MyApp.getContext(), mChooseImage, 2 * 1024, 2 * 1024, new ExecuteCallback<String>() {
                    @Override
                    public void onCancel() {
                        closeProgressBar();
                        ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                    }

                    @Override
                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                        closeProgressBar();
                        ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // On this path the progress bar stays up until the comment request reports
                        // back.
                        sendComment(s);
                    }
                }));
            } else {
                sendComment(null);
            }
        }
    }

    private void sendComment(final String image) {
        // Reached either directly with null or after a successful upload with its result string.
        if (mCurrentType == TYPE_ARTICLE) {
            sendArticleComment(image);
        } else {
            sendActivityComment(image);
        }
    }

    private void sendArticleComment(String image) {
        // mReplyUserId is null when no uid extra was given.
        HttpClient.addAsyncRequest(new PostArticleCommentRequest(this, mId, mInputEt.getText().toString(), image, mReplyUserId, new ExecuteCallback<ArticleComment>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                closeProgressBar();
                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
            }

            @Override
            public void onSuccess(ArticleComment comment) {
                SoftKeyboardUtil.closeSoftKeyboard(SendCommentActivity.this);

                // The caller gets the new comment's id under "id" with RESULT_OK.
                Intent data = new Intent();
                data.putExtra("id", comment.getId());
                setResult(RESULT_OK, data);

                finishWithAnimation();
            }
        }));
    }

    private void sendActivityComment(String image) {
        // Same flow as sendArticleComment, but with PostActivityCommentRequest and an
        // ActivityComment result.
        HttpClient.addAsyncRequest(new PostActivityCommentRequest(this, mId, mInputEt.getText().toString(), image, mReplyUserId, new ExecuteCallback<ActivityComment>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                closeProgressBar();
                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
            }

            @Override
            public void onSuccess(ActivityComment comment) {
                SoftKeyboardUtil.closeSoftKeyboard(SendCommentActivity.this);

                Intent data = new Intent();
                data.putExtra("id", comment.getId());
                setResult(RESULT_OK, data);

                finishWithAnimation();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous choice and the containers unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PickImageHelper.CAPTURE_IMG || requestCode == PickImageHelper.SELECT_IMG) {
                // 选图完成，显示所选图片
                Uri uri = PickImageHelper.getInstance().parseDataToUri(data);
                // The content Uri is resolved to a file path, because the upload request in
                // onRight1Pressed is given this path string.
                mChooseImage = ImageUtils.getRealFilePath(this, uri);

                GlideUtils.getFileBuilder(this).load(mChooseImage).centerCrop().into(mImageIv);

                mDeleteImageContainer.setVisibility(View.VISIBLE);
                mAddImageContainer.setVisibility(View.GONE);
            }
        }

    }
}
