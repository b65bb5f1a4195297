/*
 * A FrameLayout that inflates a banner layout into itself as soon as it is constructed. A
 * RecyclerView with the banner id is bound to a field through ButterKnife. The constructor that
 * takes a list keeps the given models in a field.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.BannerModel;

import java.util.List;

public class BannerLayout extends FrameLayout {

    /**
     * Filled by the generated BannerLayout_ViewBinding, not by this class, and stays unset until a
     * binder is created against this view.
     */
    @BindView(R.id.banner)
    RecyclerView recycler;

    private List<BannerModel> bannerModels;

    public BannerLayout(Context context , List<BannerModel> bannerModels) {
        super(context);
        // init runs before the list is stored; inflating does not read bannerModels.
        init(context);
        this.bannerModels = bannerModels;
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only defers to FrameLayout, so the inflated children are laid out unchanged.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated views directly as children of this
        // FrameLayout.
        View.inflate(context, R.layout.fragment_banner, this);
    }

    public void setData(Context context , List<BannerModel> bannerModels){

    }
}
