/*
 * Shows one image, taken from the intent's url extra, in a zoomable PhotoView loaded through
 * Glide. A tap on the image closes the screen with its animation. A long press opens a save dialog
 * whose save action downloads the image file through Glide on a background thread, copies it to
 * the album and reports the outcome in a toast while a progress bar is shown.
 */
package com.rennoro.nuts.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.ui.dialog.SavePhotoDialog;
import com.rennoro.nuts.util.ImageUtils;
import com.rennoro.nuts.util.ToastUtil;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ZoomImageActivity extends BaseActivity
{
    private PhotoView mImageIv;
    private String mUrl;
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_comment_image;
    }

    SavePhotoDialog mSavePhotoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built before mUrl is read from the intent, which works because onSave
        // reads mUrl only when the user chooses to save.
        mSavePhotoDialog = new SavePhotoDialog(this);
        mSavePhotoDialog.setListener(new SavePhotoDialog.SaveListener() {
            @Override
            public void onSave() {
                startProgressBar();
                new AsyncTask<String, Void, File>() {
                    @Override
                    protected File doInBackground(String... params) {
                        // future.get() blocks until Glide has the file, so it runs in
                        // doInBackground; any exception, including one from saveImageToAlbum,
                        // turns into a null result and the failure toast.
                        FutureTarget<File> future = Glide.with(MyApp.getContext())
                                .load(mUrl)
                                .downloadOnly(0,0);
                        File cacheFile;
                        try {
                            cacheFile = future.get();
                            ImageUtils.saveImageToAlbum(cacheFile.getPath(),ZoomImageActivity.this);
                        } catch (Exception e) {
                            cacheFile = null;
                        }
                        return cacheFile;
                    }

                    @Override
                    protected void onPostExecute(File cacheFile) {
                        super.onPostExecute(cacheFile);

                        if(cacheFile == null)
                        {
                            ToastUtil.showMessage(MyApp.getContext(), "保存失败");
                        }
                        else
                        {
                            ToastUtil.showMessage(MyApp.getContext(), "保存成功");
                        }

                        // Closes the progress bar opened in onSave whatever the outcome.
                        closeProgressBar();
                    }
                }.execute(mUrl);
            }

            @Override
            public void onCancel() {

            }
        });
        mImageIv = (PhotoView) findViewById(R.id.imageIv);
        mUrl = getIntent().getStringExtra("url");
        // The image is scaled to fit inside the view while keeping its aspect ratio.
        GlideUtils.getNetUrlBuilder(this).load(new NetUrl(mUrl)).fitCenter().into(mImageIv);
        mImageIv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finishWithAnimation();
            }
        });

        mImageIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mSavePhotoDialog.show();
                // Returning false leaves the long press unconsumed after the dialog is shown.
                return false;
            }
        });
    }
}
