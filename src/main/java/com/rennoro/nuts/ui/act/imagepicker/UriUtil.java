package com.rennoro.nuts.ui.act.imagepicker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

/**
 * Uri 工具: 取文件路径与扩展名 (file:// 直接取路径, content:// 查询媒体库)
 */
public class UriUtil {

    /**
     * 文件的本地路径; 解析不出时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Only the DATA column is requested. A provider without it gives index -1 below,
                // and the method falls through to null.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // 无法查询时按解析不出处理
            } finally {
                // Runs on every exit from the try, including the early return with the path, so an
                // opened cursor is closed.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Reached for other schemes such as http, and for content Uris that give no usable row.
        return null;
    }

    /**
     * 扩展名, 带点号 (如 ".jpg"), 用作临时文件的后缀; 取不到时返回 null
     */
    public static String getExtensionFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String extension = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // For example, "image/jpeg" maps to "jpg". An unknown Uri gives a null type, the
            // lookup gives null, and the fallback below runs.
            String mimeType = context.getContentResolver().getType(uri);
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        if (extension == null) {
            // Takes the suffix of the Uri text, so .../photo.png gives "png"; a name without a dot
            // gives an empty string.
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        // Null and empty both become null; otherwise a dot is prefixed, so "jpg" becomes ".jpg".
        return extension == null || extension.isEmpty() ? null : "." + extension;
    }
}
