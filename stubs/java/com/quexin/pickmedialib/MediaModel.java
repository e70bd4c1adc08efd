// Stand-in for the pick-media library's MediaModel, written for this app: one picked item.
package com.quexin.pickmedialib;

public class MediaModel {
    private final String path;

    MediaModel(String path) {
        this.path = path;
    }

    /** The file path, or the content uri's text when the provider gives no path. */
    public String getPath() {
        return path;
    }
}
