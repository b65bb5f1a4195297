/*
 * ViewGroup that keeps a list of Tag objects parallel to its child TextViews, one per tag, each
 * with a pressed and a normal rounded background built from the tag's colours. onMeasure and
 * onLayout walk the children with the same wrapping rule: a child goes on the current line unless
 * it is not the first on that line and would pass the available width. In that case a new line
 * starts below the tallest child of the previous line. Clicks report the position the tag had when
 * it was added.
 */
package com.rennoro.nuts.ui.widget.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签：标签从左到右排列，一行放不下时换行；点击标签回调 OnTagClickListener。
 */
public class TagView extends ViewGroup {

    private final List<Tag> mTags = new ArrayList<>();
    private OnTagClickListener mClickListener;
    private OnTagDeleteListener mDeleteListener;
    /**
     * Gap in pixels between tags, both across a line and between lines (8dp).
     */
    private final int mSpacing;
    private final int mPaddingH;
    private final int mPaddingV;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = dp(8);
        mPaddingH = dp(12);
        mPaddingV = dp(6);
    }

    /**
     * Converts dp to pixels, truncating toward zero.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public List<Tag> getTags() {
        // The live list is returned; changing it does not add or remove child views.
        return mTags;
    }

    public void addTag(Tag tag) {
        mTags.add(tag);
        // The index passed is the tag's position in mTags, which clicks later report.
        addView(createTagView(tag, mTags.size() - 1));
    }

    public void addTags(List<Tag> tags) {
        if (tags == null) {
            return;
        }
        for (Tag tag : tags) {
            addTag(tag);
        }
    }

    public void removeAllTags() {
        mTags.clear();
        removeAllViews();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mClickListener = listener;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        mDeleteListener = listener;
    }

    private View createTagView(final Tag tag, final int position) {
        TextView tv = new TextView(getContext());
        tv.setText(tag.text);
        tv.setTextColor(tag.tagTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
        tv.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(tag.layoutColorPress, tag.radius));
        // The empty state set matches any state, so it must come after the pressed entry to act as
        // the fallback.
        bg.addState(new int[]{}, shape(tag.layoutColor, tag.radius));
        tv.setBackgroundDrawable(bg);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onTagClick(position, tag);
                }
            }
        });
        return tv;
    }

    private GradientDrawable shape(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // The radius is taken as dp: 10 becomes 10dp in pixels.
        d.setCornerRadius(dp(radius));
        return d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width means no wrapping limit.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured unconstrained, so a tag wider than the available width sits
            // alone on its line at full width.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x > 0 keeps the first tag of each line on that line. Example: max 300, tags 120 and
            // 200 with spacing 8: x is 128 after the first, 128+200 > 300, so the second starts a
            // new line.
            if (x > 0 && x + cw > maxWidth) {
                height += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            x += cw + mSpacing;
            // x includes a trailing spacing, which is subtracted to get the line's true width.
            widest = Math.max(widest, x - mSpacing);
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last line's height is not added inside the loop, so it is added here.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is used as given; otherwise the width shrinks to the widest line plus
        // padding, capped at the spec size unless that size is 0.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : Math.min(widest + getPaddingLeft() + getPaddingRight(), widthSize == 0 ? Integer.MAX_VALUE : widthSize);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same wrapping rule as onMeasure, applied to the final width, so lines match the measured
        // ones when the widths agree.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (x > 0 && x + cw > maxWidth) {
                y += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            // Children are top-aligned within each line.
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + cw, y + ch);
            x += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
