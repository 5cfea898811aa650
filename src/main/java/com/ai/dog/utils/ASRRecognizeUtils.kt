/*
 * Wraps one shared iFlytek SpeechRecognizer. initIflytekAsr must run first: it registers the app
 * ID, creates the recognizer and sets cloud dictation for Mandarin Chinese with plain-text,
 * punctuated results. startRecognize and stopRecognize then drive listening, and both do nothing
 * while the recognizer is null. The callback reports only whether the recognizer object was
 * created, whatever code onInit later logs.
 */
package com.ai.dog.utils

import android.content.Context
import android.util.Log

import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility

object ASRRecognizeUtils {

    private val iflytekAppID = "YOUR_IFLYTEK_APP_ID"
    private var mIat: SpeechRecognizer? = null

    fun initIflytekAsr(context: Context, callback: ((Boolean) -> Unit)? = null) {
        SpeechUtility.createUtility(context, SpeechConstant.APPID + "=" + iflytekAppID)
        mIat = SpeechRecognizer.createRecognizer(context, object : InitListener {
            override fun onInit(code: Int) {
                Log.d("dbg", "onInit: $code")
            }
        })
        // The callback fires before the parameters below are set, so a listener that starts
        // recognition at once runs unconfigured.
        callback?.invoke(mIat != null)
        if (mIat == null) {
            return
        }
        mIat!!.setParameter(SpeechConstant.CLOUD_GRAMMAR, null)
        mIat!!.setParameter(SpeechConstant.SUBJECT, null)

        mIat!!.setParameter(SpeechConstant.RESULT_TYPE, "plain")

        mIat!!.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)

        // 设置听写语言
        mIat!!.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
        //设置口音
        mIat!!.setParameter(SpeechConstant.ACCENT, "mandarin")
        mIat!!.setParameter(SpeechConstant.VAD_BOS, "10000")
        mIat!!.setParameter(SpeechConstant.VAD_EOS, "10000")
        // 听写结果带标点符号
        mIat!!.setParameter(SpeechConstant.ASR_PTT, "1")
    }

    fun startRecognize(recognizerListener: RecognizerListener) {
        mIat?.startListening(recognizerListener)
    }

    fun stopRecognize() {
        mIat?.stopListening()
    }

}
