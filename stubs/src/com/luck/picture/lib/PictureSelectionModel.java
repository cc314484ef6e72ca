// Stand-in for PictureSelector 2.x (com.luck.picture.lib), old API not served by Maven Central: picker options; forResult opens the system's gallery or camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class PictureSelectionModel {

    private final Activity activity;
    private final boolean fromCamera;
    private boolean compress;
    private boolean camera = true;
    private int maxSelectNum = 9;
    private int compressMaxKB;

    PictureSelectionModel(Activity activity, boolean fromCamera) {
        this.activity = activity;
        this.fromCamera = fromCamera;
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

    /** Opens the system's camera or image picker; its answer comes back to the activity under {@code requestCode} (read it with PictureSelector.obtainMultipleResult). */
    public void forResult(int requestCode) {
        PictureSelector.app = activity.getApplicationContext();
        Intent intent = fromCamera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
