/*
 * Stand-in for the private svkj lib_trackx (ad configuration and attribution service; not served by
 * any registry): not the vendor's library. It answers with ad flags and ad unit ids from its own
 * settings and reports nothing anywhere.
 */
package com.svkj.lib_trackx;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Settings: ads are on unless the system property "trackx.ads" is "off" or a run calls
 * setAdsEnabled(false). With ads on, one splash ad ("1") and every other ad type are enabled and
 * the ad unit ids below are handed out; with ads off, every flag is off and there is no ad bean.
 */
public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();
    private static volatile boolean adsEnabled = !"off".equals(System.getProperty("trackx.ads"));

    public interface InitCallback {
        void onResult(boolean isSuccess);
    }

    private boolean debugMode;
    private AdChannel channel;

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public static void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Calls back on the main thread, after the caller has returned. */
    public void init(Application application, AdChannel channel, InitCallback callback) {
        this.channel = channel;
        if (debugMode) Log.d("TrackManager", "init " + channel + ", ads " + adsEnabled);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(true));
    }

    /** "0": no splash ad; "1": one splash ad per launch; any other value: two */
    public String getSplashStatus() {
        return adsEnabled ? "1" : "0";
    }

    public boolean isInterstitialEnable() {
        return adsEnabled;
    }

    public boolean isNativeEnable() {
        return adsEnabled;
    }

    public boolean isRewardEnable() {
        return adsEnabled;
    }

    public boolean isAllEnable() {
        return adsEnabled;
    }

    public AdBean getAdBean() {
        if (!adsEnabled || channel == null) return null;
        AdBean bean = new AdBean();
        String prefix = channel.name().toLowerCase();
        bean.appId = prefix + "-app";
        bean.splashId = prefix + "-splash";
        bean.interstitialId = prefix + "-interstitial";
        bean.nativeId = prefix + "-native";
        bean.rewardId = prefix + "-reward";
        return bean;
    }
}
