package com.galvazo.ywkjee.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts. The server takes and returns "yyyy-MM" (founding date), "yyyy-MM-dd" (days, VIP
 * expiry) and "yyyy-MM-dd HH:mm:ss" (interview time); the other forms are only shown.
 */
public class CalendarUtils {

    /** Founding year and month as sent: "2015-03". */
    public static String getTime(Date date) {
        // A new formatter is made on each call. SimpleDateFormat keeps state while it works and
        // must not be shared between threads. Every form here uses the device's default time zone
        // and locale.
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    /** Founding year and month as shown: "2015年03月". */
    public static String getTime2(Date date) {
        return new SimpleDateFormat("yyyy年MM月").format(date);
    }

    /** A day, shown and sent alike: "2018-06-01". */
    public static String getTime4(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** Interview time as sent: "2018-06-01 10:00:00". */
    public static String date2string(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** Interview time as shown: "2018年06月01日 10:00". */
    public static String date2stringHW(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(date);
    }

    /** Reads the form date2string writes. */
    public static Date string2date(String s) throws ParseException {
        // Throws ParseException for text without the time part, such as "2018-06-01".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
    }

    /** Reads a day ("2018-06-01"); a time after it, as in "2018-06-01 12:00:00", is ignored. */
    public static Date string2date2(String s) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(s);
    }
}
