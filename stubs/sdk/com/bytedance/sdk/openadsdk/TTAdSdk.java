/*
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk; not served by any registry):
 * not the vendor's SDK. Only the members the app calls; see AdPlaceholder.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Init always succeeds here; nothing is fetched. */
public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, String appId, InitCallback callback) {
        if (adManager == null) {
            adManager = new TTAdManager(appId);
        }
        callback.success();
    }

    public static synchronized boolean isInitSuccess() {
        return adManager != null;
    }

    public static synchronized TTAdManager getAdManager() {
        return adManager;
    }
}
