/*
 * Formats seconds as zero-padded minutes:seconds; 125 gives 02:05 and 3700 gives 61:40.
 */
package dratenia.app.com.aliyun.utils;

import java.util.Locale;

public class TimeUtil {

    /**
     * 秒数转为 mm:ss
     */
    public static String minuteToSeconds(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
