// Stand-in for XXPermissions, written for this app: checks the permissions and requests the
// missing ones through an invisible fragment (MANAGE_EXTERNAL_STORAGE through its settings screen).
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    /** The request code BaseActivity knows as the return from the settings screen. */
    private static final int SETTINGS_REQUEST = 1025;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    /** Answers at once when all are granted; otherwise asks for the missing ones first. */
    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        if (denied(activity, requested).isEmpty()) {
            callback.onGranted(requested, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = requested;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions")
                .commitAllowingStateLoss();
    }

    /** Opens the app's permission settings page (all-files access for MANAGE_EXTERNAL_STORAGE). */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        Intent intent = permissions != null && permissions.contains(MANAGE) && Build.VERSION.SDK_INT >= 30
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri) : details;
        try {
            activity.startActivityForResult(intent, SETTINGS_REQUEST);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(details, SETTINGS_REQUEST);
        }
    }

    private static boolean isGranted(Context context, String permission) {
        if (MANAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) {
                return isStorageManager();
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Environment.isExternalStorageManager() for the primary external storage. */
    private static boolean isStorageManager() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                denied.add(p);
            }
        }
        return denied;
    }

    /** The invisible fragment that asks for the missing permissions and reports the outcome. */
    public static final class RequestFragment extends Fragment {
        private static final int SPECIAL = 1, RUNTIME = 2;
        private List<String> permissions;
        private OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            if (callback == null) {
                // Recreated by the system: no caller is waiting any more.
                remove();
                return;
            }
            if (Build.VERSION.SDK_INT >= 30 && permissions.contains(MANAGE)
                    && !isStorageManager()) {
                try {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + getActivity().getPackageName())), SPECIAL);
                    return;
                } catch (ActivityNotFoundException e) {
                    // No such screen: it is reported as denied.
                }
            }
            requestRuntime();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == SPECIAL) {
                requestRuntime();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            if (requestCode == RUNTIME) {
                report();
            }
        }

        private void requestRuntime() {
            List<String> missing = new ArrayList<>();
            for (String p : denied(getActivity(), permissions)) {
                if (!MANAGE.equals(p)) {
                    missing.add(p);
                } else if (Build.VERSION.SDK_INT < 30) {
                    missing.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE));
                }
            }
            if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
                report();
            } else {
                requestPermissions(missing.toArray(new String[0]), RUNTIME);
            }
        }

        private void report() {
            Activity activity = getActivity();
            List<String> denied = denied(activity, permissions);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            boolean never = false;
            for (String p : denied) {
                never |= !MANAGE.equals(p) && !activity.shouldShowRequestPermissionRationale(p);
            }
            remove();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
