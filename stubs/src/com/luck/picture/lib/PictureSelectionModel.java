// Stand-in for PictureSelector 2.x (com.luck.picture.lib), old API not served by Maven Central: picker options; this build has no picker screen, so forResult opens nothing.
package com.luck.picture.lib;

import android.app.Activity;
import android.util.Log;

public class PictureSelectionModel {

    private final Activity activity;
    private boolean compress;
    private boolean camera = true;
    private int maxSelectNum = 9;
    private int compressMaxKB;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel compressMaxKB(int compressMaxKB) {
        this.compressMaxKB = compressMaxKB;
        return this;
    }

    /** Opens nothing: no picker screen in this build, so no result comes back. */
    public void forResult(int requestCode) {
        Log.i("PictureSelector", "no picker in this build; request " + requestCode + " gets no result");
    }
}
