/*
 * Turns an alarm's hour and minute, its label and its repeat weekdays into display strings, using
 * static SimpleDateFormat instances built once from the pattern constants. Each time method starts
 * from a Calendar for the current moment, overwrites only the hour of day and the minute, and
 * formats the resulting Date. The methods that take a Context pick the 12h or 24h pattern from the
 * device's 24-hour setting. The other time methods always use one fixed pattern.
 */
package com.jalberio.musicalarmclock;

import android.content.Context;
import android.text.format.DateFormat;

import com.jalberio.musicalarmclock.model.entities.alarm.Alarm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AlarmExtention {
    /**
     * "H" counts hours 0-23, so hour 0, minute 5 prints "0:05", and hour 9, minute 30 prints
     * "9:30".
     */
    private static final String DATE_FORMAT_ALARM_24H = "H:mm";
    /**
     * "h" counts hours 1-12 and "aa" adds the AM/PM marker, so hour 13, minute 5 prints "1:05PM"
     * in an English locale.
     */
    private static final String DATE_FORMAT_ALARM_12H = "h:mmaa";
    /**
     * Same clock as the 12h pattern but with no marker, so the marker can be shown apart through
     * createMarker.
     */
    private static final String DATE_FORMAT_ALARM_12H_WITHOUT_MARKER = "h:mm";
    private static final String DATE_FORMAT_MARKER = "aa";
    /**
     * Short weekday name, such as "Mon" in an English locale.
     */
    private static final String DATE_FORMAT_DAY_OF_WEEK = "EEE";
    /**
     * Hour 13, minute 5 on a Monday prints "Mon, 1:05PM" in an English locale.
     */
    private static final String DATE_FORMAT_NOTIFICATION_12H = "EEE, h:mmaa";
    /**
     * "HH" pads to two digits: hour 9 prints "09:30", and midnight prints "00:00".
     */
    private static final String DATE_FORMAT_NOTIFICATION_24H = "EEE, HH:mm";

    /**
     * Each formatter uses the default locale and time zone read when the class loads.
     */
    private static final SimpleDateFormat DATE_FORMATTER_ALARM_24H = new SimpleDateFormat(DATE_FORMAT_ALARM_24H);
    private static final SimpleDateFormat DATE_FORMATTER_ALARM_12H = new SimpleDateFormat(DATE_FORMAT_ALARM_12H);
    private static final SimpleDateFormat DATE_FORMATTER_ALARM_12H_WITHOUT_MARKER = new SimpleDateFormat(DATE_FORMAT_ALARM_12H_WITHOUT_MARKER);
    private static final SimpleDateFormat DATE_FORMATTER_MARKER = new SimpleDateFormat(DATE_FORMAT_MARKER);
    private static final SimpleDateFormat DATE_FORMATTER_DAY_OF_WEEK = new SimpleDateFormat(DATE_FORMAT_DAY_OF_WEEK);
    private static final SimpleDateFormat DATE_FORMATTER_NOTIFICATION_12H = new SimpleDateFormat(DATE_FORMAT_NOTIFICATION_12H);
    private static final SimpleDateFormat DATE_FORMATTER_NOTIFICATION_24H = new SimpleDateFormat(DATE_FORMAT_NOTIFICATION_24H);

    /**
     * Goes between day names, so days 2 and 4 give "Mon, Wed".
     */
    public static final String WEEKDAY_SEPARATOR = ", ";

    /**
     * Seconds and date keep their current values, but the patterns print neither, so only hour and
     * minute matter: 13 and 5 give "13:05" or "1:05PM".
     */
    public static String createTimeString(Context context, Alarm alarm) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, alarm.getTimeHour());
        c.set(Calendar.MINUTE, alarm.getTimeMinute());

        return android.text.format.DateFormat.is24HourFormat(context) ? DATE_FORMATTER_ALARM_24H.format(c.getTime()) : DATE_FORMATTER_ALARM_12H.format(c.getTime());
    }

    /**
     * The weekday printed is today's, because only hour and minute are set on the Calendar.
     */
    public static String createNotificatonTimeString(Context context, Alarm alarm) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, alarm.getTimeHour());
        c.set(Calendar.MINUTE, alarm.getTimeMinute());

        return android.text.format.DateFormat.is24HourFormat(context) ? DATE_FORMATTER_NOTIFICATION_24H.format(c.getTime()) : DATE_FORMATTER_NOTIFICATION_12H.format(c.getTime());
    }

    public static String formatAlarmLabel(Context context, Alarm alarm) {
        // An empty label falls back to the resource string; a null label would throw a
        // NullPointerException.
        return alarm.getLabel().isEmpty() ? context.getString(R.string.alarm_list_item_no_label) : alarm.getLabel();
    }

    /**
     * Ignores the device setting: 7 and 0 give "7:00".
     */
    public static String createTime24hFormat(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return DATE_FORMATTER_ALARM_24H.format(c.getTime());
    }

    /**
     * Hour 19, minute 45 prints "7:45"; the AM/PM marker comes from createMarker.
     */
    public static String createTime12hFormat(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return DATE_FORMATTER_ALARM_12H_WITHOUT_MARKER.format(c.getTime());
    }

    /**
     * Entries are Calendar.DAY_OF_WEEK values (1 is Sunday, 7 is Saturday), printed in list order,
     * with duplicates repeated. [1, 4] gives "Sun, Wed", and an empty list gives "".
     */
    public static String createDayOfWeek(final ArrayList<Integer> listOfDays) {
        Calendar c = Calendar.getInstance();
        StringBuilder sb = new StringBuilder();
        if (listOfDays.size() > 0) {
            c.set(Calendar.DAY_OF_WEEK, listOfDays.get(0));
            sb.append(DATE_FORMATTER_DAY_OF_WEEK.format(c.getTime()));
            // The first name is written before the loop, so the separator falls only between
            // names.
            for (int i = 1; i < listOfDays.size(); i++) {
                c.set(Calendar.DAY_OF_WEEK, listOfDays.get(i));
                sb.append(WEEKDAY_SEPARATOR + DATE_FORMATTER_DAY_OF_WEEK.format(c.getTime()));
            }
        }

        return sb.toString();
    }

    /**
     * Only the hour changes the result: hours 0-11 give "AM" and hours 12-23 give "PM" in an
     * English locale.
     */
    public static String createMarker(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return DATE_FORMATTER_MARKER.format(c.getTime());
    }

}
