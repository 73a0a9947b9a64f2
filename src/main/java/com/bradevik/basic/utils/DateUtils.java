/*
 * Static helpers that parse and format date strings in the yyyy-MM-dd and yyyy-MM-dd HH:mm:ss
 * patterns, count day, month and year gaps, build relative-time labels and read the current clock.
 * Every SimpleDateFormat is created inside the method that uses it, so no formatter is shared
 * across calls or threads. Most methods catch parse failures and return a fallback instead: the
 * input itself, null, an empty string, 0 or 1000. daysBetweenStrings and daysBetweenDates instead
 * declare ParseException. getWeekdayName builds on parseDate and getDayDifference, and
 * daysBetweenStrings passes its parsed dates to daysBetweenDates.
 */
package com.bradevik.basic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间类
 */
public class DateUtils {

    // yyyy-MM-dd 转为斜杠型的 yyyy/MM/dd
    public static String formatDateWithSlashes(String date) {
        // Parses with the dash pattern and re-formats with the slash pattern, so "2012-07-17"
        // becomes "2012/07/17"; on any failure the original string is returned unchanged.
        SimpleDateFormat sdfSlash = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat sdfDash = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdfSlash.format(sdfDash.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String normalizeDate(String dateStr) {
        // Parsing and formatting with the same pattern zero-pads the fields, so "2012-7-5" comes
        // back as "2012-07-05"; a parse failure leaves the result null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String ret = null;
        try {
            Date date = sdf.parse(dateStr);
            ret = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String formatDateTimeValue(Date postTime) {
        //日期：例如 2012-07-17 22:41:05 24小时制
        String time = null;
        // A null postTime makes format throw, and the catch turns that into a null result.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = sdf.format(postTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static long parseToMillis(String str) {
        // Reads the string in the default time zone and returns epoch milliseconds, or 0 when
        // parsing fails.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = formatter.parse(str);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getWeekdayName(String postTime) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        // parseDate returns null for unparsable input, which yields "" here before any weekday
        // lookup.
        Date dd = parseDate(postTime);
        if (dd == null) {
            return "";
        }
        // The weekday name is used only when the parsed date lies more than one calendar day
        // before today; a gap of 1 or less, including today and future dates, gives "昨天".
        if (getDayDifference(dd, new Date()) > 1) {
            String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            Calendar cal = Calendar.getInstance(); // 获得一个日历
            try {
                cal.setTime(simpledateformat.parse(postTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives 4 - 1 =
            // 3, which indexes 星期三.
            int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
            if (w < 0) {
                //cal.DAY_OF_WEEK从周日开始算起，与我们不同，所以减一
                w = 0;
            }
            return weekDays[w];
        } else {
            return "昨天";
        }

    }

    /**
     * @param bdate 起始日期（yyyy-MM-dd）
     * @param fdate 结束时间（yyyy-MM-dd HH:mm:ss）
     * @return 两个日期相差的天数，bdate为空时返回0
     * @throws ParseException
     */
    public static int daysBetweenStrings(String bdate, String fdate) throws ParseException {
        // A null or empty start date returns 0 before either string is parsed.
        if (bdate == null || "".equals(bdate))
            return 0;
        SimpleDateFormat fsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd");
        // bdate must be date-only and fdate must carry a time; a string in the other pattern
        // throws ParseException to the caller.
        Date bDate = tsdf.parse(bdate);
        Date fDate = fsdf.parse(fdate);
        return daysBetweenDates(bDate, fDate);
    }

    /**
     * Truncates both dates to local midnight by formatting and reparsing, then rounds the
     * millisecond gap divided by one day, so a 23- or 25-hour day across a daylight-saving change
     * still counts as 1. Example: 2024-03-01 18:00 to 2024-03-03 09:00 gives 2.
     */
    public static int daysBetweenDates(Date smdate, Date bdate)
            throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        smdate = sdf.parse(sdf.format(smdate));
        bdate = sdf.parse(sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));

        int parseInt = Integer.parseInt(String.valueOf(between_days));
        // A start later than the end is clamped to 0, so the method never returns a negative
        // count.
        if(parseInt<0){
            return 0;
        }
        return parseInt;
    }

    /**
     * Counts calendar days from day1 to day2 from the year and day-of-year fields, ignoring the
     * time of day, so 23:59 and 00:01 of the next day differ by 1; the result is negative when
     * day1 is later.
     */
    public static int getDayDifference(Date day1, Date day2) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(day1);
        Calendar cd2 = Calendar.getInstance();
        cd2.setTime(day2);
        //获取day的时间DayOfYear是一年当中的第几天
        int day1diff = cd.get(Calendar.DAY_OF_YEAR);
        int day2diff = cd2.get(Calendar.DAY_OF_YEAR);
        int year1 = cd.get(Calendar.YEAR);
        int year2 = cd2.get(Calendar.YEAR);
        if (year1 != year2) //不同一年
        {
            int timediff = 0;
            // At most one of the two loops runs, because the years differ in only one direction;
            // the Gregorian rule makes 2000 count as 366 days and 1900 as 365.
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) //闰年
                {
                    timediff += 366;
                } else //不是闰年
                {
                    timediff += 365;
                }
            }
            for (int i = year2; i < year1; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timediff -= 366;
                } else {
                    timediff -= 365;
                }
            }
            // Counts whole years between year1 and year2 (negative when year1 is later), then
            // adjusts by day of year. From Dec 31
            // of a common year to Jan 1: 365 + 1 - 365 = 1.
            timediff += day2diff - day1diff;
            return timediff;
        } else {
            //同一年
            System.out.println("判断day2 - day1 : " + (day2diff - day1diff));
            // Same year: a plain day-of-year difference, e.g. in a leap year Mar 1 (day 61) minus
            // Feb 28 (day 59) gives 2.
            return day2diff - day1diff;

        }
    }

    /**
     * 时间差
     *
     * @param spanTime 毫秒数
     */
    public static String formatDaysFromMillis(long spanTime) {
        // Whole days come from integer division, so 90,000,000 ms is 1 day, giving "1天"; a span
        // shorter than one day returns the bare string "1".
        long days = spanTime / (1000 * 60 * 60 * 24);
        if (0 != days) {
            return days + "天";
        }
        return "1";
    }

    /**
     * 时间差
     *
     * @param spanTime 毫秒数
     */
    public static String formatTimeAgo(long spanTime) {
        // Splits the span into days, the hours within the day, the minutes within the hour and the
        // seconds within the minute, then reports only the largest nonzero unit. 3,725,000 ms is 1
        // h 2 min 5 s, so it gives "1小时前"; anything under one second gives "".
        long days = spanTime / (1000 * 60 * 60 * 24);
        long hours = (spanTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (spanTime % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (spanTime % (1000 * 60)) / 1000;
        if (0 != days) {
            return days + "天前";
        } else if (hours != 0) {
            return hours + "小时前";
        } else if (minutes != 0) {
            return minutes + "分钟前";
        } else if (seconds != 0) {
            return seconds + "秒前";
        } else {
            return "";
        }
    }

    /**
     * 获取 年月
     */
    public static String formatYearMonth(String datetime) {
        // The input must include the time; "2012-07-17 22:41:05" becomes "2012-07", while a
        // date-only string fails to parse and yields "".
        SimpleDateFormat sdfsd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            return sdf.format(sdfsd.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatMonthChinese(String expectArriveTime) {
        String month = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(expectArriveTime);
            // Date.getMonth is zero-based, hence the +1; "2012-07-17" gives "7月" without zero
            // padding, and any failure, null input included, gives "".
            month = (date.getMonth() + 1) + "月";
        } catch (Exception e) {
            month = "";
        }
        return month;
    }

    /**
     * 获取 yyyy年M月
     *
     * @param datetime yyyy-MM-dd格式的日期
     */
    public static String formatYearMonthChinese(String datetime) {
        SimpleDateFormat sdfsd = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        try {
            Date date = sdfsd.parse(datetime);
            // The year comes from the formatter and the month from the zero-based getMonth plus
            // one, so "2012-07-17" gives "2012年7月".
            return sdf.format(date) + "年" + (date.getMonth() + 1) + "月";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    //计算时间差
    public static long timeDifferenceMillis(String beginString, String endString) {
        // Returns end minus begin in milliseconds; a zero or negative gap, or a parse failure,
        // becomes 1000, so the result is always positive. Example: 10:00:00 to 10:00:05 gives
        // 5000, and equal times give 1000.
        SimpleDateFormat fromat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            long end = fromat.parse(endString).getTime();
            long begin = fromat.parse(beginString).getTime();
            long dif = (end - begin);
            if (dif <= 0) {
                return 1000;
            }
            return dif;
        } catch (ParseException e) {
            e.printStackTrace();
            return 1000;
        }
    }

    public static long parseDateTimeOrDefault(String timeStr) {
        // Epoch milliseconds of the parsed string, or 1000 when parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1000;
    }

    public static long durationMillis(String startTimeStr, String endTimeStr) {
        // Same rule as timeDifferenceMillis: a positive gap is returned as is, and a zero or
        // negative gap or unparsable input gives 1000.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long end = sdf.parse(endTimeStr).getTime();
            long start = sdf.parse(startTimeStr).getTime();
            long diff = end - start;
            if (diff <= 0) {
                return 1000;
            }
            return diff;
        } catch (ParseException e) {
            e.printStackTrace();
            return 1000;
        }
    }

    /**
     * 根据10分钟取整
     */
    public static String roundToTenMinuteSlot(String validTime) {
        // Moves the time up to the next ten-minute mark, always strictly later: 14:00–14:09 become
        // 14:10, 14:50–14:59 become 15:00, and 23:5x rolls to 0:00 of the next day. Only the
        // minutes are zero-padded, so "2012-07-17 23:55:00" gives "2012-7-18 0:00:00". Unparsable
        // input returns "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = "";
        try {
            Date date = sdf.parse(validTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String minuteStr;
            if (minute >= 0 && minute < 10) {
                if (hour == 24 && minute == 0) {
                    calendar.add(Calendar.DATE, 1);
                }
                minuteStr = "10";
            } else if (minute >= 10 && minute < 20) {
                minuteStr = "20";
            } else if (minute >= 20 && minute < 30) {
                minuteStr = "30";
            } else if (minute >= 30 && minute < 40) {
                minuteStr = "40";
            } else if (minute >= 40 && minute < 50) {
                minuteStr = "50";
            } else if (minute >= 50 && minute < 60) {
                minuteStr = "00";
                // The hour is kept in a local variable rather than in the calendar, so the
                // calendar only needs its date advanced when the hour wraps past 23.
                if (hour >= 23) {
                    hour = 0;
                    calendar.add(Calendar.DATE, 1);
                } else {
                    hour = hour + 1;
                }
            } else {
                minuteStr = "";
            }
            str = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                    + calendar.get(Calendar.DATE) + " " + hour + ":" + minuteStr + ":00";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * 当前时间（yyyyMMddHHmmss）
     */
    public static String nowCompact() {
        // Fourteen digits with no separators, e.g. 20120717224105 for the current moment.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpledateformat.format(new Date());
    }

    /**
     * 当前日期（精确到时间）
     */
    public static String nowDateTime() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpledateformat.format(new Date());
    }


    /**
     * 当前日期
     */
    public static String today() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        return simpledateformat.format(new Date());
    }

    /**
     * 判断是否为今天
     */
    public static boolean isSameDay(long millisecond) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millisecond);

        Calendar today = Calendar.getInstance();

        // Compares year, month and day of month in the default time zone against the current
        // clock, so the answer for a fixed timestamp changes at local midnight.
        return (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                date.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                date.get(Calendar.DATE) == today.get(Calendar.DATE));

    }

    /**
     * 将秒数转换为日期格式（yyyy-MM-dd HH:mm:ss）
     *
     * @param seconds 秒数
     * @return 返回转换后的日期
     */
    public static String formatUnixSeconds(long seconds) {
        // The multiplication is done in long, so large second counts do not overflow int; 0 gives
        // the epoch start shown in the default time zone.
        Date date = new Date(seconds * 1000);
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpledateformat.format(date);
    }

    public static int monthsBetween(String date1, String date2) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        int endMonths, startMonths;
        try {
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            // Months are counted as year*12 plus the zero-based month, ignoring the day:
            // 2012-01-31 to 2012-02-01 gives 1, and 2012-03-15 to 2011-12-01 gives -3.
            endMonths = d2.getYear() * 12 + d2.getMonth();
            startMonths = d1.getYear() * 12 + d1.getMonth();
        } catch (Exception e) {
            return 0;
        }
        return endMonths - startMonths;
    }

    public static Date parseDate(String dateStr) {
        // Returns null when parsing fails; getWeekdayName depends on that null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 距离time是否已超过10秒
     *
     * @param time：单位毫秒
     */
    public static boolean isExpired(long time) {

        long count;
        long currentTime;
        try {
            currentTime = System.currentTimeMillis();
            // Elapsed milliseconds; a future time gives a negative count, not expired.
            count = currentTime - time;
        } catch (Exception e) {
            return true;
        }
        // Expired only when more than 10,000 ms have passed; exactly 10,000 ms still counts as
        // fresh.
        if (count > 10000) {
            return true;
        }
        return false;
    }

    /**
     * 计算两个日期的年的差
     *
     * @param date1 起始日期
     * @param date2 结束日期
     */
    @SuppressWarnings("deprecation")
    public static int yearsBetween(String date1, String date2) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            // Only the year fields are compared, so 2011-12-31 to 2012-01-01 counts as 1; a parse
            // failure or null input falls through to 0.
            int endYear = d2.getYear();
            int startYear = d1.getYear();
            return endYear - startYear;
        } catch (Exception e) {

        }
        return 0;
    }

}
