/*
 * Turns timestamps into display strings for chat lists, relative "ago" labels, live-session timers
 * and date stamps, each compared with the device's current clock. Most methods build a fresh
 * SimpleDateFormat in the default locale and time zone. The parsing path in getConversationTime
 * instead reuses one "yyyy-MM-dd" formatter per thread from getDateFormat. convertTimeToFormat
 * takes seconds, while the other timestamp methods take milliseconds. Several methods test for
 * "today" by comparing formatted date strings, not numeric ranges.
 */
package com.selvivia.miyu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date time util
 */
public class TimeTool {


    /**
     * Pattern strings are public and not final, so a caller can change them for every later call.
     */
    public static String FORMAT = "yyyy-MM-dd HH:mm a";
    public static String LIVE_FORMAT = "MM/dd/yy";
    public static String LIVE_LONG = "HH:mm:ss";
    public static String LIVE_LONG_M = "mm:ss";

    public static final int WEEKDAYS = 7;
    public static String[] WEEK = {"Sunday", "Monday", "Tuesday",
            "Wednesday", "Thursday", "Friday",
            "Saturday"};

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance here.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();


    /**
     * Expects epoch seconds. For example, a gap of 150 s gives 2 mins, so "2 mins ago", and a gap
     * of 90000 s is at least one day, giving "1 day ago".
     */
    public static String convertTimeToFormat(long time) {

        // A future time makes the gap negative, which matches no branch and falls to the final
        // "Now".
        long gapTime = System.currentTimeMillis() / 1000 - time;
        //刚刚过去的时间
        if (gapTime >= 0 && gapTime < 60) {
            return "Now";
        } else if (gapTime >= 60 && gapTime < 3600) {
            //分钟
            long min = gapTime / 60;
            if (min > 1) {
                return min + " mins ago";
            }
            return min + " min ago";
        } else if (gapTime >= 60 * 60 && gapTime < 60 * 60 * 24) {
            //小时
            long hour = gapTime / 3600;
            if (hour > 1) {
                return hour + " hrs ago";
            }
            return hour + " hr ago";
        } else if (gapTime >= 60 * 60 * 24) {
            //天
            long day = gapTime / 3600 / 24;
            // More than seven whole days back switches to a calendar date; the time is scaled to
            // milliseconds for formatTime.
            if (day > 7) {
                return formatTime(time * 1000);
            }
            if (day > 1) {
                return day + " days ago";
            }
            return day + " day ago";
        }
        return "Now";
    }


    public static String seconds2Min(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("ss", Locale.getDefault());
        return format.format(seconds);
    }

    public static String formatDate(long time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(new Date(time));
    }

    public static String formatLiveTime(long time) {
        // Formats a duration in milliseconds as a clock. Over one hour uses HH:mm:ss, so 3,725,000
        // ms gives "01:02:05", while 125,000 ms gives "02:05".
        SimpleDateFormat formatter = new SimpleDateFormat(time > 60 * 60 * 1000 ? LIVE_LONG : LIVE_LONG_M, Locale.getDefault());
        // GMT keeps the zone offset from shifting the duration, so 0 ms prints as "00:00".
        TimeZone timeZoneGTM = TimeZone.getTimeZone("GMT+00:00");
        formatter.setTimeZone(timeZoneGTM);
        return formatter.format(time);
    }

