package com.ai.dog.bean;

/**
 * EventBus event: the outcome of a WeChat payment. 0 is success.
 */
public class EB_PayResult {
    public int code;
}
