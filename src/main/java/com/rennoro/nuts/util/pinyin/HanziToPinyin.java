/*
 * Builds a sort key: each character in the basic CJK range is replaced by the uppercase first
 * reading that ChineseToPinyinResource returns, and every other character is copied unchanged. The
 * key's type records only whether the first character is in that range.
 */
package com.rennoro.nuts.util.pinyin;

/**
 * 汉字转拼音, 用于按拼音排序: 汉字取 ChineseToPinyinResource 的第一个读音 (去掉声调数字), 其它字符原样保留
 */
public class HanziToPinyin {

    /**
     * 拉丁字母等非汉字开头
     */
    public static final int TYPE_LATIN = 1;
    /**
     * 汉字开头
     */
    public static final int TYPE_PINYIN = 2;

    public static TokenizeString buildTokenizeString(String text) {
        // Null or empty input gives TYPE_LATIN with an empty key.
        if (text == null || text.length() == 0) {
            return new TokenizeString(TYPE_LATIN, "");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            String py = isHanzi(ch) ? getPinyin(ch) : null;
            // A Hanzi with no lookup result stays as itself; non-Hanzi characters keep their case,
            // and text like "a" followed by a Hanzi gets TYPE_LATIN because only the first
            // character decides.
            sb.append(py != null ? py : String.valueOf(ch));
        }
        int type = isHanzi(text.charAt(0)) ? TYPE_PINYIN : TYPE_LATIN;
        return new TokenizeString(type, sb.toString());
    }

    private static boolean isHanzi(char ch) {
        return ch >= 0x4E00 && ch <= 0x9FA5;
    }

    /**
     * 第一个读音, 如 "zhong1,zhong4" 得 "ZHONG"; 查不到时为 null
     */
    private static String getPinyin(char ch) {
        String all = ChineseToPinyinResource.getInstance().getHanyuPinyinString(ch);
        if (all == null || all.length() == 0) {
            return null;
        }
        String first = all.split(",")[0];
        return first.replaceAll("[0-9]", "").toUpperCase();
    }

    public static class TokenizeString {
        /**
         * TYPE_LATIN 或 TYPE_PINYIN
         */
        public final int type;
        /**
         * 排序用的文字
         */
        public final String target;

        public TokenizeString(int type, String target) {
            this.type = type;
            this.target = target;
        }
    }
}
