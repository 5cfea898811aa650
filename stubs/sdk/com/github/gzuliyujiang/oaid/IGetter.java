/*
 * Stand-in for the OAID library com.github.gzuliyujiang.oaid (served only by JitPack, not here): not
 * the library itself. It gives the device id Android keeps for this app (Settings.Secure.ANDROID_ID)
 * in place of the vendor advertising id.
 */
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
