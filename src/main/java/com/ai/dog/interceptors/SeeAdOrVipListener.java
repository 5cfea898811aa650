package com.ai.dog.interceptors;

/**
 * Choice made in the watch-an-ad dialogs: a reward video was watched, or the user wants VIP.
 */
public interface SeeAdOrVipListener {
    void seeAdSuccess();

    void toVipAction();
}
