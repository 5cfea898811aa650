/*
 * Keeps every flag as its raw string and parses it on each getter call through toInt, so the
 * canShow checks reflect whatever was last set.
 */
package com.ai.dog.bean;

/**
 * Switches from the server (and the ad configuration). Each flag is text, "0" meaning enabled;
 * value 1 turns off the splash shown on return from the background, splashStatus 1 allows one
 * splash ad per launch.
 */
public class MyAppServerConfigInfo {
    private String value;
    private String splashStatus;
    private String infoStreamAd;
    private String openScreenAd;
    private String insertScreenAd;
    private String videoAd;

    /**
     * Any failure counts as 0: null throws and is caught, so a missing flag reads as enabled, and
     * so does "abc"; " 1 " trims to 1.
     */
    private static int toInt(String flag) {
        try {
            return Integer.parseInt(flag.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public int getValue() {
        return toInt(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSplashStatus() {
        return toInt(splashStatus);
    }

    public void setSplashStatus(String splashStatus) {
        this.splashStatus = splashStatus;
    }

    public int getInfoStreamAd() {
        return toInt(infoStreamAd);
    }

    public void setInfoStreamAd(String infoStreamAd) {
        this.infoStreamAd = infoStreamAd;
    }

    public int getOpenScreenAd() {
        return toInt(openScreenAd);
    }

    public void setOpenScreenAd(String openScreenAd) {
        this.openScreenAd = openScreenAd;
    }

    public int getInsertScreenAd() {
        return toInt(insertScreenAd);
    }

    public void setInsertScreenAd(String insertScreenAd) {
        this.insertScreenAd = insertScreenAd;
    }

    public int getVideoAd() {
        return toInt(videoAd);
    }

    public void setVideoAd(String videoAd) {
        this.videoAd = videoAd;
    }

    /**
     * True for a flag of 0, including missing or unparsable text; "1" makes it false.
     */
    public boolean canShowScreenAD() {
        return getOpenScreenAd() == 0;
    }

    public boolean canShowInnerAD() {
        return getInsertScreenAd() == 0;
    }

    public boolean canShowVideoAD() {
        return getVideoAd() == 0;
    }
}
