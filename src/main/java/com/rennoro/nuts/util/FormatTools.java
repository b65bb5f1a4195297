/*
 * Compresses a Bitmap to JPEG at quality 100 into a memory buffer and returns that buffer as a
 * stream, so the whole encoded image is held in memory.
 */
package com.rennoro.nuts.util;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 格式转换
 */
public class FormatTools {

    /**
     * Bitmap 压成 JPEG (质量 100) 的输入流
     */
    public static InputStream Bitmap2InputStream(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }
}
