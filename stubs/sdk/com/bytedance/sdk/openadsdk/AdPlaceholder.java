/*
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk; not served by any registry):
 * not the vendor's SDK. No network and no real ads: every ad is this plain placeholder, a coloured
 * block marked "广告" that reports shown, then closes by itself after SHOW_MS or when tapped.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

final class AdPlaceholder {
    /** How long a full-screen placeholder stays up; a run may change it with -Dttad.showMs=N */
    static final long SHOW_MS = Long.getLong("ttad.showMs", 1500L);
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    /** A block that tells what it is: "广告" and the kind of ad, white on the given colour */
    static TextView view(Context context, String kind, int color) {
        TextView view = new TextView(context);
        view.setText("广告\n" + kind);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinimumHeight(240);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Shows the block full screen over the activity: onShow once shown, onClose once it is gone.
     * A closable one also closes when tapped; the others run their whole time, like a video.
     */
    static void showFullScreen(Activity activity, String kind, int color, boolean closable,
                               Runnable onShow, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = view(activity, closable ? kind + "\n(点击关闭)" : kind, color);
        dialog.setCancelable(closable);
        if (closable) view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
        MAIN.postDelayed(() -> {
            if (dialog.isShowing()) dialog.dismiss();
        }, SHOW_MS);
    }
}
