package com.rennoro.nuts.util;

import java.text.DecimalFormat;

/**
 * 数字格式
 */
public class FormatUtil {

    /**
     * 千分位, 最多两位小数, 不补零: 1234.5 为 "1,234.5", 99 为 "99"
     */
    public static String formatThousandsSeparator(double number) {
        return new DecimalFormat("#,##0.##").format(number);
    }
}
