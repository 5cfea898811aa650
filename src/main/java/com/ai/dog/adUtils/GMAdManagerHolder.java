/*
 * Starts TTAdSdk with the app id from the saved ad config, and returns at once when an earlier
 * init already succeeded. The callbacks only log, so callers check TTAdSdk.isInitSuccess before
 * loading ads.
 */
package com.ai.dog.adUtils;

import android.content.Context;
import android.util.Log;

import com.ai.dog.utils.SharePreferenceUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK once per process with the app id saved from the ad configuration.
 */
public class GMAdManagerHolder {
    private static final String TAG = "GMAdManagerHolder";

    public static void init(Context context) {
        if (TTAdSdk.isInitSuccess()) {
            return;
        }
        String appId = SharePreferenceUtils.getAdConfigInfo(context).getAppId();
        // The application context is passed so the SDK keeps no reference to a caller's Activity.
        TTAdSdk.init(context.getApplicationContext(), appId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.d(TAG, "广告SDK初始化成功");
            }

            @Override
            public void fail(int code, String msg) {
                Log.d(TAG, "广告SDK初始化失败: " + code + " " + msg);
            }
        });
    }
}