    /**
     * Same-day is decided by equal "MMM dd, yyyy" strings, so a time just after midnight already
     * counts as a new day.
     */
    public static String formatChatTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Date curDate = new Date(time);
        String str = formatter.format(curDate);
        String currentTime = formatter.format(new Date());
        if (!str.equals(currentTime)) {
            return str;
        } else {
            return "TODAY";
        }
    }

    /**
     * On today's date, adds the h:mm a time after "TODAY"; other days show the date only.
     */
    public static String formatReplyTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Date curDate = new Date(time);
        String str = formatter.format(curDate);
        String currentTime = formatter.format(new Date());
        if (!str.equals(currentTime)) {
            return str;
        } else {
            return "TODAY " + getChatTime(time);
        }
    }


    /**
     * Drops the year when the time falls in the current calendar year, giving "MMM dd", and keeps
     * it otherwise.
     */
    public static String formatTime(long time) {
        Calendar c1 = Calendar.getInstance();
        Date date = new Date(time);
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        Date date1 = new Date();
        c2.setTime(date1);
        boolean isSameYear = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);

        SimpleDateFormat formatter = new SimpleDateFormat(isSameYear ? "MMM dd" : "MMM dd, yyyy", Locale.getDefault());
        return formatter.format(new Date(time));
    }

    /**
     * Returns null when both times are on the same date, so a caller can skip a date header.
     * Otherwise it returns preTime's date, or "TODAY" if that date is today.
     */
    public static String formatChatTime(long time, long preTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Date preDate = new Date(time);
        Date curDate = new Date(preTime);
        String preStr = formatter.format(curDate);
        String str = formatter.format(preDate);
        String currentTime = formatter.format(new Date());
        if (preStr.equals(str)) {
            return null;
        } else if (!preStr.equals(currentTime)) {
            return preStr;
        } else {
            return "TODAY";
        }
    }

    public static String getConversationTime(long timestamp) {
        // The timestamp is formatted and parsed back through the day-only formatter, which drops
        // its time of day before the days are counted.
        String time = formatDate(timestamp, "yyyy-MM-dd HH:mm:ss");
        long m = System.currentTimeMillis();
        Date date2;
        try {
            date2 = getDateFormat().parse(time);
            // Whole days from today's date, so Dec 31 seen on Jan 1 gives -1 and the same day a
            // year earlier takes the MM/dd/yy branch.
            int diff = (int) Math.round((date2.getTime() - getDateFormat().parse(formatDate(m, "yyyy-MM-dd")).getTime()) / (24 * 3600 * 1000.0));
            // Math.round lets a 23- or 25-hour span around a clock change still count as one day.
            // Two or three days back show a weekday name, and future dates and anything older fall
            // to the default.
            switch (diff) {

                case -2:
                case -3:
                    return dateToWeek(date2);
                case -1:

                    return "Yesterday";
                case 0:

                    return formatDate(timestamp, "h:mm a");


                default:
                    return formatDate(timestamp, "MM/dd/yy");

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails; it falls back to the time-of-day form.
        return formatDate(timestamp, "h:mm a");
    }


    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the order of WEEK
     * shifted by one.
     */
    private static String dateToWeek(Date datetime) {
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        cal.setTime(datetime);
        int dayIndex = cal.get(Calendar.DAY_OF_WEEK);
        // 指示一个星期中的某天。
        if (dayIndex < 1 || dayIndex > 7) {
            return null;
        }
        return WEEK[dayIndex - 1];
    }


    /**
     * Creates the thread's formatter on first call and returns that same instance afterwards.
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault()));
        }
        return DateLocal.get();
    }


    /**
     * Same-day is tested on "yyyy-MM-dd", so the same month and day in another year do not print
     * "TODAY".
     */
    public static String getBroadCastDate(long timestamp) {

        // The whole date is compared; only month and day are shown.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd", Locale.getDefault());
        Date curDate = new Date(timestamp);
        String str = formatter.format(curDate);
        if (formatDate(timestamp, "yyyy-MM-dd").equals(formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            return "TODAY";
        } else
            return str;

    }

    public static String getBroadCastTime(long timestamp) {
        return formatDate(timestamp, "MM-dd h:mm a");
    }

    public static String getChatTime(long time) {
        return formatDate(time, "h:mm a");
    }


    /**
     * 获取当前时间戳（毫秒）
     *
     * @return
     */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public static String getLiveTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.getDefault());
        return format.format(new Date());
    }

    public static String getLiveStartTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(new Date());
    }


    /**
     * Adds one calendar year to now, so Feb 29 becomes Feb 28 of the next year.
     */
    public static String getLiveEndTime() {
        Date start = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(start);
        ca.add(Calendar.YEAR, 1);
        Date end = ca.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(end);
    }

    /**
     * Parses the "yyyy-MM-dd h:mm a" pattern that getLiveTime produces, and returns 0 if the text
     * does not match.
     */
    public static long getStartLiveTime(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.getDefault());
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getLogTime() {
        return formatDate(System.currentTimeMillis(), "yyyyMMdd");
    }

    /**
     * The 24L makes the product long. For example, 30 days is 2,592,000,000 ms, which would
     * overflow int.
     */
    public static String getDayBefor(int day) {
        return formatDate(System.currentTimeMillis() - day * 24L * 3600 * 1000, "yyyyMMdd");
    }

    public static String getDayFormate(int day) {
        return formatDate(System.currentTimeMillis() - day * 24L * 3600 * 1000, "MM.dd");
    }

    /**
     * True while the message is under 15 seconds old, and also for any time in the future, where
     * the difference is negative.
     */
    public static boolean showLive(long messageTime) {
        if (System.currentTimeMillis() - messageTime < 15 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    public static String getLiveGameDate(long timestamp) {
        // Any time on today's date gives "TODAY" with the time.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, h:mm a", Locale.getDefault());
        Date curDate = new Date(timestamp);
        String str = formatter.format(curDate);
        if (formatDate(timestamp, "yyyy-MM-dd").equals(formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            return "TODAY " + TimeTool.getChatTime(timestamp);
        } else
            return str;

    }

    /**
     * The trailing "-" lets getEndDate's output follow directly to form a date range.
     */
    public static String getStartDate(long start) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd-", Locale.getDefault());
        return format.format(new Date(start));
    }

    public static String getEndDate(long end) {
        SimpleDateFormat format = new SimpleDateFormat("dd, yyy", Locale.getDefault());
        return format.format(new Date(end));
    }

    /**
     * Formats milliseconds in the default time zone, so the minutes field carries any zone offset
     * that is not a whole hour.
     */
    public static String seconds2MinLive(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        return format.format(new Date(seconds));
    }

    public static String days2Min(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
        return format.format(new Date(seconds));
    }

    public static String hourss2Min(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("HH", Locale.getDefault());
        return format.format(new Date(seconds));
    }

    public static String mins2Min(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("mm", Locale.getDefault());
        return format.format(new Date(seconds));
    }

    public static String getDisplayDate() {
        return formatDate(System.currentTimeMillis(), "yyyyMMdd");
    }


}
