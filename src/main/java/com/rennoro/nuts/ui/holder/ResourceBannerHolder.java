/*
 * Shows a horizontal banner carousel, one page at a time, inside a multi-type list row. The
 * constructor sets up the RecyclerView once, with a horizontal layout, a snap helper and one
 * adapter that lives as long as the holder. bindView only swaps in the context, the click listener
 * and the banner list, then refreshes. The listener is looked up on every bind: the Context itself
 * if it listens, otherwise the first listening fragment whose view contains this row.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.model.resource.ResourceBannerModle;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.banner.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图：横向一页一张，图片由 BannerViewHolder 显示；点击交给所在页面
 * （实现了 BannerViewHolder.OnBannerClickListener 的 Activity 或包含本行的 Fragment）。
 */
public class ResourceBannerHolder extends BaseMultipleTypeHolder<ResourceBannerModle> {

    RecyclerView banner;
    private final BannerPageApt mAdapter = new BannerPageApt();

    public ResourceBannerHolder(View itemView) {
        super(itemView);
        banner = (RecyclerView) itemView.findViewById(R.id.banner);
        banner.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes a fling stop on a single page instead of scrolling freely.
        new PagerSnapHelper().attachToRecyclerView(banner);
        banner.setAdapter(mAdapter);
    }

    @Override
    public void bindView(Context context, View parent, ResourceBannerModle data, int position) {
        mAdapter.mContext = context;
        mAdapter.mListener = findBannerListener(context);
        // The adapter keeps the model's own list rather than a copy, so changes to that list reach
        // the carousel only after another notify.
        mAdapter.mBanners = data.getBanners();
        mAdapter.notifyDataSetChanged();
    }

    private BannerViewHolder.OnBannerClickListener findBannerListener(Context context) {
        if (context instanceof BannerViewHolder.OnBannerClickListener) {
            return (BannerViewHolder.OnBannerClickListener) context;
        }
        // This is the fallback for hosts where a fragment handles banner clicks; fragments are
        // scanned in the manager's order and the first match wins.
        if (context instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BannerViewHolder.OnBannerClickListener && contains(fragment.getView(), itemView)) {
                    return (BannerViewHolder.OnBannerClickListener) fragment;
                }
            }
        }
        return null;
    }

    private static boolean contains(View root, View child) {
        // A fragment with no view, because it is not yet created or already destroyed, cannot
        // contain the row.
        if (root == null) {
            return false;
        }
        // a row not yet attached has no parent: then any listening fragment will do
        if (child.getParent() == null) {
            return true;
        }
        // Walks up the parent chain from the row; for example, row, then RecyclerView, then the
        // fragment's root returns true on the second step, while running out of parents without
        // meeting root returns false.
        ViewParent p = child.getParent();
        while (p != null) {
            if (p == root) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }

    /**
     * Carousel pages; the fields are package-visible so the outer holder can set them directly
     * before notifyDataSetChanged.
     */
    private static class BannerPageApt extends RecyclerView.Adapter<BannerPageApt.PageHolder> {
        Context mContext;
        BannerViewHolder.OnBannerClickListener mListener;
        List<BannerModel> mBanners = new ArrayList<>();

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BannerViewHolder holder = new BannerViewHolder();
            View view = holder.createView(parent.getContext());
            // Each page fills the whole carousel, so exactly one page shows at a time and snapping
            // lands on page edges.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder(view, holder);
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            // The listener is set again on every bind because a recycled page may still hold the
            // one from an earlier bind.
            holder.banner.setListener(mListener);
            holder.banner.UpdateUI(mContext, position, mBanners.get(position));
        }

        @Override
        public int getItemCount() {
            return mBanners.size();
        }

        static class PageHolder extends RecyclerView.ViewHolder {
            final BannerViewHolder banner;

            PageHolder(View itemView, BannerViewHolder banner) {
                super(itemView);
                this.banner = banner;
            }
        }
    }
}
