/*
 * Stand-in for the private svkj lib_trackx (ad configuration and attribution service; not served by
 * any registry): not the vendor's library. It answers with ad flags and ad unit ids from its own
 * settings and reports nothing anywhere.
 */
package com.svkj.lib_trackx;

/** The ad unit ids of one app on one channel. */
public class AdBean {
    public String appId;
    public String splashId;
    public String interstitialId;
    public String nativeId;
    public String rewardId;
}
