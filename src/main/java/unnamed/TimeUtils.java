/*
 * Formats and parses times with SimpleDateFormat in the default locale. Formatting goes through
 * formatMillis, the current-time variants wrap getCurrentTime, and the parsing variants wrap
 * parseDate. formatTime chains parseMillis and formatMillis to re-pattern server text, and the
 * label helpers put a fixed Chinese caption in front of it. isExpired checks a stored sign-in time
 * against a seven-day window.
 */
package unnamed;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and time text. Times travel as "yyyy-MM-dd HH:mm:ss" text or as epoch milliseconds.
 */
public class TimeUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * DEFAULT_FORMAT, DEFAULT_PATTERN and PATTERN all equal DATE_TIME_FORMAT.
     */
    public static final String DEFAULT_FORMAT = DATE_TIME_FORMAT;
    public static final String DEFAULT_PATTERN = DATE_TIME_FORMAT;
    public static final String PATTERN = DATE_TIME_FORMAT;

    /**
     * A sign-in older than this must be made again.
     */
    private static final long LOGIN_VALIDITY = TimeUnit.DAYS.toMillis(7);

    public static String formatMillis(long millis, String pattern) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getCurrentTime(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    public static String getCurrentTime() {
        // With no pattern only the date is returned, in yyyy-MM-dd form without a time.
        return getCurrentTime(DATE_FORMAT);
    }

    public static String currentTime(String pattern) {
        return getCurrentTime(pattern);
    }

    public static String now(String pattern) {
        return getCurrentTime(pattern);
    }

    public static String format(String pattern) {
        // Formats the current time with the pattern; it takes no time value.
        return getCurrentTime(pattern);
    }

    public static String formatNow(String pattern) {
        return getCurrentTime(pattern);
    }

    public static String formatDate(long millis) {
        return formatMillis(millis, DATE_FORMAT);
    }

    /**
     * Milliseconds of the text read with the pattern, or 0 when it does not match.
     */
    public static long parseDate(String text, String pattern) {
        try {
            // Null text raises NullPointerException and is caught, so it also yields 0. Text that
            // denotes the epoch itself also yields 0 and cannot be told apart from a failure.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long parseTimeMillis(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static long parseToMillis(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static long parseMillis(String text) {
        return parseDate(text, DATE_TIME_FORMAT);
    }

    /**
     * Re-writes a "yyyy-MM-dd HH:mm:ss" time with the pattern; other text comes back unchanged.
     */
    public static String formatTime(String text, String pattern) {
        long millis = parseMillis(text);
        // Example: "abc" parses to 0 and comes back as "abc", and null comes back as null. A valid
        // date-time text is rewritten in the new pattern.
        return millis == 0 ? text : formatMillis(millis, pattern);
    }

    public static String formatDay(String text) {
        return formatTime(text, DATE_FORMAT);
    }

    public static String formatDeadline(String text) {
        // The deadline label shows the date with minutes but without seconds.
        return String.format("截止时间：%s", formatTime(text, "yyyy-MM-dd HH:mm"));
    }

    public static String formatDueTime(String text) {
        // The due-time label shows only hours and minutes.
        return String.format("截止时间：%s", formatTime(text, "HH:mm"));
    }

    public static String formatDutyRange(Context context, String start, String end) {
        // Both ends of the duty range are reduced to HH:mm.
        return String.format("执行时间：%s - %s", formatTime(start, "HH:mm"), formatTime(end, "HH:mm"));
    }

    public static boolean isExpired(long loginTime) {
        // The window is 604,800,000 ms. A sign-in eight days ago (691,200,000 ms) is expired,
        // exactly seven days ago is not because the comparison is strict, and a future time never
        // is.
        return System.currentTimeMillis() - loginTime > LOGIN_VALIDITY;
    }
}
