/*
 * Account-deletion screen. The confirm button opens AiLogOffDialog, and only its confirm action
 * calls ServerApi.deleteUser. On success, login() drops the stored token and client state, logs in
 * again, stores the returned token and user id, and then calls getUserInfo. getUserInfo saves the
 * user to MyApplication and finishes with result code 200. Each failure along this chain finishes
 * the activity without that result, so the calls must run in this order.
 */
package com.ai.dog.activity

import android.util.Log
import android.view.View
import android.widget.TextView

import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.base.BaseActivity
import com.ai.dog.bean.LoginInfo
import com.ai.dog.bean.UserInfo
import com.ai.dog.dialog.AiLogOffDialog
import com.ai.dog.net.LoginNet
import com.ai.dog.net.Net
import com.ai.dog.net.ServerApi
import com.ai.dog.net.interceptors.OnResponseListener
import com.ai.dog.utils.JsonParser
import com.ai.dog.utils.SharePreferenceUtils
import com.ai.dog.utils.ToastUtil

class AiLogOffActivity : BaseActivity() {
    private lateinit var mConfirm: View
    /**
     * Last step of the chain. It reads the user id that login just stored.
     */
    private fun getUserInfo() {
        ServerApi.getUserInfo(MyApplication.getCurrentUserId(), object : OnResponseListener {
            override fun onSuccess(response: Any) {
                val userInfo: UserInfo = response as UserInfo
                MyApplication.setUserInfo(userInfo)
                // Result 200 is set only on this path, after the new user info is saved.
                setResult(200)
                finish()
            }

            override fun onError(code: String?, error: String?, tip: String?) {
                finish()
            }
        })
    }

    private fun login() {
        // Drops the old session: both clients are cleared and the stored token is set to null
        // before the login request.
        Net.get().clear()
        LoginNet.get().clear()
        SharePreferenceUtils.saveToken(this, null)
        ServerApi.login(object : OnResponseListener {
            override fun onSuccess(response: Any?) {
                runOnUiThread {
                    // The login reply is a raw JSON string, parsed here into LoginInfo.
                    val json: String? = response as String?
                    Net.get().clear()
                    LoginNet.get().clear()
                    // On a null reply nothing is saved, getUserInfo is not called, and the screen
                    // stays open.
                    if (null != json) {
                        val bean: LoginInfo = JsonParser.fromJson(json, LoginInfo::class.java)
                        SharePreferenceUtils.saveToken(
                            MyApplication.getmInstance(),
                            bean.authorization
                        )
                        MyApplication.setUserId(bean.userId)
                        getUserInfo()
                    }
                }
            }

            override fun onError(code: String?, error: String?, tip: String?) {
                // A login failure shows a network-check toast and closes the screen.
                ToastUtil.showToast(applicationContext, "请先检查网络")
                finish()
            }

        })
    }
    override fun initViews() {
        configStatusBar(window.decorView,true)

        mConfirm = findViewById(R.id.tv_confirm)
        var rlHead = findViewById<View>(R.id.ll_head)
        // The back button lives inside the included header layout.
        var rlBack = rlHead.findViewById<View>(com.ai.dog.R.id.rl_titleBack)
        rlBack.setOnClickListener { finish() }
        var rlLeftText = rlHead.findViewById<TextView>(com.ai.dog.R.id.tv_title)
        rlLeftText.setText("注销账号")
        mConfirm.setOnClickListener {
            val dialog = AiLogOffDialog()
            // Deletion runs only after the dialog's confirm action.
            dialog.setOnConfirmAction {
                ServerApi.deleteUser(object : OnResponseListener {
                    override fun onSuccess(response: Any?) {
                        Log.d("dbg", "onSuccess: ")
                        ToastUtil.showToast(dialog.context,"注销成功")
                        // After deletion succeeds, login() starts the re-login and user-info
                        // chain.
                        login()
                    }

                    override fun onError(code: String?, error: String?, tip: String?) {
                        Log.d("dbg", "onError: $error")
                        ToastUtil.showToast(dialog.context,error)
                        // The server's error text is shown, and the screen closes without a
                        // result.
                        finish()
                    }

                })
            }
            dialog.show(supportFragmentManager, "AiLogOffDialog")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_log_off
    }
}
