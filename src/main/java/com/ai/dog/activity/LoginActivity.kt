/*
 * Runs the login screen, offering login by phone number with an SMS code or by WeChat
 * authorization, and both are blocked until the protocol checkbox is ticked. A 60-second
 * CountDownTimer drives verifyTime, whose setter redraws the code button and clears verifyCode
 * once the value goes negative. Phone login calls ServerApi.loginByPhone directly. WeChat login
 * sends a SendAuth request and waits for an EB_WxLoginCode event on EventBus, which then goes to
 * loginServer. Both success paths clear Net, save the token and the user id, then call
 * getUserInfo, which sets result 200 and finishes whether or not the profile fetch succeeds.
 */
package com.ai.dog.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.ai.dog.MyApplication
import com.ai.dog.bean.EB_WxLoginCode
import com.ai.dog.bean.LoginInfo
import com.ai.dog.bean.UserInfo
import com.ai.dog.databinding.ActivityLoginBinding
import com.ai.dog.net.Net
import com.ai.dog.net.ServerApi
import com.ai.dog.net.interceptors.OnResponseListener
import com.ai.dog.utils.SharePreferenceUtils
import com.ai.dog.utils.ToastUtil
import com.ai.dog.utils.Utils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    val TAG = "LoginActivity"

    @set:SuppressLint("SetTextI18n")
    var verifyTime = -1

        set(value) {
            field = value

            if (value < 0) {
                binding.verifyTip.text = "获取验证码"
                binding.verifyTip.setTextColor(Color.parseColor("#E09D0C"))
                binding.verifyTip.isEnabled = true
            } else {
                binding.verifyTip.text = value.toString()
                binding.verifyTip.setTextColor(Color.parseColor("#BEBEBE"))
                binding.verifyTip.isEnabled = false
            }

            // 倒计时结束，重置验证码为空
            if (value < 0) {
                verifyCode = null
            }
        }

    /**
     * Set from the code request's reply only when that reply is a String. The verifyTime setter
     * clears it once the countdown goes negative.
     */
    private var verifyCode: String? = null

    private var agreeProtocol = false

    val totalTimeInMillis = 60 * 1000L // 总时间 60 秒
    val intervalInMillis = 1 * 1000L // 间隔 1 秒

    /**
     * Ticks once a second for 60 seconds. onTick turns the remaining milliseconds into seconds
     * with integer division, so 59,400 ms left shows as 59, and onFinish sets -1 to enable the
     * button again.
     */
    val countDownTimer = object : CountDownTimer(totalTimeInMillis, intervalInMillis) {
        override fun onTick(millisUntilFinished: Long) {
            val secondsRemaining = millisUntilFinished / 1000
            verifyTime = secondsRemaining.toInt()
            println("Seconds remaining: $secondsRemaining")
        }

        override fun onFinish() {
            verifyTime = -1
            println("Countdown finished!")
        }
    }

    /**
     * A result code of 200 from the account-login screen is the same code getUserInfo sets here on
     * completion, and it closes this screen as well.
     */
    private val launcherAccountActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 200) {
            finish()
        }
    }

    private fun initView() {
        binding.protocolCheck.isSelected = agreeProtocol
        binding.protocolCheck.setOnClickListener {
            setAgreeProtocol(!agreeProtocol)
        }

        // Only an empty phone field is rejected here; the number's format is not checked before
        // the request is sent.
        binding.verifyTip.setOnClickListener {
            val phone = binding.phoneValue.text
            if (phone.isEmpty()) {
                ToastUtil.showToast(this, "请先输入手机号")
            } else {
                getVerifyCode()
            }
        }

        binding.loginOther.setOnClickListener {
            launcherAccountActivity.launch(
                Intent(
                    this,
                    LoginAccountActivity::class.java
                )
            )
        }

        // Both watchers recompute the login button's look after every edit of either field.
        binding.phoneValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                refreshLoginBtn()
            }
        })

        binding.verifyValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                refreshLoginBtn()
            }
        })

        // The protocol checkbox is the only gate on this tap. Empty fields still reach
        // loginByPhone, because refreshLoginBtn only dims the button.
        binding.loginPhone.setOnClickListener {
            if (agreeProtocol.not()) {
                ToastUtil.showToast(this, "请先勾选并同意协议")
                return@setOnClickListener
            }


            loginByPhone()

        }

        binding.loginWx.setOnClickListener {
            if (!agreeProtocol) {
                ToastUtil.showToast(this, "请先勾选同意《用户协议》和《隐私政策》")
            } else {
                loginByWx()
            }
        }

        binding.userProtocol.setOnClickListener {
            WebViewActivity.goWebView(this, 0)
        }

        binding.privacyProtocol.setOnClickListener {
            WebViewActivity.goWebView(this, 1)
        }
    }

    private fun getVerifyCode() {
        // The countdown starts before the request, so its first tick disables the button and
        // blocks repeat taps. onError cancels the timer and sets -1 to enable the button again.
        countDownTimer.start()

        ServerApi.getVerifyCode(binding.phoneValue.text.toString(),
            object : OnResponseListener {
                override fun onError(code: String?, msg: String?, data: String?) {
                    countDownTimer.cancel()
                    verifyTime = -1

                    Log.d(TAG, "onError: $code = $msg = $data")
                    ToastUtil.showToast(this@LoginActivity, msg)
                }

                override fun onSuccess(obj: Any?) {
                    // The safe cast leaves verifyCode null when the reply is not a String.
                    verifyCode = obj as? String
                }
            })
    }

    private fun loginByPhone() {
        ServerApi.loginByPhone(
            binding.phoneValue.text.toString(),
            binding.verifyValue.text.toString(),
            object : OnResponseListener {
                override fun onError(code: String?, msg: String?, data: String?) {
                    ToastUtil.showToast(this@LoginActivity, "" + msg)
                }

                override fun onSuccess(obj: Any?) {
                    val bean = obj as LoginInfo
                    // Net is cleared before the token and user id are stored. getUserInfo reads
                    // the id back through MyApplication.getCurrentUserId, so setUserId must run
                    // before it.
                    Net.get().clear()
                    SharePreferenceUtils.saveToken(
                        MyApplication.getmInstance(),
                        bean.authorization
                    )
                    MyApplication.setUserId(bean.userId)
                    println("bean:userId=" + bean.userId)

                    ToastUtil.showToast(this@LoginActivity, "登录成功！")
                    getUserInfo()
                }
            })
    }

    private fun getUserInfo() {
        ServerApi.getUserInfo(
            MyApplication.getCurrentUserId(),
            object : OnResponseListener {
                // If the profile fetch fails, the screen still reports 200 and closes, because the
                // token and user id from the login are already stored.
                override fun onError(code: String, msg: String, data: String) {
                    setResult(200)
                    finish()
                }

                override fun onSuccess(obj: Any) {
                    val bean = obj as UserInfo
                    MyApplication.setUserInfo(bean)

                    setResult(200)
                    finish()
                }
            })
    }

    private fun loginByWx() {
        // The current time in milliseconds becomes the request's state string.
        val state = System.currentTimeMillis()
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "$state"


        // No reply comes back from this call. The authorization code arrives later as an
        // EB_WxLoginCode event, which onEventMainThread handles.
        MyApplication.api.sendReq(req)
    }


    private fun loginServer(type: Int, wxCode: String) {
        // Follows the same success path as loginByPhone, but sends the given type and the WeChat
        // code instead of the phone number and SMS code.
        ServerApi.loginByWx(type, wxCode, object : OnResponseListener {
            override fun onError(code: String, msg: String, data: String) {
                ToastUtil.showToast(this@LoginActivity, "" + msg)
            }

            override fun onSuccess(obj: Any) {
                val bean = obj as LoginInfo
                Log.d("dbg", "onSuccess: $bean")
                Net.get().clear()
                SharePreferenceUtils.saveToken(
                    MyApplication.getmInstance(),
                    bean.authorization
                )
                MyApplication.setUserId(bean.userId)
                println("bean:userId=" + bean.userId)

                ToastUtil.showToast(this@LoginActivity, "登录成功！")

                getUserInfo()

            }
        })
    }

    /**
     * Only the alpha changes: it is 1 when the protocol is accepted and both fields have text, and
     * 0.53 otherwise. The button stays clickable either way.
     */
    private fun refreshLoginBtn() {
        val allow =
            agreeProtocol && binding.phoneValue.text.isNotEmpty() && binding.verifyValue.text.isNotEmpty()
        if (allow) {
            binding.loginPhone.alpha = 1f
        } else {
            binding.loginPhone.alpha = 0.53f
        }
    }

    private fun setAgreeProtocol(agree: Boolean) {
        agreeProtocol = agree
        binding.protocolCheck.isSelected = agreeProtocol

        refreshLoginBtn()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)

        // The binding is inflated before initView runs and before anything assigns verifyTime,
        // because the setter uses it.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The activity stays registered for its whole life so the WeChat code event can reach it
        // after the WeChat app returns; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // A countdown still running must not touch the views of the closed screen.
        countDownTimer.cancel()
    }

    /**
     * Delivery on the main thread lets loginServer and its toasts run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginCode: EB_WxLoginCode) {
        println("得到微信授权code" + loginCode.code)
        loginServer(0, loginCode.code)
    }
}
