/*
 * Starts the system gallery picker or a camera capture for a result, and turns the returned Intent
 * into a Uri or a path string. One shared instance holds mTempPhotoUri, the file a capture should
 * write to. captureImage checks for a camera app and builds a timestamped file Uri before making
 * the capture intent, selectImage clears that Uri, and parseDataToUri falls back to it when the
 * result carries no data. saveState and restoreState carry the Uri through a Bundle, so a capture
 * result can still be resolved after the activity is recreated.
 */
package com.rennoro.nuts.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PickImageHelper {
    public static final String TAG = PickImageHelper.class.getSimpleName();

    /**
     * Request codes passed to startActivityForResult; compare them with the requestCode in
     * onActivityResult to tell a capture result from a pick result.
     */
    public static final int CAPTURE_IMG = 7251;
    public static final int SELECT_IMG = 9123;

    /**
     * Bundle key that saveState writes and restoreState reads for the pending capture Uri.
     */
    private static final String TEMP_PHOTO_URI_KEY = "pick_image_helper_temp_photo_uri_key";

    /**
     * Folder for capture files, created by createTempFilePath with mkdir, which makes only the
     * last path segment, so the parent folder must already exist.
     */
    private String mBaseTempDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + ".tempImage";

    /**
     * Target of the pending capture; null after selectImage or a failed createTempFilePath, and
     * read back by parseDataToUri and saveState.
     */
    private Uri mTempPhotoUri;

    private static PickImageHelper mInstance;

    public String getBaseTempDir() {
        return mBaseTempDir;
    }

    public void setBaseTempDir(String baseTempDir) {
        mBaseTempDir = baseTempDir;
    }

    private PickImageHelper() {
    }

    /**
     * Creates the shared instance on the first call and returns the same object after that, so
     * mTempPhotoUri is shared by every caller.
     */
    public static PickImageHelper getInstance() {
        if (mInstance == null) {
            mInstance = new PickImageHelper();
        }
        return mInstance;
    }

    /**
     * Clears mTempPhotoUri first so any failure leaves it null; otherwise points it at a file
     * inside mBaseTempDir named by the year-to-second pattern below, with no extension. Only the
     * Uri is built here; the file itself is not created.
     */
    private boolean createTempFilePath() {
        mTempPhotoUri = null;
        boolean success = false;
        File basePath = new File(mBaseTempDir);
        if (!basePath.exists()) {
            try {
                success = basePath.mkdir();
                if (!success) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }

        SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                "yyyy_MM_dd_HH_mm_ss");
        String filename = timeStampFormat.format(new Date());

        mTempPhotoUri = Uri.fromFile(new File(basePath, filename));

        return true;
    }

    /**
     * A gallery pick returns its own Uri, so the capture target is dropped.
     */
    private Intent getSelectImageIntent() {
        mTempPhotoUri = null;
        return new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * Reads mTempPhotoUri, so it must run after createTempFilePath succeeds; EXTRA_OUTPUT asks the
     * camera app to write the photo to that Uri.
     */
    private Intent getCaptureImageIntent() {

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mTempPhotoUri);
        return captureIntent;
    }

    /**
     * Returns false and shows a toast if no activity handles ACTION_IMAGE_CAPTURE or the Uri could
     * not be built; the camera check runs first, so no folder is made when capture is impossible.
     */
    private boolean prepareCaptureImage() {
        boolean result = false;

        if (!isEnabledCapture()) {
            ToastUtil.showMessage(MyApp.getContext(), R.string.error_no_camera_app_found);
        } else if (!createTempFilePath()) {
            ToastUtil.showMessage(MyApp.getContext(), R.string.error_failed_to_create_file);
        } else {
            result = true;
        }

        return result;
    }

    /**
     * True when at least one activity matches ACTION_IMAGE_CAPTURE under MATCH_DEFAULT_ONLY, which
     * keeps only activities that can receive an implicit intent.
     */
    public boolean isEnabledCapture() {
        PackageManager packageManager = MyApp.getContext().getPackageManager();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return (list.size() > 0);
    }

    /**
     * Any exception from starting the picker, such as no matching activity, is logged and becomes
     * a false result.
     */
    public boolean selectImage(Activity activity) {
        boolean result = false;
        try {
            activity.startActivityForResult(getSelectImageIntent(), SELECT_IMG);
            result = true;
        } catch (Exception e) {
            LogUtil.e(e.getMessage(), e);
        }

        return result;
    }

    public boolean selectImage(Fragment fragment) {
        boolean result = false;
        try {
            fragment.startActivityForResult(getSelectImageIntent(), SELECT_IMG);
            result = true;
        } catch (Exception e) {
            LogUtil.e(e.getMessage(), e);
        }

        return result;
    }

    /**
     * Unlike selectImage, an exception thrown by startActivityForResult is not caught here.
     */
    public boolean captureImage(Activity activity) {
        boolean result = false;
        if (prepareCaptureImage()) {
            activity.startActivityForResult(getCaptureImageIntent(), CAPTURE_IMG);
            result = true;
        }

        return result;
    }

    public boolean captureImage(Fragment fragment) {
        boolean result = false;
        if (prepareCaptureImage()) {
            fragment.startActivityForResult(getCaptureImageIntent(), CAPTURE_IMG);
            result = true;
        }

        return result;
    }

    /**
     * A result Intent that carries data, as from the gallery, wins. Otherwise the capture Uri is
     * returned and also copied into the Intent. With a null Intent only the capture Uri is
     * returned, and after selectImage that Uri is null.
     */
    public Uri parseDataToUri(Intent data) {
        Uri result;
        if (data != null && data.getData() != null) {
            result = data.getData();
        } else {
            // 手动把拍照路径加到Intent中
            if (data != null) {
                data.setData(mTempPhotoUri);
            }
            result = mTempPhotoUri;
        }

        return result;
    }

    /**
     * Gives the Uri's path when a file exists there, as for a capture file. Otherwise, for example
     * with a content Uri whose path is not a file, or when the File check throws, the whole Uri
     * string is returned.
     */
    public String parseDataToString(Intent data) {
        Uri uri = parseDataToUri(data);
        if (uri == null) {
            return null;
        }
        String path = uri.getPath();
        try {
            File file = new File(path);
            if (!file.exists()) {
                path = uri.toString();
            }
        } catch (Exception e) {
            path = uri.toString();
        }
        return path;
    }

    /**
     * Call from onSaveInstanceState; returns false and writes nothing when no capture is pending.
     */
    public boolean saveState(Bundle bundle) {
        boolean result = false;

        if (bundle != null && mTempPhotoUri != null) {
            bundle.putString(TEMP_PHOTO_URI_KEY, mTempPhotoUri.toString());
            result = true;
        }

        return result;
    }

    /**
     * Call with the saved Bundle on recreation, before handling the capture result, so
     * parseDataToUri can fall back to the restored Uri.
     */
    public boolean restoreState(Bundle bundle) {
        boolean result = false;

        if (bundle != null && bundle.containsKey(TEMP_PHOTO_URI_KEY)) {
            mTempPhotoUri = Uri.parse(bundle.getString(TEMP_PHOTO_URI_KEY));
            result = true;
        }

        return result;
    }
}
