/*
 * A composite label with an icon and a text view inside an inner LinearLayout. All of its setup
 * comes from the LabelView styled attributes: orientation, icon width and height, the gap above
 * the text, text appearance, icon drawable and text. The orientation setter is redirected to the
 * inner container, so callers and XML change how the icon and text are arranged, not this outer
 * layout.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;

/**
 * Composite view showing an icon together with a text label.
 */
public class LabelView extends LinearLayout {

    /**
     * The inner layout that holds the icon and text; it, not this view, receives the orientation.
     */
    private LinearLayout mContainer;
    private ImageView mIconView;
    private TextView mTextView;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);

        // Raw indices into R.styleable.LabelView
        int orientation = a.getInt(1, LinearLayout.VERTICAL);
        // Width and height share one default dimension, so an unset size gives a square icon.
        int imageWidth = a.getDimensionPixelSize(
                5,
                getResources().getDimensionPixelSize(R.dimen.label_view_icon_size_default)
        );
        int imageHeight = a.getDimensionPixelSize(
                6,
                getResources().getDimensionPixelSize(R.dimen.label_view_icon_size_default)
        );
        // The default gap is 4dp converted to pixels, for example 8 px at density 2.
        int margin = a.getDimensionPixelSize(
                4,
                (int) (4 * getResources().getDisplayMetrics().density)
        );

        // 0 means no appearance was given, which the check near the end uses to skip
        // setTextAppearance.
        int textAppearance = a.getResourceId(
                0,
                0
        );
        // Either value may be null when the attribute is unset; it is passed on to the views
        // unchanged.
        Drawable icon = a.getDrawable(2);
        String text = a.getString(3);
        a.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.view_label, this, true);

        mContainer = (LinearLayout) view.findViewById(R.id.label_view_container);
        mIconView = (ImageView) view.findViewById(R.id.label_view_icon);
        mTextView = (TextView) view.findViewById(R.id.label_view_text);

        mContainer.setOrientation(orientation);
        mTextView.setText(text);
        mIconView.setImageDrawable(icon);

        // The cast relies on the icon and text sitting directly inside the LinearLayout container
        // of view_label.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIconView.getLayoutParams();
        lp.width = imageWidth;
        lp.height = imageHeight;
        mIconView.setLayoutParams(lp);
        lp = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
        // The gap is applied as the text's top margin, which separates it from the icon when the
        // container is vertical.
        lp.topMargin = margin;
        mTextView.setLayoutParams(lp);

        if (textAppearance != 0) {
            mTextView.setTextAppearance(context, textAppearance);
        }
    }

    public void setText(@StringRes int text) {
        mTextView.setText(text);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public void setIcon(@DrawableRes int iconId) {
        mIconView.setImageResource(iconId);
    }

    /**
     * super.setOrientation is never called, so this view's own orientation stays at the
     * LinearLayout default.
     */
    @Override
    public void setOrientation(int orientation) {
        // The LinearLayout constructor may call this before the views are inflated
        if (mContainer != null) {
            mContainer.setOrientation(orientation);
        }
    }
}
