/*
 * Builds styled text for TextViews. One method colours a formatted reply line in three ranges. The
 * other turns the last five characters of an agreement sentence into a coloured link without
 * underline that opens BrowserActivity with a given URL.
 */
package com.rennoro.nuts.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.activity.BrowserActivity;

public class MySpannableStringUtils {
    public static void parseComment(String comment, String replyUserName, TextView dataTv) {
        // A null comment becomes empty. replyUserName has no such guard and must not be null,
        // because its length sets the span ranges.
        if (comment == null) {
            comment = "";
        }
        String replyStr = MyApp.getContext().getString(R.string.reply_comment_format, replyUserName, comment);
        SpannableString sp = new SpannableString(replyStr);
        // The offsets assume the formatted text has a 3-character prefix, then the name, then one
        // separator character. With the name "Tom": 0–3 takes the reply colour, 3–6 the name
        // colour, and 6–7 the reply colour again.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApp.getContext(), R.color.reply_color)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApp.getContext(), R.color.reply_name_color)), 3, replyUserName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApp.getContext(), R.color.reply_color)), replyUserName.length() + 3, replyUserName.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataTv.setText(sp);
    }

    public static void parsePrivacyAndRule(final Activity activity, final String url, TextView dataTv) {
        String text = MyApp.getContext().getString(R.string.i_agree_join_activity);
        int linkColor = ContextCompat.getColor(MyApp.getContext(), R.color.privacy_and_rule_color);
        SpannableString sp = new SpannableString(text);
        // A click opens BrowserActivity with the url extra, then runs the slide animation on the
        // calling activity.
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.e("click");
                Intent intent = new Intent(activity, BrowserActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
                ActivityAnimator.startSlideAnimation(activity);
            }
        };
        // The link covers the last 5 characters of the resource text, which must therefore be at
        // least 5 long. Three spans share that range: click handling, underline removal and
        // colour.
        sp.setSpan(clickSpan, text.length() - 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new URLSpanNoUnderline(""), text.length() - 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(linkColor), text.length() - 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataTv.setText(sp);
    }

    /**
     * Overrides updateDrawState without calling super, so it sets neither the link colour nor the
     * underline. The ForegroundColorSpan supplies the colour.
     */
    private static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint p_DrawState) {
            p_DrawState.setUnderlineText(false); //去除超链接的下划线
        }
    }
}
