/*
 * Renders resource text in which the first occurrence of the link title becomes a tappable,
 * colored span that opens the resource URL in the web screen. bindView finds the span range and
 * falls back to plain text when the title is not found; getUrlTxt builds the span over that range.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.model.resource.ResourceResUrlTextModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.web.WebAct;

/**
 * 带链接的Text类型
 */

public class ResourceResUrlTextHolder extends BaseMultipleTypeHolder<ResourceResUrlTextModel> {

    public ResourceResUrlTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View convertView,
            ResourceResUrlTextModel data, int position) {
        ResourceModel resourceModel = data.getResource();
        if (itemView instanceof TextView) {
            String url = resourceModel.getUrl();
            String urlTitle = resourceModel.getUrlTitle();
            String txt = resourceModel.getTxt();
            // The link title is trimmed before searching, so surrounding spaces in it do not block
            // a match; e.g. txt "See docs here" with urlTitle " docs " gives start 4 and end 4 + 4
            // = 8.
            int start = txt.indexOf(urlTitle.trim());
            if (start == -1) {
                ((TextView) itemView).setText(data.getResource().getTxt());
            } else {
                int end = start + urlTitle.trim().length();
                SpannableString spannableString = getUrlTxt(context, txt, url, start, end);
                ((TextView) itemView).setText(spannableString);
            }
        }
    }

    /**
     * Wraps txt in a SpannableString with one ClickableSpan over start inclusive to end exclusive;
     * both must lie within txt.
     */
    public SpannableString getUrlTxt(final Context context, String txt, final String url, int start,
            int end) {
        SpannableString spannableString = new SpannableString(txt);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is passed under the web_url extra, and the intent is started from the
                // bound context.
                Intent intent = new Intent(context.getApplicationContext(),WebAct.class);
                intent.putExtra("web_url",url);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link drawing first, so only the color is overridden
                // and the rest of the default link styling is kept.
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.url_text_color));
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the
        // link.
        spannableString.setSpan(clickableSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


}
