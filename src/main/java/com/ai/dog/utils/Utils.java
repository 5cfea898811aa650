package com.ai.dog.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class Utils {

    /**
     * Reports the eCPM of a shown (action 0) or clicked (action 1) ad; it goes to the log.
     */
    public static void postAd(Object adInfo, MediationAdEcpmInfo ecpmInfo, int adType, int action) {
        if (ecpmInfo == null) {
            return;
        }
        Log.d("postAd", (action == 0 ? "展示" : "点击") + " adType=" + adType
                + " sdk=" + ecpmInfo.getSdkName() + " ecpm=" + ecpmInfo.getEcpm());
    }

    /**
     * Content under a transparent status bar with dark status-bar icons, for light pages.
     */
    public static void setActivityBarStyle(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
