// Stand-in for the pick-media library's MediaPickerParameter, written for this app: the media type,
// the most items to pick and the request code the result carries.
package com.quexin.pickmedialib;

public class MediaPickerParameter {
    String mimeType = "image/*";
    int maxCount = 1;
    int requestCode;

    public MediaPickerParameter pickPicture() {
        mimeType = "image/*";
        return this;
    }

    public MediaPickerParameter pickVideo() {
        mimeType = "video/*";
        return this;
    }

    public MediaPickerParameter pickAudio() {
        mimeType = "audio/*";
        return this;
    }

    /** The most items to pick (1 by default). */
    public MediaPickerParameter setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    public MediaPickerParameter setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
