/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry), a cloud recogniser with
 * its microphone. There is no microphone or cloud here: what it "hears" is the plain text a run
 * hands it, through the system property aidog.asrText (or setHeardText). stopListening ends the
 * dictation and answers on the main thread: onResult(text, true) when something was heard,
 * onError(NO_SPEECH) when nothing was.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    public static final String HEARD_TEXT_PROPERTY = "aidog.asrText";

    private static String heardText;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecognizerListener listening;

    private SpeechRecognizer() {
    }

    /** Returns null, as the SDK does, when createUtility has not been called first. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mainHandler.post(() -> listener.onInit(0));
        }
        return recognizer;
    }

    /** What the microphone hears from now on; null or empty means silence. */
    public static synchronized void setHeardText(String text) {
        heardText = text;
    }

    private static synchronized String heard() {
        return heardText != null ? heardText : System.getProperty(HEARD_TEXT_PROPERTY, "");
    }

    /** A null value clears the parameter. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Starts a dictation; one started while another runs replaces it. */
    public int startListening(RecognizerListener listener) {
        listening = listener;
        mainHandler.post(listener::onBeginOfSpeech);
        return 0;
    }

    /** Ends the dictation with no answer. */
    public void cancel() {
        listening = null;
    }

    /** Releases the recogniser; a dictation still running ends with no answer. */
    public boolean destroy() {
        cancel();
        return true;
    }

    public void stopListening() {
        RecognizerListener listener = listening;
        listening = null;
        if (listener == null) {
            return;
        }
        String text = heard();
        mainHandler.post(() -> {
            listener.onEndOfSpeech();
            if (text.trim().isEmpty()) {
                listener.onError(new SpeechError(SpeechError.NO_SPEECH, "no speech heard"));
            } else {
                listener.onResult(new RecognizerResult(text), true);
            }
        });
    }
}
