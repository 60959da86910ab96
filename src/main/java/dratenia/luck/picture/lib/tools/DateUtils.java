package dratenia.luck.picture.lib.tools;

import java.util.Date;

public class DateUtils {

    /**
     * Unix time of the date in seconds, as text.
     */
    public static String getSecondTimestampTwo(Date date) {
        return String.valueOf(date.getTime() / 1000);
    }
}
