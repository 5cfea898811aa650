/*
 * Runs a chat screen where the user sends a question (typed, picked from a preset list, or spoken)
 * to an AI service and sees the reply typed out one character at a time. sendMessageToAi checks
 * each question against login, ban, sensitive words, remaining free count and real-name state. It
 * then adds the question and a placeholder reply to AiChatAdapter, and either uses a preset answer
 * or passes the query to XingHuoApiUtils. The reply collects in aiAnswerBuffer, and a Timer from
 * startWaitAiAnswer reveals it on a background thread by growing endIndex, so both are locked on
 * aiAnswerBuffer. A new question is accepted only when responseStatus is FINISH and
 * isDisplayFinish is true; user info from ServerApi drives VIP state, the free count, the ban
 * countdown and the bottom notice.
 */
package com.ai.dog.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.ClipboardManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ai.dog.BR
import com.ai.dog.BuildConfig
import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.adapter.AiChatAdapter
import com.ai.dog.adapter.AiChatFragmentAdapter
import com.ai.dog.adapter.TopLinearSmoothScroller
import com.ai.dog.bean.BaiDuRequestMessage
import com.ai.dog.bean.Message
import com.ai.dog.bean.UserInfo
import com.ai.dog.databinding.ActivityAiChatBinding
import com.ai.dog.db.AiWriteDatabase
import com.ai.dog.dialog.AiHornNoticeDialog
import com.ai.dog.dialog.AiPermissionDialog
import com.ai.dog.dialog.FeedbackDialog
import com.ai.dog.dialog.SeeAdOrVipDialog
import com.ai.dog.interceptors.SeeAdOrVipListener
import com.ai.dog.net.ServerApi
import com.ai.dog.net.interceptors.OnResponseListener
import com.ai.dog.utils.ASRRecognizeUtils
import com.ai.dog.utils.AiDataUtils
import com.ai.dog.utils.SensitiveWordUtil
import com.ai.dog.utils.ToastUtil
import com.ai.dog.utils.XingHuoApiUtils
import com.ai.dog.viewmodel.AiChatViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.svkj.basemvvm.base.MvvmActivity

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity shell for the chat; initView must run before any callback that touches aiChatAdapter,
 * myHandler or xingHuoApiUtils, since those are set up there.
 */
