/*
 * A TextView that, while collapsed, cuts its text to a maximum line count and ends it with "..."
 * and a clickable expand label; when expanded it shows the whole text followed by a collapse
 * label. setText stores the raw text in mText and calls resetText, and onDraw calls resetText
 * again once a Layout exists. mExpandFinish stops the rebuild from repeating on every draw until
 * the text, expandability or expanded state changes. Line counts are estimated by adding up
 * per-character widths from the paint against the layout width, not by the layout's own line
 * breaks. A tap on the label reaches a CustomClickableSpan, which forwards it to the current
 * MoreTextClick; the default one toggles mExpanded.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends TextView {

    /**
     * The span calls through this field at click time, so swapping it takes effect without
     * rebuilding the span. A custom listener replaces the default toggle.
     */
    private MoreTextClick mMoreTextClick;
    private int mEllipsizeColor;

    private static final String ELLIPSIZE_STRING = "...";
    private static final String ELLIPSIZE_TEXT_COLLAPSE_DEFAULT = "收起";
    private static final String ELLIPSIZE_TEXT_EXPAND_DEFAULT = "展开";
    /**
     * Used when the etvMaxLines attribute is absent.
     */
    private static final int MAX_LINES_DEFAULT = 3;

    private String mEllipsizeTextCollapse;
    private String mEllipsizeTextExpand;
    private int mMaxLine;

    /**
     * The raw, untruncated text; resetText always starts from this and never from what TextView
     * currently shows.
     */
    private String mText;
    private boolean mIsExpandable = true;
    private CustomClickableSpan span;
    /**
     * True once the shown text has been built for the current state; resetText does nothing while
     * it is set.
     */
    private boolean mExpandFinish;
    private boolean mExpanded = false;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before init, so mMaxLine and the labels are ready before any layout
        // pass.
        setAttribute(attrs);
        init();
    }

    private void setAttribute(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        mEllipsizeTextExpand = typedArray.getString(R.styleable.ExpandableTextView_etvEllipsizeExpand);
        mEllipsizeTextCollapse = typedArray.getString(R.styleable.ExpandableTextView_etvEllipsizeCollapse);
        // Defaults to the current text color, so the label matches the text unless the attribute
        // is given.
        mEllipsizeColor = typedArray.getColor(R.styleable.ExpandableTextView_etvEllipsizeColor, getCurrentTextColor());
        mMaxLine = typedArray.getInt(R.styleable.ExpandableTextView_etvMaxLines, MAX_LINES_DEFAULT);

        if (mEllipsizeTextCollapse == null) {
            mEllipsizeTextCollapse = ELLIPSIZE_TEXT_COLLAPSE_DEFAULT;
        }

        if (mEllipsizeTextExpand == null) {
            mEllipsizeTextExpand = ELLIPSIZE_TEXT_EXPAND_DEFAULT;
        }

        typedArray.recycle();
    }

    private void init() {
        // Ellipsize is cleared because truncation is done by hand here. LinkMovementMethod is what
        // lets the ClickableSpan receive taps, and a transparent highlight hides the tap highlight
        // on the label.
        setEllipsize(null);
        setHighlightColor(Color.TRANSPARENT);
        setMovementMethod(LinkMovementMethod.getInstance());
        // Picks up any text that was set from XML while the superclass was being constructed.
        mText = super.getText().toString();

        // The span wraps a forwarding listener rather than mMoreTextClick itself, so later
        // listener changes still reach it.
        span = new CustomClickableSpan(new MoreTextClick() {
            @Override
            public void onClick() {
                if (mMoreTextClick != null) {
                    mMoreTextClick.onClick();
                }
            }
        });

        setClickListenerDefault();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // resetText needs getLayout, which is null before the first layout, so a setText made
        // before then is finished here. The super.setText inside resetText triggers another draw,
        // and that draw returns early because mExpandFinish is set.
        if (mIsExpandable) {
            resetText();
        }
    }

    /**
     * A String-only overload beside TextView.setText(CharSequence); null is treated as empty.
     * Clearing mExpandFinish forces a rebuild, which onDraw completes if no Layout exists yet.
     */
    public void setText(String text) {
        if (text == null) {
            text = "";
        }

        mText = text;
        mExpandFinish = false;
        resetText();
    }

    /**
     * 设置绘制时是否处理超出行数的字符串
     */
    public void setExpandable(boolean expandable) {
        // Only onDraw checks this flag; setText still rebuilds through resetText either way.
        mIsExpandable = expandable;
        mExpandFinish = false;
        invalidate();
    }

    /**
     * Installed by init. Toggling mExpanded and clearing mExpandFinish makes the next onDraw
     * rebuild the text in the other state.
     */
    public void setClickListenerDefault() {
        mMoreTextClick = new MoreTextClick() {
            @Override
            public void onClick() {
                mExpanded = !mExpanded;
                mExpandFinish = false;
                invalidate();
            }
        };
    }

    /**
     * 设置<code>...展开</code>点击事件监听
     */
    public void setMoreTextClickListener(MoreTextClick clickListener) {
        this.mMoreTextClick = clickListener;
    }

    private void resetText() {

        if (!mExpandFinish) { //未展开完成过
            String showText = mText;

            // Empty text or a line limit below one leaves the displayed text untouched.
            if (showText.length() == 0 || mMaxLine < 1) {
                return;
            }

            // Widths come from the Layout, so nothing can be measured before the first layout
            // pass; onDraw retries later.
            Layout layout = getLayout();
            if (layout == null) return;

            // Branch for raw text that already fits within mMaxLine lines; the label is still
            // appended in both states.
            if (!needExpand(showText)) {
                String ellipsizeText;
                if (mExpanded) {
                    ellipsizeText = mEllipsizeTextCollapse;
                } else {
                    ellipsizeText = mEllipsizeTextExpand;
                }
                String fullElli = mExpanded ? "" : ELLIPSIZE_STRING + ellipsizeText;
                //判断加上省略...后是否需要再一次进行缩减
                if (!mExpanded && needExpand(showText + fullElli)) {
                    // A text no longer than the suffix is dropped, and only the suffix remains.
                    if (showText.length() <= fullElli.length()) {
                        showText = "";
                    } else {
                        showText = showText.substring(0, showText.length() - ((mExpanded ? "" : ELLIPSIZE_STRING) + ellipsizeText).length());
                    }
                }
                //未展开时在后面加一个省略号
                showText += mExpanded ? "" : ELLIPSIZE_STRING;
                showText += ellipsizeText;
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(showText);
                //把省略文字加上点击事件
                stringBuilder.setSpan(span, showText.length() - ellipsizeText.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mExpandFinish = true;
                super.setText(stringBuilder);
                return;
            }

            // Text over the limit: collapsed, it is truncated by measured width; expanded, it is
            // shown whole with the collapse label.
            String ellipsizeText;
            if (mExpanded) {
                ellipsizeText = mEllipsizeTextCollapse;
            } else {
                ellipsizeText = mEllipsizeTextExpand;
            }
            if (!mExpanded) {
                // 去除空格回车等隐藏符号占用字符长度
                showText = removeSpace(showText);
                // The last measured line keeps back the width of "..." plus the label, so the
                // suffix fits on that line.
                showText = showText.substring(0, getShowTextLength(showText, ELLIPSIZE_STRING + ellipsizeText));
            }

            showText += mExpanded ? "" : ELLIPSIZE_STRING;
            showText += ellipsizeText;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(showText);
            //把省略文字加上点击事件
            stringBuilder.setSpan(span, showText.length() - ellipsizeText.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mExpandFinish = true;
            super.setText(stringBuilder);
        }
    }

    /**
     * 正确行数指定行数应该展示的字符串的长度
     */
    private int getShowTextLength(String s, String ellipsize) {
        if (s == null) {
            return 0;
        }

        // Walks mMaxLine lines from the start, each taking as many characters as fit the layout
        // width; the total is the length of the prefix to keep.
        int position = 0;
        for (int i = 0; i < mMaxLine; i++) {
            int lineLength = getLineLength(s, position, s.length() - 1,
                i == mMaxLine - 1 ? getTextWidth(ellipsize) : 0);
            position += lineLength;
        }
        return position;
    }

    private float getTextWidth(String s) {
        if (s == null) {
            return 0;
        }
        // Pixel width of the string with this view's current paint, so changes to text size or
        // typeface are reflected.
        return super.getPaint().measureText(s);
    }

    private boolean needExpand(String text) {
        if (text == null) {
            return false;
        }
        // ^\n{3,}$ n为字符串裡会产生换行的字符
        Pattern p = Pattern.compile("^\\n{" + mMaxLine + ",}$");
        Matcher m = p.matcher(text);
        if (m.matches()) {
            return true;
        }
        // Each newline-separated piece counts as at least one line, even when empty, and longer
        // pieces add as many lines as getTextLines estimates. The scan stops at the first piece
        // that pushes the total past mMaxLine.
        String[] split = text.split("\\n");
        // More pieces than allowed lines already overflow, so no measuring is needed.
        if (split.length > mMaxLine) {
            return true;
        }
        int lines = 0;
        for (String str : split) {
            int textLines = Math.max(1, getTextLines(str));
            lines += textLines;
            if (lines > mMaxLine) {
                return true;
            }
        }
        return lines > mMaxLine;
    }

    /**
     * 获取TextView一行的宽度s中可以显示文字的个数
     *
     * @param s   文字
     * @param pos 用于显示的文字的其实位置下标
     * @param end 文字末尾的下标
     * @return 一行中显示的文字个数
     */
    private int getLineLength(String s, int pos, int end, float fixWidth) {
        // A range that is out of bounds or empty gives 0; getTextLines then advances by one so its
        // loop still ends.
        if (pos < 0 || end > s.length() || pos >= end) {
            return 0;
        }

        Layout layout = getLayout();
        if (layout == null) return 0;

        // fixWidth is subtracted so the last line can keep room for a suffix.
        float widthCount = layout.getWidth(); //当前一行所可以显示的长度
        widthCount -= fixWidth;

        float widthCur = 0; //当前一行已显示的长度
        int position = pos;

        // Adds one character's width at a time, and the character that would pass the width is not
        // counted. Example: with a width of 100 and characters of 30 px each, three fit (90),
        // because the fourth would reach 120.
        while (widthCur < widthCount && end > position) {
            widthCur += getTextWidth(String.valueOf(s.charAt(position)));
            if (widthCur > widthCount) {
                break;
            }
            position++;
        }

        // Reaching the end of the string returns the count without the punctuation adjustment.
        if (position == s.length()) {
            return position - pos;
        }

        // If the first character that did not fit is punctuation, the character before it is moved
        // off this line too, so the next line does not begin with the punctuation mark.
        if (isValidPosition(s, position) && isPunctuation(s.charAt(position)) && --position < pos) {
            position = 0;
        }
        return position - pos;
    }

    /**
     * 获取字符串需要几行
     */
    private int getTextLines(String text) {
        // Counts lines by taking one line's worth of characters at a time; Math.max(1, ...) keeps
        // the loop moving when a single character is wider than the line.
        int lines = 0;
        int i = 0;
        while (i < text.length()) {
            int length = getLineLength(text, i, text.length(), 0);
            i += Math.max(1, length);
            lines++;
        }
        return lines;
    }

    /**
     * 去除多余空格
     */
    private String removeSpace(String text) {
        // Example: "a \n\n b" becomes "a b".
        Pattern p = Pattern.compile("\\s+");
        Matcher m = p.matcher(text);
        return m.replaceAll(" ");
    }

    /**
     * 位置是否合法
     */
    private boolean isValidPosition(String s, int pos) {
        return pos >= 0 && pos < s.length();
    }

    /**
     * 是否是标点符号
     */
    private boolean isPunctuation(char c) {
        // \p{P} is the Unicode punctuation category, so both ASCII and CJK punctuation match.
        Pattern p = Pattern.compile("\\p{P}");
        Matcher m = p.matcher(String.valueOf(c));
        return m.matches();
    }

    /**
     * 省略文字点击事件监听
     */
    public interface MoreTextClick {
        void onClick();
    }

    /**
     * A non-static inner class, so it can read the outer view's mEllipsizeColor when it draws.
     */
    private class CustomClickableSpan extends ClickableSpan {

        private MoreTextClick mClick;

        CustomClickableSpan(MoreTextClick click) {
            mClick = click;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The label is drawn with no underline, in the ellipsis color.
            ds.setUnderlineText(false); // 去除下划线
            ds.setColor(mEllipsizeColor);
        }

        @Override
        public void onClick(View widget) {
            if (mClick != null) {
                mClick.onClick();
            }
        }
    }
}
