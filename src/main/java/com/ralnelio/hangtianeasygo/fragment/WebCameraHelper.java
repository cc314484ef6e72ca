package com.ralnelio.hangtianeasygo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Answers an H5 page's file input: lets the user pick a picture and hands it back to the page.
 */
public class WebCameraHelper {

    /**
     * The code the picker is started with; WebViewActivity passes every result here.
     */
    public static final int REQUEST_CODE_PICK = 10010;

    private static final WebCameraHelper INSTANCE = new WebCameraHelper();

    private ValueCallback<Uri[]> filePathCallback;

    public static WebCameraHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the picture picker for the page that is waiting on callback.
     */
    public void showOptions(Activity activity, ValueCallback<Uri[]> callback) {
        // A page that asks again before the last answer gets the last one cancelled.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_PICK);
    }

    /**
     * Gives the page the picked picture, or nothing when the user backed out.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (requestCode != REQUEST_CODE_PICK || filePathCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            result = new Uri[]{data.getData()};
        }
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }
}
