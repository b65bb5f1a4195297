/*
 * Sizes views to a width-to-height ratio. The static helpers scale to the device width at once,
 * while ViewInfo waits for the view's measured width after layout and caches the computed height
 * in SharedPreferences under a key. When a height is cached, the ViewInfo constructor applies it
 * at once and needMeasure returns false, so resetHeight and resetHalfHeight skip the layout
 * listener. findById looks up a view by id on an activity, a view or a dialog.
 */
package com.rennoro.nuts.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

import com.galvavio.easyui.util.DeviceUtil;
import com.galvavio.easyui.util.PreferencesUtil;

public class ViewUtil {

    /**
     * Any other object type yields null.
     */
    public static <T extends View> T findById(@NonNull Object object, @IdRes int id) {
        if (object instanceof Activity) {
            return ButterKnife.findById((Activity) object, id);
        } else if (object instanceof View) {
            return  ButterKnife.findById((View) object, id);
        } else if (object instanceof Dialog) {
            return ButterKnife.findById((Dialog) object, id);
        }
        return null;
    }

    /**
     * @param w 原始宽度
     * @param h 原始高度
     */
    public static void resetHeight(View view, int w, int h) {
        resetHeight(view, w, h, 0);
    }

    /**
     * @param w 原始宽度
     * @param h 原始高度
     */
    public static void resetHeight(View view, int w, int h, int space) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // e.g. device width 1080, space 40 and original size 16x9 give nw 1040 and nh 1040 *
        // 0.5625 = 585.
        int nw = DeviceUtil.getWidth() - space;
        // The float cast avoids integer division, which would give 0 whenever h is smaller than w.
        int nh = (int) (nw * ((float) h / w));
        params.width = nw;
        params.height = nh;
        view.setLayoutParams(params);
    }

    public static int adjustHeight(int w, int h) {
        return adjustHeight(w, h, 0);
    }

    /**
     * Only returns the height for the device width minus space; no view is changed.
     */
    public static int adjustHeight(int w, int h, int space) {
        int nw = DeviceUtil.getWidth() - space;
        return (int) (nw * ((float) h / w));
    }

    /**
     * 重新设置ViewInfo中的View的高度，自动适配为宽度; 需要先给Image设置宽度(比如match_parent)
     * @param viewInfos 被适配View的集合，内不允许出现null
     */
    public static void resetHeight(ViewInfo... viewInfos) {
        if (viewInfos == null || viewInfos.length == 0) return;
        for (final ViewInfo viewInfo : viewInfos) {
            // Null views and views with a cached height are skipped.
            if (viewInfo.getView() != null && viewInfo.needMeasure()) {
                final View view = viewInfo.getView();
                ViewTreeObserver vto = view.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener runs after layout, when the measured width is known, and
                        // removes itself so the height is set only once.
                        int width = view.getMeasuredWidth();
                        viewInfo.setHeightByWidth(width);
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * 重新设置ViewInfo中的View的高度，自动适配为宽度的一半; 需要先给Image设置宽度(比如match_parent)
     * @param viewInfos 被适配View的集合，内不允许出现null
     */
    public static void resetHalfHeight(ViewInfo... viewInfos) {
        if (viewInfos == null || viewInfos.length == 0) return;
        for (final ViewInfo viewInfo : viewInfos) {
            if (viewInfo.getView() != null && viewInfo.needMeasure()) {
                final View view = viewInfo.getView();
                ViewTreeObserver vto = view.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Halving the width before scaling halves the height, e.g. width 1000 with
                        // a 1:1 ratio gives 500.
                        int width = view.getMeasuredWidth()/2;
                        viewInfo.setHeightByWidth(width);
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * 组件信息封装
     */
    public static class ViewInfo {

        private View mView;
        private String mKey;
        /**
         * Height read from or written to preferences; 0 means nothing is cached, which makes
         * needMeasure true.
         */
        private int mSavedHeight;
        /**
         * Original width and height, used only as a ratio.
         */
        private Pair<Integer, Integer> mParams;

        /**
         * @param w     原始宽度
         * @param h     原始高度
         * @param key   SharedPreferences取值用key
         */
        public ViewInfo(View view, int w, int h, String key) {
            mView = view;
            mParams = new Pair<>(w, h);

            mKey = key;
            // Reading the cache here also applies a saved height to the view before any layout.
            mSavedHeight = getSavedHeight();
        }

        private int getSavedHeight() {
            int savedHeight = 0;
            if (mKey != null) {
                // Defaults to 0 when the key is unset, which leaves the layout params untouched.
                savedHeight = PreferencesUtil.getPreferences(mKey, 0);
                if (savedHeight != 0 && mView != null) {
                    ViewGroup.LayoutParams params = mView.getLayoutParams();
                    params.height = savedHeight;
                    mView.setLayoutParams(params);
                }
            }
            return savedHeight;
        }

        public boolean needMeasure() {
            return mSavedHeight <= 0;
        }

        /**
         * 根据View宽度设置View的目标高度
         * @param measuredW View宽度
         */
        public void setHeightByWidth(int measuredW) {
            int newHeight = 0;
            // A zero original width or measured width gives height 0 instead of dividing by zero;
            // e.g. 16x9 at 720 wide gives 405.
            if (mParams.first > 0 && measuredW > 0) {
                float wh = (float) mParams.second / mParams.first;
                newHeight = (int) (measuredW * wh);
            }

            // Preferences are written only for keyed views, and only when the height changes.
            if (mKey != null && mSavedHeight != newHeight) {
                mSavedHeight = newHeight;
                PreferencesUtil.putPreferences(mKey, newHeight);
            }

            if (mView != null) {
                ViewGroup.LayoutParams params = mView.getLayoutParams();
                params.height = newHeight;
                mView.setLayoutParams(params);
            }
        }

        /**
         * Works like setHeightByWidth but also sets the layout width to w.
         */
        public void setWidthHeightByWidth(int w) {
            int newHeight = 0;
            if (mParams.first > 0 && w > 0) {
                float wh = (float) mParams.second / mParams.first;
                newHeight = (int) (w * wh);
            }
            if (mKey != null && mSavedHeight != newHeight) {
                mSavedHeight = newHeight;
                PreferencesUtil.putPreferences(mKey, newHeight);
            }
            if (mView != null) {
                ViewGroup.LayoutParams params = mView.getLayoutParams();
                params.height = newHeight;
                params.width = w;
                mView.setLayoutParams(params);
            }
        }

        public View getView() {
            return mView;
        }
    }
}
