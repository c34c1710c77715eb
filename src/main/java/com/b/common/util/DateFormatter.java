/*
 * Turns epoch milliseconds into text in the device's default locale and time zone.
 */
package com.b.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time in milliseconds as text: with a given pattern, or as the calendar day. */
public final class DateFormatter {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateFormatter() {
    }

    public static String format(long millis, String pattern) {
        // A new formatter is made on every call, so calls from different threads never share a
        // SimpleDateFormat, which keeps internal state while formatting.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The day of the given time: two times of one day give the same text. */
    public static String format(long millis) {
        // Compares equal for any two times within one local calendar day, which makes it usable as
        // a per-day key.
        return format(millis, DAY_PATTERN);
    }
}
