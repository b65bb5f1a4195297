/*
 * Displays one goods item as a tile with an image, a name and a price. setData loads the item's
 * first image through Glide, center-cropped into the image view, and fills in the two text views.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;

public class GoodsSummaryView extends LinearLayout {

    private ImageView mImageIv;
    private TextView mTitleTv;
    private TextView mPriceTv;

    public GoodsSummaryView(Context context) {
        this(context,null);
    }

    public GoodsSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflated into this view with attachToRoot true, so the children are found on the returned
     * view.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_summary, this, true);
        mImageIv = (ImageView) view.findViewById(R.id.imageIv);
        mTitleTv = (TextView) view.findViewById(R.id.titleTv);
        mPriceTv = (TextView) view.findViewById(R.id.priceTv);
    }

    /**
     * The goods must have at least one image, because get(0) is read directly; the price is shown
     * with a suffix, for example a price of 25 becomes "25 RMB".
     */
    public void setData(Goods goods){
        GlideUtils.getNetUrlBuilder(getContext())
                .load(new NetUrl(goods.getImages().get(0).getUrl()))
                .centerCrop()
                .into(mImageIv);
        mTitleTv.setText(goods.getName());
        mPriceTv.setText(goods.getPrice() + " RMB");
    }
}
