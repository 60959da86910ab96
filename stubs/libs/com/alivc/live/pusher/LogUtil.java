// Stand-in for the Aliyun live pusher's LogUtil (not served): the pusher is not used, so there is no log to turn off.
package com.alivc.live.pusher;

public class LogUtil {
    public static void disableDebug() {
    }
}
