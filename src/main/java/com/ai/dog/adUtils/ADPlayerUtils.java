/*
 * Loads full-screen ads through TTAdSdk over the Activity passed in, and shows each one from the
 * SDK's load callback. Both paths first need an Activity context, a finished SDK init and a config
 * flag of 0 for that kind of ad. They then build an AdSlot from the saved unit id. The
 * interstitial only keeps a per-screen busy mark in MyApplication.innerADMap, while the reward
 * video turns each outcome into one call on the listener field.
 */
package com.ai.dog.adUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ai.dog.MyApplication;
import com.ai.dog.interceptors.ADSDKListener;
import com.ai.dog.utils.SharePreferenceUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Plays full-screen ads over the given activity: the interstitial that screens ask for, and the
 * reward video whose outcome goes to the ADSDKListener. Nothing plays unless the ad SDK has
 * started and the saved config allows that kind of ad.
 */
public class ADPlayerUtils {
    private static final String TAG = "ADPlayerUtils";

    private final Context mContext;
    /**
     * Read again only when the reward ad closes or fails, not when it starts; while it is null,
     * outcomes are dropped.
     */
    private ADSDKListener listener;

    public ADPlayerUtils(Context context) {
        this.mContext = context;
    }

    public void setListener(ADSDKListener listener) {
        this.listener = listener;
    }

    /**
     * Interstitial. MyApplication.innerADMap marks the screen (its local class name) while one of
     * its interstitials is loading or showing, so a screen never gets two at once.
     */
    public void showInnerFullAd() {
        // A non-Activity context, an SDK not yet initialised or an insertScreenAd flag other than
        // 0 ends the call quietly, with no mark set and no callback.
        if (!(mContext instanceof Activity) || !TTAdSdk.isInitSuccess()
                || !SharePreferenceUtils.getSystemConfigInfo(mContext).canShowInnerAD()) {
            return;
        }
        Activity activity = (Activity) mContext;
        String key = activity.getLocalClassName();
        // Boolean.TRUE.equals treats a missing key (null) as not busy, so only a stored true
        // blocks; two instances of the same Activity class share one key.
        if (Boolean.TRUE.equals(MyApplication.innerADMap.get(key))) {
            return;
        }
        // The mark is set before loading starts, so a second call made while the load is still
        // pending returns at the check above.
        MyApplication.innerADMap.put(key, true);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SharePreferenceUtils.getAdConfigInfo(mContext).getInsertId())
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "插屏加载失败: " + code + " " + message);
                MyApplication.innerADMap.remove(key);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The screen closed while the ad was loading, so nothing is shown and the mark is
                // dropped so a later call can try again.
                if (activity.isFinishing()) {
                    MyApplication.innerADMap.remove(key);
                    return;
                }
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "插屏展示: " + key);
                    }

                    @Override
                    public void onAdClose() {
                        // The mark lives until the ad closes, so the screen cannot ask for another
                        // interstitial while one is on display.
                        MyApplication.innerADMap.remove(key);
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    public void showAD(ADSDKListener listener) {
        setListener(listener);
        showGMRewardAD();
    }

    /**
     * Reward video: success once it was watched for its reward, skip when it closed without one,
     * error when none could be shown.
     */
    public void showGMRewardAD() {
        // Unlike the interstitial, a failed check is reported: listener.error() fires at once when
        // a listener is set.
        if (!(mContext instanceof Activity) || !TTAdSdk.isInitSuccess()
                || !SharePreferenceUtils.getSystemConfigInfo(mContext).canShowVideoAD()) {
            onError();
            return;
        }
        Activity activity = (Activity) mContext;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SharePreferenceUtils.getAdConfigInfo(mContext).getEncourageId())
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "激励视频加载失败: " + code + " " + message);
                // Qualified with the outer class because a bare onError() would resolve to this
                // listener's own onError(int, String) and not compile.
                ADPlayerUtils.this.onError();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Kept per shown ad and false until the SDK verifies the reward, so a close
                    // without verification counts as a skip.
                    private boolean rewarded = false;

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "激励视频展示");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onAdClose() {
                        // The field is read at close time, so a listener set after the ad started
                        // still gets the result.
                        if (listener == null) {
                            return;
                        }
                        if (rewarded) {
                            listener.success();
                        } else {
                            listener.skip();
                        }
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    private void onError() {
        if (listener != null) {
            listener.error();
        }
    }
}
