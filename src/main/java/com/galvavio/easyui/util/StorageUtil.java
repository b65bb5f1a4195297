/*
 * Opens a byte stream for a path, sending content and file uris through the content resolver and
 * anything else to FileInputStream; failures surface as FileNotFoundException, which is an
 * IOException.
 */
package com.galvavio.easyui.util;

import android.net.Uri;

import com.galvavio.easyui.EasyUI;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StorageUtil {

    /**
     * Opens a local file path, or a content:// / file:// uri through the content resolver.
     */
    public static InputStream openInputStream(String path) throws IOException {
        if (CheckTool.isEmpty(path)) {
            throw new FileNotFoundException("empty path");
        }
        if (path.startsWith("content://") || path.startsWith("file://")) {
            InputStream in = EasyUI.ctx.getContentResolver().openInputStream(Uri.parse(path));
            // The resolver can return null instead of throwing, so that case is turned into an
            // exception here.
            if (in == null) {
                throw new FileNotFoundException(path);
            }
            return in;
        }
        return new FileInputStream(path);
    }
}
