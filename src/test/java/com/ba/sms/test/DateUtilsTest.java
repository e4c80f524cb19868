/*
 * Exercises DateUtils from outside its package: formatting, parsing, time completion, calendar
 * fields, month lengths, relative labels, shifts from now and duration strings. Before each test,
 * setUp picks a fixed GMT offset where the local hour is 12 and rebuilds the shared date in that
 * zone. tearDown restores the saved zone afterwards. The noon hour keeps the values built from now
 * by dayAt and shifted on one calendar day.
 */
package com.ba.sms.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ba.sms.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * DateUtils 的各项功能，从包外调用
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * Milliseconds per day; fixed-offset zones have no daylight saving.
     */
    private static final long DAY = 86400000L;

    /**
     * Read when the instance is constructed, before setUp replaces the default, so tearDown can
     * restore it.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();
    // 2020-02-05 14:30:05，星期三
    private Date date;

    // 取一个没有夏令时、此刻约为正午的时区，测试中不会跨天
    @Before
    public void setUp() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        // An offset of 12 − utcHour makes the local hour 12: at 03 UTC this gives "GMT+09:00" and
        // at 20 UTC "GMT-08:00". %+03d always writes a sign and two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        // Built after the zone change so that it is 14:30:05 local time; month 1 is February.
        date = new GregorianCalendar(2020, 1, 5, 14, 30, 5).getTime();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    // 距今天 dayOffset 天那天的 hour:minute
    private static long dayAt(int dayOffset, int hour, int minute) {
        // Takes today's date in the default zone at hour:minute:00, then moves it dayOffset days,
        // with Calendar rolling over month and year ends. For example, dayAt(-1, 8, 30) is
        // yesterday at 08:30:00.000.
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), hour, minute, 0);
        // The six-argument set keeps the old milliseconds, so they are cleared here to hit
        // midnight exactly.
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, dayOffset);
        return cal.getTimeInMillis();
    }

    private static Date shifted(int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.add(field, amount);
        return cal.getTime();
    }

    @Test
    public void formatsDates() throws Exception {
        assertEquals("2020-02-05 14:30:05", DateUtils.dateToString1(date));
        assertEquals("2020年2月5日 14:30:05", DateUtils.dateToString1(date, DateUtils.LOCALE_DATE_FORMAT));
        assertEquals("2020-02-05T14:30", DateUtils.formatDate(date, DateUtils.yyyyMMddTHHmm));
        assertEquals("14:30:05", DateUtils.dateToString(date, DateUtils.HHmmss));
        assertTrue(DateUtils.dateToString1().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(DateUtils.formatDate(new Date(), DateUtils.yyyyMM), DateUtils.dateToString1(DateUtils.yyyyMM));

        // 'q' is not a SimpleDateFormat letter. The three methods are expected to answer with an
        // empty string, null and IllegalArgumentException respectively.
        assertEquals("", DateUtils.dateToString1(date, "bad q"));
        assertNull(DateUtils.formatDate(date, "bad q"));
        assertThrows(IllegalArgumentException.class, () -> DateUtils.dateToString(date, "bad q"));
    }

    @Test
    public void patternConstantsUseDayOfMonthAnd24HourClock() {
        // Feb 5 is day 36 of the year and 14:00 is 2 PM, so "05" and "14" show the constants use
        // dd and HH rather than DD or hh.
        assertEquals("2020-02-05 14:30:05", DateUtils.dateToString1(date, DateUtils.DB_DATA_FORMAT));
        assertEquals("14:30 2月5日 2020", DateUtils.dateToString1(date, DateUtils.NEWS_ITEM_DATE_FORMAT));
    }

    @Test
    public void parsesDates() throws Exception {
        assertEquals(date, DateUtils.stringToDate("2020-02-05 14:30:05", DateUtils.yyyyMMddHHmmss));
        assertEquals(date, DateUtils.stringToDate1("2020-02-05T14:30:05", DateUtils.yyyyMMddTHHmmss));
        assertEquals(date, DateUtils.parseDate("2020年2月5日 14:30:05", DateUtils.LOCALE_DATE_FORMAT));
        assertEquals(5, DateUtils.getCalendar("2020-02-05", DateUtils.yyyyMMDD).get(Calendar.DATE));

        // On bad input stringToDate throws, while stringToDate1 and parseDate return null.
        assertThrows(ParseException.class, () -> DateUtils.stringToDate("abc", DateUtils.yyyyMMDD));
        assertNull(DateUtils.stringToDate1("abc", DateUtils.yyyyMMDD));
        assertNull(DateUtils.parseDate("abc", DateUtils.yyyyMMDD));
    }

    @Test
    public void parsesLenientlyAndCompletesTime() {
        Date target = new GregorianCalendar(2011, 6, 7).getTime();
        assertEquals(new GregorianCalendar(2020, 1, 5, 14, 30).getTime(), DateUtils.parseDateLenient("2020-02-05 14:30"));
        // A time-only string takes target's date (month 6 is July), while a full date string keeps
        // its own date, as the 2008 case shows.
        assertEquals(new GregorianCalendar(2011, 6, 7, 10, 5, 33).getTime(), DateUtils.parseDateLenient("10:05:33", target));
        assertEquals("2011-07-07 10:05", DateUtils.completionTime("10:05", target, DateUtils.yyyyMMddHHmm));
        assertEquals("2008-07-08 10:05:33", DateUtils.completionTimeToAll("2008-07-08T10:05:33", target));
        assertEquals(DateUtils.dateToString1(DateUtils.yyyyMMDD) + " 10:05:00", DateUtils.completionTimeToAll("10:05"));

        assertEquals("", DateUtils.completionTimeToAll("", target));
        assertEquals("abc", DateUtils.completionTime("abc", target, DateUtils.yyyyMMddHHmm));
    }

    @Test
    public void readsCalendarFields() {
        assertEquals(2020, DateUtils.getYear(date));
        assertEquals(2, DateUtils.getMonth(date));
        assertEquals(5, DateUtils.getDay(date));
        // Weekdays count from Sunday as 0: Wednesday 2020-02-05 gives 3 and Sunday 2020-02-09
        // gives 0, matching DAY_OF_WEEK − 1 below.
        assertEquals(3, DateUtils.getWeekDay(date));
        assertEquals(0, DateUtils.getWeekDay("2020-02-09 08:00:00"));

        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), DateUtils.getYear());
        assertEquals(now.get(Calendar.MONTH) + 1, DateUtils.getMonth());
        assertEquals(now.get(Calendar.DATE), DateUtils.getCurrentMonthDay());
        assertEquals(now.get(Calendar.DAY_OF_WEEK) - 1, DateUtils.getWeekDay());
        assertEquals(now.get(Calendar.HOUR_OF_DAY), DateUtils.getHour());
        assertEquals(now.get(Calendar.MINUTE), DateUtils.getMinute());
    }

    @Test
    public void givesMonthFacts() {
        String month = DateUtils.dateToString1(DateUtils.yyyyMM);
        int days = Calendar.getInstance().getActualMaximum(Calendar.DATE);
        assertEquals(month + "-01", DateUtils.getFristDayOfMonth());
        assertEquals(month + "-" + days, DateUtils.getLastDayOfMonth());
        assertEquals(29, DateUtils.getDaysOfMonth(date));

        // Months are one-based here. 2000 is divisible by 400, so it is a leap year; 1900 is
        // divisible by 100 but not by 400, so it is not.
        assertEquals(29, DateUtils.getMonthDays(2000, 2));
        assertEquals(28, DateUtils.getMonthDays(1900, 2));
        assertEquals(30, DateUtils.getMonthDays(2021, 4));
        // 0 是上一年的12月，13 是下一年的1月
        assertEquals(31, DateUtils.getMonthDays(2021, 0));
        assertEquals(31, DateUtils.getMonthDays(2021, 13));
    }

    @Test
    public void labelsTimesRelativeToNow() {
        long now = System.currentTimeMillis();
        // A time under a minute ago is expected to show as one minute, not zero.
        assertEquals("1分钟前", DateUtils.translateTime(now - 30000));
        assertEquals("5分钟前", DateUtils.translateTime(now - 5 * 60000));
        // Local time is near 12:00, so 09:05 today is hours old and gets a day label. Hours print
        // unpadded and minutes padded.
        assertEquals("今天 9:05", DateUtils.translateTime(dayAt(0, 9, 5)));
        assertEquals("昨天 8:30", DateUtils.translateTime(dayAt(-1, 8, 30)));
        // This is about 36 hours back yet still labelled 前天, because labels follow calendar days,
        // not elapsed hours.
        assertEquals("前天 23:59", DateUtils.translateTime(dayAt(-2, 23, 59)));
        // Older times show the full date with seconds dropped; the second form parses its input
        // with the given pattern.
        assertEquals("2020-02-05 14:30", DateUtils.translateTime("2020-02-05 14:30:05"));
        assertEquals("2020-02-05 9:00", DateUtils.translateTime("2020/02/05 09:00", "yyyy/MM/dd HH:mm"));

        assertEquals("今天", DateUtils.translateDate(now));
        assertEquals("昨天", DateUtils.translateDate(dayAt(-1, 12, 0)));
        assertEquals("前天", DateUtils.translateDate(dayAt(-2, 12, 0)));
        assertEquals("将来某一天", DateUtils.translateDate(dayAt(3, 12, 0)));
        assertEquals("2020-02-05", DateUtils.translateDate(date.getTime()));

        assertEquals("", DateUtils.translateTime("abc"));
        assertEquals("", DateUtils.translateTime(0));
    }

    @Test
    public void midnightsBelongToTheDayTheyStart() {
        // Midnight, 00:00:00.000, belongs to the day it starts. Three days back falls through to
        // the dated form.
        assertEquals("今天 0:00", DateUtils.translateTime(dayAt(0, 0, 0)));
        assertEquals("昨天 0:00", DateUtils.translateTime(dayAt(-1, 0, 0)));
        assertEquals("前天 0:00", DateUtils.translateTime(dayAt(-2, 0, 0)));
        assertEquals(DateUtils.formatDate(new Date(dayAt(-3, 0, 0)), DateUtils.yyyyMMDD) + " 0:00",
                DateUtils.translateTime(dayAt(-3, 0, 0)));

        assertEquals("今天", DateUtils.translateDate(dayAt(0, 0, 0)));
        assertEquals("昨天", DateUtils.translateDate(dayAt(-1, 0, 0)));
        assertEquals("前天", DateUtils.translateDate(dayAt(-2, 0, 0)));
        assertEquals("将来某一天", DateUtils.translateDate(dayAt(1, 0, 0)));
    }

    @Test
    public void shiftsDatesFromNow() {
        long now = System.currentTimeMillis();
        String nextYear = DateUtils.formatDate(shifted(Calendar.YEAR, 1), DateUtils.yyyyMMDD);
        assertTrue(DateUtils.getTimeStrByOtherYear(1).startsWith(nextYear));
        // getDateBeforeYear, getDateBeforeMonth and getDateBeforeDay add their argument as given,
        // so their signs match shifted.
        assertTrue(DateUtils.isSameDay(shifted(Calendar.YEAR, -1), DateUtils.getDateByOtherYear(-1)));
        assertTrue(DateUtils.isSameDay(shifted(Calendar.DATE, 40), DateUtils.getOtherDay(40)));
        assertTrue(DateUtils.isSameDay(shifted(Calendar.YEAR, 2), DateUtils.getDateBeforeYear(2)));
        assertTrue(DateUtils.isSameDay(shifted(Calendar.MONTH, -3), DateUtils.getDateBeforeMonth(-3)));
        assertTrue(DateUtils.isSameDay(shifted(Calendar.DATE, -1), DateUtils.getDateBeforeDay(-1)));
        // The 5000 ms delta absorbs the time between reading now and making the call.
        assertEquals(now + 2 * 3600000, DateUtils.getDateBeforeHour(2).getTime(), 5000);
        assertEquals(now - 30 * 60000, DateUtils.getDateBeforeMin(-30).getTime(), 5000);
        assertEquals(now + 45000, DateUtils.getDateBeforeSec(45).getTime(), 5000);
        assertEquals(now + 7 * DAY, DateUtils.getDateBefore(Calendar.DATE, 7).getTime(), 5000);
    }

    @Test
    public void comparesCalendarDays() {
        // The same date at 23:59 matches; the next midnight and the same day a year earlier do
        // not.
        assertTrue(DateUtils.isSameDay(date, new GregorianCalendar(2020, 1, 5, 23, 59).getTime()));
        assertFalse(DateUtils.isSameDay(date, new GregorianCalendar(2020, 1, 6).getTime()));
        assertFalse(DateUtils.isSameDay(new GregorianCalendar(2019, 1, 5).getTime(), date));

        assertFalse(DateUtils.isSameDay(null, date));
        assertFalse(DateUtils.isSameDay(date, null));
    }

    @Test
    public void convertsDurations() {
        // 90061000 = 86400000 + 3600000 + 60000 + 1000, which is one each of day, hour, minute and
        // second.
        assertEquals("1日1小时1分1秒", DateUtils.formatMillisecond(90061000));
        // 2 × 3600000 + 30 × 60000 = 9000000; hours may be written as 时 or 小时.
        assertEquals(9000000, DateUtils.parseTimeStrToMillisecord("2时30分"));
        // A year counts as 360 days and a month as 30 days: 31104000000 + 5184000000 + 259200000 +
        // 14400000 + 300000 + 6000 + 7 = 36561906007.
        long millisecond = 36561906007L;
        assertEquals("1年2月3日4小时5分6秒7毫秒", DateUtils.formatMillisecond(millisecond));
        assertEquals(millisecond, DateUtils.parseTimeStrToMillisecord(DateUtils.formatMillisecond(millisecond)));

        assertEquals(0, DateUtils.parseTimeStrToMillisecord("abc"));
    }

    @Test
    public void readsEachDurationUnitOnce() {
        assertEquals(7200000, DateUtils.parseTimeStrToMillisecord("2小时"));
        // 毫秒 ends in 秒, so 500毫秒 must come out as 500 ms rather than 500 s, and 1秒5毫秒 as 1000 + 5.
        assertEquals(500, DateUtils.parseTimeStrToMillisecord("500毫秒"));
        assertEquals(1005, DateUtils.parseTimeStrToMillisecord("1秒5毫秒"));
        assertEquals(36561906007L, DateUtils.parseTimeStrToMillisecord("1年2月3日4时5分6秒7毫秒"));
        // Years and months on their own use the same lengths of 360 and 30 days, giving 720 and 90
        // days here.
        assertEquals(2 * 360 * DAY, DateUtils.parseTimeStrToMillisecord("2年"));
        assertEquals(3 * 30 * DAY, DateUtils.parseTimeStrToMillisecord("3月"));
        assertEquals(300000, DateUtils.parseTimeStrToMillisecord("5分"));
    }
}
