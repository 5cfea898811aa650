package com.ai.dog.net.interceptors;

/**
 * Result of one backend call, delivered on the main thread.
 * onError gets the error code, the message to show the user and the detail (response body or
 * exception text).
 */
public interface OnResponseListener {
    void onSuccess(Object data);

    void onError(String code, String message, String detail);
}
