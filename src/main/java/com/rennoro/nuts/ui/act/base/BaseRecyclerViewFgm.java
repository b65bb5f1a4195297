/*
 * A list fragment base with a 20-item page size and an overlay, loadingLayout, whose children show
 * progress, empty, search-empty, offline or order-empty states. BaseRecyclerViewFgm_ViewBinding
 * fills in the overlay fields, and the show methods pick which overlay child is visible. The
 * activity is captured in onCreate and served through getTopActivity, which the parent class uses
 * when it builds its header, footer and layout manager.
 */
package com.rennoro.nuts.ui.act.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.ui.util.ViewUtil;

public abstract class BaseRecyclerViewFgm
        extends BasePullRecyclerViewFgm
        implements Constants{
    /**
     * Set in onCreate; getTopActivity returns null before then, so the parent's initWidget must
     * run after onCreate.
     */
    private FragmentActivity act;
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.common_loading_layout)
    LinearLayout loadingLayout;
    @BindView(R.id.common_empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.common_order_empty_layout)
    RelativeLayout order_empty_view;
    @BindView(R.id.order_empty_btn)
    Button emptyBtn;

    public void setLinesner(OrderMoreLinesner linesner) {
        this.linesner = linesner;
    }

    /**
     * The order-empty button's click listener calls this without a null check, so it must be set
     * before that button can be tapped.
     */
    private OrderMoreLinesner linesner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = getActivity();
    }

    @Override
    protected FragmentActivity getTopActivity() {
        return act;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected <T extends View> T findById(@IdRes int id){
        // Searches under getBaseFgmView, the fragment's root view.
        return ViewUtil.findById(getBaseFgmView(), id);
    }

    protected <T extends View> T findById(@NonNull View parentView,@IdRes int id){
        return ViewUtil.findById(parentView, id);
    }

    protected <T extends View> T findById(@NonNull Dialog dialog,@IdRes int id){
        return ViewUtil.findById(dialog, id);
    }
    @Override
    protected int getContentViewId() {
        // This replaces the parent's layout, so it must still contain base_fgm_recyclerview and
        // ptrContainer, or the parent's initWidget throws.
        return R.layout.common_fragment_recyclerview;
    }

    public View getProgressView(int actionType) {
        // Only action type 3, the first load from initData, gets the overlay as its progress view;
        // refresh and load-more get null.
        return actionType == 3 ? loadingLayout : null;
    }

    public boolean showDialogProgress(int actionType) {
        // Likewise true only for action type 3.
        return actionType == 3;
    }

    /**
     * false hides the whole overlay. true shows it with the empty child visible and the
     * search-empty child hidden.
     */
    public void showEmptyView(boolean singleState) {
        if (!singleState) {
            loadingLayout.setVisibility(View.GONE);
        } else {
            // The order-empty child is left as it was here.
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.findViewById(R.id.common_loading_progress_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_offline_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_search_empty_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_empty_layout).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Works like showEmptyView but shows the search-empty child instead; the order-empty child is
     * again left untouched.
     */
    public void showSearchEmptyView(boolean singleState) {
        if (!singleState) {
            loadingLayout.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.findViewById(R.id.common_loading_progress_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_offline_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_empty_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_search_empty_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the two methods above, this also hides the order-empty child and has no form that
     * hides the overlay.
     */
    public void showOfflineView() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.findViewById(R.id.common_loading_progress_layout).setVisibility(View.GONE);
        loadingLayout.findViewById(R.id.common_search_empty_layout).setVisibility(View.GONE);
        loadingLayout.findViewById(R.id.common_offline_layout).setVisibility(View.VISIBLE);
        loadingLayout.findViewById(R.id.common_empty_layout).setVisibility(View.GONE);
        loadingLayout.findViewById(R.id.common_order_empty_layout).setVisibility(View.GONE);
    }

    @Override
    protected int getPageCount() {
        return PAGE_SIZE;
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getTopActivity().getApplicationContext(), clz));
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        // The result comes back to this fragment's onActivityResult with requestCode.
        startActivityForResult(new Intent(getTopActivity().getApplicationContext(), clz), requestCode);
    }

    public void showOrderEmpty(boolean singleState){
        if (!singleState) {
            loadingLayout.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.findViewById(R.id.common_loading_progress_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_offline_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_search_empty_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_empty_layout).setVisibility(View.GONE);
            loadingLayout.findViewById(R.id.common_order_empty_layout).setVisibility(View.VISIBLE);
            // Each call with true sets a new listener, which forwards the tap to linesner.
            loadingLayout.findViewById(R.id.order_empty_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    linesner.onClick(view);
                }
            });
        }
    }
    public interface OrderMoreLinesner {
        void onClick(View view);
    }


}
