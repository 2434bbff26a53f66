// Stand-in for the media picker's PictureMimeType (com.luck.picture.lib), which no registry here
// serves: the kinds of media, 1 image, 2 video, 3 audio.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** The kind of a mime type string: 2 for video, 3 for audio, 1 for anything else. */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return ofAudio();
        }
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }
}
