/*
 * Keeps one current advertisement banner in a private SharedPreferences file and answers later
 * questions about it. save overwrites the stored fields from a banner and starts a background
 * download of its image through Glide, so the picture can already be cached when it is displayed.
 * The getters read single fields back with empty or zero defaults. isAdShowing compares the stored
 * start and end against the clock, and clear removes every field.
 */
package com.bradevik.landlord.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bradevik.landlord.entity.resp.AdResp;

import java.io.File;
import java.util.concurrent.Future;

/**
 * 广告缓存
 */
public class AdvertisementCache {

    private static final String PREF_NAME = "advertisement";

    private static final String START_TIME_KEY = "start_time";
    private static final String END_TIME_KEY = "end_time";
    private static final String IMAGE_URL_KEY = "image_url";
    private static final String TITLE_KEY = "title";
    private static final String WEB_URL_KEY = "web_url";
    private static final String NEED_LOGIN_KEY = "need_login";
    private static final String AD_TIME_KEY = "ad_time";
    private static final String JUMP_TYPE_KEY = "jump_type";
    private static final String URL_SCHEME_KEY = "url_scheme";

    public static void save(@NonNull Context context, @NonNull AdResp.BannerArrResp banner) {
        // The application context is used because the download thread below outlives this call and
        // should not hold an Activity.
        Context appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(NEED_LOGIN_KEY, banner.getNeedLogin());
        editor.putString(TITLE_KEY, banner.getTitle());
        editor.putString("desc", banner.getDesc());
        editor.putString("mark", banner.getMark());
        editor.putString(IMAGE_URL_KEY, banner.getImageUrl());
        editor.putString(WEB_URL_KEY, banner.getWebUrl());
        editor.putString("share_pic_url", banner.getSharePicUrl());
        // Banner times are multiplied by 1000, treating them as seconds and storing milliseconds,
        // so a start of 100 becomes 100000; the L suffix makes the multiplication happen in long
        // arithmetic.
        editor.putLong(START_TIME_KEY, banner.getStartTime() * 1000L);
        editor.putLong(END_TIME_KEY, banner.getEndTime() * 1000L);
        editor.putString(AD_TIME_KEY, banner.getAdShowTime());
        editor.putInt(JUMP_TYPE_KEY, banner.getJumpType());
        editor.putString(URL_SCHEME_KEY, banner.getUrlScheme());

        // apply writes to disk asynchronously, while getters called right after already see the
        // new values from memory.
        editor.apply();

        // A separate thread is needed because Future.get below blocks until the download finishes.
        new Thread() {
            @Override
            public void run() {
                Future<File> future = Glide
                        .with(appContext)
                        .downloadOnly()
                        .load(banner.getImageUrl())
                        .submit();

                try {
                    future.get();
                } catch (Exception e) {
                    // A failed download is only printed; the preferences already hold the new
                    // banner either way.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void clear(@NonNull Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    public static String getAdTime(@NonNull Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(AD_TIME_KEY, "");
    }

    /**
     * Returns 0 when nothing is stored, for example after clear.
     */
    public static Long getEndTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getLong(END_TIME_KEY, 0);
    }

    public static String getImageUrl(@NonNull Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(IMAGE_URL_KEY, "");
    }

    public static int getJumpType(@NonNull Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getInt(JUMP_TYPE_KEY, 0);
    }

    /**
     * Only a stored value of exactly 1 counts as needing login; a missing key reads as 0 and gives
     * false.
     */
    public static boolean isNeedLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getInt(NEED_LOGIN_KEY, 0) == 1;
    }

    public static Long getStartTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getLong(START_TIME_KEY, 0);
    }

    public static String getUrlScheme(@NonNull Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(URL_SCHEME_KEY, "");
    }

    public static String getTitle(@NonNull Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(TITLE_KEY, "");
    }

    public static String getWebUrl(@NonNull Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(WEB_URL_KEY, "");
    }

    /**
     * Both bounds are exclusive, and with nothing stored start and end are 0, so the result is
     * false. Example: start 1000 and end 5000 show the ad only for clock values 1001 through 4999.
     */
    public static boolean isAdShowing(@NonNull Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        long startTime = sp.getLong(START_TIME_KEY, 0);
        long endTime = sp.getLong(END_TIME_KEY, 0);

        final long timeInMilli = System.currentTimeMillis();

        return timeInMilli > startTime && timeInMilli < endTime;
    }

}
