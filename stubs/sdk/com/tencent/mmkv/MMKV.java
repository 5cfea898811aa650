/*
 * Stand-in for Tencent MMKV (served, but its native library cannot load on the JVM that runs the
 * app here): only the call the app makes. The app keeps its settings in SharedPreferences, so this
 * only prepares the storage folder MMKV would use.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    /** Returns the root folder of the key-value files, as MMKV does. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
