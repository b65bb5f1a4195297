/*
 * A bottom-tab indicator made of an icon above or beside a label, with the layout file setting the
 * arrangement. The constructor reads the label's text color from the styled attributes and applies
 * it. Callers then set the icon and label by resource id.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;

public class HomeTabIndicatorView extends LinearLayoutCompat{

    private TextView mLabel;
    private ImageView mIcon;

    public HomeTabIndicatorView(Context context) {
        this(context, null, 0);
    }

    public HomeTabIndicatorView(Context context, AttributeSet attrs) {
        // The two-argument form uses the theme attribute as its default style. The one-argument
        // form passes 0, so only the DefaultTheme_HzbHomeTabIndicator style resource supplies
        // defaults.
        this(context, attrs, R.attr.hzbHomeBottomTabIndicatorStyle);
    }

    public HomeTabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If the theme does not define hzbHomeBottomTabIndicatorStyle, the style resource given
        // here supplies the defaults.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.HomeTabIndicatorView, defStyleAttr, R.style.DefaultTheme_HzbHomeTabIndicator);

        // Index 0 of R.styleable.HomeTabIndicatorView: the label text color
        ColorStateList mLabelTextColor = a.getColorStateList(R.styleable.HomeTabIndicatorView_labelTextColor);
        // The TypedArray is recycled once the one value it is needed for has been read, before
        // inflation.
        a.recycle();

        // Inflating with this view as root attaches the label and icon as children, so
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.view_home_tab_indicator, this);
        mLabel = (TextView)findViewById(R.id.tab_indicator_label);
        mIcon = (ImageView) findViewById(R.id.tab_indicator_icon);

        mLabel.setTextColor(mLabelTextColor);
    }

    public void setIconResource(@DrawableRes int resId){
        mIcon.setImageResource(resId);
    }
    public void setLabel(@StringRes int text){
        mLabel.setText(text);
    }
}
