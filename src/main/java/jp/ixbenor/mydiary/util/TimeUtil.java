package jp.ixbenor.mydiary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * The format DiaryModel parses back; the default locale is used on both sides.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private TimeUtil() {
    }

    /**
     * True when the device zone is the given zone. An empty id (nothing recorded) counts as a match.
     */
    public static boolean checkMatchDefaultTimeZone(String timeZoneId) {
        if (timeZoneId == null || timeZoneId.isEmpty()) {
            return true;
        }
        return TimeZone.getDefault().getID().equals(timeZoneId);
    }

    /**
     * The wall-clock time of now in the given zone.
     */
    public static String getDefaultDateTime(String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT);
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(new Date());
    }

    /**
     * The wall-clock time of now in the device zone.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat(DATE_TIME_FORMAT).format(new Date());
    }
}
