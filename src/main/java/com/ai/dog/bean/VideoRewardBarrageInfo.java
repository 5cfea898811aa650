package com.ai.dog.bean;

/**
 * One entry of the scrolling comments on the membership screen.
 */
public class VideoRewardBarrageInfo {
    private String nikeName;
    private String iconPath;

    public String getNikeName() {
        return nikeName;
    }

    public String getIconPath() {
        return iconPath;
    }
}
