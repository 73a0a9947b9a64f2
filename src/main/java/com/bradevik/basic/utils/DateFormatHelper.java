package com.bradevik.basic.utils;

import android.annotation.SuppressLint;
import android.util.LruCache;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化帮助类
 */

public class DateFormatHelper {


    /**
     * 一周天数
     */
    private static final int DAYS_IN_WEEK = 7;
    /**
     * 格式缓存数量，每种格式使用线程安全的ThreadLocal
     */
    private static final int CACHE_SIZE = 5;

    /**
     * Serialises creation of cache entries so that two threads missing the same pattern end up
     * sharing one ThreadLocal.
     */
    private final Object lock = new Object();

    /**
     * Holds at most CACHE_SIZE patterns. SimpleDateFormat is not thread-safe, so each thread gets
     * its own instance per pattern. An evicted pattern gets a new ThreadLocal on its next use, and
     * every thread then builds a fresh formatter.
     */
    private final LruCache<String, ThreadLocal<SimpleDateFormat>> formatCache = new LruCache<>(CACHE_SIZE);

    private DateFormatHelper() {
    }

    public static final class InstanceHolder {
        private static final DateFormatHelper instance = new DateFormatHelper();

        private InstanceHolder() {
        }

        public static DateFormatHelper getInstance() {
            return instance;
        }
    }

    /**
     * 判断两个日期之间是否在一周以内
     *
     * @return true：在一周以内
     */
    public static boolean isWithinDays(Date datePre, Date dateNext) {
        // Whole days, truncated toward zero. Only results from 0 to 6 return true. Example: 20
        // hours is 0 and returns true, 6 days returns true, 7 days returns false. A dateNext a
        // whole day or more before datePre gives a negative value and returns false.
        long interval = (dateNext.getTime() - datePre.getTime()) / (1000L * 60 * 60 * 24);
        return interval >= 0 && interval < DAYS_IN_WEEK;
    }

    /**
     * 如果为null则抛出IllegalArgumentException
     *
     * @param arg     入参
     * @param message 错误信息
     */
    private static void checkNotNull(Object arg, String message) {
        if (arg == null) {
            throw new IllegalArgumentException(message);
        }
    }

    private SimpleDateFormat getFormatter(final String pattern) {
        // Double-checked lookup: the lock is taken only on a miss, and the map is read again
        // inside it before anything is created.
        ThreadLocal<SimpleDateFormat> tl = formatCache.get(pattern);
        if (tl == null) {
            synchronized (lock) {
                tl = formatCache.get(pattern);
                if (tl == null) {
                    tl = new ThreadLocal<SimpleDateFormat>() {
                        @SuppressLint("SimpleDateFormat")
                        @Override
                        public SimpleDateFormat initialValue() {
                            // Uses the default locale and time zone of the device at first use on
                            // each thread.
                            return new SimpleDateFormat(pattern);
                        }
                    };
                    formatCache.put(pattern, tl);
                }
            }
        }
        return tl.get();
    }


    /**
     * 获取DateFormatHelper单例
     *
     * @return DateFormatHelper实例
     */
    public static DateFormatHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 使用自定义格式对日期进行格式化
     *
     * @param pattern 日期格式化格式
     * @return 格式化后的日期
     */
    public String format(Date date, String pattern) {
        // A null date or pattern throws IllegalArgumentException, not NullPointerException.
        checkNotNull(date, "date不能为空");
        checkNotNull(pattern, "pattern均不能为空");
        return getFormatter(pattern).format(date);
    }

    /**
     * 格式化日期为字符串
     *
     * @param date 日期
     * @return 字符串日期 yyyy-MM-dd,如果date为空，返回null
     */
    public String formatDate(Date date) {
        // Unlike formatDateTime, a null date returns null here instead of throwing.
        if (date == null) {
            return null;
        }
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 格式化日期为字符串
     *
     * @param date 日期
     * @return 字符串日期 yyyy-MM-dd HH:mm:ss
     */
    public String formatDateTime(Date date) {
        checkNotNull(date, "date不能为空");
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将日期字符串转换为日期
     *
     * @param source  日期字符串
     * @param pattern 格式化格式
     * @return 日期
     */
    public Date parse(String source, String pattern) throws ParseException {
        checkNotNull(source, "source不能为空");
        checkNotNull(pattern, "pattern不能为空");
        // DateFormat.parse(String) may stop before the end of the text, so trailing characters
        // after a match are accepted.
        return getFormatter(pattern).parse(source);
    }

    /**
     * 如果解析失败则返回null
     *
     * @param source  日期字符串
     * @param pattern 格式化格式
     * @return 日期
     */
    @Nullable
    public Date parseOrNull(String source, String pattern) {
        // Catches everything, including IllegalArgumentException for a null source or pattern and
        // ParseException. Each failure is printed and the method returns null.
        try {
            return parse(source, pattern);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 将日期字符串转换为日期
     *
     * @param source 日期字符串 格式：yyyy-MM-dd
     * @return 日期 如果source为空或者解析失败则返回null
     */
    @Nullable
    public Date parseDate(String source) {
        return parseOrNull(source, "yyyy-MM-dd");
    }
}
