/*
 * Works as a picker with no screen of its own. onCreate at once starts a chooser for openable
 * images. onActivityResult then copies the chosen content into the app's cache directory through
 * copyToCache, sets the result and finishes. A cancelled pick or missing data ends with
 * RESULT_CANCELED, and so does a failed copy, which also shows a short toast.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture for a repair report and answers with a local copy of it: the
 * result's "photo_path" is the copy's file path.
 */
public class SelectPhotoActivity extends Activity {

    /**
     * Request code matched in onActivityResult, so that only this chooser's answer is treated as a
     * pick.
     */
    private static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser can report RESULT_OK without any uri, so all four checks must pass before
        // copyToCache runs.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                File photo = copyToCache(data.getData());
                Intent result = new Intent();
                result.putExtra("photo_path", photo.getAbsolutePath());
                setResult(RESULT_OK, result);
            } catch (IOException e) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        // Runs on every path, so the activity never stays open once the chooser has returned.
        finish();
    }

    private File copyToCache(Uri uri) throws IOException {
        // The file name comes from the current time in milliseconds, so successive picks get
        // separate files; the .jpg suffix is fixed whatever the picked image's type.
        File photo = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream may return null; turning that into an IOException sends it down the same
        // toast-and-cancel path as a read error.
        if (in == null) {
            throw new IOException("no content: " + uri);
        }
        OutputStream out = new FileOutputStream(photo);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            in.close();
        }
        return photo;
    }
}
