/*
 * Downloads a sensitive-word list and loads it into SensitiveWordUtil, and can write a word list
 * to a text file. downloadSensitiveWord runs SensitiveWordUtil.init on an IO coroutine, passing
 * the response split into entries. Errors and responses that are not a String are ignored.
 * writeSensitiveWordToFile overwrites the same fixed-name file in the app's "sensitive" external
 * files directory and returns its path.
 */
package com.ai.dog.manager

import android.util.Log

import com.ai.dog.MyApplication
import com.ai.dog.net.ServerApi
import com.ai.dog.net.interceptors.OnResponseListener
import com.ai.dog.utils.SensitiveWordUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream

object SensitiveWordManager {

    @JvmStatic
    fun downloadSensitiveWord() {
        ServerApi.downloadSensitive(object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                if (data is String) {
                    //异步初始化
                    CoroutineScope(Dispatchers.IO).launch {
                        // The split is on "\r\n" only, so a list that uses bare "\n" stays one
                        // entry.
                        SensitiveWordUtil.init(data.split("\r\n"))
                    }
                }
            }

            override fun onError(code: String?, msg: String?, dataStr: String?) {
            }

        })
    }

    fun writeSensitiveWordToFile(sensitiveWord: String): String {
        val file: File? =
            MyApplication.getmInstance().getExternalFilesDir("sensitive")
        if (file == null) {
            return ""
        }
        val sensitiveWordFile = File(file, fileName)
        sensitiveWordFile.deleteOnExit()

        try {
            val stream = FileOutputStream(sensitiveWordFile, false)
            stream.write(sensitiveWord.toByteArray(Charsets.UTF_8))
            stream.close()
        } catch (e: Exception) {
            Log.d("dbg", "writeAvatarToLocal: $e")
            return ""
        }
        // An empty string means the external files directory was unavailable or the write failed.
        return file.absolutePath + "/$fileName"
    }

    const val fileName = "sensitiveWord.txt"

}
