/*
 * Resolves the app's distribution channel once and caches it in memory and in AppPreferences. The
 * first getChannel or initChannel call reads a stored value under a key built from ChannelConfig,
 * falls back to reading the installed package and then to DEFAULT_CHANNEL, and writes the result
 * back so later launches skip the lookup. getChannel starts that lookup itself, so callers need no
 * separate init.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.meituan.android.walle.WalleChannelReader;

import api.params.ChannelConfig;

public class ChannelUtil {
    private static final String DEFAULT_CHANNEL = "guanwang";
    @GuardedBy("lock")
    private boolean initialized = false;
    @GuardedBy("lock")
    private boolean initStarted = false;

    @GuardedBy("lock")
    private String channel;

    private final Object lock = new Object();

    private ChannelUtil() {

    }

    public static ChannelUtil getInstance() {
        return ChannelUtil.InstanceHolder.getInstance();
    }

    private String buildChannelKey() {
        return "channel_" + ChannelConfig.CHANNEL_KEY_SUFFIX;
    }


    /**
     * Any exception from the reader is printed and swallowed, returning null so the caller falls
     * back to the default.
     */
    private String readChannelFromApk(@NonNull Context context) {
        String channel = null;
        try {
            channel = WalleChannelReader.d(context, DEFAULT_CHANNEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    public String getChannel(Context context) {
        synchronized (lock) {
            if (!initStarted) {
                initChannel(context);
            }
            return channel;
        }
    }

    public void init(Context context) {
        initChannel(context);
    }

    public void initChannel(Context context) {
        context = context.getApplicationContext();
        if (initStarted) {
            return;
        }
        synchronized (lock) {
            try {
                if (initStarted) {
                    return;
                }
                // Set before the lookup, so a lookup that throws is not repeated and later calls
                // return whatever channel holds.
                initStarted = true;
                String channelKey = buildChannelKey();
                channel = AppPreferences.getString(channelKey);
                if (TextUtils.isEmpty(channel)) {
                    channel = readChannelFromApk(context);
                    if (TextUtils.isEmpty(channel)) {
                        channel = DEFAULT_CHANNEL;
                    }
                    // Written only when nothing was stored, so even the default sticks for later
                    // launches.
                    AppPreferences.putString(channelKey, channel);
                }
            } finally {
                initialized = true;
                lock.notifyAll();
            }
        }

    }

    public static class InstanceHolder {
        private final static ChannelUtil INSTANCE = new ChannelUtil();

        private InstanceHolder() {

        }

        public static ChannelUtil getInstance() {
            return INSTANCE;
        }
    }
}
