// Stand-in for PictureSelector 2.x (com.luck.picture.lib), old API not served by Maven Central: the system's picker or camera is asked; its answer is copied to a local file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The application, kept when a picker is opened, to read its answer. */
    static Context app;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The picked image (the picker's content, or the camera's picture) as a local file; empty when the answer holds none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || app == null) return result;
        try {
            File copy = File.createTempFile("picked", ".jpg", app.getCacheDir());
            try (OutputStream out = new FileOutputStream(copy)) {
                if (data.getData() != null) {
                    try (InputStream in = app.getContentResolver().openInputStream(data.getData())) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    return result;
                }
            }
            result.add(new LocalMedia(copy.getPath(), null));
        } catch (IOException e) {
            return result;
        }
        return result;
    }
}
