/*
 * Gets an image from the camera or from a picker app, crops it with the Crop library, and returns
 * the cropped file's Uri as the result data. Callers build the launching intent with
 * IntentBuilder. Its action picks the source; with no action, a dialog lets the user choose. Its
 * extras give the aspect ratio, maximum size and output format. Control runs from onCreate to
 * takePhoto or pickImage, then through onActivityResult to cropImage, and back to onActivityResult
 * for the crop result, which sets the result and finishes. mPicUri and mPicFixedUri carry state
 * between these steps and are saved in instance state, because the activity may be recreated while
 * another app is in front.
 */
package com.rennoro.nuts.ui.act.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;

import com.rennoro.nuts.R;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ImagePickActivity extends FragmentActivity {
    /**
     * Both action strings are private, so callers can set them only through
     * IntentBuilder.takePhoto or pickImage.
     */
    private static final String INTENT_PACKAGE_PREFIX = "com.rennoro.nuts.";
    private static final String INTENT_ACTION_TAKE_PHOTO = INTENT_PACKAGE_PREFIX + "TAKE_PHOTO";
    private static final String INTENT_ACTION_PICK_IMAGE = INTENT_PACKAGE_PREFIX + "PICK_IMAGE";
    private static final String INTENT_EXTRA_ASPECT_X = "aspectX";
    private static final String INTENT_EXTRA_ASPECT_Y = "aspectY";
    private static final String INTENT_EXTRA_OUTPUT_WIDTH = "outputX";
    private static final String INTENT_EXTRA_OUTPUT_HEIGHT = "outputY";
    private static final String INTENT_EXTRA_OUTPUT_FORMAT = "outputFormat";
    private static final String DIALOG_ITEM_TAKE_PHOTO = "take_photo";
    private static final String DIALOG_ITEM_PICK_IMAGE = "pick_image";
    private static final String STATE_PIC_URI = "picUri";
    private static final String STATE_PIC_FIXED_URI = "picFixedUri";
    /**
     * These three codes tell onActivityResult which step's result it is handling.
     */
    private static final int REQUEST_PICK_IMAGE = 1101;
    private static final int REQUEST_TAKE_PHOTO = 1102;
    private static final int REQUEST_CROP = 1103;

    public enum ImageFormat {
        JPEG, PNG
    }

    /**
     * Wraps a single intent. Each setter changes it and returns the builder, and build returns
     * that same instance rather than a copy.
     */
    public static final class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            this.intent = new Intent(context, ImagePickActivity.class);
        }

        public IntentBuilder takePhoto() {
            this.intent.setAction(INTENT_ACTION_TAKE_PHOTO);
            return this;
        }

        public IntentBuilder pickImage() {
            this.intent.setAction(INTENT_ACTION_PICK_IMAGE);
            return this;
        }

        /**
         * cropImage applies the ratio only when both values are present, since -1 is its marker
         * for "not set".
         */
        public IntentBuilder aspectRatio(int x, int y) {
            this.intent.putExtra(INTENT_EXTRA_ASPECT_X, x);
            this.intent.putExtra(INTENT_EXTRA_ASPECT_Y, y);
            return this;
        }

        public IntentBuilder outputSize(int w, int h) {
            this.intent.putExtra(INTENT_EXTRA_OUTPUT_WIDTH, w);
            this.intent.putExtra(INTENT_EXTRA_OUTPUT_HEIGHT, h);
            return this;
        }

        public IntentBuilder outputFormat(ImageFormat format) {
            // Stored as the enum name, "JPEG" or "PNG". onActivityResult turns it into the
            // temp file suffix.
            this.intent.putExtra(INTENT_EXTRA_OUTPUT_FORMAT, format.toString());
            return this;
        }

        public Intent build() {
            return this.intent;
        }
    }


    public static class ImagePickDialogFragment extends DialogFragment
            implements DialogInterface.OnClickListener {
        /**
         * Kept so onClick can map the tapped index back to the item's key, because setItems
         * receives this same array.
         */
        private Item[] mItems;

        @Override
        public
        @NonNull
        Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            ArrayList<Item> items = new ArrayList<>();
            // The take-photo item is offered only on devices with a camera, so index 0 can be
            // either choice. That is why onClick compares keys, not positions.
            if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                items.add(new Item(getString(R.string.imagePick_take_photo), DIALOG_ITEM_TAKE_PHOTO));
            }

            items.add(new Item(getString(R.string.imagePick_pick_image), DIALOG_ITEM_PICK_IMAGE));

            mItems = items.toArray(new Item[items.size()]);
            builder.setItems(mItems, this);

            return builder.create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Cancelling the chooser ends the activity without calling setResult, so the caller
            // gets RESULT_CANCELED.
            super.onCancel(dialog);

            Activity a = getActivity();
            if (a != null) {
                a.finish();
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Activity a = getActivity();
            // The instanceof test also rejects a null activity when the fragment is detached.
            if (a instanceof ImagePickActivity) {
                ImagePickActivity ipa = (ImagePickActivity) a;

                String key = mItems[which].second;
                if (DIALOG_ITEM_TAKE_PHOTO.equals(key)) {
                    ipa.takePhoto();
                } else if (DIALOG_ITEM_PICK_IMAGE.equals(key)) {
                    ipa.pickImage();
                }
            }
        }

        /**
         * The pair acts as a CharSequence of its first value, so the dialog shows the label while
         * second holds the key that onClick checks.
         */
        private static class Item extends Pair<String, String> implements CharSequence {
            public Item(String first, String second) {
                super(first, second);
            }

            @Override
            public int length() {
                return first.length();
            }

            @Override
            public char charAt(int index) {
                return first.charAt(index);
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return first.subSequence(start, end);
            }

            @Override
            public
            @NonNull
            String toString() {
                return first;
            }
        }
    }

    private Uri mPicUri;
    private Uri mPicFixedUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, only the Uris are restored and no new step starts. The pending step's
        // result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            mPicUri = savedInstanceState.getParcelable(STATE_PIC_URI);
            mPicFixedUri = savedInstanceState.getParcelable(STATE_PIC_FIXED_URI);
            return;
        }

        String action = this.getIntent().getAction();
        if (INTENT_ACTION_TAKE_PHOTO.equals(action)) {
            takePhoto();
        } else if (INTENT_ACTION_PICK_IMAGE.equals(action)) {
            pickImage();
        } else {
            // Shown when the intent has neither action, so the user chooses between camera and
            // picker.
            DialogFragment df = new ImagePickDialogFragment();
            df.show(getSupportFragmentManager(), "image_pick");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PIC_URI, mPicUri);
        outState.putParcelable(STATE_PIC_FIXED_URI, mPicFixedUri);
    }

    private void takePhoto() {
        // The camera writes into this content Uri. It is null when external storage is not mounted
        // or the temp file cannot be created, and then the activity just finishes.
        mPicUri = createTempImageUri();
        if (mPicUri == null) {
            finish();
            return;
        }
        try {
            // Thrown when no app can handle the capture intent. The activity then finishes with no
            // result.
            startActivityForResult(makeTakePicturesIntent(mPicUri), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    private void pickImage() {
        try {
            startActivityForResult(makePickImageIntent(), REQUEST_PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    private void cropImage(Uri inputUri, Uri outputUri) {
        Intent i = this.getIntent();
        // -1 marks a missing extra. A value is used only when both halves of its pair are set.
        int aspectX = i.getIntExtra(INTENT_EXTRA_ASPECT_X, -1);
        int aspectY = i.getIntExtra(INTENT_EXTRA_ASPECT_Y, -1);
        int outputWidth = i.getIntExtra(INTENT_EXTRA_OUTPUT_WIDTH, -1);
        int outputHeight = i.getIntExtra(INTENT_EXTRA_OUTPUT_HEIGHT, -1);
        Crop crop = Crop.of(inputUri, outputUri);
        if (aspectX != -1 && aspectY != -1) {
            crop.withAspect(aspectX, aspectY);
        }
        if (outputWidth != -1 && outputHeight != -1) {
            // withMaxSize caps the output size; it does not force an exact size.
            crop.withMaxSize(outputWidth, outputHeight);
        }
        crop.start(this, REQUEST_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result from any step, including a cancelled crop, finishes without setting a
        // result.
        if (Activity.RESULT_OK != resultCode) {
            finish();
        } else {
            // For example, outputFormat(PNG) stores "PNG", which becomes ".png" here. Without that
            // extra, each branch below takes the extension from the source Uri instead.
            String suffix = this.getIntent().getStringExtra(INTENT_EXTRA_OUTPUT_FORMAT);
            if (suffix != null) suffix = "." + suffix.toLowerCase(Locale.US);
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    if (suffix == null)
                        suffix = UriUtil.getExtensionFromUri(this, data.getData());
                    mPicFixedUri = createTempImageUri(suffix);
                    String inputPath = UriUtil.getPath(this, data.getData());
                    // An unresolved path becomes "" rather than null, because new File(null) would
                    // throw; the picked Uri is then used as is.
                    if (inputPath == null) inputPath = "";
                    // A resolved path is cropped through a file Uri. Otherwise the crop reads the
                    // Uri the picker returned.
                    cropImage(inputPath.isEmpty() ? data.getData() : Uri.fromFile(new File(inputPath)), mPicFixedUri);
                    break;

                case REQUEST_TAKE_PHOTO:
                    if (suffix == null) {
                        suffix = UriUtil.getExtensionFromUri(this, mPicUri);
                    }
                    mPicFixedUri = createTempImageUri(suffix);
                    // The camera wrote its photo into mPicUri, and the crop reads it from there
                    // and writes to mPicFixedUri.
                    cropImage(this.mPicUri, mPicFixedUri);
                    break;

                case REQUEST_CROP:
                    // The caller receives the cropped file's Uri as the result data.
                    Intent result = new Intent();
                    result.setData(mPicFixedUri);
                    setResult(RESULT_OK, result);
                    finish();
                    break;

                default:
                    setResult(RESULT_CANCELED);
                    finish();
                    break;
            }
        }
    }

    /**
     * With EXTRA_OUTPUT set, the camera app writes the full image to the given Uri instead of
     * returning only a thumbnail.
     */
    public static Intent makeTakePicturesIntent(Uri output) {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return i;
    }

    public static Intent makePickImageIntent() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return i;
    }

    /**
     * Builds a system crop intent. The aspect and size extras are added only when both values of a
     * pair are positive.
     */
    public static Intent makeCatImageIntent(Uri input, Uri output, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");

        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        if (outputX > 0 && outputY > 0) {
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
        }
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded",true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("circleCrop", true);
        return intent;
    }

    public Uri createTempImageUri() {
        Uri uri = null;
        if (isSdcardAvailable()) {
            try {
                // createTempFile makes a uniquely named ".tmp" file in the external cache dir.
                // getUriForFile throws IllegalArgumentException unless a FileProvider with this
                // authority is declared and covers that directory.
                File imagePath = File.createTempFile("temp_image_", ".tmp", getExternalCacheDir());
                uri = FileProvider.getUriForFile(this, "com.rennoro.nuts.fileprovider", imagePath);
            } catch (IOException e) {
                // ignore
            }
        }
        return uri;
    }

    public Uri createTempImageUri(String suffix) {
        Uri uri = null;
        if (isSdcardAvailable()) {
            try {
                // If suffix is still null here, createTempFile falls back to ".tmp".
                File imagePath = File.createTempFile("temp_image_", suffix, getExternalCacheDir());
                uri = Uri.fromFile(imagePath);
            } catch (IOException e) {
                // ignore
            }
        }
        return uri;
    }


    /**
     * Only MEDIA_MOUNTED counts; storage mounted read-only is treated as unavailable.
     */
    public boolean isSdcardAvailable() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

}
