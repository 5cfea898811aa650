/*
 * Phone-and-code login screen. getVerifyCode asks the server to send a code to the typed number.
 * login checks the protocol box and both fields, and on success stores the token and user id, then
 * calls getUserInfo. getUserInfo ends the screen with result 200 whether or not the profile
 * arrives. The user id must be set before getUserInfo runs, because that request reads it back
 * from MyApplication.
 */
package com.ai.dog.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.bean.LoginInfo
import com.ai.dog.bean.UserInfo
import com.ai.dog.net.Net
import com.ai.dog.net.ServerApi
import com.ai.dog.net.interceptors.OnResponseListener
import com.ai.dog.utils.SharePreferenceUtils
import com.ai.dog.utils.ToastUtil

/**
 * Logs in with another account: its phone number and the code the server sends to it. Returns 200
 * once logged in, like LoginActivity; the protocol must be accepted here too.
 */
class LoginAccountActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneValue: EditText
    private lateinit var verifyValue: EditText
    private lateinit var protocolCheck: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_account)
        val llHead = findViewById<View>(R.id.ll_head)
        llHead.findViewById<TextView>(R.id.tv_title).text = "其他账号登录"
        llHead.findViewById<View>(R.id.rl_titleBack).setOnClickListener { finish() }
        phoneValue = findViewById(R.id.account_phone)
        verifyValue = findViewById(R.id.account_verify)
        protocolCheck = findViewById(R.id.account_protocol)
        findViewById<View>(R.id.account_verify_tip).setOnClickListener { getVerifyCode() }
        findViewById<View>(R.id.account_login).setOnClickListener { login() }
    }

    private fun getVerifyCode() {
        // Only emptiness is checked, so any non-empty text is sent as the number.
        if (phoneValue.text.isEmpty()) {
            ToastUtil.showToast(this, "请先输入手机号")
            return
        }
        ServerApi.getVerifyCode(phoneValue.text.toString(), object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                ToastUtil.showToast(this@LoginAccountActivity, "验证码已发送")
            }

            override fun onError(code: String?, msg: String?, detail: String?) {
                ToastUtil.showToast(this@LoginAccountActivity, msg)
            }
        })
    }

    private fun login() {
        // The protocol is checked first, so with an unticked box and empty fields only the
        // protocol toast shows.
        if (!protocolCheck.isChecked) {
            ToastUtil.showToast(this, "请先勾选并同意协议")
            return
        }
        if (phoneValue.text.isEmpty() || verifyValue.text.isEmpty()) {
            ToastUtil.showToast(this, "请输入手机号和验证码")
            return
        }
        ServerApi.loginByPhone(phoneValue.text.toString(), verifyValue.text.toString(),
            object : OnResponseListener {
                override fun onSuccess(data: Any?) {
                    // The success data is cast to LoginInfo, and any other type throws
                    // ClassCastException here.
                    val bean = data as LoginInfo
                    // Net is cleared before the new token is saved, then the user id is set, and
                    // only after that is the profile requested.
                    Net.get().clear()
                    SharePreferenceUtils.saveToken(MyApplication.getmInstance(), bean.authorization)
                    MyApplication.setUserId(bean.userId)
                    ToastUtil.showToast(this@LoginAccountActivity, "登录成功！")
                    getUserInfo()
                }

                override fun onError(code: String?, msg: String?, detail: String?) {
                    ToastUtil.showToast(this@LoginAccountActivity, msg)
                }
            })
    }

    /**
     * The login counts even when the profile fetch fails, as in LoginActivity.
     */
    private fun getUserInfo() {
        ServerApi.getUserInfo(MyApplication.getCurrentUserId(), object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                // The profile is stored only on success; the error branch finishes without it.
                MyApplication.setUserInfo(data as UserInfo)
                setResult(200)
                finish()
            }

            override fun onError(code: String?, msg: String?, detail: String?) {
                setResult(200)
                finish()
            }
        })
    }
}
