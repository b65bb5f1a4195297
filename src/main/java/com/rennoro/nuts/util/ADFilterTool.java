/*
 * Reports whether a URL contains any entry of a string-array resource, checking each entry against
 * the lowercased URL, so only lowercase entries can match; a null URL is never treated as an ad.
 */
package com.rennoro.nuts.util;

import android.content.Context;

import com.rennoro.nuts.R;

/**
 * 网页广告过滤: 地址含 R.array.ad_filter_hosts 中任一项时为广告
 */
public class ADFilterTool {

    public static boolean hasAd(Context context, String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        for (String host : context.getResources().getStringArray(R.array.ad_filter_hosts)) {
            if (lower.contains(host)) {
                return true;
            }
        }
        return false;
    }
}
