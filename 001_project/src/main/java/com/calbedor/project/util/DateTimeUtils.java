package com.calbedor.project.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description 时间属性值获取工具
 */
public class DateTimeUtils {

    // SimpleDateFormat is not thread-safe: the shared formatters below are used only inside the
    // synchronized methods that take a Date.

    /**
     * yyyyMMdd格式化对象
     */
    private static final SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
    /**
     * yyyy-MM-dd格式化对象
     */
    private static final SimpleDateFormat df_line = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * yyyyMMddHH:mm:ss格式化对象
     */
    private static final SimpleDateFormat tf = new SimpleDateFormat("yyyyMMddHH:mm:ss");
    /**
     * yyyy-MM-dd HH:mm:ss格式化对象
     */
    private static final SimpleDateFormat tf_line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 获取秒级系统时间
     *
     * @return 秒级系统时间
     */
    public static long getTime() {
        // Integer division drops the millisecond part, so 1700000000999 ms gives 1700000000 s.
        return getTimeMillis() / 1000;
    }

    /**
     * 获取毫秒级系统时间
     *
     * @return 毫秒级系统时间
     */
    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前的yyyyMMdd日期字符串
     *
     * @return 日期字符串
     */
    public static String getDateNum() {
        // Uses the current instant in the JVM default time zone, as all the no-argument variants
        // here do.
        return getDateNum(new Date());
    }

    /**
     * 获取yyyyMMdd日期字符串
     *
     * @param date     date对象
     * @return 日期字符串
     */
    public static synchronized String getDateNum(Date date) {
        // Eight digits with no separators: four for the year, then two each for the month and the
        // day.
        return df.format(date);
    }

    /**
     * 获取yyyy-MM-dd日期字符串
     *
     * @return 日期字符串
     */
    public static String getDateStr() {
        return getDateStr(new Date());
    }

    /**
     * 获取yyyy-MM-dd日期字符串
     *
     * @param date     date对象
     * @return 日期字符串
     */
    public static synchronized String getDateStr(Date date) {
        return df_line.format(date);
    }

    /**
     * 获取yyyyMMddHH:mm:ss时间字符串
     *
     * @return 时间字符串
     */
    public static String getTimeNum() {
        return getTimeNum(new Date());
    }

    /**
     * 获取yyyyMMddHH:mm:ss时间字符串
     *
     * @param date     date对象
     * @return 时间字符串
     */
    public static synchronized String getTimeNum(Date date) {
        // The hour follows the day digits directly, with no space between them. Only the time
        // fields are split by colons.
        return tf.format(date);
    }

    /**
     * 获取yyyy-MM-dd HH:mm:ss时间字符串
     *
     * @return 时间字符串
     */
    public static String getTimeStr() {
        return getTimeStr(new Date());
    }

    /**
     * 获取yyyy-MM-dd HH:mm:ss时间字符串
     *
     * @param date     date对象
     * @return 时间字符串
     */
    public static synchronized String getTimeStr(Date date) {
        return tf_line.format(date);
    }

    /**
     * 指定格式转换时间
     *
     * @param date     date对象
     * @param pattern  格式
     * @return 时间字符串
     */
    public static String getDateStringByFormat(Date date, String pattern) {
        // A new formatter is built on each call, so any pattern can be passed in. A malformed
        // pattern makes the constructor throw IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }
}
