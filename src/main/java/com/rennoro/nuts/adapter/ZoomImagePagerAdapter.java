/*
 * Pages through a list of image resources in a ViewPager, each page a zoomable PhotoView.
 * instantiateItem inflates a page, loads its image with the mode set by setScaleType and adds it
 * to the container. It returns the view itself as the page key, which isViewFromObject and
 * destroyItem rely on. A tap on an image is passed to the OnImageClickListener, if one is set.
 */
package com.rennoro.nuts.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ZoomImagePagerAdapter extends PagerAdapter {

    public static final int SCALE_TYPE_CENTER_CROP = 0;

    public static final int SCALE_TYPE_CENTER_FIT = 1;

    /**
     * The caller's list is stored as given; getCount, getResource and getImageView read it
     * directly, so positions must lie in 0 to size minus 1.
     */
    List<Resource> mResourceList;

    private OnImageClickListener mOnImageClickListener;

    /**
     * Stays 0, meaning SCALE_TYPE_CENTER_CROP, until setScaleType is called; any other value takes
     * the fit-center path. Pages already built keep their scale until they are recreated.
     */
    private int mScaleType;

    public void setScaleType(int scaleType) {
        this.mScaleType = scaleType;
    }

    public ZoomImagePagerAdapter(List<Resource> resourceList) {
        this.mResourceList = resourceList;
    }

    public Resource getResource(int pos) {
        return this.mResourceList.get(pos);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    @Override
    public int getCount() {
        return this.mResourceList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getImageView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that every existing page is gone, so notifyDataSetChanged
        // destroys and re-creates all pages and picks up list or scale changes.
        return POSITION_NONE;
    }

    private View getImageView(ViewGroup container, int pos) {
        // Inflated with no parent; instantiateItem adds the view to the container afterwards.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_view_zoom_image_paper, null);
        PhotoView iv = (PhotoView) view.findViewById(R.id.imageIv);
        Resource r = this.mResourceList.get(pos);
        // Center crop loads the raw URL with plain Glide; otherwise the URL goes through the
        // GlideUtils NetUrl builder with fitCenter.
        if(mScaleType == SCALE_TYPE_CENTER_CROP){
            Glide.with(container.getContext()).load(r.getUrl()).centerCrop().into(iv);
        }else{
            GlideUtils.getNetUrlBuilder(container.getContext()).load(new NetUrl(r.getUrl())).fitCenter().into(iv);
        }
        iv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // With no listener set, taps are ignored.
                if(mOnImageClickListener != null){
                    mOnImageClickListener.onImageClick();
                }
            }
        });

        return view;
    }

    public interface OnImageClickListener{
        void onImageClick();
    }

}
