/*
 * Shows one banner page as a centre-cropped ImageView and passes taps on it to an optional
 * listener. The banner library calls createView to build the view and then UpdateUI to bind a
 * BannerModel. createView must run first, because it creates the ImageView and stores the context
 * that UpdateUI loads the image with.
 */
package com.rennoro.nuts.ui.util.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.net.ImageLoading;

public class BannerViewHolder implements Holder<BannerModel> {

    private Context mContext;
    private ImageView imageView;

    public interface OnBannerClickListener{
        void onBannerClick(int position, BannerModel banner);
    }

    private OnBannerClickListener mListener;

    /**
     * Leaves the listener null, so taps are ignored until setListener is called.
     */
    public BannerViewHolder() {

    }

    public BannerViewHolder(OnBannerClickListener listener) {
        setListener(listener);
    }

    @Override
    public View createView(Context context) {
        mContext = context;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }


    @Override
    public void UpdateUI(Context context, final int position, final BannerModel banner) {
        // The placeholder background stays visible while loadLargeImage fetches the image URL.
        imageView.setBackgroundResource(R.drawable.place_holder_live_list);
        ImageLoading.getInstance().loadLargeImage(mContext, imageView, banner.getImageUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBannerClick(position, banner);
                }
            }
        });
    }

    public void setListener(OnBannerClickListener listener) {
        mListener = listener;
    }
}
