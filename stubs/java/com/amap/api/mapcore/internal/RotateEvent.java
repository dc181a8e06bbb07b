package com.amap.api.mapcore.internal;

/**
 * Stand-in for the AMap map core's rotation gesture state (the SDK is not served by any registry): the finger
 * span and the angle turned since the last event.
 */
public interface RotateEvent {
    float getSpan();

    float getRotationDelta();
}
