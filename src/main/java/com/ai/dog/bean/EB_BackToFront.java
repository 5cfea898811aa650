package com.ai.dog.bean;

/**
 * EventBus event: the app came back from the background.
 */
public class EB_BackToFront {
    public int launcherType;

    public EB_BackToFront(int launcherType) {
        this.launcherType = launcherType;
    }
}
