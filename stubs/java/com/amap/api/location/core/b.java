package com.amap.api.location.core;

import java.util.Base64;

/**
 * Stand-in for the AMap location SDK's obfuscated base64 helper {@code com.amap.api.location.core.b} (the SDK
 * is not served by any registry): {@code a(byte[])} encodes to base64 through the JDK.
 */
public class b {
    public static String a(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
