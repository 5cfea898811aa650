/*
 * Stand-in for the OAID library com.github.gzuliyujiang.oaid (served only by JitPack, not here): not
 * the library itself. It gives the device id Android keeps for this app (Settings.Secure.ANDROID_ID)
 * in place of the vendor advertising id.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    /** Nothing to fetch ahead: DeviceID reads the id when it is asked for. */
    public static void register(Application app) {
    }
}
