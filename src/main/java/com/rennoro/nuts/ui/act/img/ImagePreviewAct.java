/*
 * Full-screen swipeable image viewer that runs in one of two modes, chosen from its launch extras:
 * remote mode when the URL list is non-empty, otherwise local mode over file paths. Each page is a
 * zoomable PhotoView filled by Glide, and remote loads report progress through ProgressHandler
 * back onto that same view. Local mode adds a delete action that drops the current path and
 * closes, and each finish in local mode posts the remaining paths on the default EventBus. Remote
 * mode offers a long-press save dialog that hands the current URL to DownLoadImageService on a
 * background thread, and a tap on any image closes the viewer.
 */
package com.rennoro.nuts.ui.act.img;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.PicPreviewEvent;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.widget.photoview.HackyViewPager;
import com.rennoro.nuts.ui.widget.photoview.NoPreloadViewPager;
import com.rennoro.nuts.ui.widget.photoview.PhotoView;
import com.rennoro.nuts.ui.widget.photoview.PhotoViewAttacher;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.imagedownload.DownLoadImageService;
import com.rennoro.nuts.util.imagedownload.ImageDownLoadCallBack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImagePreviewAct extends BaseAct implements ViewPager.OnPageChangeListener,NoPreloadViewPager.OnPageChangeListener {

    @BindView(R.id.act_image_gallery)
    HackyViewPager mActImageGallery;
    private SamplePagerAdapter samplePagerAdapter;
     /**
      * Holds the most recent download task; each download call replaces it.
      */
     DownLoadImageService service;

    /**
     * Page to open first; it stays 0 when the image_index extra is absent and is applied in
     * setWidgetState after the adapter is set.
     */
    private int toShowIndex = 0;
    /**
     * Starts empty so the mode checks have a list to test before onCreate replaces it with the
     * extra.
     */
    private List<String> urlPicList = new ArrayList<>();
    private List<String> localPicPath = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both lists fall back to new empty lists when their extra is missing, so the emptiness
        // check below decides whether there is anything to show.
        localPicPath = getExtra("local_image_list",new ArrayList<String>());
        urlPicList=getExtra("url_image_list",new ArrayList<String>());
        toShowIndex = getExtra("image_index", 0);
        // With nothing to show, the activity closes before inflating its layout; because the URL
        // list is empty, that finish still posts a PicPreviewEvent, here carrying an empty list.
        if(CheckTool.isEmpty(localPicPath)&&CheckTool.isEmpty(urlPicList)){
            finish();
        }else {
            setContentView(R.layout.act_cmt_pic_preview);
        }
    }

    @Override
    protected void setHeader() {
        setLeftIcon(R.drawable.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBackground(R.color.black);

        // The delete icon is offered only in local mode, since deletion edits localPicPath and
        // that list is reported back from finish only in local mode.
        if(CheckTool.isEmpty(urlPicList)) {
            setRightIcon(R.drawable.del_white_icon, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes whichever page is showing when the icon is pressed, not the page
                    // named by toShowIndex.
                    showDelDialog(mActImageGallery.getCurrentItem());

                }
            });
        }
        setTitle("");
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void setWidgetState() {
        // The adapter is set before setCurrentItem so the pager has pages to select when the
        // requested index is applied.
        samplePagerAdapter = new SamplePagerAdapter();
        mActImageGallery.setAdapter(samplePagerAdapter);
        mActImageGallery.setCurrentItem(toShowIndex);
        mActImageGallery.setOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds one page per image and is also the listener for every page: a long press opens the
     * save dialog in remote mode, and a tap closes the viewer.
     */
    private class SamplePagerAdapter extends PagerAdapter implements View.OnLongClickListener,PhotoViewAttacher.OnViewTapListener {

        @Override
        public int getCount() {
            // Remote mode wins whenever URLs exist; for example, 3 URLs and 5 local paths give 3
            // pages. instantiateItem makes the same choice, so positions index the same list.
            return !CheckTool.isEmpty(urlPicList) ? urlPicList.size() : localPicPath.size();
        }
        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // A fresh PhotoView per position; it is both the page view and the key object returned
            // to the pager, which isViewFromObject compares by identity.
            PhotoView photoView= new PhotoView(container.getContext());
            photoView.setMaxScale(8.0f);
            if(!CheckTool.isEmpty(urlPicList)) {
                String imgUrl = urlPicList.get(position);
                L.e(imgUrl);
                // The custom model loader is given a ProgressHandler bound to this page's view, so
                // load progress is drawn on the image being loaded; SOURCE keeps the fetched
                // source data in Glide's disk cache.
                Glide.with(ImagePreviewAct.this).using(new ProgressModelLoader(new ProgressHandler(ImagePreviewAct.this, photoView))).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(photoView);

            }else {
                // The file is decoded off the calling thread and scaled to fit the view.
                Glide.with(ImagePreviewAct.this).load(new File(localPicPath.get(position))).into(photoView);
            }
            photoView.setOnLongClickListener(this);
            photoView.setOnViewTapListener(this);
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            return photoView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, since that view was returned as
            // the page key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public boolean onLongClick(View v) {
            if(!CheckTool.isEmpty(urlPicList)) {
                showDownLoadDelDialog(mActImageGallery.getCurrentItem());
            }
            // Returns false so the long click is not reported as consumed.
            return false;
        }

        @Override
        public void onViewTap(View view, float x, float y) {
            finish();
        }
    }

    /**
     * Carries progress updates to the main thread, whichever thread sends them, and drops them
     * once the activity has been collected, since it holds the activity only through a weak
     * reference.
     */
    private static class ProgressHandler extends Handler {
        private final WeakReference<Activity> mActivity;
        private final PhotoView mProgressImageView;

        public ProgressHandler(Activity activity, PhotoView photoView) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<Activity>(activity);
            mProgressImageView = photoView;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // arg1 is used as the amount loaded and arg2 as the total; for example,
                        // arg1 512 and arg2 2048 give 51200 / 2048 = 25 percent in integer math.
                        int percent = msg.arg1*100 / msg.arg2;
                        // startProgress is called on every update, not only the first, before the
                        // new percent is shown.
                        mProgressImageView.startProgress();
                        mProgressImageView.setProgress(percent);
                        // Only exactly 100 ends the display, which needs arg1 to equal arg2
                        // because integer division rounds down; for example, 2047 of 2048 gives
                        // 99.
                        if (percent == 100)
                        {
                            mProgressImageView.closeProgress();
                            L.e("okok"+msg.obj.toString());
                        }
                        break;
                }
            }
        }
    }



    /**
     * Reuses the report dialog layout: the content text serves as the confirm button and cancel
     * only dismisses. position is captured when the dialog opens.
     */
    private void showDelDialog( final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        final Dialog dialog = DialogUtil.getInstance().buildDialog(this, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, true);

        title.setText(R.string.del_pic_title);
        content.setText(R.string.del_pic_content);
        cancel.setText(R.string.cancel);

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming removes the path and closes at once, and finish then posts the
                // shortened list; for example, [a, b, c] at position 1 is sent as [a, c].
                localPicPath.remove(position);
                dialog.cancel();

                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

    }

    @Override
    public void finish() {
        // Every close in local mode, including the header back icon, an image tap, a delete and
        // the empty start, runs through here, so subscribers get the current path list each time;
        // remote mode posts nothing.
        if(CheckTool.isEmpty(urlPicList)){
            EventBus.getDefault().post(new PicPreviewEvent(localPicPath));
        }
        super.finish();

    }


    /**
     * Same layout as the delete dialog, with the content text acting as the save button for the
     * URL at the captured position.
     */
    private void showDownLoadDelDialog( final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        final Dialog dialog = DialogUtil.getInstance().buildDialog(this, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, true);

        title.setText(R.string.save_pic_title);
        content.setText(R.string.save_pic_content);
        cancel.setText(R.string.cancel);

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String imageUrl = urlPicList.get(position);
                dialog.cancel();
                download(imageUrl);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

    }

    /**
     * Wraps the URL in a DownLoadImageService with this activity as context, keeps it in service,
     * and runs it as a Runnable on a new thread rather than on the UI thread.
     */
    public void download(String imageUrl){
        service=new DownLoadImageService(ImagePreviewAct.this, imageUrl,
                new ImageDownLoadCallBack() {

                    @Override
                    public void onDownLoadSuccess(File file1) {
                    }

                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {

                    }

                    @Override
                    public void onDownLoadFailed() {
                    }
                });


        new Thread(service).start();
    }


}