class AiChatActivity :
    MvvmActivity<ActivityAiChatBinding, AiChatViewModel>() {
    companion object {
        /**
         * Divides the 100 ms timer period in startWaitAiAnswer; with 1 a tick runs every 100 ms
         * and reveals one character, ten characters a second. Integer division applies, so 3 would
         * give a 33 ms period.
         */
        const val displayCharacterCount = 1
        /**
         * A roleId at or below this value selects aiChatCount and report type 2; a higher one
         * selects aiAssistantCount and type 3. The default -1 (no role) also counts as at or
         * below.
         */
        const val INNER_CHAT_ROLE_ID = 6 //作为内嵌Ai对话的roleId界限
        /**
         * Added to the placeholder reply's createTime so that it is later than the question's,
         * even when both are stamped in the same millisecond.
         */
        const val TIMEDIFFERENCE = 2 //组件缓存的message和新增message 相差的毫秒数
    }
    // ai回复状态的枚举
    enum class ResponseStatus {WAITING, REPLYING, FINISH}

    /**
     * Built only when roleId is -1 (the preset question list), so it stays null for role chats;
     * the expand click therefore uses a safe call.
     */
    private var chatAdapter: AiChatFragmentAdapter? = null
    /**
     * Assigned in initView; getUserInfo and the timer ticks use it, so they must not run before
     * initView.
     */
    lateinit var aiChatAdapter: AiChatAdapter
    /**
     * False from the moment a question is accepted until the timer has revealed the whole buffer;
     * every early return in sendMessageToAi sets it back to true.
     */
    private var isDisplayFinish = true //ai文字是否显示完成
    private var seeAdOrVipDialog: SeeAdOrVipDialog? = null
    /**
     * Copied from user info by updateBottomNoticeView and clamped at 0; Int.MAX_VALUE for VIP.
     * Nothing here lowers it per question; it changes only when user info is fetched again.
     */
    private var chatCount = 0 //剩余聊天次数
    private var feedbackDialog: FeedbackDialog? = null //反馈弹框
    private var hornNoticeDialog: AiHornNoticeDialog? = null //消息通知弹框
    private var isVip = false //是否vip会员
    private var timer: Timer? = null //逐字显示ai回复的计时器
    private var myHandler: MyHandler? = null
    /**
     * Holds the placeholder reply ("……") for the current question; for a preset answer its content
     * is set directly before it is saved.
     */
    private var serverResponseMessage: Message? = null //服务器回复的消息
    private var xingHuoApiUtils: XingHuoApiUtils? = null
    private val aiAnswerBuffer = StringBuffer() //ai回复缓存
    /**
     * Number of buffer characters shown so far; reset to 0 for every question and never above the
     * buffer length.
     */
    private var endIndex = 0 //ai回复截取到的下标
    /**
     * Sent again after a VIP purchase with the launcher result code, after an ad, and on refresh;
     * cleared by the become-VIP action so that nothing is re-sent.
     */
    var mineQueryStr = "" //缓存我的提问
    var isBan = false //当前是否被禁言
    /**
     * True while the current question came from a preset or role prompt; it keeps that answer out
     * of reportAiTypeToServer.
     */
    var isPrompt = false //是否是onClicked的提示语
    private var responseStatus = ResponseStatus.FINISH //服务端状态
    private var roleId = -1 //ai角色id
    /**
     * At most one countdown runs; updateBottomNoticeView cancels the old one before starting a new
     * one.
     */
    private var banCountDownTimer: CountDownTimer? = null //禁言倒计时
    //跳转会员的Launcher
    private val launcherVipActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
        if (result.resultCode == 200){ //跳转成功
            val data = result.data
            // Defaults to false when the result has no data or lacks the extra.
            val isNeedShowAd = data?.getBooleanExtra("isNeedShowAd", false)?:false
            getUserInfo(true, isNeedShowAd)
        }
    }

    /**
     * Fetches the current user, stores it in MyApplication and rebuilds the bottom notice, which
     * may start a ban countdown or change chatCount. It then sets isVip from memberStatus "1" and
     * pushes it to the adapter. For a VIP it re-sends the cached question only when isFromChat is
     * true and closes both states of the ad-or-VIP dialog.
     */
    private fun getUserInfo(isFromChat:Boolean=  false, needShowAd: Boolean = false) {
        ServerApi.getUserInfo(MyApplication.getCurrentUserId(), object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                val selfInfo = data as UserInfo
                MyApplication.setUserInfo(selfInfo)
                //根据用户信息更新底部提示
                updateBottomNoticeView()
                isVip = "1" == selfInfo.memberStatus
                aiChatAdapter.changeVipStatus(isVip)
                if (isVip){
                    if (isFromChat){
                        if (mineQueryStr.isNotBlank()) {
                            sendMessageToAi(mineQueryStr)
                        }
                    }
                    seeAdOrVipDialog?.dismissSuccessDialog()
                    seeAdOrVipDialog?.dismiss()
                }
                // The login prompt row is hidden once the account is not a visitor;
                // sendMessageToAi shows it again for visitors.
                if (!selfInfo.isVisitor){
                    mViewDataBinding.llLogin.visibility = View.GONE
                }
            }

            override fun onError(code: String, message: String, httpCode: String) {
                ToastUtil.showToast(this@AiChatActivity,"服务端通信未知异常")
            }
        })
    }

    /**
     * Whatever the login screen returns, user info is fetched again, which hides the login row
     * after a successful login.
     */
    private val launcherLoginActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultCallback {
            getUserInfo()
        })

    /**
     * Toggled by imgChange; updateInputMode hides editQuery when it is false.
     */
    var isKeyboardInput = true   //是否是键盘输入模式--默认是

    /**
     *   语音转文字
     */
    private val minRecordTime = 2000 //最小录制时间,毫秒级别
    /**
     * 12000 ms after the key goes down, stopRecord runs even if the key is still held.
     */
    private val maxRecordTime = 12000L //最大录制时间12秒，毫秒级别
    private var recordTouchDownTime = 0L  //按下录音键时间
    private var recordTouchUpTime = 0L //松开录音键时间
    /**
     * Carries only the recording limit, so clearing all its callbacks in startRecordCountDown
     * removes nothing else.
     */
    private val recordHandler = Handler(Looper.getMainLooper()) //录音限时计时
    /**
     * True from key down until 500 ms after stop; onResult appends text only while it is true.
     */
    private var isRecognizing = false //是否正在进行识别
    /**
     * clConfirm sends the shown text only when this is true, so "未识别到内容" is never sent.
     */
    private var isRecognizeSuccess = false  //是否识别是否成功，区别于未录音
    /**
     * Set by the init callback in initView; key down is refused while it is false.
     */
    private var isASRInitSuccess = false //是否初始化讯飞语音识别成功
    /**
     * Collects the engine's result strings for one recording; cleared on each key down.
     */
    private val recognizeTextBuilder  = StringBuilder()

    /**
     * 检查录音权限
     */
    private fun checkRecordPermission(): Boolean {
        // Returns true only when RECORD_AUDIO is already granted. Otherwise it shows
        // AiPermissionDialog, whose confirm requests the permission with request code 1, and
        // returns false at once, so the press that triggered it does not start recording.
        return if (
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //未授权录音权限
            val dialog = AiPermissionDialog()
            dialog.setOnConfirmAction {
                // The dialog is shown through this activity's supportFragmentManager, so
                // requireActivity() is this activity once the dialog is attached.
                ActivityCompat.requestPermissions(
                    dialog.requireActivity(),
                    arrayOf(android.Manifest.permission.RECORD_AUDIO),
                    1
                )
            }
            dialog.show(supportFragmentManager, "AiPermissionDialog")
            return false
        } else {
            true
        }
    }

    /**
     * 讯飞语音识别监听
     */
    private val recognizerListener = object : RecognizerListener{
        override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
            Log.d("lzy", "onVolumeChanged: ")
        }

        override fun onBeginOfSpeech() {
            Log.d("lzy", "onBeginOfSpeech: ")
        }

        override fun onEndOfSpeech() {
            Log.d("lzy", "onEndOfSpeech: ")
        }

        // Appends resultString exactly as delivered, without parsing it. Results that arrive after
        // the 500 ms window in stopRecord closes are dropped.
        override fun onResult(p0: RecognizerResult, p1: Boolean) {
            if (isRecognizing){
                //语音识别未结束，正常回调数据
                recognizeTextBuilder.append(p0.resultString)
            }
            Log.d("lzy", "onResult: ${p0.resultString}")
        }

        override fun onError(p0: SpeechError) {
            Log.d("lzy", "onError: ${p0.errorCode} --- ${p0.errorDescription}")
        }

        override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
            Log.d("lzy", "onEvent: ")
        }
    }

    /**
     * 结束录音
     * 1、超限时间
     * 2、松开录音键
     */
    private fun stopRecord(){
        // Does nothing unless recognition is running. isRecognizing stays true for 500 ms after
        // stopRecognize, so late results are still appended before the text is read.
        if (isRecognizing){
            ASRRecognizeUtils.stopRecognize()
            //延迟录制结果展示
            Handler(Looper.getMainLooper()).postDelayed({
                isRecognizing = false
                // A blank result marks the recording as failed, and clConfirm will then send
                // nothing.
                if (recognizeTextBuilder.isBlank()){
                    isRecognizeSuccess = false
                    mViewDataBinding.tvRecognizeResult.text = "未识别到内容"
                    return@postDelayed
                }
                isRecognizeSuccess = true
                mViewDataBinding.tvRecognizeResult.text = recognizeTextBuilder.toString()
            }, 500)
        }
    }

    //开始录音计时
    private fun startRecordCountDown(){
        // An earlier recording's limit, still pending, is dropped so that it cannot end this one.
        recordHandler.removeCallbacksAndMessages(null)
        // Key release does not remove this callback. If it fires after a short recording has
        // ended, stopRecord finds isRecognizing false and does nothing; the next key press clears
        // it first.
        recordHandler.postDelayed({
            stopRecord() //超限时间停止录制语音
        }, maxRecordTime)
    }

    override fun getViewModel(): AiChatViewModel {
        return provideViewModel(AiChatViewModel::class.java)
    }

    /**
     * No toolbar; the layout's own back view finishes the activity.
     */
    override fun enableToolbar(): Boolean {
        return false
    }

    override fun getBindingVariable(): Int = BR.aiChatViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_chat
    }

    //初始化问一问列表
    private fun initRvQuestion(){
        // The adapter is built only once, but the layout manager is recreated and attached on
        // every call.
        if (chatAdapter == null) {
            chatAdapter = AiChatFragmentAdapter(this, AiDataUtils.getAiChatQuestionBeanSource()).also {
                // A tap is refused while a reply is still pending or being typed. Otherwise the
                // preset prompt is sent with its preset answer, so the service is not called.
                it.onChatClicked = chat@{ prompt, answer ->
                    if (!isDisplayFinish || responseStatus != ResponseStatus.FINISH) {
                        ToastUtil.showToast(it.context, "请等待Ai回答完成哦~")
                        return@chat
                    }
                    isPrompt = true
                    mineQueryStr = prompt
                    sendMessageToAi(mineQueryStr, false, answer)
                }
                // Swaps the label and arrow to match the expanded state that toggleExpand reports.
                it.onExpandStatus = { isExpand ->
                    if (isExpand) {
                        mViewDataBinding.tvExpand.text = "收起"
                        mViewDataBinding.imgExpand.setImageResource(R.drawable.ic_ai_chat_top)
                    } else {
                        mViewDataBinding.tvExpand.text = "查看显示更多内容"
                        mViewDataBinding.imgExpand.setImageResource(R.drawable.ic_ai_chat_bottom)
                    }
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mViewDataBinding.rvQuestion.layoutManager = linearLayoutManager
        mViewDataBinding.rvQuestion.adapter = chatAdapter
    }

    //服务端上报ai类型
    private fun reportAiTypeToServer(){
        //会员不上报
        if (isVip) return
        // For example, roleId 3 reports type 2 and roleId 10 reports type 3. A success triggers
        // getUserInfo, which refreshes chatCount from the server. Errors are ignored.
        ServerApi.reportAiTypeForUser(if (roleId <= AiChatActivity.INNER_CHAT_ROLE_ID) 2 else 3, object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                //重新获取用户信息
                getUserInfo()
            }

            override fun onError(code: String?, message: String?, detail: String?) {
            }
        })
    }

    //服务端上报违规
    private fun reportViolationToServer(){
        // A success triggers getUserInfo, whose updateBottomNoticeView can enter the ban branch if
        // the server now returns a future banTime.
        ServerApi.reportViolation(object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                //重新获取用户信息
                getUserInfo()
            }

            override fun onError(code: String?, message: String?, detail: String?) {
            }
        })
    }


    //保存message
    private fun saveMessageRecord(message: Message){
        // Each call launches in a new IO scope that is not tied to the activity, so the insert is
        // not cancelled when the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            AiWriteDatabase.getDatabase(MyApplication.getmInstance()).messageDao()
                .insertMessage(message)
        }
    }

    //观看广告 或成为vip弹框
    private fun seeAdOrBecomeVip(){
        // The dialog is built once and reused. After an ad it sends mineQueryStr again; the VIP
        // route goes through launcherVipActivity, whose result may also re-send.
        if (seeAdOrVipDialog == null){
            seeAdOrVipDialog = SeeAdOrVipDialog(context, object : SeeAdOrVipListener{
                override fun seeAdSuccess() {
                    sendMessageToAi(mineQueryStr)
                }

                override fun toVipAction() {
                    launcherVipActivity.launch(
                        Intent(
                            this@AiChatActivity,
                            BecomeVipActivity::class.java
                        )
                    )
                }
            })
        }
        seeAdOrVipDialog?.show()
    }

    /**
     * Matches line breaks, tabs, spaces and ASCII and full-width punctuation. These are removed
     * before the sensitive-word check, so "a,b" is checked as "ab".
     */
    val senesitiveRegex = Regex("[\\n`~!\t@#\$%^&*()+=|{}':;',[\\\\].<>/?~！@#￥%……&*()——+|{}‘；：”“’。， \u3001？]")
    //发送消息给服务器（提问等于自动回答）
    fun sendMessageToAi(query: String, isRefresh: Boolean = false, answer:String = "") {
        // Visitors get the login row scrolled into view, and no state is changed.
        if (MyApplication.getUserInfo().isVisitor){//观光客
            mViewDataBinding.llLogin.visibility = View.VISIBLE
            mViewDataBinding.scrollView.post {
                mViewDataBinding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
            return
        }
        // Returns silently before the buffer reset, so a banned user's attempt leaves the previous
        // reply state untouched.
        if (isBan && MyApplication.getUserInfo().isServerBanSwitchOn) return
        // Locked with the timer's tick, which reads the buffer and endIndex on its own thread.
        synchronized(aiAnswerBuffer) {
            endIndex = 0
            // From here the send button stays blocked until isDisplayFinish is true again, so
            // every later return sets it back.
            isDisplayFinish = false
            aiAnswerBuffer.setLength(0)
        }
        //服务端上报非法字符
        if (SensitiveWordUtil.contains(query.replace(senesitiveRegex, "")) && MyApplication.getUserInfo().isServerBanSwitchOn) {
            reportViolationToServer()
            mViewDataBinding.editQuery.setText("")
            mViewDataBinding.editQuery.requestFocus()
            Toast.makeText(this, "您输入的问题中包含敏感词，请检查修改后尝试～", Toast.LENGTH_SHORT).show()
            isDisplayFinish = true
            responseStatus = ResponseStatus.FINISH
            return
        }
        // With Int.MAX_VALUE here, the free-count check below always passes for a VIP.
        if (MyApplication.getUserInfo().isVip) chatCount = Int.MAX_VALUE //vip无限次
        //免费次数使用完提示订阅会员
        if (chatCount <= 0) {
            isDisplayFinish = true
            responseStatus = ResponseStatus.FINISH
            toVipActivity()
            return
        }
        else if (!MyApplication.getUserInfo().hasRealName() && BuildConfig.FLAVOR == "huawei") {
            ToastUtil.showToast(this, "您还未进行实名认证")
            isDisplayFinish = true
            responseStatus = ResponseStatus.FINISH
            startActivity(Intent(this@AiChatActivity, LoginActivity::class.java))
            return
        }
        // WAITING makes each timer tick show the REPLAY_ING state on the last item until a reply
        // arrives.
        responseStatus = ResponseStatus.WAITING
        aiChatAdapter.isLoadingResult = true
        mViewDataBinding.editQuery.text.clear()
        val myMessage = Message(
            0,
            AiChatAdapter.CHAT_MY,
            query,
            roleId,
            System.currentTimeMillis()
        )
        serverResponseMessage =
            Message(0,
                AiChatAdapter.CHAT_AI,
                "……",
                roleId,
                System.currentTimeMillis() + TIMEDIFFERENCE
            )
        // On refresh the question is already in the list, so only a new placeholder is appended
        // and nothing is saved yet.
        if (isRefresh) {
            aiChatAdapter.addMessage(serverResponseMessage!!)
        } else {
            aiChatAdapter.addMessageList(listOf(myMessage, serverResponseMessage!!))
            saveMessageRecord(myMessage)
        }
        //已有服务端答复
        if (answer.isNotBlank()){
            responseStatus = ResponseStatus.FINISH
            aiAnswerBuffer.append(answer)
            serverResponseMessage!!.content = aiAnswerBuffer.toString()
            isPrompt = false
            saveMessageRecord(serverResponseMessage!!)
        }else{
            //其他没有默认答复的直接发送给Ai接口
            val baiDuRequestMessage = BaiDuRequestMessage(
                "user", query)
            xingHuoApiUtils?.startNewChat(listOf(baiDuRequestMessage))
        }
        mViewDataBinding.rvChat.smoothScrollToPosition(aiChatAdapter.itemCount - 1)
        mViewDataBinding.scrollView.post {
            mViewDataBinding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        mViewDataBinding.clBottomVip.visibility = View.GONE
        // Does nothing if a timer from an earlier question is still running; that timer keeps
        // serving the reset buffer.
        startWaitAiAnswer()
    }

    /**
     * Maps every message except the last (the placeholder) to a role. CHAT_MY becomes "user" and
     * any other type, system included, becomes "assistant". For example, [q1, a1, q2, "……"] gives
     * user q1, assistant a1, user q2.
     */
    private fun startChatWithContext(query: String) :ArrayList<BaiDuRequestMessage>{
        val list = arrayListOf<BaiDuRequestMessage>()
        aiChatAdapter.messageList.forEachIndexed { index, message ->
            if (index != aiChatAdapter.messageList.size - 1){
                val role = if (message.type == AiChatAdapter.CHAT_MY) "user" else "assistant"
                val content = message.content
                list.add(BaiDuRequestMessage(role, content))
            }
        }
        return list
    }

    //开始等待ai回答
    private fun startWaitAiAnswer(){
        // Only one timer runs at a time. It ticks at once and then every 100 /
        // displayCharacterCount ms. While WAITING it shows the loading state; once a reply is in,
        // each tick reveals one more character; when both flags are done it cancels itself and
        // marks the reply finished. With the buffer "Hi!", ticks show "H", "Hi", "Hi!", then "Hi!"
        // again with isDisplayFinish set, and the next tick ends.
        if (timer != null) return
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (isDisplayFinish && responseStatus == ResponseStatus.FINISH){
                    // Clearing timer lets the next startWaitAiAnswer create a new one.
                    timer!!.cancel()
                    timer = null
                    runOnUiThread {
                        // Re-enables the send icon only if the box already holds text.
                        mViewDataBinding.imgSend.isSelected = mViewDataBinding.editQuery.text.toString().isNotBlank()
                        aiChatAdapter.notifyItemChanged(aiChatAdapter.messageList.size - 1, AiChatAdapter.REPLAY_FINISH)
                        // Refreshes the item two places above the latest reply; after a normal
                        // send that is the entry before the current question.
                        aiChatAdapter.notifyItemChanged(aiChatAdapter.messageList.size - 3, AiChatAdapter.FLUSH_REFRESH)
                    }
                    // One second after finishing, MyHandler shows the VIP bar again for non-VIP
                    // users.
                    myHandler?.sendEmptyMessageDelayed(134, 1000L)
                    return
                }
                //等待回复中
                if (responseStatus == ResponseStatus.WAITING) {
                    runOnUiThread {
                        mViewDataBinding.clBottomVip.visibility = View.GONE
                        aiChatAdapter.notifyItemChanged(aiChatAdapter.messageList.size - 1, AiChatAdapter.REPLAY_ING)
                    }
                } else {
                    // When endIndex passes the length it is clamped back, so substring never
                    // exceeds the buffer. For length 3, endIndex 4 becomes 3.
                    val str = synchronized(aiAnswerBuffer) {
                        endIndex++
                        if (endIndex > aiAnswerBuffer.length){
                            endIndex = aiAnswerBuffer.length
                            isDisplayFinish = true
                        }
                        aiAnswerBuffer.substring(0, endIndex)
                    }
                    runOnUiThread {
                        mViewDataBinding.clBottomVip.visibility = View.GONE
                        aiChatAdapter.notifyItemChanged(aiChatAdapter.messageList.size - 1, str)
                        mViewDataBinding.rvChat.smoothScrollToPosition(aiChatAdapter.itemCount - 1)
                        // The outer scroll view is sent to the bottom 300 ms after each revealed
                        // character, via a post on the scroll view.
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            mViewDataBinding.scrollView.post {
                                mViewDataBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                        }, 300)
                    }
                }
            }
        }, 0, 100L / displayCharacterCount)
    }

    //点击复制
    fun copyToClipboard(content: String) {
        // The clipboard service object is cast to android.text.ClipboardManager; setting text
        // replaces whatever the clipboard held.
        val cmb = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.text = content
        ToastUtil.showToast(context, "已复制到剪切板")
    }

    //提示免费次数已用完
    private fun toVipActivity(){
        // Adds a CHAT_SYSTEM message saying the free uses have ended, clears the adapter's loading
        // flag and scrolls to it. It does not open another screen.
        val myMessage = Message(
            0,
            AiChatAdapter.CHAT_SYSTEM,
            "您的免费提问次数已用完，可订阅会员获取无限次提问次数",
            roleId,
            System.currentTimeMillis())
        aiChatAdapter.isLoadingResult = false
        aiChatAdapter.addMessage(myMessage)
        mViewDataBinding.rvChat.post{
            mViewDataBinding.rvChat.smoothScrollToPosition(aiChatAdapter.itemCount - 1)
        }
        mViewDataBinding.scrollView.post {
            mViewDataBinding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        ToastUtil.showToast(context, "你的免费使用次数已用完")
    }

    /**
     * Has two branches. When banTime is in the future and the server ban switch is on, it locks
     * the input and runs a countdown, then returns without touching isVip or chatCount. Otherwise
     * it sets isVip and chatCount from memberStatus, "0" meaning non-VIP, and shows or hides the
     * free-use notice, VIP bar and subscribe entry.
     */
    private fun updateBottomNoticeView() {
        val fullScale = 1.0F
        val selfInfo = MyApplication.getUserInfo()
        //有禁言时间显示禁言信息-根据信息展示的View不同
        if (selfInfo.banTime != null && System.currentTimeMillis() < selfInfo.banTime!!
            && MyApplication.getUserInfo().isServerBanSwitchOn
        ){
            mViewDataBinding.imgWarning.visibility = View.VISIBLE
            isBan = true //更新被禁言 状态
            mViewDataBinding.editQuery.setText("")
            mViewDataBinding.editQuery.setHint("您还处于禁言中～")
            mViewDataBinding.imgSend.isSelected = false
            mViewDataBinding.tvBottomNotice.visibility = View.VISIBLE
            // Each call while banned replaces the running countdown. On finish it clears isBan and
            // refetches user info, which re-runs this method.
            banCountDownTimer?.cancel()
            // The countdown length is banTime minus now, ticking each second; onFinish fetches
            // user info, which runs this method again.
            banCountDownTimer = object : CountDownTimer(selfInfo.banTime!! - System.currentTimeMillis(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For 3725500 ms left, totalSecond is 3725, giving 01:02:05. Days are not
                    // shown, so 90000 s left reads 01:00:00.
                    val totalSecond = millisUntilFinished / 1000
                    val hours = totalSecond % 86400 / 3600
                    var hourStr = hours.toString()
                    if (hours < 10) hourStr = "0$hourStr"
                    val minute = totalSecond % 3600 / 60
                    var minuteStr = minute.toString()
                    if (minute < 10) minuteStr = "0$minuteStr"
                    val second = totalSecond % 60
                    var secondStr = second.toString()
                    if (second < 10) secondStr = "0$secondStr"
                    mViewDataBinding.tvBottomNotice.text =
                        "解除禁言倒计时：$hourStr:$minuteStr:$secondStr"
                    mViewDataBinding.tvBottomNotice.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        fullScale * 10
                    )
                }

                override fun onFinish() {
                    isBan = false //结束禁言回调再更新用户信息
                    getUserInfo()
                }
            }
            banCountDownTimer?.start()
            return
        }
        mViewDataBinding.imgWarning.visibility = View.GONE
        //服务端会员状态
        if ("0" == selfInfo.memberStatus) {
            isVip = false
            mViewDataBinding.tvBottomNotice.visibility = View.VISIBLE
            // The count is picked by role: at or below INNER_CHAT_ROLE_ID uses aiChatCount, above
            // uses aiAssistantCount.
            chatCount = if (roleId <= INNER_CHAT_ROLE_ID) selfInfo.aiChatCount else selfInfo.aiAssistantCount
        } else { //vip
            isVip = true
            mViewDataBinding.tvBottomNotice.visibility = View.GONE
            chatCount = Int.MAX_VALUE
        }
        if (chatCount < 0) chatCount = 0
        // With a count of 0 this reads "免费使用0/1"; for a VIP the notice is hidden, so Int.MAX_VALUE
        // is never shown.
        mViewDataBinding.tvBottomNotice.text = "免费使用${chatCount}/1"
        mViewDataBinding.tvBottomNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, fullScale * 12)
        mViewDataBinding.tvBottomNotice.visibility = if (!isVip) View.VISIBLE else View.GONE
        mViewDataBinding.clBottomVip.visibility = if (!isVip) View.VISIBLE else View.GONE
        if (!isVip){
            // A non-VIP gets 40 dp of bottom padding so the last message can scroll clear of the
            // VIP bar.
            mViewDataBinding.scrollView.setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F, resources.displayMetrics).toInt())
        }
        mViewDataBinding.tvSubscribe.visibility = if (isVip) View.GONE else View.VISIBLE
    }

    /**
     * roleId is read first because updateBottomNoticeView and initRvQuestion depend on it. The
     * adapter is attached before XingHuoApiUtils, whose callback updates it.
     */
    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ the window does not resize for the keyboard; the insets listener in
            // initListener moves clSend up instead.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        roleId = intent.getIntExtra("role_id", -1)
        //隐藏问一问和N个角色
        mViewDataBinding.rvQuestion.visibility = if (roleId == -1) View.VISIBLE else View.GONE
        mViewDataBinding.llExpand.visibility = if (roleId == -1) View.VISIBLE else View.GONE
        mViewDataBinding.tvLogin.paint.flags = mViewDataBinding.tvLogin.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        if (roleId == -1) initRvQuestion()
        myHandler = MyHandler(this)
        updateBottomNoticeView()
        val smoothScroller = TopLinearSmoothScroller(context)
        // After super starts the default scroll, startSmoothScroll replaces it with the shared
        // TopLinearSmoothScroller aimed at the same position, so that scroller decides where the
        // item lands.
        val linearLayoutManager: LinearLayoutManager = object :
            LinearLayoutManager(context, VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                super.smoothScrollToPosition(recyclerView, state, position)
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        // Read from cached user info so the adapter starts with the right VIP state before any
        // fetch returns.
        isVip = "1" == MyApplication.getUserInfo().memberStatus
        aiChatAdapter = AiChatAdapter(this, ArrayList(), isVip).also {
            // When a reply finishes, a non-prompt answer is reported. The message's createTime is
            // reset to now before it is saved.
            it.onMessageFinishedAction = { message ->
                //点击引导提问不记入上报次数
                if (!isPrompt) reportAiTypeToServer()
                isPrompt = false
                message.createTime = System.currentTimeMillis()
                saveMessageRecord(message)
            }
            // Both flags are reset, so the timer cancels itself on its next tick.
            it.onStopAction = {
                //点击引导提问不记入上报次数；已收到的回答在收到时已上报，只有回答到达前停止才计入
                if (!isPrompt && responseStatus == ResponseStatus.WAITING) reportAiTypeToServer()
                isDisplayFinish = true
                responseStatus = ResponseStatus.FINISH
                isPrompt = false
            }
            // Ends both the server and display states, so the timer stops on its next tick and
            // sending is allowed again.
            it.onBeyondCharacterAction = {
                isDisplayFinish = true
                responseStatus = ResponseStatus.FINISH
            }
            // With no free uses left this only adds the system message. Otherwise the cached
            // mineQueryStr is preferred; the adapter's query is used only when the cache is blank,
            // for example after the become-VIP action cleared it.
            it.onRefreshAction = { query ->
                if (chatCount <= 0){
                    mineQueryStr = query
                    toVipActivity()
                } else if (mineQueryStr.isNotBlank()) {
                    sendMessageToAi(mineQueryStr, true)
                } else if (query.isNotBlank()){
                    sendMessageToAi(query, true)
                }
            }
            // A non-VIP copying more than 400 characters is sent to the VIP screen; exactly 400
            // characters is still copied.
            it.onCopyAction = { content ->
                if (content.length > 400 && !aiChatAdapter.isVip){
                    launcherVipActivity.launch(
                        Intent(
                            this@AiChatActivity,
                            BecomeVipActivity::class.java
                        )
                    )
                }else{
                    copyToClipboard(content)
                }
            }
            // One FeedbackDialog is created on demand and shared by like and unlike.
            it.onLikeAction = {
                if (feedbackDialog == null) {
                    feedbackDialog = FeedbackDialog(it.context)
                }
                feedbackDialog!!.showLike()
            }
            it.onUnlikeAction = {
                if (feedbackDialog == null) {
                    feedbackDialog = FeedbackDialog(it.context)
                }
                feedbackDialog!!.showNotLike()
            }
            // The cached question is cleared so that returning from the VIP screen does not send
            // it again.
            it.onBecomeVipAction = {
                this@AiChatActivity.mineQueryStr = ""
                launcherVipActivity.launch(
                    Intent(
                        this@AiChatActivity,
                        BecomeVipActivity::class.java
                    ))
            }
        }
        mViewDataBinding.rvChat.layoutManager = linearLayoutManager
        mViewDataBinding.rvChat.adapter = aiChatAdapter
        // Results are handled on the UI thread. Code -1 ends the server state and removes the
        // placeholder reply; code 0 delivers the reply; other codes are ignored.
        xingHuoApiUtils = XingHuoApiUtils(context) { code, errorMsg, message ->
            runOnUiThread {
                when (code) {
                    -1 -> {
                        responseStatus = ResponseStatus.FINISH
                        Log.d("xingHuoApiUtils", " code:$code errorMsg:$errorMsg content: $message")
                        ToastUtil.showToast(context, "输入内容涉及敏感内容，请修改重新输入~")
                        mViewDataBinding.rvChat.post{
                            aiChatAdapter.deleteServerResponse()
                        }
                    }
                    0 -> {
                        // One success callback brings the whole reply; one to a stopped question is
                        // dropped. It marks the server side as finished, and typing continues until
                        // the display catches up.
                        if (responseStatus != ResponseStatus.WAITING) return@runOnUiThread
                        // Replaces the "……" placeholder with the full text, while the timer still
                        // reveals it one character per tick.
                        aiAnswerBuffer.append(message)
                        isDisplayFinish = false
                        responseStatus = ResponseStatus.FINISH
                        aiChatAdapter.updateServerMsg(aiAnswerBuffer.toString())
                    }
                }
            }
        }

        // The stored flag gates voice input; until init reports true, key down shows the
        // init-failed toast.
        ASRRecognizeUtils.initIflytekAsr(this@AiChatActivity){
            Log.d("TAG", "initView: $it")
            isASRInitSuccess = it
        }

        mViewDataBinding.editQuery.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // While banned with the switch on, the send icon stays off. Otherwise it lights up
            // only for non-empty text while no reply is pending.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (isBan && (MyApplication.getUserInfo().isServerBanSwitchOn)) {
                    mViewDataBinding.imgSend.isSelected = false
                    mViewDataBinding.editQuery.setHint("您还处于禁言中～")
                }else{
                    mViewDataBinding.imgSend.isSelected = s.isNotEmpty() && responseStatus == ResponseStatus.FINISH
                }
            }

        })

    }
    /**
     * Without a role only the title is set. Otherwise the role and its saved messages are loaded
     * on IO and applied on Main. An empty history starts the chat with the role's prompt and
     * preset answer as a prompt question; a non-empty one is shown and scrolled to its end.
     */
    override fun initData() {
        if (roleId == -1) {
            mViewDataBinding.tvTitle.text = "AI智能对话"
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val aiRoleBean = AiWriteDatabase.getDatabase(MyApplication.getmInstance()).roleDao()
                .getRoleById(roleId)

            val list =
                AiWriteDatabase.getDatabase(MyApplication.getmInstance()).messageDao()
                    .getMessageByRoleId(roleId)
            withContext(Dispatchers.Main) {
                mViewDataBinding.tvTitle.text = aiRoleBean.name
                if (list.isEmpty()) {
                    isPrompt = true
                    mineQueryStr = aiRoleBean.prompt
                    sendMessageToAi(mineQueryStr, false, aiRoleBean.answer)
                }else{
                    isPrompt = false
                    aiChatAdapter.setMessages(list)
                    mViewDataBinding.rvChat.post(Runnable {
                        mViewDataBinding.rvChat.smoothScrollToPosition(aiChatAdapter.itemCount - 1)
                    })
                }
            }
        }
    }

    /**
     * Wires the screen's clicks, the scroll listener and, on API 30+, the keyboard insets.
     */
    override fun initListener() {
        super.initListener()
        //升级VIP监听
        mViewDataBinding.tvSubscribe.setOnClickListener {
            launcherVipActivity.launch(
                Intent(
                    this@AiChatActivity,
                    BecomeVipActivity::class.java
                )
            )
        }
        //开通Vip预留入口
        mViewDataBinding.clBottomVip.setOnClickListener {
            launcherVipActivity.launch(
                Intent(
                    this@AiChatActivity,
                    BecomeVipActivity::class.java
                )
            )
        }
        //初始化点击登录入口
        mViewDataBinding.llLogin.setOnClickListener {
            launcherLoginActivity.launch(
                Intent(
                    this@AiChatActivity,
                    LoginActivity::class.java
                )
            )
        }

        //发送消息
        mViewDataBinding.imgSend.setOnClickListener {
            //判断回答是否完成
            if ((!isDisplayFinish || responseStatus != ResponseStatus.FINISH)) {
                // The icon is switched off, and it comes back only when the timer's finishing step
                // or the text watcher re-evaluates it.
                ToastUtil.showToast(context, "请等待Ai回答完成哦~")
                mViewDataBinding.imgSend.isSelected = false
                return@setOnClickListener
            }
            //判断是否可发送
            if (!mViewDataBinding.imgSend.isSelected) {
                return@setOnClickListener
            }
            //发送消息
            val content = mViewDataBinding.editQuery.text.toString()
            // 判断是否可发送
            if (content.isBlank()){
                return@setOnClickListener
            }
            // Cached before sending so that the refresh, ad and VIP flows can send the same
            // question again.
            mineQueryStr = content
            sendMessageToAi(content)
        }

        mViewDataBinding.tvNotice.setOnClickListener{
            // The notice dialog is created once, cannot be cancelled by tapping outside, and is
            // reused; opening it clears the app-wide show flag.
            if (hornNoticeDialog == null){
                hornNoticeDialog = AiHornNoticeDialog()
                hornNoticeDialog?.isCancelable = false
            }
            hornNoticeDialog?.show(supportFragmentManager, "AiChatFragment")
            MyApplication.isNeedShowHornDialog = false
        }

        mViewDataBinding.back.setOnClickListener{
            finish()
        }
        //切换输入
        mViewDataBinding.imgChange.setOnClickListener {
            // The icon's selected state and isKeyboardInput flip together, and updateInputMode
            // applies the new mode.
            mViewDataBinding.imgChange.isSelected = !mViewDataBinding.imgChange.isSelected
            isKeyboardInput = !isKeyboardInput
            updateInputMode()
        }

        //点击违规提示
        mViewDataBinding.imgWarning.setOnClickListener {
            startActivity(
                Intent(
                    this@AiChatActivity,
                    AiWarningActivity::class.java
                )
            )
        }


        //关闭录音文字识别
        mViewDataBinding.clClose.setOnClickListener {
            mViewDataBinding.clVoice.visibility = View.GONE
        }
        //发送录音识别后的文字
        mViewDataBinding.clConfirm.setOnClickListener {
            mViewDataBinding.clVoice.visibility = View.GONE
            // The displayed recognition text is sent only when the last recording produced some.
            if (isRecognizeSuccess){
                sendMessageToAi(mViewDataBinding.tvRecognizeResult.text.toString())
            }
        }

        //扩充监听
        mViewDataBinding.llExpand.setOnClickListener {
            chatAdapter?.toggleExpand()
        }

        //滑动停止一秒后再显示开通会员漂浮按钮
        mViewDataBinding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Skipped for VIP users and while a reply is being typed. Every scroll hides the
                // VIP bar and replaces the pending reshow, so the bar returns one second after the
                // last scroll event.
                if (isVip || !isDisplayFinish) return
                mViewDataBinding.clBottomVip.visibility = View.GONE
                myHandler?.removeCallbacksAndMessages(null)
                myHandler?.sendEmptyMessageDelayed(134, 1000)
            }

        })

        //控制键盘和editQuery的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(mViewDataBinding.root){ v, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

                val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val isNavigationVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())

                // With the keyboard up, clSend moves up by the keyboard plus navigation bar
                // height; for 800 px and 100 px it moves to -900 px. It returns to 0 when the
                // keyboard hides.
                if (isImeVisible) {
                    // 键盘弹起
                    mViewDataBinding.clSend.animate().translationY(-(imeInsets + navigationInsets).toFloat()).setDuration(0).start()
                } else {
                    // 键盘收起
                    mViewDataBinding.clSend.animate().translationY(0f).setDuration(0).start()
                }

                val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars()).bottom
                val isStatusVisible = insets.isVisible(WindowInsetsCompat.Type.statusBars())

                return@setOnApplyWindowInsetsListener insets
            }
        }
    }

    /**
     * Main-looper handler for message code 134, the one posted by the timer and the scroll
     * listener. It shows the VIP bar and its 40 dp padding for non-VIP users. It reads the
     * activity through weakReferenceActivity and does nothing if that is gone; other codes are
     * ignored.
     */
    class MyHandler(val activity: AiChatActivity) : Handler(Looper.getMainLooper()) {
        private val weakReferenceActivity: WeakReference<AiChatActivity>
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            if (msg.what == 134) {
                val aiChatActivity = weakReferenceActivity.get()
                if (aiChatActivity != null) {
                    aiChatActivity.mViewDataBinding.clBottomVip.visibility =
                        if (aiChatActivity.isVip) View.GONE else View.VISIBLE
                    if (!aiChatActivity.isVip){
                        aiChatActivity.mViewDataBinding.scrollView.setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F, aiChatActivity.resources.displayMetrics).toInt())
                    }
                }
            }
        }

        init {
            weakReferenceActivity = WeakReference(activity)
        }
    }

    /**
     * Sets editQuery's visibility and installs a new touch listener on tvVoice, replacing any
     * earlier one. Key down checks permission and engine init, resets the text, starts the 12 s
     * limit, the recording GIF and recognition. Key up stops recording.
     */
    private fun updateInputMode(){
        mViewDataBinding.editQuery.visibility = if (isKeyboardInput) View.VISIBLE else View.INVISIBLE
        mViewDataBinding.tvVoice.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    Log.d("lzy", "ACTION_DOWN: ")
                    if (!checkRecordPermission()){
                        ToastUtil.showToast(this, "需要获取应用录制音频权限")
                        return@setOnTouchListener true
                    }
                    if (!isASRInitSuccess) {
                        ToastUtil.showToast(this, "识别引擎初始化失败，请稍后再试")
                        return@setOnTouchListener true
                    }
                    // Cleared before isRecognizing turns true, so text from the previous recording
                    // cannot leak in.
                    recognizeTextBuilder.setLength(0)
                    mViewDataBinding.clVoice.visibility = View.VISIBLE
                    isRecognizing = true
                    recordTouchDownTime = System.currentTimeMillis()
                    startRecordCountDown()
                    mViewDataBinding.tvRecognizeResult.text = ""
                    mViewDataBinding.imgRecording.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(R.drawable.ic_recording)
                        .into(object : CustomTarget<Drawable>(){
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                if (resource is GifDrawable){
                                    // The GIF loops for as long as the key is held.
                                    // Non-GIF resources are ignored.
                                    resource.setLoopCount(GifDrawable.LOOP_FOREVER)
                                    mViewDataBinding.imgRecording.setImageDrawable(resource)
                                    resource.start()
                                }

                            }

                        })
                    ASRRecognizeUtils.startRecognize(recognizerListener)
                    true
                }
                // A press shorter than 2000 ms, such as 1500 ms, shows the too-short toast and
                // hides the panel, but stopRecord still runs and the result is still processed.
                MotionEvent.ACTION_UP -> {
                    Log.d("lzy", "ACTION_UP: ")
                    recordTouchUpTime = System.currentTimeMillis()
                    if (recordTouchUpTime - recordTouchDownTime < minRecordTime){
                        ToastUtil.showToast(this, "录入时长过短")
                        mViewDataBinding.clVoice.visibility = View.GONE
                    }
                    stopRecord()
                    mViewDataBinding.imgRecording.clearAnimation()
                    mViewDataBinding.imgRecording.visibility = View.GONE
                    true
                }
                else -> {
                    true
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timers stops ticks from touching views after the activity is destroyed.
        timer?.cancel()
        timer = null
        // Cancelling also prevents onFinish from calling getUserInfo after the activity is
        // destroyed.
        banCountDownTimer?.cancel()
    }
}
