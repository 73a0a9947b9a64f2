// Stand-in for Rong Cloud IM's io.rong.imkit.utils.PermissionCheckUtil (newer kit; the IM service
// is not rebuilt): holds the app's listener that explains a permission request before it is made.
package io.rong.imkit.utils;

import android.content.Context;

import java.util.List;

public class PermissionCheckUtil {

    private static IRequestPermissionListListener requestPermissionListListener;

    public static void setRequestPermissionListListener(IRequestPermissionListListener listener) {
        requestPermissionListListener = listener;
    }

    public static IRequestPermissionListListener getRequestPermissionListListener() {
        return requestPermissionListListener;
    }

    public interface IRequestPermissionListListener {
        void onRequestPermissionList(Context context, List<String> permissions, IPermissionEventCallback callback);
    }

    public interface IPermissionEventCallback {
        void confirmed();

        void cancelled();
    }
}
