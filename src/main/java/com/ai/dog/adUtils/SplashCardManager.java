package com.ai.dog.adUtils;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Splash card: a splash ad that goes on as a small card after the splash closes, reported through
 * Callback. The ad SDK in use offers no card for its splash ads, so init has nothing to show and
 * the splash ends through its own close.
 */
public class SplashCardManager {
    private static final SplashCardManager INSTANCE = new SplashCardManager();

    public static SplashCardManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, CSJSplashAd splashAd, View splashView, Callback callback) {
    }

    public interface Callback {
        void onStart();

        void onClose();
    }
}
