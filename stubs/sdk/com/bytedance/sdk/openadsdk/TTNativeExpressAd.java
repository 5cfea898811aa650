/*
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk; not served by any registry):
 * not the vendor's SDK. Only the members the app calls; see AdPlaceholder.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** A feed placeholder: a block the app puts in its own container. */
public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context) {
        view = AdPlaceholder.view(context, "信息流", 0xFF00796B);
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }
}
