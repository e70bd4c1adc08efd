// Stand-in for the pick-media library's FileUtils, written for this app.
package com.quexin.pickmedialib;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Makes the folder and its parents; true when it exists afterwards. */
    public static boolean createDirectory(String path) {
        File directory = new File(path);
        directory.mkdirs();
        return directory.isDirectory();
    }
}
