// Stand-in for the face liveness SDK's FaceIdManager (device service, not served): init() and startDetect() succeed at once; the server judges the bizToken.
package com.megvii.meglive_sdk.sdk.manager;

import android.content.Context;

import com.megvii.meglive_sdk.sdk.listener.FaceIdDetectListener;
import com.megvii.meglive_sdk.sdk.listener.FaceIdInitListener;

public class FaceIdManager {
    private static final int DETECT_SUCCESS = 1000;
    private static final FaceIdManager sInstance = new FaceIdManager();
    private FaceIdInitListener initListener;
    private FaceIdDetectListener detectListener;
    private String bizToken;

    public static FaceIdManager getInstance(Context context) {
        return sInstance;
    }

    public void setLanguage(Context context, String language) {
    }

    public void setHost(Context context, String host) {
    }

    public void setFaceIdInitListener(FaceIdInitListener listener) {
        initListener = listener;
    }

    public void setFaceIdDetectListener(FaceIdDetectListener listener) {
        detectListener = listener;
    }

    public void init(String bizToken) {
        this.bizToken = bizToken;
        initListener.onSuccess();
    }

    /**
     * Success is reported at once with the bizToken as its data, with no camera or liveness check;
     * the SDK runs the check first.
     */
    public void startDetect() {
        detectListener.onSuccess(DETECT_SUCCESS, bizToken);
    }
}
