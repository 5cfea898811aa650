/*
 * Reads screen sizes in pixels: the width from the resources' display metrics and the height from
 * the default display's real metrics.
 */
package com.ai.dog.adUtils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes in pixels for ad slots.
 */
public class UIUtils {

    /**
     * Follows the current orientation, since the resources' display metrics are updated on
     * rotation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 屏幕真实高度，含状态栏和导航栏
    public static int getRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
