// Stand-in for PictureSelector 2.x (com.luck.picture.lib), old API not served by Maven Central: request code and result extra.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The request code pickers usually answer to. */
    public static final int CHOOSE_REQUEST = 188;
    /** Extra of a result intent holding the picked media (an ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
