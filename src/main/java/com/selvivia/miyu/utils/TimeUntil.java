package com.selvivia.miyu.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUntil {

    /**
     * The current year, from which ages are counted.
     */
    public static int getTime4() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * A millisecond timestamp as yyyy-MM-dd.
     */
    public static String timeStampYMD(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
    }
}
