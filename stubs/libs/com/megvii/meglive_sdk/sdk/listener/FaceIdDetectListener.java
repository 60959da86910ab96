// Stand-in for the face liveness SDK's detect listener (device service, not served).
package com.megvii.meglive_sdk.sdk.listener;

public interface FaceIdDetectListener {
    void onSuccess(int resultCode, String data);

    void onFailed(int resultCode, String message);
}
