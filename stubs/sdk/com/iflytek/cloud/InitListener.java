/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry): told the result of
 * creating a recogniser (0 = ready).
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
