package com.ai.dog.bean;

/**
 * One day of the sign-in week; signStatus 0 means signed.
 */
public class SignInfo {
    private int signStatus;

    public int getSignStatus() {
        return signStatus;
    }
}
