package com.rennoro.nuts.util;

import android.text.Html;

public class StringUtil {
    private StringUtil() {
        /* cannot be instantiated */
        throw new AssertionError();
    }

    /**
     * Unlike isEmpty, whitespace-only strings count as blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Returns {@code true} if the string is {@code null} or
     * 0-length.
     *
     * @param str the string to be examined
     * @return {@code true} if str is {@code null} or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns null for null or empty input. Tags are stripped by regex first, and fromHtml then
     * decodes entities such as &amp;.
     */
    public static String trimHtmlTag(String html) {

        if (isEmpty(html)) {
            return null;
        }

        html = html.replaceAll("<[^>]*>", "");

        html = Html.fromHtml(html).toString();

        return html;
    }

    /**
     * Never returns null. null and all-whitespace input both give "", since the index ends at -1.
     */
    public static CharSequence trimTrailingWhitespace(CharSequence source) {

        if (source == null) {
            return "";
        }

        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return source.subSequence(0, i + 1);
    }
}
