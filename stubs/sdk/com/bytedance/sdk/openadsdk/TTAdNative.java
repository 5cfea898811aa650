/*
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk; not served by any registry):
 * not the vendor's SDK. Only the members the app calls; see AdPlaceholder.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/** Loads placeholder ads; an ad slot without a code id fails, as an unknown ad unit would. */
public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    static final int ERROR_NO_CODE_ID = 40004;
    static final String MSG_NO_CODE_ID = "广告位id为空";

    private final Context context;

    TTAdNative(Context context, String appId) {
        this.context = context;
    }

    /**
     * timeoutMs is ignored in this stub, and the result is only posted to the main thread. The
     * real SDK fetches the ad over the network and reports a load failure if the splash takes
     * longer than this timeout.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        AdPlaceholder.MAIN.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, MSG_NO_CODE_ID));
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context));
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdPlaceholder.MAIN.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) listener.onError(ERROR_NO_CODE_ID, MSG_NO_CODE_ID);
            else listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdPlaceholder.MAIN.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) listener.onError(ERROR_NO_CODE_ID, MSG_NO_CODE_ID);
            else listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdPlaceholder.MAIN.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) listener.onError(ERROR_NO_CODE_ID, MSG_NO_CODE_ID);
            else listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
        });
    }
}
