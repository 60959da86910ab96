// Stand-in for the face liveness SDK's init listener (device service, not served).
package com.megvii.meglive_sdk.sdk.listener;

public interface FaceIdInitListener {
    void onSuccess();

    void onFailed(int errorCode, String errorMessage);
}
