/*
 * Parses and formats dates with a pattern such as DEFAULT_DATE_FORMAT, in the China locale. A new
 * SimpleDateFormat per call means no instance is shared between threads.
 */
package dratenia.app.com.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_DATE_CHINESE = "yyyy年MM月dd日";

    public static Date stringFormatToDate(String date, String pattern) throws ParseException {
        // parse throws ParseException when the text doesn't start with the pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    public static String dateFormatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
