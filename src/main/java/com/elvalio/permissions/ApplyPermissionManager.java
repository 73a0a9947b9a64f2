/*
 * If every permission is already granted, the target's marked methods run at once on the calling
 * thread; otherwise a view-less fragment is found by tag or added, stores the target and code, and
 * asks the system. Its result callback runs the same reflective lookup only when the code matches
 * and every result is a grant. One fragment per activity serves all requests, so a newer request
 * replaces the older target and code.
 */
package com.elvalio.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Method;

/**
 * Asks for permissions and, once all are granted, calls the target's methods marked
 * {@link PermissionRequest2} with the request's code. Nothing is called when one is refused.
 */
public final class ApplyPermissionManager {

    private static final String TAG = "ApplyPermissionManager";

    private ApplyPermissionManager() {
    }

    public static void requestPermissions(FragmentActivity activity, String[] permissions) {
        // Code 0 matches methods whose annotation leaves code at its default.
        requestPermissions(activity, activity, permissions, 0);
    }

    public static void requestPermissions(FragmentActivity activity, String[] permissions, int code) {
        requestPermissions(activity, activity, permissions, code);
    }

    public static void requestPermissions(Fragment fragment, String[] permissions) {
        // The fragment itself is the target, so its own marked methods run; requireActivity throws
        // if it is not attached.
        requestPermissions(fragment.requireActivity(), fragment, permissions, 0);
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, int code) {
        requestPermissions(fragment.requireActivity(), fragment, permissions, code);
    }

    public static void requestPermissions(FragmentActivity activity, Object target, String[] permissions, int code) {
        if (allGranted(activity, permissions)) {
            callGranted(target, code);
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committed now so the fragment is attached before request calls its
            // requestPermissions below.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.request(target, permissions, code);
    }

    /**
     * An empty array yields true, so the target is called without asking.
     */
    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static void callGranted(Object target, int code) {
        // Walks from the runtime class up to but not including Object, so marked private methods
        // of superclasses are found too; methods with parameters are skipped.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                PermissionRequest2 annotation = method.getAnnotation(PermissionRequest2.class);
                if (annotation != null && annotation.code() == code && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (Exception e) {
                        // A throw inside a marked method arrives wrapped twice and stops the
                        // remaining methods.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * A fragment without a view that receives the permission result.
     */
    public static class RequestFragment extends Fragment {
        private Object target;
        private int code;

        void request(Object target, String[] permissions, int code) {
            this.target = target;
            this.code = code;
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // A fragment recreated by the system starts with its fields reset, so target is null
            // and the result is dropped.
            if (requestCode != code || target == null) {
                return;
            }
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // An interrupted request delivers empty arrays, which pass the loop above; this keeps
            // them from counting as granted.
            if (grantResults.length > 0) {
                callGranted(target, code);
            }
        }
    }
}
