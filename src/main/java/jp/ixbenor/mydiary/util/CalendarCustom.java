/*
 * Wraps a java.util.Calendar set to the time zone stored in the timeZone preferences and steps it
 * by days, months or years. A Context instance starts at today's midnight or at a given instant.
 * The delegating methods (get, set, add, getTimeInMillis and others) act on the wrapped calendar,
 * not on the inherited Calendar state. nextDate will not step past the current period, and
 * prevDate will not go before 1970. Each method that takes a Context reads the stored zone again,
 * so a changed preference applies on the next call.
 */
package jp.ixbenor.mydiary.util;

import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarCustom extends java.util.Calendar {
    private static final long serialVersionUID = 1L;
    /**
     * Holds the actual date; every delegating method below reads or writes it.
     */
    private java.util.Calendar calendar;

    /**
     * Leaves the wrapped calendar unset, so the delegating methods need an instance from one of
     * the other constructors.
     */
    public CalendarCustom() {

    }

    public CalendarCustom(Context context) {
        calendar = Calendar.getInstance(defaultTimeZone(context));
        // Keeps today's year, month and day in the stored zone and zeroes the time, with the
        // milliseconds zeroed on the next line. Two instances made on the same day therefore hold
        // the same millisecond value.
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public CalendarCustom(long time, Context context) {
        calendar = Calendar.getInstance(defaultTimeZone(context));
        calendar.setTimeInMillis(time);
    }

    public long getMonthMinimum(Context context) {
        Calendar calendarMin = Calendar.getInstance(defaultTimeZone(context));
        // Works on a copy, so the held date is not changed. Only the day becomes 1 and the time of
        // day is kept; for example, the 15th at midnight gives the 1st at midnight.
        calendarMin.setTimeInMillis(calendar.getTimeInMillis());
        calendarMin.set(Calendar.DAY_OF_MONTH, 1);
        return calendarMin.getTimeInMillis();
    }

    public long getMonthMaximum(Context context) {
        Calendar calendarMax = Calendar.getInstance(defaultTimeZone(context));
        calendarMax.setTimeInMillis(calendar.getTimeInMillis());
        // getActualMaximum follows the copy's own month and year: for example, 29 for February of
        // a leap year and 31 for March.
        calendarMax.set(Calendar.DAY_OF_MONTH, calendarMax.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendarMax.getTimeInMillis();
    }

    /**
     * True when the held date falls in the current year and month of the stored zone; the day is
     * ignored.
     */
    public boolean isMath(Context context) {
        Calendar calendarNow = Calendar.getInstance(defaultTimeZone(context));
          return calendar.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH);
    }

    /**
     * Moves the held date one unit of scale forward (Calendar.YEAR, MONTH or DATE) unless that
     * would pass the present, and returns whether it moved. Any other scale returns false without
     * a change. The check runs on a copy, so a refusal leaves the held date as it was.
     */
    public boolean nextDate(int scale, Context context){
        Calendar calendarNext = Calendar.getInstance(defaultTimeZone(context));
        calendarNext.setTimeInMillis(calendar.getTimeInMillis());
        calendarNext.add(scale, 1);

        Calendar calendarNow = Calendar.getInstance(defaultTimeZone(context));
        switch (scale) {
            case Calendar.YEAR:
                // Compares against the last day of the current month, at the current time of day,
                // so the whole current month still counts as reachable.
                calendarNow.set(Calendar.DAY_OF_MONTH, calendarNow.getActualMaximum(Calendar.DAY_OF_MONTH));
                if(calendarNow.compareTo(calendarNext) < 0) {
                    // Example: it is now May and the held date is in August of last year. One year
                    // ahead is August of this year, which is past the end of May, and the months
                    // differ, so the held date jumps to May of this year and the method returns
                    // true.
                    if(calendarNow.get(Calendar.MONTH) != calendarNext.get(Calendar.MONTH)){
                        calendar.set(Calendar.MONTH, calendarNow.get(Calendar.MONTH));
                        calendar.set(Calendar.YEAR, calendarNow.get(Calendar.YEAR));
                        return true;
                    } else {
                        return false;
                    }
                }
                break;

            case Calendar.MONTH:
                // Example: it is now May. If the held date is in May, one month ahead is June,
                // past the end of May, so the method returns false; if the held date is in April,
                // it moves to May.
                calendarNow.set(Calendar.DAY_OF_MONTH, calendarNow.getActualMaximum(Calendar.DAY_OF_MONTH));
                if(calendarNow.compareTo(calendarNext) < 0) return false;
                break;

            case Calendar.DATE:
                // Compared with the exact present: from today's midnight the next day lies in the
                // future, so the step is refused.
                if(calendarNow.compareTo(calendarNext) < 0) return false;
                break;

            default:
                return false;
        }
        calendar.add(scale, 1);
        return true;
    }

    public boolean prevDate(int scale, Context context) {
        Calendar calendarNext = Calendar.getInstance(defaultTimeZone(context));
        calendarNext.setTimeInMillis(calendar.getTimeInMillis());
        calendarNext.add(scale, -1);
        // Checked on the copy's year; a step that would land in 1969 or earlier is refused and
        // nothing changes.
        if (calendarNext.get(Calendar.YEAR) < 1970) return false;
        calendar.add(scale, -1);
        return true;
    }

    public void setTimeInMillis(long millis) {
        calendar.setTimeInMillis(millis);
    }

    public void set(int field, int value) {
        calendar.set(field, value);
    }

    public int get(int field) {
        return calendar.get(field);
    }

    public int getActualMaximum(int status) {
        return calendar.getActualMaximum(status);
    }

    public int getActualMinimum(int status) {
        return calendar.getActualMinimum(status);
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public String toString() {
        return calendar.toString();
    }

    public void add(int field, int value) {
        calendar.add(field, value);
    }

    @Override
    protected void computeTime() {

    }

    @Override
    protected void computeFields() {

    }

    @Override
    public void roll(int field, boolean increment) {

    }

    @Override
    public int getMinimum(int field) {
        return 0;
    }

    @Override
    public int getMaximum(int field) {
        return 0;
    }

    @Override
    public int getGreatestMinimum(int field) {
        return 0;
    }

    @Override
    public int getLeastMaximum(int field) {
        return 0;
    }

    private TimeZone defaultTimeZone(Context context) {
        // A new preferences wrapper on each call, so the zone is read fresh. The stored ID goes to
        // TimeZone.getTimeZone as it is.
        SharedPreferenceUtil sp = new SharedPreferenceUtil(context, TIME_PREFERENCE_NAME);
        return TimeZone.getTimeZone(sp.getString(TIME_PREFERENCE_KEY, ""));
    }
    /**
     * Same file and key names as the TIME_PREFERENCE values in Const, so both refer to the same
     * stored zone.
     */
    private static final String TIME_PREFERENCE_NAME = "timeZone";
    private static final String TIME_PREFERENCE_KEY = "default_time_zone";
}
