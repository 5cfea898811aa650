/*
 * A plain holder for the ad unit ids read from preferences; each getter returns the stored string
 * as it is.
 */
package com.ai.dog.bean;

/**
 * Ad unit ids from the ad configuration, kept in the preferences.
 */
public class ADConfigInfo {
    /**
     * Passed to TTAdSdk.init by GMAdManagerHolder.
     */
    private String appId;
    private String screenId;
    /**
     * Slot code id for the interstitial in ADPlayerUtils.
     */
    private String insertId;
    /**
     * Slot code id for FeedAdUtils.
     */
    private String infoStreamId;
    /**
     * Slot code id for the reward video in ADPlayerUtils.
     */
    private String encourageId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getInsertId() {
        return insertId;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public String getInfoStreamId() {
        return infoStreamId;
    }

    public void setInfoStreamId(String infoStreamId) {
        this.infoStreamId = infoStreamId;
    }

    public String getEncourageId() {
        return encourageId;
    }

    public void setEncourageId(String encourageId) {
        this.encourageId = encourageId;
    }
}
