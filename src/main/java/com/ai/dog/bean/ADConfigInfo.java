package com.ai.dog.bean;

/**
 * Ad unit ids from the ad configuration, kept in the preferences.
 */
public class ADConfigInfo {
    private String appId;
    private String screenId;
    private String insertId;
    private String infoStreamId;
    private String encourageId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public void setInfoStreamId(String infoStreamId) {
        this.infoStreamId = infoStreamId;
    }

    public void setEncourageId(String encourageId) {
        this.encourageId = encourageId;
    }
}
