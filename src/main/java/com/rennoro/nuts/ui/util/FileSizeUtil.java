/*
 * Measures a file, or a whole directory tree by summing file lengths recursively, and formats the
 * total in B, KB, MB or GB with two decimals.
 */
package com.rennoro.nuts.ui.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtil {

    /**
     * 文件或文件夹 (含子文件) 的大小, 自动换算为 B / KB / MB / GB; 不存在时为 "0B"
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        if (filePath == null) {
            return formatFileSize(0);
        }
        return formatFileSize(getSize(new File(filePath)));
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or when the path is not a directory, so such a
        // folder adds 0.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static String formatFileSize(long size) {
        // Every value formatted here is at least 1 in its unit, so the integer part is never
        // empty; for example, 1536 bytes gives 1536 / 1024 = 1.5, which prints as "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }
}
