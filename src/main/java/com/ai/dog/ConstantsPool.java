package com.ai.dog;

public class ConstantsPool {
    /** A launch from the launcher icon. */
    public static final int SPLASH_LAUNCHER_NORMAL = 0;
    /** The splash shown when the app comes back from the background. */
    public static final int SPLASH_LAUNCHER_BACK_TO_FRONT = 1;
}
