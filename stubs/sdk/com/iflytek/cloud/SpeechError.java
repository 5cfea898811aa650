/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry): why a dictation gave no
 * text.
 */
package com.iflytek.cloud;

public class SpeechError {
    /** Nothing was heard between startListening and stopListening. */
    public static final int NO_SPEECH = 1;

    private final int errorCode;
    private final String errorDescription;

    public SpeechError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
