package com.ai.dog.bean;

/**
 * EventBus event: the code of a WeChat sign-in.
 */
public class EB_WxLoginCode {
    public String code;

    public EB_WxLoginCode(String code) {
        this.code = code;
    }
}
