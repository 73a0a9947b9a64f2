/*
 * Builds, once per process, a comma-joined list of the CPU ABIs the device reports and caches it
 * in a static field. Later calls return the cached text without asking the platform again.
 */
package com.bradevik.basic.utils;

import android.os.Build;

public final class AbiUtils {
    /**
     * Null until the first call finishes. After that it holds the joined list, or "" when nothing
     * was found.
     */
    private static String cachedAbis;

    public static String getSupportedAbis() {
        if (cachedAbis != null) return cachedAbis;

        StringBuilder sb = new StringBuilder();
        try {
            // Lollipop and later expose the ordered SUPPORTED_ABIS array. Older releases only have
            // the single CPU_ABI field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.SUPPORTED_ABIS.length > 0) {
                    for (String abi : Build.SUPPORTED_ABIS) {
                        sb.append(abi).append(",");
                    }
                }
            } else {
                sb.append(Build.CPU_ABI).append(",");
            }
        } catch (Exception e) {
            BugManager.getInstance().reportException(e);
        }

        // Drops the trailing comma. For example, "arm64-v8a,armeabi-v7a," becomes
        // "arm64-v8a,armeabi-v7a". An empty builder caches "", which is non-null, so it is not
        // rebuilt.
        cachedAbis = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        return cachedAbis;
    }
}
