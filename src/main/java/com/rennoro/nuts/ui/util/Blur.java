/*
 * Blurs a bitmap in plain Java by averaging each pixel with its neighbours, first along rows and
 * then along columns, working on a mutable ARGB_8888 copy.
 */
package com.rennoro.nuts.ui.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊 (盒式模糊, 纯 Java, 不依赖 RenderScript)
 */
public class Blur {

    /**
     * 返回 bitmap 模糊后的新图, 原图不变
     *
     * @param radius 模糊半径 (px), 小于 1 时原样复制
     */
    public static Bitmap apply(Context context, Bitmap bitmap, int radius) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        // Pixels pass through int arrays in ARGB order; tmp holds the horizontal pass, so the
        // vertical pass reads finished rows and not half-blurred ones.
        int[] pix = new int[w * h];
        out.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // 横向, 再纵向
        boxBlur(pix, tmp, w, h, radius, true);
        boxBlur(tmp, pix, w, h, radius, false);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts what was read, so edge pixels
                // average fewer values: with r = 2 the first pixel averages 3 values and a middle
                // pixel averages 5.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? src[line * w + k] : src[k * w + line];
                    // The unsigned shift keeps alpha in 0 to 255; the other channels use a signed
                    // shift, but the 0xFF mask removes the sign bits.
                    a += (c >>> 24);
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                // Channel means are cut down by integer division; for example, red values 10, 11
                // and 11 give 32 / 3 = 10.
                int v = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) {
                    dst[line * w + i] = v;
                } else {
                    dst[i * w + line] = v;
                }
            }
        }
    }
}
