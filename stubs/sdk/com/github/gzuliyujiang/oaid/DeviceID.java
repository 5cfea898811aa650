/*
 * Stand-in for the OAID library com.github.gzuliyujiang.oaid (served only by JitPack, not here): not
 * the library itself. It gives the device id Android keeps for this app (Settings.Secure.ANDROID_ID)
 * in place of the vendor advertising id.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

public final class DeviceID {
    private DeviceID() {
    }

    /** Answers once, on the main thread, after the caller has returned. */
    public static void getOAID(Context context, IGetter getter) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) {
                getter.onOAIDGetError(new IllegalStateException("no device id"));
            } else {
                getter.onOAIDGetComplete(id);
            }
        });
    }
}
