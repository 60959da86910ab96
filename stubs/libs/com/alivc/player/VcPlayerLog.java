// Stand-in for the Aliyun player's VcPlayerLog (not served): writes to android.util.Log.
package com.alivc.player;

public class VcPlayerLog {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
