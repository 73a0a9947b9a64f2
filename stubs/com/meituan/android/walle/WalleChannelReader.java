// Stand-in for Walle (com.meituan.android.walle), which no registry serves: WalleChannelReader reads the channel
// that Walle wrote into the APK's signing block. No APK built here carries one, so the default is returned
// (d is the shortened name of getChannel with a default).
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The channel written into the APK, or null: none is written into this build's APK. */
    public static String getChannel(Context context) {
        return null;
    }

    public static String getChannel(Context context, String defaultChannel) {
        String channel = getChannel(context);
        return channel == null ? defaultChannel : channel;
    }

    public static String d(Context context, String defaultChannel) {
        return getChannel(context, defaultChannel);
    }
}
