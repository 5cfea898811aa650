/*
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk; not served by any registry):
 * not the vendor's SDK. Only the members the app calls; see AdPlaceholder.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

/** A splash placeholder: shown in the app's container, closes after SHOW_MS or on a tap (a click). */
public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    /** closeType: the time ran out, or the user tapped the ad */
    public static final int CLOSE_TIME_OVER = 1;
    public static final int CLOSE_CLICK = 2;

    private final View splashView;
    private final MediationSplashManager mediationManager = new MediationSplashManager();
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context) {
        splashView = AdPlaceholder.view(context, "开屏", 0xFF3F51B5);
        splashView.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
            close(CLOSE_CLICK);
        });
    }

    public View getSplashView() {
        return splashView;
    }

    /** Placeholders open a page, they are never download ads (type 4) */
    public int getInteractionType() {
        return 3;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(splashView);
        AdPlaceholder.MAIN.post(() -> {
            if (listener != null && !closed) listener.onSplashAdShow(this);
        });
        AdPlaceholder.MAIN.postDelayed(() -> close(CLOSE_TIME_OVER), AdPlaceholder.SHOW_MS);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // never a download ad, so nothing to report
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        // placeholders have no click-eye (small after-splash) view, so it is never ready to show
    }

    public void showSplashClickEyeView(ViewGroup container) {
        // no click-eye view: see setSplashClickEyeListener
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
