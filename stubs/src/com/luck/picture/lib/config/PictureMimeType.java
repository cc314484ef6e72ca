// Stand-in for PictureSelector 2.x (com.luck.picture.lib), old API not served by Maven Central: media kinds.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
