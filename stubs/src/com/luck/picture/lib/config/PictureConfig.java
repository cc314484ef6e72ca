// Stand-in for PictureSelector 2.x (com.luck.picture.lib), old API not served by Maven Central: request code.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The request code pickers usually answer to. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
