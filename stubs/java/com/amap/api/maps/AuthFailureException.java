package com.amap.api.maps;

/**
 * Stand-in for the AMap map SDK's failed key check (the SDK is not served by any registry).
 */
public class AuthFailureException extends Exception {
    public AuthFailureException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
