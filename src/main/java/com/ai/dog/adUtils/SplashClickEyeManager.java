/*
 * A singleton that keeps a splash ad, its view and a decor view between screens, and shrinks the
 * splash view by animation. The references stay until clearCSJSplashStaticData, and the support
 * flag is false until it is set.
 */
package com.ai.dog.adUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Click-eye: after the splash, its view shrinks into a small view over the next screen. Holds the
 * splash shared between the splash screen and that view until clearCSJSplashStaticData.
 */
public class SplashClickEyeManager {
    /**
     * Duration in milliseconds, passed both to the animator and to animationStart.
     */
    private static final int ANIMATION_TIME = 300;
    /**
     * Final scale of 0.3: a 1080x2340 view ends at 324x702 pixels.
     */
    private static final float SMALL_SCALE = 0.3f;
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean supportSplashClickEye = false;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    // 开屏视图缩小到容器右下角
    public void startSplashClickEyeAnimation(View splashView, ViewGroup container, AnimationCallBack callBack) {
        // A missing view or container returns without calling callBack; in every other case
        // callBack must be non-null.
        if (splashView == null || container == null) {
            return;
        }
        // The pivot is the container's width and height in the splash view's own coordinates,
        // which is the view's bottom-right corner when it fills the container.
        splashView.setPivotX(container.getWidth());
        splashView.setPivotY(container.getHeight());
        callBack.animationStart(ANIMATION_TIME);
        splashView.animate().scaleX(SMALL_SCALE).scaleY(SMALL_SCALE).setDuration(ANIMATION_TIME)
                .withEndAction(callBack::animationEnd).start();
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean supportSplashClickEye) {
        this.supportSplashClickEye = supportSplashClickEye;
    }

    public void clearCSJSplashStaticData() {
        splashAd = null;
        splashView = null;
        decorView = null;
    }

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
