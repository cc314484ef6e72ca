// Stand-in for PhotoPicker (me.iwf.photopicker), not served by Maven Central: the members this app calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user pick up to photoCount images with the system picker. The picked images are
 * copied to files in the cache folder, and their paths come back to the starting activity's
 * onActivityResult (RESULT_OK, the given request code) under KEY_SELECTED_PHOTOS.
 */
public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /** The system picker offers its own sources. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        /**
         * This setter and setPreviewEnabled ignore their flags, where the library uses them to
         * show GIFs and a preview screen.
         */
        public PhotoPickerBuilder setShowGif(boolean showGif) {
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        /**
         * The activity must be a FragmentActivity, because the stub adds a fragment with no view
         * instead of starting the library's own picker activity.
         */
        public void start(Activity activity, int requestCode) {
            PickFragment fragment = new PickFragment();
            Bundle args = new Bundle();
            args.putInt("count", photoCount);
            args.putInt("requestCode", requestCode);
            fragment.setArguments(args);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "me.iwf.photopicker").commitAllowingStateLoss();
        }
    }

    /** Runs the system picker and hands its result to the activity as file paths. */
    public static class PickFragment extends Fragment {

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) return;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requireArguments().getInt("count") > 1);
            startActivityForResult(pick, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Activity activity = requireActivity();
            ArrayList<String> paths = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                int count = requireArguments().getInt("count");
                for (int i = 0; i < uris.size() && i < count; i++) {
                    try {
                        paths.add(copy(uris.get(i), i));
                    } catch (IOException ignored) {
                        // an image that cannot be read is left out
                    }
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // If the user cancels or nothing can be copied, the activity gets no result at all,
            // where the library's activity returns RESULT_CANCELED.
            if (paths.isEmpty()) return;
            int flags = PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
            PendingIntent result = activity.createPendingResult(requireArguments().getInt("requestCode"), new Intent(), flags);
            try {
                result.send(activity, Activity.RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths));
            } catch (PendingIntent.CanceledException ignored) {
                // the activity is gone
            }
        }

        /**
         * The paths handed back point to copies in the cache folder, not to the picked images' own
         * files as in the library.
         */
        private String copy(Uri uri, int index) throws IOException {
            File dir = new File(requireContext().getCacheDir(), "photopicker");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            InputStream in = requireContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("Cannot open " + uri);
            try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) > 0) output.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        }
    }
}
