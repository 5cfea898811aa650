/*
 * Stand-in for Umeng's share SDK (share-core, not served by any registry): only the call the app
 * makes. It keeps the WeChat app id and secret that sharing would use; nothing here shares.
 */
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
