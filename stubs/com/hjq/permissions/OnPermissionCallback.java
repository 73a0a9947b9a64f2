// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the callback with the permissions
// granted (all: every one asked for) and those denied (never: the platform won't ask again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
