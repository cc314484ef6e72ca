// Stand-in for utilcode's old PermissionUtils (com.blankj.utilcode.util), not served by Maven Central: requests runtime permissions (group names expand to the manifest's permissions) through a headless fragment on the top activity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {

    private static final String FRAGMENT_TAG = "com.blankj.utilcode.PermissionRequest";
    private static final int REQUEST_CODE = 0x5e7;
    private static PermissionUtils pending;

    private final List<String> permissions;
    private OnRationaleListener rationaleListener;
    private FullCallback callback;

    private PermissionUtils(List<String> permissions) {
        this.permissions = permissions;
    }

    /**
     * Permission names or group names ("android.permission-group.LOCATION", CAMERA, STORAGE).
     * Only the permissions the app's manifest declares are requested.
     */
    public static PermissionUtils permission(String... permissions) {
        Set<String> wanted = new LinkedHashSet<>();
        for (String p : permissions) wanted.addAll(expand(p));
        Set<String> declared = declaredPermissions(AppHolder.app());
        List<String> list = new ArrayList<>();
        for (String p : wanted) {
            if (declared.contains(p)) list.add(p);
        }
        return new PermissionUtils(list);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        rationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        AppHolder.runOnMain(this::start);
    }

    private void start() {
        Application app = AppHolder.app();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(app, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            finish(Collections.emptyList(), Collections.emptyList());
            return;
        }
        Activity top = AppHolder.topActivity();
        // With no top activity, this stub reports the missing permissions as denied without
        // asking. Utilcode instead starts its own transparent permission activity from the
        // application context.
        if (top == null || Build.VERSION.SDK_INT < 23) {
            finish(forever(top, missing), missing);
            return;
        }
        if (rationaleListener != null) {
            for (String p : missing) {
                if (top.shouldShowRequestPermissionRationale(p)) {
                    rationaleListener.rationale(again -> {
                        if (again) ask(top, missing);
                        else finish(Collections.emptyList(), missing);
                    });
                    return;
                }
            }
        }
        ask(top, missing);
    }

    private void ask(Activity activity, List<String> missing) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            finish(Collections.emptyList(), missing);
            return;
        }
        pending = this;
        Bundle args = new Bundle();
        args.putStringArray("permissions", missing.toArray(new String[0]));
        RequestFragment fragment = new RequestFragment();
        fragment.setArguments(args);
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private void onResult(Activity activity, String[] asked, int[] results) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            boolean granted = i < results.length ? results[i] == PackageManager.PERMISSION_GRANTED
                    : isGranted(activity, asked[i]);
            if (!granted) denied.add(asked[i]);
        }
        finish(forever(activity, denied), denied);
    }

    /** Denied permissions the system will no longer ask for. */
    private static List<String> forever(Activity activity, List<String> denied) {
        List<String> list = new ArrayList<>();
        if (activity == null || Build.VERSION.SDK_INT < 23) return list;
        for (String p : denied) {
            if (!activity.shouldShowRequestPermissionRationale(p)) list.add(p);
        }
        return list;
    }

    private void finish(List<String> deniedForever, List<String> denied) {
        if (callback == null) return;
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions));
        } else {
            callback.onDenied(new ArrayList<>(deniedForever), new ArrayList<>(denied));
        }
    }

    private static boolean isGranted(android.content.Context context, String permission) {
        return Build.VERSION.SDK_INT < 23
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> expand(String name) {
        // Only these three groups expand here, while utilcode also expands calendar, contacts,
        // microphone, phone, sensors and SMS. In this stub any other group name passes through
        // unchanged and is requested only if the manifest lists that exact string.
        switch (name) {
            case "android.permission-group.LOCATION":
                return Arrays.asList("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION");
            case "android.permission-group.CAMERA":
                return Collections.singletonList("android.permission.CAMERA");
            case "android.permission-group.STORAGE":
                return Arrays.asList("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
            default:
                return Collections.singletonList(name);
        }
    }

    private static Set<String> declaredPermissions(Application app) {
        Set<String> set = new LinkedHashSet<>();
        try {
            PackageInfo info = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) set.addAll(Arrays.asList(info.requestedPermissions));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return set;
    }

    /** Asks once, hands the answer back and removes itself. */
    public static final class RequestFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] asked = getArguments() == null ? null : getArguments().getStringArray("permissions");
            if (savedInstanceState == null && asked != null && pending != null && Build.VERSION.SDK_INT >= 23) {
                requestPermissions(asked, REQUEST_CODE);
            } else {
                remove();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            PermissionUtils request = pending;
            pending = null;
            Activity activity = getActivity();
            remove();
            if (request != null && activity != null) request.onResult(activity, perms, grantResults);
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    public interface OnRationaleListener {

        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            /** true asks the system again; false ends the request as denied. */
            void again(boolean again);
        }
    }

    public interface FullCallback {

        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
