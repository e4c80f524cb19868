/*
 * Builds an SmsModel from the command-line arguments, or from a sample verification-code text when
 * there are none. It passes the model through DefaultSmsFilter via the SmsFilter interface and
 * prints the result. It then prints DateUtils output for a fixed date and for times relative to
 * now. Nothing is checked.
 */
package com.ba.sms.example;

import com.ba.sms.DateUtils;
import com.ba.sms.DefaultSmsFilter;
import com.ba.sms.SmsFilter;
import com.ba.sms.SmsModel;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 示例：过滤一条短信，并对自建的日期调用几个 DateUtils 方法
 * 运行：mvn -q test-compile exec:java [-Dexec.args="短信内容"]
 */
public class Example {

    public static void main(String[] args) {
        SmsModel smsModel = new SmsModel();
        smsModel.content = args.length > 0 ? String.join(" ", args) : "您的验证码是 123456，5分钟内有效。";
        SmsFilter filter = new DefaultSmsFilter();
        System.out.println("短信内容: " + filter.filter(smsModel));

        // Months are zero-based, so this is 2020-02-05 14:30:05 in the default zone.
        Date date = new GregorianCalendar(2020, 1, 5, 14, 30, 5).getTime();
        System.out.println("格式化: " + DateUtils.dateToString1(date, DateUtils.LOCALE_DATE_FORMAT));
        System.out.println("补齐时间: " + DateUtils.completionTimeToAll("10:05:33", date));
        System.out.println("星期: " + DateUtils.getWeekDay(date) + ", 当月天数: " + DateUtils.getDaysOfMonth(date));
        // 3 × 60 × 1000L = 180000 ms, and the L keeps the product a long.
        System.out.println("三分钟前: " + DateUtils.translateTime(System.currentTimeMillis() - 3 * 60 * 1000L));
        System.out.println("昨天: " + DateUtils.translateDate(DateUtils.getOtherDay(-1).getTime()));
        long millisecond = DateUtils.parseTimeStrToMillisecord("1日1小时1分1秒");
        System.out.println("时间段: " + millisecond + " 毫秒 = " + DateUtils.formatMillisecond(millisecond));
    }
}
