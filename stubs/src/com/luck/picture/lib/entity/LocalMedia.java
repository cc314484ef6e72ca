// Stand-in for PictureSelector 2.x (com.luck.picture.lib), old API not served by Maven Central: one picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** The compressed copy's path; the original's when nothing was compressed. */
    public String getCompressPath() {
        return compressPath != null ? compressPath : path;
    }
}
