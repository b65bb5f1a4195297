/*
 * Layers a zoomable PhotoView and a 40dp square percentage label, both centred, in a
 * RelativeLayout. Every constructor runs init, which builds both children; setProgress updates the
 * label text, setProgressVisible shows or hides it, and getImageView exposes the image for
 * loading.
 */
package com.rennoro.nuts.ui.act.img;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.photoview.PhotoView;
import com.rennoro.nuts.util.Utils;

public class ProgressImageView extends RelativeLayout{
    private PhotoView mImageView;
    private TextView mProgressTextView;
    private int mProgress;
    /**
     * Starts true, and field initializers run before any constructor reaches init, so the label
     * begins visible.
     */
    boolean isVisible=true;

    public ProgressImageView(Context context) {
        super(context);
        init(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        mImageView = new PhotoView(context);
        mImageView.setMaxScale(8.0f);
        // Sizes the image view to its content and centres it rather than stretching it to the
        // layout.
        LayoutParams ivLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivLp.addRule(CENTER_IN_PARENT);
        mImageView.setLayoutParams(ivLp);
        addView(mImageView);

        mProgressTextView = new TextView(context);
        mProgressTextView.setTextSize(14);
        mProgressTextView.setTextColor(Color.WHITE);
        mProgressTextView.setBackgroundResource(R.drawable.img_progress_bg);
        LayoutParams tvLp = new LayoutParams(Utils.dip2px(40), Utils.dip2px(40));
        tvLp.addRule(CENTER_IN_PARENT);
        mProgressTextView.setLayoutParams(tvLp);
        // Added after the image, so it draws on top of it.
        addView(mProgressTextView);
        if(getVisible()) {
            mProgressTextView.setVisibility(View.VISIBLE);
        }else {
            mProgressTextView.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Only the label text changes, so 45 is shown as 45%; the value is not range-checked.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        mProgressTextView.setText(mProgress + "%");
    }

    public void setProgressVisible(boolean iVisible) {


        isVisible=iVisible;
        if(iVisible) {
            mProgressTextView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the label's 40dp space in the layout.
            mProgressTextView.setVisibility(View.INVISIBLE);
        }
    }
    public boolean getVisible() {
        return isVisible;

    }

    public ImageView getImageView() {

        return mImageView;
    }

}
