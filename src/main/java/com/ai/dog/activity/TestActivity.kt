/*
 * Sets up iFlytek cloud dictation behind a single button and logs every recognition callback.
 * onCreate asks for microphone permission, and init then creates the SpeechUtility with an app id.
 * init also builds a SpeechRecognizer that returns plain-text Mandarin results from the cloud
 * engine, and wires the button to start listening. Results and errors go only to the log. The
 * recogniser is kept in a field so onDestroy can cancel and destroy it.
 */
package com.ai.dog.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ai.dog.R
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility

class TestActivity : AppCompatActivity() {
    private var recognizer: SpeechRecognizer? = null

    /**
     * Must run after setContentView, since it looks up the button. SpeechUtility is created before
     * the recogniser.
     */
    private fun init() {
        val param = "appid=" + "YOUR_IFLYTEK_APPID"
        //初始化SpeechUtility
        SpeechUtility.createUtility(this, param)


        // The init callback's code is only logged.
        val mIat = SpeechRecognizer.createRecognizer(this) {
            Log.d("dbg", "onInit: $it")
        }
        recognizer = mIat
        // Clearing the grammar and subject settings leaves the recogniser in general dictation.
        mIat.setParameter(SpeechConstant.CLOUD_GRAMMAR, null)

        mIat.setParameter(SpeechConstant.SUBJECT, null)

//设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "plain")

        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)

        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn")

        mIat.setParameter(SpeechConstant.ACCENT, "mandarin")

        // VAD_BOS is the silence allowed before speech begins, here 4000 ms. VAD_EOS is the
        // silence after speech that ends the session, here 1000 ms.
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000")

        mIat.setParameter(SpeechConstant.VAD_EOS, "1000")

        // A value of 1 keeps punctuation in the results.
        mIat.setParameter(SpeechConstant.ASR_PTT, "1")

        val btn = findViewById<Button>(R.id.btn_start)
        btn.setOnClickListener {
            mIat.startListening(object : RecognizerListener {
                override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
                    Log.d("dbg", "onVolumeChanged: ")
                }

                override fun onBeginOfSpeech() {
                    Log.d("dbg", "onBeginOfSpeech: ")
                }

                override fun onEndOfSpeech() {
                    Log.d("dbg", "onEndOfSpeech: ")
                }

                // A single utterance can produce several results; the boolean marks the last one,
                // and each result is only logged.
                override fun onResult(p0: RecognizerResult, p1: Boolean) {
                    Log.d("dbg", "onResult: ${p0.resultString}")
                }

                override fun onError(p0: SpeechError) {
                    Log.d("dbg", "onError: ${p0.errorCode}  ${p0.errorDescription}")

                }

                override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
                    Log.d("dbg", "onEvent: ")

                }

            })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        // The permission request is asynchronous. init runs straight after, whether or not
        // RECORD_AUDIO has been granted yet, and the Boolean result is not used.
        replyRecordPermission()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dictation ends with the screen, and the recogniser is released.
        recognizer?.cancel()
        recognizer?.destroy()
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it requests the permission
     * with request code 1 and returns false.
     */
    private fun replyRecordPermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.RECORD_AUDIO), 1
            )
            return false
        }
        return true
    }
}
