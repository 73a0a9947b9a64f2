/*
 * Parses, formats and compares dates in the yyyy-MM-dd pattern, and builds Calendar values set to
 * midnight for today and tomorrow. parseDate, parseDateOrNull and toUnixSeconds share per-thread
 * formatters from getFormatter, while the other methods create a new SimpleDateFormat on each
 * call. Parsed dates fall at midnight in the device's default time zone.
 */
package com.bradevik.basic.utils;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Maps a pattern to a ThreadLocal, so each thread reuses its own SimpleDateFormat instead of
     * sharing one instance that keeps parse state. Entries are added under LOCK and never removed.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache = new HashMap<>();
    private static final Object LOCK = new Object();

    public static String getTodayString() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        return sf.format(date);
    }

    public static boolean isBefore(String a, String b) throws ParseException {
        boolean result = false;
        SimpleDateFormat sf = new SimpleDateFormat(DATE_PATTERN);
        Date aDate = sf.parse(a);
        Date bDate = sf.parse(b);
        if (aDate.before(bDate)) {
            result = true;
        }
        return result;
    }

    public static Date parseDate(String d) throws ParseException {
        SimpleDateFormat sf = getFormatter(DATE_PATTERN);
        return sf.parse(d);
    }

    /**
     * Returns local midnight of the parsed day in whole seconds since the epoch, or 0 when the
     * string does not parse.
     */
    public static long toUnixSeconds(@NonNull String seconds) {
        Date date = parseDateOrNull(seconds);
        if (date != null) {
            return (date.getTime() / 1000);
        }
        return 0;
    }

    public static Date parseDateOrNull(String d) {
        try {
            SimpleDateFormat sf = getFormatter(DATE_PATTERN);
            return sf.parse(d);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param date1 format: 2007-04-04
     * @return days between date1 and today, plus one
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDaysFromToday(@NonNull String date1) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);

        Date d1 = null;
        try {
            d1 = sdf.parse(date1); //日期
        } catch (ParseException e) {
            // Wrapping turns the checked ParseException into an unchecked
            // IllegalArgumentException, so callers need no try block but must pass a valid date.
            throw new IllegalArgumentException("Unparseable date: " + date1, e);
        }

        // Both calendars are truncated to midnight so only whole days count. The absolute
        // difference treats past and future alike, so two days ago and two days ahead both give
        // "3", and today gives "1".
        Calendar todayDate = Calendar.getInstance();
        todayDate.set(Calendar.HOUR_OF_DAY, 0);
        todayDate.set(Calendar.MINUTE, 0);
        todayDate.set(Calendar.SECOND, 0);
        todayDate.set(Calendar.MILLISECOND, 0);

        Calendar targetDate = Calendar.getInstance();
        targetDate.setTime(d1);
        targetDate.set(Calendar.HOUR_OF_DAY, 0);
        targetDate.set(Calendar.MINUTE, 0);
        targetDate.set(Calendar.SECOND, 0);
        targetDate.set(Calendar.MILLISECOND, 0);

        //将两个日期都转换为毫秒
        long time1 = targetDate.getTimeInMillis();
        // Rounding instead of truncating absorbs a daylight-saving day that is an hour short or
        // long.
        long time2 = todayDate.getTimeInMillis();
        //两个日期相减，得到相差的毫秒
        long diff = Math.abs(time1 - time2);
        //将毫秒转换成天(24*60*60*1000)
        return String.valueOf((int) Math.round(diff / (1000.0 * 60 * 60 * 24)) + 1);
    }

    /**
     * format Date to 2007-04-04
     */
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        return sdf.format(date);
    }

    private static SimpleDateFormat getFormatter(String pattern) {

        ThreadLocal<SimpleDateFormat> formatter = formatterCache.get(pattern);
        // The first check avoids the lock on the common path. The second check, made inside LOCK,
        // stops two threads from installing different ThreadLocals for the same pattern.
        if (formatter == null) {

            synchronized (LOCK) {
                formatter = formatterCache.get(pattern);
                if (formatter == null) {
                    formatter = new ThreadLocal<SimpleDateFormat>() {

                        @Override
                        public SimpleDateFormat initialValue() {
                            return new SimpleDateFormat(pattern, Locale.CHINA);
                        }

                    };
                    formatterCache.put(pattern, formatter);
                }
            }

        }

        return formatter.get();

    }


    /**
     * get start calendar of today
     */
    public static Calendar getTodayStart() {
        Calendar date = Calendar.getInstance();
        Date now = new Date();
        date.setTime(now);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date;
    }

    public static Calendar getTomorrowStart() {
        Calendar date = getTodayStart();
        date.add(Calendar.DAY_OF_MONTH, 1);
        return date;
    }
}
