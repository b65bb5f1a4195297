/*
 * Pages through a list of image resources, one page per resource, each page loading its resource
 * URL into a center-cropped image. The caller's list is kept without copying and is read on every
 * count and page build. An optional listener receives the position of a tapped page.
 */
package com.rennoro.nuts.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    List<Resource> mResourceList;
    private OnImageClickListener mOnImageClickListener;

    public ImagePagerAdapter(List<Resource> resourceList) {
        mResourceList = resourceList;
    }

    public Resource getResource(int position) {
        return mResourceList.get(position);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int pos);
    }

    @Override
    public int getCount() {
        return mResourceList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a page matches only
        // its own view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = getImageView(container, position);
        container.addView(rootView);
        return rootView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages.
        // Changes to the list then show up, and each click listener is rebound with a current
        // position.
        return PagerAdapter.POSITION_NONE;
    }

    private View getImageView(ViewGroup container, final int pos) {
        // Inflated without a parent; instantiateItem adds it to the container.
        View rootForImagePaper = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_view_image_paper, null);
        ImageView imageIv = (ImageView) rootForImagePaper.findViewById(R.id.imageIv);
        Resource resource = mResourceList.get(pos);
        GlideUtils.getNetUrlBuilder(container.getContext()).load(new NetUrl(resource.getUrl())).centerCrop().into(imageIv);
        imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so a listener set after the pages were
                // built still receives clicks.
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(pos);
                }
            }
        });
        return rootForImagePaper;
    }
}
