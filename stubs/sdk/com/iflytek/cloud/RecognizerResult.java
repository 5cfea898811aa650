/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry): the text of a dictation.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
