/*
 * Loads one express feed ad through TTAdSdk and puts its view into the container given to showAD.
 * The load is asynchronous, so destroy sets a flag that stops a late result from being attached,
 * and it releases the ad held in mAd.
 */
package com.ai.dog.adUtils;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.ai.dog.utils.SharePreferenceUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * A feed (information-stream) ad shown in a container, when the config allows feed ads (0 = on).
 */
public class FeedAdUtils {
    private static final String TAG = "FeedAdUtils";

    private final Activity mActivity;
    private TTNativeExpressAd mAd;
    /**
     * Once true it stays true, and any result that arrives after destroy is ignored.
     */
    private boolean destroyed = false;

    public FeedAdUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void showAD(FrameLayout container) {
        if (!TTAdSdk.isInitSuccess() || SharePreferenceUtils.getSystemConfigInfo(mActivity).getInfoStreamAd() != 0) {
            return;
        }
        // The express view is sized to the full screen width in pixels, with 0 passed as the
        // height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SharePreferenceUtils.getAdConfigInfo(mActivity).getInfoStreamId())
                .setExpressViewAcceptedSize(UIUtils.getScreenWidth(mActivity), 0)
                .build();
        TTAdSdk.getAdManager().createAdNative(mActivity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "信息流加载失败: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (destroyed || ads.isEmpty()) {
                    return;
                }
                mAd = ads.get(0);
                // Old views are cleared first, so calling showAD again replaces the shown ad
                // rather than stacking a second one.
                container.removeAllViews();
                container.addView(mAd.getExpressAdView());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        if (mAd != null) {
            mAd.destroy();
            mAd = null;
        }
    }
}
