/*
 * A title bar built on LibraryActionBar, with setters for a center title, a left button with an
 * image, and a right button with an image or text. The view passed to initWidget is kept so
 * resetView can set it again as the activity's ActionBar custom view. The left and right button
 * setters change something only when given a non-null listener.
 */
package com.rennoro.nuts.ui.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvavio.easyui.widget.LibraryActionBar;

public class TitleBar extends LibraryActionBar {

    private RelativeLayout mTitleLayout;
    private LinearLayout mLeftBtn;
    private LinearLayout mRightBtn;
    private ImageView mLeftImg;
    private ImageView mRightImg;
    private TextView mTitle;
    private TextView mRightText;

    /**
     * The view received in initWidget, which resetView reuses.
     */
    private View mView;

    public TitleBar(Activity act, int titleBarView) {
        super(act, titleBarView);
    }

    /**
     * reset title view
     */
    public void resetView(Activity activity) {
        // Does nothing when the activity has no ActionBar, such as under a theme without one.
        if (activity.getActionBar() != null) {
            // MATCH_PARENT in both directions makes the custom view span the whole bar.
            activity.getActionBar().setCustomView(mView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void initWidget(View view) {
        mView = view;
    }

    public void showTitleBar(boolean b) {
        mTitleLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title, @DrawableRes int drawableRes, @ColorRes int color) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
        // A zero color or drawable id skips that change, so passing zeros sets only the text and
        // keeps the earlier color and left drawable.
        if (color > 0) {
            mTitle.setTextColor(ContextCompat.getColor(getContext(), color));
        }

        if (drawableRes > 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
            if (drawable != null) {
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size first; the drawable goes to the left of the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTitle.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    public void setTitle(@StringRes int res, @DrawableRes int drawable, @ColorRes int color) {
        // A zero resource id is ignored completely, and the title keeps its current text and
        // visibility.
        if(res > 0) {
            setTitle(getContext().getString(res), drawable, color);
        }
    }

    public void setTitle(@StringRes int res) {
        setTitle(res , 0 , 0);
    }

    public void setTitle(String title) {
        setTitle(title, 0, 0);
    }

    public void setLeftImg(@DrawableRes int res, View.OnClickListener listener) {
        // With a null listener the call changes nothing, not even the image.
        if (listener != null) {
            mLeftBtn.setVisibility(View.VISIBLE);
            mLeftImg.setImageResource(res);
            mLeftBtn.setOnClickListener(listener);
        }
    }

    public void showRightImg(boolean visibility) {
        // Toggles only the right button container, separately from the listener setters.
        mRightBtn.setVisibility(visibility? View.VISIBLE : View.GONE);
    }

    public void setRightImg(@DrawableRes int res, View.OnClickListener listener) {
        if (listener != null) {
            // The button is made clickable before the listener is bound; a later
            // setRightBtnClickable(false) turns clicks off without removing the listener.
            setRightBtnClickable(true);
            mRightImg.setImageResource(res);
            mRightBtn.setOnClickListener(listener);
        }
    }

    public void setRightText (@StringRes int res, View.OnClickListener listener) {
        // Resolves the string and defers to the text overload, so a null listener also leaves the
        // text unchanged.
        setRightText(getContext().getString(res) , listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        if (listener != null) {
            setRightBtnClickable(true);
            mRightText.setText(text);
            mRightBtn.setOnClickListener(listener);
        }
    }

    public void setRightTextColor(@ColorRes int res) {
        // Takes a color resource id, which ContextCompat resolves against the current theme.
        mRightText.setTextColor(ContextCompat.getColor(getContext(), res));
    }

    public void setRightBtnClickable(boolean b) {
        mRightBtn.setClickable(b);
    }
}
