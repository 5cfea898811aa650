/*
 * Shows the user's account page and keeps it in step with the user info held in MyApplication.
 * Each onResume fetches that info from the server, stores it, and updateVipUI redraws the avatar,
 * name, member, warning and real-name rows from the stored object. Click listeners wired in
 * onViewCreated open other screens or dialogs. Several screens are started through result
 * launchers that redraw when the screen returns. The logout text runs login(), which drops the
 * saved token and network clients, logs in again, saves the new token and user id, then refetches
 * user info.
 */
package com.ai.dog.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.ClipboardManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.activity.AboutUsActivity
import com.ai.dog.activity.AiLogOffActivity
import com.ai.dog.activity.AiWarningActivity
import com.ai.dog.activity.BecomeVipActivity
import com.ai.dog.activity.LoginActivity
import com.ai.dog.activity.SecretSettingActivity
import com.ai.dog.activity.SuggestionActivity
import com.ai.dog.activity.WebViewActivity
import com.ai.dog.bean.LoginInfo
import com.ai.dog.bean.UserInfo
import com.ai.dog.databinding.FragmentAiMineBinding
import com.ai.dog.db.AiWriteDatabase
import com.ai.dog.dialog.AiResetRecordDialog
import com.ai.dog.dialog.AiServiceOnlineDialog
import com.ai.dog.net.LoginNet
import com.ai.dog.net.Net
import com.ai.dog.net.ServerApi
import com.ai.dog.net.interceptors.OnResponseListener
import com.ai.dog.utils.ImageLoadUtils
import com.ai.dog.utils.JsonParser
import com.ai.dog.utils.SharePreferenceUtils
import com.ai.dog.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AiMineFragment : Fragment() {
    private lateinit var binding: FragmentAiMineBinding

    /**
     * Launchers are created as property initializers, so registration happens before the fragment
     * is started, as the Activity Result API requires. Result code 200 redraws from whatever user
     * info the login screen left in MyApplication, 400 shows an error toast, and any other code
     * does nothing.
     */
    private val launcherLoginWxActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200) {
                updateVipUI()
            } else if (result.resultCode == 400) {
                ToastUtil.showToast(context, "服务端未获取到正确用户信息")
            }
        }

    private val launcherVipActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200) {
                updateVipUI()
            }
        }
    private val launcherSettingActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200) {
                updateVipUI()
            }
        }
    private val launcherLogOffActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200) {
                updateVipUI()
            }
        }

    private val launcherLoginActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200) {
                updateVipUI()
            }
        }
    /**
     * Unlike the other launchers, this one redraws on every result code, including a cancelled
     * return from the login screen.
     */
    private val launcherLoginPhoneActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            updateVipUI()
        }


    /**
     * 删除该角色的聊天记录
     */
    fun deleteChatAndAssistantOfMessage(roleId: Int) {

        // The delete runs on a new IO-dispatcher scope that is not tied to the fragment's
        // lifecycle. The caller gets no completion signal, so the reset dialog's success toast
        // does not wait for the delete.
        CoroutineScope(Dispatchers.IO).launch {
            AiWriteDatabase.getDatabase(MyApplication.getmInstance()).messageDao()
                .deleteChatAndAssistantOfMessage(roleId)
        }
    }

    /**
     * Looks up the saved user id, casts the success payload to UserInfo, stores it globally and
     * redraws. Errors are ignored, so the page keeps showing the previous state.
     */
    private fun getUserInfo() {
        ServerApi.getUserInfo(SharePreferenceUtils.getUserId(this.context),
            object : OnResponseListener {
                override fun onSuccess(o: Any) {
                    MyApplication.setUserInfo(o as UserInfo)
                    updateVipUI()
                }

                override fun onError(code: String, message: String, data: String) {
                }
            })
    }

    private fun initListener() {
        binding.rlRealName.setOnClickListener {
            //判断是否已实名认证
            if (MyApplication.getUserInfo().hasRealName()) {
                ToastUtil.showToast(requireContext(),"您已实名认证成功")
                return@setOnClickListener
            }
            launcherLoginPhoneActivity.launch(Intent(requireContext(), LoginActivity::class.java))
        }
        binding.tvLogin.setOnClickListener {
            // Only visitors are sent to login; taps from a signed-in user do nothing.
            if (MyApplication.getUserInfo().isVisitor) {
                launcherLoginWxActivity.launch(Intent(context, LoginActivity::class.java))
            }
        }

        binding.llSecretCenter.setOnClickListener {
            startActivity(Intent(requireContext(), SecretSettingActivity::class.java))
        }
        binding.imgVip.setOnClickListener {
            launcherVipActivity.launch(Intent(context, BecomeVipActivity::class.java))
        }
        binding.imgAvatar.setOnClickListener {
            if (MyApplication.getUserInfo().isVisitor) {
                launcherLoginWxActivity.launch(Intent(context, LoginActivity::class.java))
            }
        }
        binding.llResetRecord.setOnClickListener {//清除聊天记录
            val resetRecordDialog = AiResetRecordDialog()
            resetRecordDialog.setOnConfirmAction {
                // Passes the fixed role id 22, so only that role's messages are removed.
                deleteChatAndAssistantOfMessage(22)
                ToastUtil.showToast(resetRecordDialog.requireContext(), "删除成功")
            }
            resetRecordDialog.isCancelable = false
            // Both dialogs on this page use the same tag when shown.
            resetRecordDialog.show(parentFragmentManager, "AiSettingActivity")
        }
        binding.llService.setOnClickListener {//在线客服
            val serviceOnline = AiServiceOnlineDialog()
            serviceOnline.setOnConfirmAction { wx -> copyToClipboard(wx) }
            serviceOnline.isCancelable = false
            serviceOnline.show(parentFragmentManager, "AiSettingActivity")
        }
        binding.llSuggestion.setOnClickListener {//意见反馈
            startActivity(Intent(requireContext(), SuggestionActivity::class.java))
        }
        binding.llUserService.setOnClickListener {
            WebViewActivity.goWebView(requireContext(), 0)
        }
        binding.llSecret.setOnClickListener {
            WebViewActivity.goWebView(requireContext(), 1)
        }
        binding.llAboutUs.setOnClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }
        // A visitor gets a toast and the login screen instead of the log-off screen; the page
        // redraws only if login returns 200.
        binding.llLogout.setOnClickListener {//注销
            if (MyApplication.getUserInfo().isVisitor) {
                ToastUtil.showToast(requireContext(), "您还未登录")
                launcherLoginActivity.launch(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            launcherLogOffActivity.launch(Intent(requireContext(), AiLogOffActivity::class.java))
        }
        binding.llWarning.setOnClickListener {
            startActivity(Intent(requireContext(), AiWarningActivity::class.java))
        }
        // The logout text appears only for non-visitors (see updateVipUI) and triggers login(),
        // which replaces the current session.
        binding.tvLogout.setOnClickListener {
            login()
        }
        binding.llPush.setOnClickListener {//推送选择
            // Flips the row's selected state and saves it. onViewCreated reads it back, so the
            // toggle survives view recreation.
            binding.llPush.isSelected = !binding.llPush.isSelected
            SharePreferenceUtils.savePushStatus(requireContext(), binding.llPush.isSelected)
        }
    }

    private fun login() {
        // Both network clients and the stored token are cleared before the login request is made,
        // so the previous session's token is not kept.
        Net.get().clear()
        LoginNet.get().clear()
        SharePreferenceUtils.saveToken(requireContext(), null)
        ServerApi.login(object : OnResponseListener {
            override fun onError(code: String, message: String, data: String) {
                ToastUtil.showToast(requireContext(), "请先检查网络")
            }

            override fun onSuccess(o: Any) {

                // The response is handled on the UI thread. The payload is treated as a nullable
                // JSON string, and the clients are cleared again once it arrives. A null payload
                // skips saving the token and user id, but the success toast is still shown.
                requireActivity().runOnUiThread {
                    val jsonResult = o as String?
                    Net.get().clear()
                    LoginNet.get().clear()
                    if (jsonResult != null) {
                        val bean =
                            JsonParser.fromJson(jsonResult, LoginInfo::class.java)
                        SharePreferenceUtils.saveToken(
                            MyApplication.getmInstance(), bean.authorization
                        )
                        MyApplication.setUserId(bean.userId)
                        println("bean:" + JsonParser.toJson(bean))
                        // Fetching user info with the new id is what redraws the page for the new
                        // session.
                        getUserInfo()
                    }
                    ToastUtil.showToast(context, "退出登录成功")
                }
            }

        })
    }


    private fun updateVipUI() {
        val userInfo = MyApplication.getUserInfo()
        // Warning icon and count show only for a positive violationCount; for example, 3 shows the
        // icon and "3次", while 0 hides both.
        binding.imgWarning.visibility =
            if (userInfo.violationCount > 0) View.VISIBLE else View.GONE
        binding.tvWarning.visibility =
            if (userInfo.violationCount > 0) View.VISIBLE else View.GONE
        binding.tvWarning.text = userInfo.violationCount.toString() + "次"
        binding.tvLogout.visibility = if (!userInfo.isVisitor) View.VISIBLE else View.GONE
        Log.d("lzy", "updateVipUI: $userInfo")
        binding.tvLogout.visibility = if (!userInfo.isVisitor) View.VISIBLE else View.GONE
        // Three cases are handled: a test user gets a fixed label and the default avatar; other
        // signed-in users get their loaded avatar and nickname; visitors get the login prompt and
        // the default avatar.
        if (!userInfo.isVisitor) {
            if (userInfo.isTestUser) {
                binding.tvLogin.text = "测试账号"
                binding.imgAvatar.setImageResource(R.drawable.ic_ai_mine_avatar)
            } else {
                ImageLoadUtils.loadRoundImage(
                    context, userInfo.iconPath, binding.imgAvatar
                )
                binding.tvLogin.text = userInfo.nikeName
            }
        } else {
            binding.tvLogin.text = "立即登录"
            binding.imgAvatar.setImageResource(R.drawable.ic_ai_mine_avatar)
        }
        Log.d("lzy", "memberEnd: " + userInfo.memberEnd)
        Log.d("lzy", "currentTimeMillis: " + System.currentTimeMillis())
        // memberStatus is compared as the string "1". memberEnd goes to Date(long), so it is read
        // as epoch milliseconds and shown as year-month-day. Members see the expiry text, while
        // everyone else sees the VIP entry image and the hint.
        if ("1" == userInfo.memberStatus) {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = Date(userInfo.memberEnd)
            binding.imgVipLogo.visibility = View.VISIBLE
            binding.tvVip.visibility = View.VISIBLE
            binding.tvVip.text = "会员" + sdf.format(date) + "到期"
            binding.tvLoginTips.visibility = View.GONE
            binding.imgVip.visibility = View.GONE
        } else {
            binding.imgVipLogo.visibility = View.GONE
            binding.imgVip.visibility = View.VISIBLE
            binding.tvVip.visibility = View.GONE
            binding.tvLoginTips.visibility = View.VISIBLE
            binding.tvLoginTips.text = "您还不是会员哦～"
        }
        // Reads the global user info again instead of the local userInfo, which gives the same
        // result unless it was replaced in between.
        binding.tvNameResult.text = if (MyApplication.getUserInfo().hasRealName()) "已认证" else "未认证"
    }

    /**
     * Called with the value the online-service dialog hands to its confirm action.
     */
    fun copyToClipboard(content: String) {
        val clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setText(content)

        ToastUtil.showToast(context, "已复制到剪切板")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and first set here, so onViewCreated, onResume and updateVipUI
        // depend on this having run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ai_mine, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume also refreshes the page after screens started with plain
        // startActivity, which have no result callback.
        getUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Push state is restored before listeners are attached, so the first tap toggles the saved
        // value.
        binding.llPush.isSelected = SharePreferenceUtils.getPushStatus(requireContext())
        initListener()
    }
}
