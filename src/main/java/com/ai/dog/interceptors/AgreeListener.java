package com.ai.dog.interceptors;

/**
 * Answer to the privacy consent shown at first start (ShowAppStartDialog).
 */
public interface AgreeListener {
    void agree();

    void disAgree();
}
