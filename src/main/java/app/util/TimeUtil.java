/*
 * Converts between epoch milliseconds and date strings in slash and dash patterns, using the
 * default time zone and locale. Most methods build a new `SimpleDateFormat` on every call.
 * `parseDateShared` instead takes its formatter from `ZERO_MODE`. Every parse method prints the
 * `ParseException` and returns the current time instead of throwing, so callers cannot tell a bad
 * input from "now".
 */
package app.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class TimeUtil {
    /**
     * Shows the full date and time, zero-padded, with a 24-hour clock.
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    public static String formatDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(new Date(time));
    }

    public static String formatDateDash(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }

    public static String formatDateTimeDash(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    public static final ThreadLocalFactory ZERO_MODE = new ThreadLocalFactory(0);
    public static final ThreadLocalFactory ONE_MODE = new ThreadLocalFactory(1);

    public static long parseDate(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            // `DateFormat.parse` needs only a matching prefix, so trailing text after the date is
            // ignored rather than rejected.
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    /**
     * Like parseDate, but for the calendar picker's "yyyy-MM-dd", with the formatter from
     * ZERO_MODE instead of one built per call.
     */
    public static long parseDateShared(String date) {
        try {
            // The shared formatter is cast from whatever `ZERO_MODE.get()` returns. The parse
            // fails over to the current time like the other methods.
            SimpleDateFormat format = (SimpleDateFormat) ZERO_MODE.get();
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    public static long parseDateTimeDash(String dateTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return format.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    public static String today() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static long startOfDay(Calendar cal) {
        // Works on a clone, so the caller's calendar keeps its time of day. The result is the
        // first millisecond of that calendar's day in its own zone.
        Calendar c = (Calendar) cal.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * True only for a day strictly later than today, also in a later month or year, so today gives
     * false. The +1 on MONTH applies to both sides and does not change the comparison.
     */
    public static boolean isLaterDay(Calendar target) {
        Calendar now = Calendar.getInstance();
        int currYear = now.get(Calendar.YEAR);
        int currMonth = now.get(Calendar.MONTH) + 1;
        int currDay = now.get(Calendar.DATE);
        int year = target.get(Calendar.YEAR);
        int month = target.get(Calendar.MONTH) + 1;
        int day = target.get(Calendar.DATE);
        // Year, then month, then day are compared in order. A target in a later month of the same
        // year is true even if its day number is smaller than today's.
        return year > currYear || currYear == year && (month > currMonth || currMonth == month && day > currDay);
    }

    /**
     * Accepts a numeric string in seconds or milliseconds. Input that is not a number is logged,
     * and the method returns without a date.
     */
    public static String stampToDate(String stamp) {
        long parsed;
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            parsed = Long.parseLong(stamp);
            // values below 10^10 are treated as seconds rather than milliseconds
            boolean isSeconds = parsed < 10000000000L;
            if (isSeconds) {
                parsed = parsed * 1000L;
            }
            String dateStr = simpleDateFormat.format(new Date(parsed));
            return dateStr;
        } catch (NumberFormatException e) {
            Log.e("TimeUtil", "stampToDate_record --> NumberFormatException");
            return "";
        }
    }
}
