package tech.zenvonia.wiencardvoucher.slh;

import com.p13.slh.P13Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class P13DateTimeHelper {

    private static final String TAG = "Updater";

    /**
     * parses a date string in the given format
     *
     * @return date of given string, null if it can not be parsed
     */
    public static Date getDateFromString(String dateString, String dateFormat) {

        // A new format per call keeps these static helpers usable from any thread. It parses in
        // the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        Date retDate = null;

        try {
            retDate = format.parse(dateString);
        } catch (ParseException e) {
            P13Log.errorLog(TAG, e.getMessage());
        }

        return retDate;
    }

    /**
     * Parse Date to a human readable string
     */
    public static String dateToFormatedString(Date date, String dateFormat) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);

        return simpleDateFormat.format(date);
    }

    /**
     * get timestamp of date string
     * @param dateString in given format
     * @param  dateFormat of string
     * @return timestamp of given string
     */
    public static long getTimestampFromDateString(String dateString, String dateFormat) {
        // 0 is returned when parsing fails, which cannot be told apart from the epoch. The value
        // is in milliseconds, unlike the second-based redeem timestamps.
        long retTimestamp = 0;

        Date currentDate = P13DateTimeHelper.getDateFromString(dateString, dateFormat);

        if (currentDate != null) {
            retTimestamp = currentDate.getTime();
        }

        return retTimestamp;

    }

    /**
     * get date with 0 seconds
     * this means 2016-02-13 14:51:12.000 will be 2016-02-13 14:51:00.000
     *
     * @param date date to parse
     */
    public static Date getZeroSecondsTimeDate(Date date) {
        // Works in the default time zone. Only seconds and milliseconds are cleared; minutes and
        // above are kept.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    public static String dateToFormatedString(Date date, String dateFormat, TimeZone timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        // Same as the two-argument version but formats in the given zone instead of the default
        // one.
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(date);
    }
}
