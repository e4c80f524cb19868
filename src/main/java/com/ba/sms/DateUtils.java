/*
 * Static date helpers built on SimpleDateFormat and Calendar in the default time zone: they format
 * Dates as text, parse text back, read calendar fields, shift the current time and turn timestamps
 * into relative Chinese labels. No formatter or Calendar is kept in a field; each is created
 * inside the call that uses it, so calls share no state. Free-form parsing runs from
 * completionTime to parseDateLenient to parseDate, trying patterns from most to least specific and
 * prefixing a reference date when only a time is given. dateToString and stringToDate let errors
 * propagate, while the other formatting and parsing helpers print the stack trace and return an
 * empty string, null, the input or 0.
 */
package com.ba.sms;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日期工具类
 */
public final class DateUtils {

    // 格式化日期时间
    public static final String LOCALE_DATE_FORMAT = "yyyy年M月d日 HH:mm:ss";
    public static final String NEWS_ITEM_DATE_FORMAT = "HH:mm M月d日 yyyy";
    /**
     * Same pattern as yyyyMMddHHmmss and as the pattern written inline by dateToString1,
     * parseDateLenient and translateTime.
     */
    public static final String DB_DATA_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // 格式化日期格式
    public static final String HHmmss = "HH:mm:ss";
    public static final String HHmm = "HH:mm";
    public static final String yyyyMM = "yyyy-MM";
    public static final String yyyyMMDD = "yyyy-MM-dd";
    public static final String yyyyMMddHH = "yyyy-MM-dd HH";
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    /**
     * The quoted T is a literal letter between date and time, matching text such as
     * 2008-07-08T10:05.
     */
    public static final String yyyyMMddTHHmm = "yyyy-MM-dd'T'HH:mm";
    public static final String yyyyMMddTHHmmss = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * 返回当前时间
     *
     * @return 当前时间
     */
    public static String dateToString1() {
        return dateToString1(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 返回当前时间
     *
     * @param formatStr 格式化的日期格式
     * @return
     */
    public static String dateToString1(String formatStr) {
        return dateToString1(new Date(), formatStr);
    }

    /**
     * 返回当前日期时间
     *
     * @param date 该日期的日期时间根据 yyyy-MM-dd HH:mm:ss返回
     * @return
     */
    public static String dateToString1(Date date) {
        return dateToString1(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 该日期按照formatStr格式化，出错时返回空字符串
     *
     * @param date      日期
     * @param formatStr 格式化的日期格式
     * @return
     */
    public static String dateToString1(Date date, String formatStr) {
        // Starts as an empty string so that a bad pattern or a null date comes back as "" rather
        // than null; formatDate returns null for the same failures.
        String dateString = "";
        try {
            // A new formatter per call matters because SimpleDateFormat keeps working state and is
            // not safe to share across threads.
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            dateString = sdf.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 该日期按照formatStr格式化，出错时抛出异常
     *
     * @param date
     * @param formatStr
     * @return
     * @throws Exception
     */
    public static String dateToString(Date date, String formatStr) throws Exception
    {
        // No catch here: an invalid pattern or a null date propagates to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    /**
     * 按照formatStr解析字符串，出错时抛出异常
     *
     * @param datestr
     * @param formatStr
     * @return
     * @throws Exception
     */
    public static Date stringToDate(String datestr, String formatStr) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        // parse reads from the start of the text and ignores anything after a match, and the
        // default lenient mode rolls out-of-range fields over, so "2020-13-01" with yyyy-MM-dd
        // gives January 2021.
        return sdf.parse(datestr);
    }

    /**
     * 按照formatStr解析字符串，出错时返回null
     *
     * @param datestr
     * @param formatStr
     * @return
     */
    public static Date stringToDate1(String datestr, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        Date resultDate = null;
        try {
            // Any exception, including unparseable text, leaves resultDate null.
            resultDate = sdf.parse(datestr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultDate;
    }

    /**
     * 以当前日期补齐时间，格式化为 yyyy-MM-dd HH:mm:ss
     *
     * @param str
     * @return
     */
    public static String completionTimeToAll(String str) {
        return completionTimeToAll(str, new Date());
    }

    /**
     * 以target补齐时间，格式化为 yyyy-MM-dd HH:mm:ss
     *
     * @param str
     * @param target
     * @return
     */
    public static String completionTimeToAll(String str, Date target) {
        return completionTime(str, target, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 补齐时间并格式化时间格式
     * 例：
     * 传入2008-07-08 10:05:33或2008-07-08T10:05:33等（即完整的字符串时间）
     * 返回：完整字符串
     * 传入10:05:33 (即时，分，秒的字符串时间，则返回：2011-07-07 10:05:33类型)
     *
     * @param str       日期字符串
     * @param target    目标日期
     * @param formatStr 希望格式化为的格式
     * @return
     */
    public static String completionTime(String str, Date target, String formatStr) {
        // Null or empty text, text that no lenient pattern matches, and a failed format all return
        // str unchanged.
        if (!TextUtils.isEmpty(str)) {
            try {
                // Example: str "10:05:33" with target 2011-07-07 parses as 2011-07-07 10:05:33 and
                // is then reformatted with formatStr; a full "2008-07-08T10:05:33" ignores target.
                Date date = DateUtils.parseDateLenient(str, target);
                if (date != null) {
                    str = DateUtils.formatDate(date, formatStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * 对应格式化日期
     *
     * @param date
     * @param format 格式化的格式
     * @return
     */
    public static String formatDate(Date date, String format) {
        try {
            // Returns null when the pattern is invalid or date is null, unlike dateToString1,
            // which returns an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * str根据pattern解析成Date
     *
     * @param str     时间字符串
     * @param pattern 对应的格式
     * @return
     */
    public static Date parseDate(String str, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            // Both catch branches print the trace and fall through to null, so callers test for
            // null instead of catching.
            return sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 依次尝试多种格式解析时间，缺失的日期以当前日期补齐
     *
     * @param str
     * @return
     */
    public static Date parseDateLenient(String str) {
        return parseDateLenient(str, new Date());
    }

    /**
     * @param str       时间字符串
     * @param otherDate 要补齐的其他缺失的时间
     * @return
     */
    public static Date parseDateLenient(String str, Date otherDate) {
        // Order matters: parse ignores trailing text, so trying yyyy-MM-dd first would accept
        // "2008-07-08 10:05:33" and drop its time; longer patterns go first and fail on a missing
        // separator, e.g. "2008-07-08 10:05" fails here at the absent seconds.
        Date d = parseDate(str, "yyyy-MM-dd HH:mm:ss");
        if (d == null) {
            d = parseDate(str, "yyyy-MM-dd'T'HH:mm:ss");
        }
        if (d == null) {
            d = parseDate(str, "yyyy-MM-dd HH:mm");
        }
        if (d == null) {
            d = parseDate(str, "yyyy-MM-dd'T'HH:mm");
        }
        if (d == null) {
            d = parseDate(str, "yyyy-MM-dd HH");
        }
        if (d == null) {
            d = parseDate(str, "yyyy-MM-dd");
        }
        if (d == null) {
            // A year and month alone, such as "2008-07", parse as the first of that month at
            // midnight.
            d = parseDate(str, "yyyy-MM");
        }
        if (d == null) {
            // Reached only when none of the seven patterns matched, so str is treated as a bare
            // time; the reference day is prepended without zero padding, e.g. otherDate 2011-07-07
            // and "10:05" give "2011-7-7 10:05", which the seconds pattern rejects and the HH:mm
            // pattern accepts. If both fail, null is returned.
            str = DateUtils.getYear(otherDate) + "-" + DateUtils.getMonth(otherDate) + "-" + DateUtils.getDay(otherDate) + " " + str;
            d = parseDate(str, "yyyy-MM-dd HH:mm:ss");
            if (d == null) {
                d = parseDate(str, "yyyy-MM-dd HH:mm");
            }
        }
        return d;
    }

    /**
     * 根据传入的date取到年份
     *
     * @param date
     * @return
     */
    public static int getYear(Date date) {
        // Calendar.getInstance uses the default time zone and locale, so the fields are local
        // time.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * 取到当前年份
     *
     * @return
     */
    public static int getYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * 根据传入的date取到月份
     *
     * @param date
     * @return
     */
    public static int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH is zero-based, so adding 1 maps January from 0 to 1; parseDateLenient
        // relies on this when it builds a year-month-day prefix.
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * 取到当前年份的当前月份
     *
     * @return
     */
    public static int getMonth() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * 根据传入的date获取是月份的第几天
     *
     * @param date
     * @return
     */
    public static int getDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.DATE is the day of the month, 1 to 31.
        return cal.get(Calendar.DATE);
    }

    /**
     * 获取当前月的当前天
     *
     * @return
     */
    public static int getCurrentMonthDay() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DATE);
    }

    /**
     * 获取该星期的第几天
     * 周日=0，周一=1，周二=2...
     *
     * @return
     */
    public static int getWeekDay() {
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 yields 0 for Sunday
        // through 6 for Saturday.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 根据读取到的date 获取这星期的第几天
     * 周日=0，周一=1，周二=2...
     *
     * @return
     */
    public static int getWeekDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 解析后获取这星期的第几天
     *
     * @param d
     * @return
     */
    public static int getWeekDay(String d) {
        return getWeekDay(parseDate(d, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 获取该小时
     *
     * @return
     */
    public static int getHour() {
        Calendar cal = Calendar.getInstance();
        // HOUR_OF_DAY gives the 24-hour value, 0 to 23.
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取该分钟
     *
     * @return
     */
    public static int getMinute() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MINUTE);
    }

    /**
     * 获取本月的第一天
     *
     * @return
     */
    public static String getFristDayOfMonth() {
        Calendar a = new GregorianCalendar();
        // Only the day changes; the time of day stays but the date-only pattern does not print it.
        a.set(Calendar.DATE, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(a.getTime());
    }

    /**
     * 获取本月的最后一天
     *
     * @return
     */
    public static String getLastDayOfMonth() {
        Calendar a = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        a.set(Calendar.DATE, 1);
        // roll changes DATE without carrying into MONTH, so stepping back from day 1 wraps to the
        // month's last day, e.g. 29 in February 2024, instead of moving to the previous month as
        // add would.
        a.roll(Calendar.DATE, -1);
        return sdf.format(a.getTime());
    }

    /**
     * 返回某个月的天数
     *
     * @param date
     * @return
     */
    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        // The rolled day equals the month length, e.g. 30 for any date in April.
        return calendar.get(Calendar.DATE);
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 解析后与当前时间做比较
     *
     * @param str
     * @return
     */
    public static String translateTime(String str) {
        return translateTime(str, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 按format解析后与当前时间做比较
     *
     * @param str
     * @param format
     * @return
     */
    public static String translateTime(String str, String format) {
        Date date = parseDate(str, format);
        // A null or unparseable string becomes 0, which translateTime(long) turns into an empty
        // string.
        long time = date != null ? date.getTime() : 0;
        return translateTime(time);
    }

    /**
     * 将传来的时间 与 当前时间 做比较
     *
     * @param time
     * @return
     */
    public static String translateTime(long time) {

        // Zero and negative timestamps, including the 0 from a failed parse, give an empty label.
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        // Same current time with the clock set to midnight.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.YEAR, now.get(Calendar.YEAR));
        today.set(Calendar.MONTH, now.get(Calendar.MONTH));
        today.set(Calendar.DATE, now.get(Calendar.DATE));
        // Clearing hour, minute, second and millisecond makes today the local midnight that starts
        // the current day; every branch below measures from it.
        today.set(Calendar.HOUR_OF_DAY, 00);
        today.set(Calendar.MINUTE, 00);
        today.set(Calendar.SECOND, 00);
        today.set(Calendar.MILLISECOND, 00);

        long nowTimeInMillis = now.getTimeInMillis();
        long todayTimeInMillis = today.getTimeInMillis();

        String r = "";
        // Covers any time from midnight on, so a time later than now also lands here and, with a
        // negative difference, reads as one minute ago.
        if (time >= todayTimeInMillis) {//今天

            if (nowTimeInMillis - time <= 60000) {//1分钟内的
                return "1分钟前";
            } else if (nowTimeInMillis - time <= 3600000) {//1小时内的
                // Integer division floors, e.g. 150,000 ms gives 2 and "2分钟前"; the branch tops out
                // at 60 for exactly 3,600,000 ms.
                long minute = (nowTimeInMillis - time) / 60000;
                if (minute <= 0) {
                    minute = 1;
                }
                return minute + "分钟前";
            } else {
                // More than an hour ago today shows the clock time; replacing " 0" drops the
                // hour's leading zero, e.g. "今天 09:30" becomes "今天 9:30", while minutes keep
                // theirs since no space precedes them.
                SimpleDateFormat sdf = new SimpleDateFormat("今天 HH:mm");
                Date d1 = new Date(time);
                r = sdf.format(d1);
                if (!TextUtils.isEmpty(r) && r.contains(" 0")) {
                    r = r.replace(" 0", " ");
                }
            }
        } else if (time < todayTimeInMillis && time >= todayTimeInMillis - 86400000) {//1天内的
            SimpleDateFormat sdf = new SimpleDateFormat("昨天 HH:mm");
            Date d1 = new Date(time);
            r = sdf.format(d1);
            if (!TextUtils.isEmpty(r) && r.contains(" 0")) {
                r = r.replace(" 0", " ");
            }
        } else if (time < todayTimeInMillis - 86400000 && time >= todayTimeInMillis - 86400000 - 86400000) {//2天内的
            SimpleDateFormat sdf = new SimpleDateFormat("前天 HH:mm");
            Date d1 = new Date(time);
            r = sdf.format(d1);
            if (!TextUtils.isEmpty(r) && r.contains(" 0")) {
                r = r.replace(" 0", " ");
            }
        } else {
            // Anything older gets the full date; the same replacement strips only the hour's zero,
            // e.g. "2013-01-01 08:05" becomes "2013-01-01 8:05".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d1 = new Date(time);
            r = sdf.format(d1);
            if (!TextUtils.isEmpty(r) && r.contains(" 0")) {
                r = r.replace(" 0", " ");
            }
        }
        return r;
    }

    /**
     * 将long时间转为：
     * 今天，昨天，前天，将来某一天，或者2013-01-01
     *
     * @param d
     * @return
     */
    public static String translateDate(Long d) {
        // Unlike translateTime, labels go by calendar day only, and today is bounded above by the
        // next midnight so later times become "将来某一天".
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.YEAR, now.get(Calendar.YEAR));
        today.set(Calendar.MONTH, now.get(Calendar.MONTH));
        today.set(Calendar.DATE, now.get(Calendar.DATE));
        today.set(Calendar.HOUR_OF_DAY, 00);
        today.set(Calendar.MINUTE, 00);
        today.set(Calendar.SECOND, 00);
        today.set(Calendar.MILLISECOND, 00);
        long dayTimeInMillis = today.getTimeInMillis();//(到天)
        // Example with today's midnight M: M + 23 h is 今天, M - 1 ms is 昨天, M - 86,400,001 ms is
        // 前天.
        if (d >= dayTimeInMillis && d < dayTimeInMillis + 86400000) {//今天

            return "今天";
        } else if (d >= dayTimeInMillis - 86400000 && d < dayTimeInMillis) {//昨天
            return "昨天";
        } else if (d >= dayTimeInMillis - 86400000 - 86400000 && d < dayTimeInMillis - 86400000) {//前天
            return "前天";
        } else if (d >= dayTimeInMillis + 86400000) {
            return "将来某一天";
        } else {
            // Times before the day before yesterday are printed as a plain date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = new Date(d);
            return sdf.format(d1);
        }
    }

    /**
     * 根据系统当前时间获取其他年份的时间字符串
     * 例：传入1 ，2013-5-4 返回2014-05-04
     * 传入-1，2013-05-04，返回2012-05-04
     *
     * @param otherYear 其他年 在当前年份的基础上增加1年或者减少1年
     * @return
     */
    public static String getTimeStrByOtherYear(int otherYear) {

        // The shifted time keeps the current month, day and clock time and is formatted with the
        // full date-time pattern.
        return dateToString1(getDateByOtherYear(otherYear), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 该方法得到一个距离目前年份的之前年份或者之后年份的Date对象，
     * 例：目前时间为2013-05-04，如果传入1，则方法返回的Date对象为2014-05-04
     * 如果传入-1，则方法返回的Date对象为2012-05-04
     *
     * @param otherYear
     * @return
     */
    public static Date getDateByOtherYear(int otherYear) {
        Calendar cal = Calendar.getInstance();//获取日历类对象
        // Calendar is lenient by default, so a day that does not exist in the target year is
        // normalized, e.g. 2024-02-29 with otherYear 1 becomes 2025-03-01.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + otherYear);//把年份加上otherYear年
        return cal.getTime();//这就是相差otherYear年的时间
    }


    /**
     * 该方法得到一个距离目前天数的之前天数或者之后天数的Date对象，
     * 例：目前时间为2013-05-04，如果传入1，则方法返回的Date对象为2013-05-05
     * 如果传入-1，则方法返回的Date对象为2013-05-03
     *
     * @param otherDay
     * @return
     */
    public static Date getOtherDay(int otherDay) {
        Calendar cal = Calendar.getInstance();//获取日历类对象
        // Out-of-range days carry into the month, e.g. January 31 plus 1 becomes February 1, and
        // day 1 minus 1 becomes the last day of the previous month.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + otherDay);//把日期加上otherDay天
        return cal.getTime();//这就是相差otherDay天的时间
    }

    /**
     * 获取当前时间偏移year年后的date对象
     *
     * @param year
     * @return
     */
    public static Date getDateBeforeYear(int year) {
        return getDateBefore(Calendar.YEAR, year);
    }

    /**
     * 获取当前时间偏移month月后的date对象
     *
     * @param month
     * @return
     */
    public static Date getDateBeforeMonth(int month) {
        return getDateBefore(Calendar.MONTH, month);
    }

    /**
     * 获取当前时间偏移day天后的date对象
     *
     * @param day
     * @return
     */
    public static Date getDateBeforeDay(int day) {
        // DAY_OF_YEAR with add counts plain days and crosses year ends, e.g. -1 on January 1 gives
        // December 31 of the previous year.
        return getDateBefore(Calendar.DAY_OF_YEAR, day);
    }

    /**
     * 获取当前时间偏移hour小时后的date对象
     *
     * @param hour
     * @return
     */
    public static Date getDateBeforeHour(int hour) {
        // Calendar.add treats HOUR like HOUR_OF_DAY, so this shifts by whole hours.
        return getDateBefore(Calendar.HOUR, hour);
    }

    /**
     * 获取当前时间偏移min分钟后的date对象
     *
     * @param min
     * @return
     */
    public static Date getDateBeforeMin(int min) {
        return getDateBefore(Calendar.MINUTE, min);
    }

    /**
     * 获取当前时间偏移sec秒后的date对象
     *
     * @param sec
     * @return
     */
    public static Date getDateBeforeSec(int sec) {
        return getDateBefore(Calendar.SECOND, sec);
    }

    /**
     * 通用方法：当前时间在field字段上增加time后的时间
     *
     * @param field
     * @param time
     * @return
     */
    public static Date getDateBefore(int field, int time) {
        Calendar ca = Calendar.getInstance();
        // add carries overflow into larger fields, so MINUTE +90 from 10:00 gives 11:30; positive
        // values move forward and negative values back.
        ca.add(field, time);// time为增加的值
        return ca.getTime();
    }

    /**
     * 获取某个月的天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getMonthDays(int year, int month) {
        // Any month above 12 becomes January of the next year and any below 1 becomes December of
        // the previous year, so 13 and 0 act as one step past either end.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }

        int[] a = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Gregorian leap rule: 2024 and 2000 get 29 days in February, 1900 does not.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            a[1] = 29;
        }
        int result = 0;
        try {
            result = a[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }
        return result;
    }

    /**
     * 通过字符串获得 calender 对象
     *
     * @param d
     * @param formatStr
     * @return
     */
    public static Calendar getCalendar(String d, String formatStr) {

        Date da = stringToDate1(d, formatStr);
        Calendar cal = Calendar.getInstance();
        cal.setTime(da);
        return cal;

    }

    /**
     * 判断两个日期是否在同一天
     *
     * @param da 希望得到的日期
     * @param db 当前日期
     * @return 同一天返回true，任一为null或不同天返回false
     */
    public static boolean isSameDay(Date da, Date db) {
        if (da == null || db == null) {
            return false;
        }
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(da);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(db);

        // Fields are compared in the default time zone, so 00:00 and 23:59 of the same local day
        // match, while the same day number in another month does not.
        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH)
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 解析时间段给予相加值，返回毫秒值，解析出错时返回0
     *
     * @param str 字符串格式为：xx年xx月xx日xx时xx分xx秒xx毫秒
     * @return
     */
    public static long parseTimeStrToMillisecord(String str) {
        long result = 0L;
        // Units are fixed, not calendar lengths: a month is 30 days and a year 360, so "1年" is
        // 31,104,000,000 ms.
        long aYearMillisecond = 12 * 30 * 24 * 60 * 60 * 1000L;
        long aMonthMillisecond = 30 * 24 * 60 * 60 * 1000L;
        long aDayMillisecond = 24 * 60 * 60 * 1000L;
        long aHourMillisecond = 60 * 60 * 1000L;
        long aMinMillisecond = 60 * 1000L;
        long aSecondMillisecond = 1000L;
        long aMilliSecondMillisecond = 1L;
        try {
            String valueStr = "";
            if (str.contains("年")) {
                // Each unit reads the text before its marker, and the text after it is left for
                // the next unit, so "1年2月" gives "1" and then "2".
                valueStr = str.split("年")[0];
                result += Long.valueOf(valueStr) * aYearMillisecond;
                str = str.substring(str.indexOf("年") + 1);
            }
            if (str.contains("月")) {
                valueStr = str.split("月")[0];
                result += Long.valueOf(valueStr) * aMonthMillisecond;
                str = str.substring(str.indexOf("月") + 1);
            }
            if (str.contains("日")) {
                valueStr = str.split("日")[0];
                result += Long.valueOf(valueStr) * aDayMillisecond;
                str = str.substring(str.indexOf("日") + 1);
            }
            if (str.contains("小时")) {
                valueStr = str.split("小时")[0];
                result += Long.valueOf(valueStr) * aHourMillisecond;
                // The marker is two characters long, so the rest starts two past its index.
                str = str.substring(str.indexOf("小时") + 2);
            }
            // "小时" is already taken above, so only a lone "时" is left here.
            if (str.contains("时")) {
                valueStr = str.split("时")[0];
                result += Long.valueOf(valueStr) * aHourMillisecond;
                str = str.substring(str.indexOf("时") + 1);
            }
            if (str.contains("分")) {
                valueStr = str.split("分")[0];
                result += Long.valueOf(valueStr) * aMinMillisecond;
                str = str.substring(str.indexOf("分") + 1);
            }
            // "秒" is also inside "毫秒", which is left for the last unit.
            if (str.contains("秒") && !str.split("秒")[0].endsWith("毫")) {
                valueStr = str.split("秒")[0];
                result += Long.valueOf(valueStr) * aSecondMillisecond;
                str = str.substring(str.indexOf("秒") + 1);
            }
            // The last unit; text after "毫秒" is ignored. Example: "1日2小时" gives 86,400,000 +
            // 7,200,000 = 93,600,000.
            if (str.contains("毫秒")) {
                valueStr = str.split("毫秒")[0];
                result += Long.valueOf(valueStr) * aMilliSecondMillisecond;
            }
        } catch (Exception e) {
            // Units must appear in the order 年, 月, 日, 小时 or 时, 分, 秒, 毫秒; a unit out of order or a
            // non-numeric piece, such as "5分1日" or "x分", makes Long.valueOf throw, and a null str
            // also lands here, so the whole result is 0 even if earlier units parsed.
            e.printStackTrace();
            return 0L;
        }

        return result;

    }

    /**
     * 根据返回的毫秒值转换时间格式
     *
     * @param millisecond
     * @return
     */
    public static String formatMillisecond(long millisecond) {
        String result = "";
        // Uses the same 30-day month and 360-day year as parseTimeStrToMillisecord and emits the
        // markers it reads, so 93,600,000 gives "1日2小时", which reads back as the same value.
        long aYearMillisecond = 12 * 30 * 24 * 60 * 60 * 1000L;
        long aMonthMillisecond = 30 * 24 * 60 * 60 * 1000L;
        long aDayMillisecond = 24 * 60 * 60 * 1000L;
        long aHourMillisecond = 60 * 60 * 1000L;
        long aMinMillisecond = 60 * 1000L;
        long aSecondMillisecond = 1000L;
        try {


            //2012年2月4天
            if (millisecond >= aYearMillisecond) {
                result += (millisecond / aYearMillisecond) + "年";
                long lastMilli = millisecond % aYearMillisecond;
                result += lastMilli > 0 ? formatMillisecond(lastMilli) : "";
            }
            //2月3天
            else if (millisecond >= aMonthMillisecond) {
                result += (millisecond / aMonthMillisecond) + "月";
                long lastMilli = millisecond % aMonthMillisecond;
                result += lastMilli > 0 ? formatMillisecond(lastMilli) : "";
            }
            //3天2小时
            else if (millisecond >= aDayMillisecond) {
                result += (millisecond / aDayMillisecond) + "日";
                long lastMilli = millisecond % aDayMillisecond;
                result += lastMilli > 0 ? formatMillisecond(lastMilli) : "";
            }
            //2小时30分
            else if (millisecond >= aHourMillisecond) {
                result += (millisecond / aHourMillisecond) + "小时";
                long lastMilli = millisecond % aHourMillisecond;
                result += lastMilli > 0 ? formatMillisecond(lastMilli) : "";
            }
            //15分钟30秒
            else if (millisecond >= aMinMillisecond) {
                result += (millisecond / aMinMillisecond) + "分";
                long lastMillisecond = millisecond % aMinMillisecond;
                result += lastMillisecond > 0 ? formatMillisecond(lastMillisecond) : "";
            } else if (millisecond >= aSecondMillisecond) {
                result += (millisecond / aSecondMillisecond) + "秒";
                long lastMillisecond = millisecond % aSecondMillisecond;
                result += lastMillisecond > 0 ? formatMillisecond(lastMillisecond) : "";
            } else {
                // Below one second, including 0 and negative input, the raw value is printed, e.g.
                // 0 gives "0毫秒".
                result = millisecond + "毫秒";
            }

        } catch (Throwable e) {
            throw e;
        }
        return result;
    }

}
