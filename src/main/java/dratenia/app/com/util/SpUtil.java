package dratenia.app.com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The getters read a value stored under either type: "userType" is written as int and as String.
 * A missing String reads as null (a null @Query is left out of the request).
 */
public class SpUtil {

    private static final String NAME = "dratenia_app";
    private final SharedPreferences sp;

    public SpUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void setValue(String key, String value) {
        // apply writes in the background, but a read right after it already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void setValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void setValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getStringValue(String key) {
        // Reads through getAll() so a value stored under any type is found; getString would throw
        // ClassCastException on an int.
        Object value = sp.getAll().get(key);
        return value == null ? null : String.valueOf(value);
    }

    public int getIntegerValue(String key) {
        Object value = sp.getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            // A missing key becomes "null" here and, like any non-number, reads as 0.
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolValue(String key) {
        // A missing key reads as false.
        return sp.getBoolean(key, false);
    }
}
