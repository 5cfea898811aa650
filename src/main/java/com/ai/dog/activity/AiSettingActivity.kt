/*
 * Runs a settings screen whose rows open dialogs, web pages and other activities, and which shows
 * the current user's violation count and hides the logout control for visitors. Displayed state
 * comes from the user info held by MyApplication and is reapplied by updateView at start and
 * whenever the log-off or login screen returns result code 200. Tapping tvLogout clears both
 * network clients and the saved token, requests a fresh login, stores the returned token and user
 * id, then fetches user info and closes with result 200. Leaving by the title bar back button or
 * the system back button also reports 200.
 */
package com.ai.dog.activity

import android.content.Context
import android.content.Intent
import android.text.ClipboardManager
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.bean.LoginInfo
import com.ai.dog.bean.UserInfo
import com.ai.dog.databinding.ActivitySettingBinding
import com.ai.dog.db.AiWriteDatabase
import com.ai.dog.dialog.AiResetRecordDialog
import com.ai.dog.dialog.AiServiceOnlineDialog
import com.ai.dog.net.LoginNet
import com.ai.dog.net.Net
import com.ai.dog.net.ServerApi
import com.ai.dog.net.interceptors.OnResponseListener
import com.ai.dog.utils.JsonParser
import com.ai.dog.utils.SharePreferenceUtils
import com.ai.dog.utils.ToastUtil
import com.ai.dog.viewmodel.AiSettingViewModel
import com.svkj.basemvvm.base.MvvmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiSettingActivity : MvvmActivity<ActivitySettingBinding, AiSettingViewModel>() {

    /**
     * Refreshes the screen only when the log-off activity returns 200, so the warning row and
     * logout control re-read the stored user info; any other result leaves the screen unchanged.
     */
    private val launcherLogOffActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 200) {
            updateView()
        }
    }

    /**
     * Visitors are sent here from the llLogout row, and a 200 result refreshes the screen the same
     * way as returning from log-off.
     */
    private val launcherLoginActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 200) {
            updateView()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting
    override fun getBindingVariable(): Int = 2
    override fun getViewModel(): AiSettingViewModel {
        return provideViewModel(AiSettingViewModel::class.java)
    }


    override fun enableToolbar(): Boolean = false

    /**
     * updateView sets tvLogout visibility again from the same user info, so the first assignment
     * only matters until it runs.
     */
    override fun initView() {
        mViewDataBinding.tvLogout.visibility =
            if (MyApplication.getUserInfo().isVisitor) View.GONE else View.VISIBLE
        updateView()
    }

    override fun initData() {
    }

    // Removes the role's stored chat messages off the main thread
    fun deleteChatAndAssistantOfMessage(roleId: Int) {
        // The coroutine runs in a new scope that is not tied to the activity, so it outlives a
        // finish, and callers do not wait for the delete to complete.
        CoroutineScope(Dispatchers.IO).launch {
            val application = MyApplication.getmInstance()
            AiWriteDatabase.getDatabase(application).messageDao()
                .deleteChatAndAssistantOfMessage(roleId)


        }
    }

    override fun initListener() {
        super.initListener()
        mViewDataBinding.llResetRecord.setOnClickListener {
            AiResetRecordDialog().apply {
                setOnConfirmAction {
                    // The confirm action clears messages for role id 22 only and shows the toast
                    // without waiting for the background delete.
                    deleteChatAndAssistantOfMessage(22)
                    ToastUtil.showToast(this@AiSettingActivity, "删除成功")

                }
                isCancelable = false
            }.show(supportFragmentManager, "AiSettingActivity")
        }

        mViewDataBinding.llService.setOnClickListener {
            AiServiceOnlineDialog().apply {
                setOnConfirmAction {
                    // Whatever string the dialog passes to its confirm action is copied to the
                    // clipboard.
                    copyToClipboard(it)
                }
                isCancelable = false
            }.show(supportFragmentManager, "AiSettingActivity")
        }

        mViewDataBinding.llSuggestion.setOnClickListener {
            startActivity(Intent(this, SuggestionActivity::class.java))
        }

        mViewDataBinding.llUserService.setOnClickListener {
            WebViewActivity.goWebView(this@AiSettingActivity, 0)
        }

        mViewDataBinding.llSecret.setOnClickListener {
            WebViewActivity.goWebView(this@AiSettingActivity, 1)
        }

        mViewDataBinding.llAboutUs.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }

        mViewDataBinding.llLogout.setOnClickListener {
            // Visitors get a toast and are routed to login instead of the log-off screen, and its
            // result is handled by launcherLoginActivity.
            if (MyApplication.getUserInfo().isVisitor) {
                ToastUtil.showToast(this@AiSettingActivity, "您还未登录")
                launcherLoginActivity.launch(Intent(this, LoginActivity::class.java))
                return@setOnClickListener
            }
            launcherLogOffActivity.launch(Intent(this, AiLogOffActivity::class.java))
        }

        mViewDataBinding.llWarning.setOnClickListener {
            startActivity(Intent(this, AiWarningActivity::class.java))
        }
        mViewDataBinding.tvLogout.setOnClickListener { login() }

        // Like onBackPressed, this always sets result 200 before finishing, so the caller receives
        // 200 whenever the user leaves this way.
        mViewDataBinding.llHead.findViewById<View>(R.id.rl_titleBack).setOnClickListener {
            setResult(200)
            finish()
        }
    }

    /**
     * Called only after a new login returns data; on success it replaces the global UserInfo, and
     * on either outcome it sets result 200 and closes the screen.
     */
    private fun getUserInfo() {
        ServerApi.getUserInfo(
            MyApplication.getCurrentUserId(),
            object : OnResponseListener {
                override fun onSuccess(data: Any) {
                    val bean = data as UserInfo
                    MyApplication.setUserInfo(bean)
                    Log.d("lzy", "onSuccess: $bean")
                    setResult(200)
                    finish()
                }

                override fun onError(code: String?, msg: String?, value: String?) {
                    setResult(200)
                    finish()
                }
            }
        )
    }

    override fun onBackPressed() {
        setResult(200)
        finish()
    }

    /**
     * Clears both clients and stores a null token before the request, so no earlier token is saved
     * while the new login runs.
     */
    private fun login() {
        Net.get().clear()
        LoginNet.get().clear()
        SharePreferenceUtils.saveToken(this, null)
        ServerApi.login(object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                // The whole callback body is posted to the main thread because it shows a toast
                // and may finish the activity.
                runOnUiThread {
                    val json = data as String?
                    Net.get().clear()
                    LoginNet.get().clear()
                    // With null data nothing is saved and getUserInfo is not called, so the screen
                    // stays open although the success toast below still shows.
                    if (null != json) {
                        val bean = JsonParser.fromJson(
                            json,
                            LoginInfo::class.java
                        )
                        SharePreferenceUtils.saveToken(
                            MyApplication.getmInstance(),
                            bean.authorization
                        )
                        MyApplication.setUserId(bean.userId)
                        println("bean:" + JsonParser.toJson(bean))
                        getUserInfo()
                    }

                    ToastUtil.showToast(context, "退出登录成功")
                }

            }

            // On failure the screen finishes without setting a result code, unlike the other
            // exits.
            override fun onError(code: String?, msg: String?, value: String?) {
                ToastUtil.showToast(
                    applicationContext,
                    "请先检查网络"
                )
                finish()
            }
        })
    }

    /**
     * Reads MyApplication user info each time it is called. For example, a violationCount of 3
     * shows the icon and "3次", while 0 hides both.
     */
    private fun updateView() {
        val userInfo = MyApplication.getUserInfo()
        mViewDataBinding.imgWarning.visibility = if (userInfo.violationCount > 0) View.VISIBLE else View.GONE
        mViewDataBinding.tvWarning.visibility = if (userInfo.violationCount > 0) View.VISIBLE else View.GONE
        mViewDataBinding.tvWarning.text = "${userInfo.violationCount}次"
        mViewDataBinding.tvLogout.visibility = if (userInfo.isVisitor) View.GONE else View.VISIBLE
    }

    /**
     * Uses android.text.ClipboardManager, whose text setter replaces the clipboard content with a
     * plain string.
     */
    fun copyToClipboard(content: String) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.text = content
        ToastUtil.showToast(context, "QQ群号复制成功！")
    }
}
