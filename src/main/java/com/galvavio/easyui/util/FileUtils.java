package com.galvavio.easyui.util;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Deletes a file, or a directory with everything in it.
     *
     * @throws IOException if something could not be deleted
     */
    public static void forceDelete(File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    forceDelete(child);
                }
            }
        }
        if (!file.delete()) {
            throw new IOException("Unable to delete " + file);
        }
    }

    /**
     * Like forceDelete, but never throws.
     *
     * @return true if the file is gone
     */
    public static boolean deleteQuietly(File file) {
        if (file == null) {
            return false;
        }
        try {
            forceDelete(file);
        } catch (Exception ignored) {
        }
        return !file.exists();
    }
}
