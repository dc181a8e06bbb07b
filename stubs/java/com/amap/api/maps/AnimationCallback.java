package com.amap.api.maps;

/**
 * Stand-in for the AMap map SDK's camera animation callback (the SDK is not served by any registry).
 */
public interface AnimationCallback {
    void onFinish();

    void onCancel();
}
