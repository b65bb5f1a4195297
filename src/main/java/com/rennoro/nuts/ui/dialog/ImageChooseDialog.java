/*
 * Lets the user take a photo or pick from the gallery, either directly or through a two-row list,
 * depending on bit flags passed to newInstance. onBuildDialog reads the flags and either acts at
 * once and dismisses, or fills the AlertDialog with an adapter whose rows carry their own click
 * handlers. For the camera, a uniquely named file is created first and its absolute path is handed
 * to the host activity through OnPhotoPathSetListener. The capture intent is then started from the
 * activity with request code 101, so the result reaches the activity rather than this fragment.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.MyStorage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageChooseDialog extends AlertDialogFragment {

    private static final String SUFFIX_IMAGE = ".jpeg";
    private static final String ARG_FLAG = "key.image-chooser.flags";
    private static final String ARG_IMGS = "key.image-chooser.old-images";

    private ArrayList<String> mImages;
    private OnPhotoPathSetListener mPhotoPathListener;

    /**
     * oldImages is stored only when non-null, but the flag is always stored, so onBuildDialog
     * reads it rather than its built-in default.
     */
    public static ImageChooseDialog newInstance(int flag, ArrayList<String> oldImages) {
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG, flag);
        if (oldImages != null) {
            args.putStringArrayList(ARG_IMGS, oldImages);
        }
        ImageChooseDialog instance = new ImageChooseDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnPhotoPathSetListener; otherwise attaching fails with
        // IllegalArgumentException.
        if (activity instanceof OnPhotoPathSetListener) {
            mPhotoPathListener = (OnPhotoPathSetListener) activity;
        } else {
            throw new IllegalArgumentException("Should implement " + OnPhotoPathSetListener.class.getSimpleName() + ".");
        }
    }

    @Override
    protected void onBuildDialog(AlertDialog.Builder builder) {
        // flag bits: 1 = camera, 2 = gallery (single), 4 = gallery (multiple)
        int flag = 1 | 4;
        Bundle args = getArguments();
        if (args != null) {
            // A Bundle without the flag key yields 0 here, which takes the direct gallery branch
            // with single set to false.
            flag = args.getInt(ARG_FLAG);
            mImages = args.getStringArrayList(ARG_IMGS);
        }

        boolean shouldShowCamera = (flag & 1) != 0;
        boolean shouldShowGallerySingle = (flag & 2) != 0;
        boolean shouldShowGalleryMultiple = (flag & 4) != 0;

        // Acts directly when the camera bit is off or both gallery bits are off: flag 1 starts the
        // camera and flag 2 calls pickPhoto(true, ...), while flags 3, 5 and 7 reach the list.
        if (!shouldShowCamera || !shouldShowGalleryMultiple && !shouldShowGallerySingle) {
            if (shouldShowCamera) {
                startCamera();
            } else {
                pickPhoto(shouldShowGallerySingle, mImages);
            }
            dismiss();
        } else {
            List<ListItem> items = new ArrayList<>(2);
            items.add(new ListItem(R.string.image_chooser_item_camera));
            // Only one gallery row is added and the single row is tested first, so flag 7 lists
            // the camera plus the single-selection row.
            if (shouldShowGallerySingle) {
                items.add(new ListItem(R.string.image_chooser_item_gallery_single));
            } else {
                items.add(new ListItem(R.string.image_chooser_item_gallery_multiple));
            }

            // The builder's click listener is null because each row view sets its own listener in
            // getView.
            builder.setAdapter(new ImageChooseDialogAdapter(items), null);
        }
    }

    private File createPhotoFile() {
        // Locale.US keeps the timestamp digits ASCII whatever the device locale; names change only
        // once per second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File image = new File(MyStorage.getPhotoDir(), "Hzb_" + timeStamp + SUFFIX_IMAGE);

        try {
            // createNewFile returns false when the name already exists, for example two captures
            // within the same second. The null result makes startCamera show the file-creation
            // error.
            if(!image.createNewFile()){
                image = null;
            }
        }catch (IOException e){
            e.printStackTrace();
            image = null;
        }

        return image;
    }

    private void pickPhotoUseSystemGallery(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.getActivity().startActivityForResult(intent, 100);
    }

    private void pickPhoto(boolean single, ArrayList<String> ps) {
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles the capture intent, which leads to the
        // no-camera-app toast.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createPhotoFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                if (mPhotoPathListener != null) {
                    // The path is reported before the camera starts, so the activity knows where
                    // the saved image is when result 101 arrives.
                    mPhotoPathListener.onPhotoPathSet(photoFile.getAbsolutePath());
                }
                getActivity().startActivityForResult(intent, 101);
            } else {
                Toast.makeText(getActivity(), R.string.error_failed_to_create_file, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getActivity(), R.string.error_no_camera_app_found, Toast.LENGTH_LONG).show();
        }
    }

    public interface OnPhotoPathSetListener {
        /**
         * 在启动相机前调用，传入拍照后图片的保存路径。
         *
         * @param path 拍照后保存的图片地址。
         */
        void onPhotoPathSet(String path);
    }

    private class ListItem {
        int id;
        String text;

        public ListItem(@StringRes int resId) {
            id = resId;
            // The string resource id is kept both as the source of the row label and as the switch
            // key in DialogItemOnClickListener.
            text = getActivity().getString(resId);
        }
    }

    private class ImageChooseDialogAdapter extends BaseAdapter {
        private final List<ListItem> mItems;

        public ImageChooseDialogAdapter(List<ListItem> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public ListItem getItem(int i) {
            return mItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            TextView textView;
            // Recycled row views are reused; a new click listener is set on each bind so it
            // matches the current item.
            if (v == null) {
                textView = (TextView) getActivity().getLayoutInflater().inflate(android.R.layout.select_dialog_item, viewGroup, false);
            } else {
                textView = (TextView) v;
            }
            ListItem item = getItem(i);
            textView.setText(item.text);
            textView.setOnClickListener(new DialogItemOnClickListener(item.id));
            return textView;
        }

        private class DialogItemOnClickListener implements View.OnClickListener {
            private int id;

            DialogItemOnClickListener(int id) {
                this.id = id;
            }

            @Override
            public void onClick(View v) {
                switch (id) {
                    case R.string.image_chooser_item_camera:
                        startCamera();
                        break;
                    case R.string.image_chooser_item_gallery_single:
                        pickPhoto(true, null);
                        break;
                    case R.string.image_chooser_item_gallery_multiple:
                        pickPhoto(false, mImages);
                        break;
                }
                // Dismisses after any row, including one whose id matches no case.
                ImageChooseDialog.this.dismiss();
            }
        }
    }
}
