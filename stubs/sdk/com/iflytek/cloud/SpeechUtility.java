/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry): the SDK's entry point.
 * createUtility records that the SDK was set up; a recogniser can be made only
 * after that.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }

    static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
