package com.ai.dog.interceptors;

/**
 * Outcome of a reward ad played through ADPlayerUtils: closed without the reward, rewarded, or
 * not shown at all.
 */
public interface ADSDKListener {
    void skip();

    void success();

    void error();
}
