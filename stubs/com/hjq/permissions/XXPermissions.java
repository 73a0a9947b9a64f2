// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: asks the platform for the permissions
// through the activity: runtime permissions by the permission request, the install permission
// (REQUEST_INSTALL_PACKAGES) by the system's setting screen.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike XXPermissions, which sends each special permission (such as SYSTEM_ALERT_WINDOW) to its
 * own settings page, this stub opens a settings screen only for REQUEST_INSTALL_PACKAGES and asks
 * for every other permission as a runtime permission.
 */
public final class XXPermissions {
    private static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /**
     * Only REQUEST_INSTALL_PACKAGES gets its own check here; any other special permission goes
     * through checkSelfPermission, whereas XXPermissions checks such permissions through their own
     * platform calls (canDrawOverlays for SYSTEM_ALERT_WINDOW, for instance).
     */
    public static boolean isGranted(Context context, String permission) {
        if (REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.toAsk = denied;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    /** Asks once it is attached, reports the answer to the callback, then removes itself. */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        List<String> permissions;
        List<String> toAsk;
        OnPermissionCallback callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (callback == null) {
                // recreated by the system without its request
                return;
            }
            List<String> runtime = new ArrayList<>(toAsk);
            if (runtime.remove(REQUEST_INSTALL_PACKAGES)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + context.getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> runtime = new ArrayList<>(toAsk);
            runtime.remove(REQUEST_INSTALL_PACKAGES);
            if (runtime.isEmpty()) {
                finish();
            } else {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                finish();
            }
        }

        private void finish() {
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= !REQUEST_INSTALL_PACKAGES.equals(permission)
                            && !activity.shouldShowRequestPermissionRationale(permission);
                }
            }
            OnPermissionCallback result = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                result.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                result.onDenied(denied, never);
            }
        }
    }
}
