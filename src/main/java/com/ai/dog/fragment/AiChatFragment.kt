/*
 * Runs a chat screen where a typed, spoken or preset question becomes a request, and the reply is
 * revealed one character at a time. sendMessageToAi passes the question through a series of gates
 * and then adds a question and a placeholder answer to aiChatAdapter. The full reply arrives in
 * one callback, which writes it to aiAnswerBuffer, and a 100 ms Timer started by startWaitAiAnswer
 * copies a growing prefix into the last list item. responseStatus and isDisplayFinish are shared
 * between the main thread and the timer thread; a new send is accepted only when they are FINISH
 * and true. Server user info, loaded again after sends, reports and screen changes, sets isVip,
 * chatCount and the ban countdown through updateBottomNoticeView.
 */
package com.ai.dog.fragment

import android.Manifest
import android.content.Context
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
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.dog.BuildConfig
import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.activity.AiChatActivity
import com.ai.dog.activity.AiWarningActivity
import com.ai.dog.activity.BecomeVipActivity
import com.ai.dog.activity.LoginActivity
import com.ai.dog.adapter.AiChatAdapter
import com.ai.dog.adapter.AiChatFragmentAdapter
import com.ai.dog.adapter.TopLinearSmoothScroller
import com.ai.dog.bean.BaiDuRequestMessage
import com.ai.dog.bean.Message
import com.ai.dog.bean.UserInfo
import com.ai.dog.databinding.FragmentAiChatBinding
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * Shows one conversation, picked by the role_id argument. With -1 it also shows the preset
 * question list and the expand toggle, and it reads no stored history.
 */
class AiChatFragment : Fragment() {

    /**
     * Set in onCreateView and internal, so MyHandler can reach the views through it.
     */
    internal lateinit var binding: FragmentAiChatBinding

    /**
     * Created in initView. Its messageList ends with the AI message that the reveal timer updates.
     */
    internal lateinit var aiChatAdapter: AiChatAdapter

    private var chatAdapter: AiChatFragmentAdapter? = null

    /**
     * Free questions left. updateBottomNoticeView fills it from user info, uses Int.MAX_VALUE for
     * members and raises negatives to 0. This class never lowers it; the server count is read
     * again after reportAiTypeToServer succeeds.
     */
    private var chatCount = 0

    private var xingHuoApiUtils: XingHuoApiUtils? = null

    private var isVip = false

    private var feedbackDialog: FeedbackDialog? = null

    private var seeAdOrVipDialog: SeeAdOrVipDialog? = null

    /**
     * Non-null while a reveal runs. The timer task clears it once everything is finished, and
     * onDestroy clears it too.
     */
    private var timer: Timer? = null

    /**
     * The "……" placeholder answer made for each send, which the reveal then fills.
     */
    private var serverResponseMessage: Message? = null

    /**
     * Sends message 134, which shows the bottom VIP bar again after a one-second delay.
     */
    private var myHandler: MyHandler? = null

    private var banCountDownTimer: CountDownTimer? = null

    //文本展示至第几位。
    private var endIndex = 0

    /**
     * Flipped by imgChange; updateInputMode reads it to show or hide editQuery.
     */
    var isKeyboardInput = true
    private var hornNoticeDialog: AiHornNoticeDialog? = null


    /**
     * The last question, kept so it can be sent again after a VIP purchase, an ad or a refresh.
     * onBecomeVipAction blanks it so that a purchase started from there sends nothing again.
     */
    internal var mineQueryStr = ""

    /**
     * Set when a preset question is clicked. onMessageFinishedAction and onStopAction skip the
     * usage report while it is true; sendMessageToAi clears it on the preset-answer path, and both
     * callbacks clear it as well.
     */
    internal var isPrompt = false

    /**
     * WAITING from a passed send until the reply, an error, a stop or a beyond-character callback.
     * It uses AiChatActivity's enum.
     */
    private var responseStatus: AiChatActivity.ResponseStatus = AiChatActivity.ResponseStatus.FINISH

    /**
     * Also picks the counter and report type: any value up to 6, -1 included, reads aiChatCount
     * and reports type 2, and larger ids read aiAssistantCount and report type 3.
     */
    private var roleId: Int = -1 //角色id，-1代表无角色。

    //服务端响应后，将消息存入此buffer.
    private val aiAnswerBuffer = StringBuffer()

    //字符输出完成了吗？
    private var isDisplayFinish = true

    /**
     * Set by updateBottomNoticeView while banTime is in the future and the server ban switch is
     * on. Every check also requires isServerBanSwitchOn.
     */
    internal var isBan = false

    /**
     * Removes every character in the class, such as newlines, tabs, spaces and ASCII and
     * full-width punctuation, before the sensitive-word check. A word split by commas or spaces is
     * therefore checked joined, so "a, b" is tested as "ab".
     */
    val senesitiveRegex =
        Regex("[\\n`~!\t@#\$%^&*()+=|{}':;',[\\\\].<>/?~！@#￥%……&*()——+|{}‘；：”“’。， 、？]")

    /**
     * A result code of 200 loads user info with isFromChat true. If the user is now a member and
     * mineQueryStr is not blank, getUserInfo sends that question again.
     */
    internal val launcherVipActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 200) {
                val isNeedShowAd = it.data?.getBooleanExtra("isNeedShowAd", false) ?: false
                getUserInfo(true, isNeedShowAd)
            }
        }

    /**
     * User info is loaded again whatever the login result, so the login row and counters follow
     * the new account.
     */
    private val launcherLoginActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getUserInfo()
        }

    /**
     * Set by the ASR init callback. ACTION_DOWN refuses to record until it is true.
     */
    private var isASRInitSuccess = false
    /**
     * True from ACTION_DOWN until 500 ms after stopRecord. onResult appends text only while it is
     * set, and stopRecord does nothing when it is false.
     */
    private var isRecognizing = false

    /**
     * clConfirm sends the recognized text only when this is true.
     */
    private var isRecognizeSuccess = false

    //记录长按录音时间。
    private var recordTouchDownTime = 0L
    private var recordTouchUpTime = 0L
    /**
     * Presses shorter than this many milliseconds are rejected as too short in ACTION_UP.
     */
    private val minRecordTime = 2000

    /**
     * Milliseconds after which maxRecordStop ends a recording that is still held.
     */
    private val maxRecordTime = 12000L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ai_chat,
            container,
            false
        )
        return binding.root
    }

    /**
     * Stops the reveal timer and the ban countdown so they no longer post to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        banCountDownTimer?.cancel()
    }

    /**
     * Loads user info again when the fragment is shown after being hidden, so the counters and VIP
     * state are current.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getUserInfo()
        }
    }

    /**
     * initView must run first: it reads roleId from the arguments and creates aiChatAdapter and
     * myHandler, which initData and initListener use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    /**
     * On success it stores the user, lets updateBottomNoticeView set the ban, count and bar, then
     * sets isVip to memberStatus == "1" and passes it to the adapter. For a member, a send that
     * came from the VIP page (isFromChat) repeats mineQueryStr and closes the ad-or-VIP dialogs.
     * The login row is hidden for non-visitors.
     */
    internal fun getUserInfo(isFromChat: Boolean = false, isNeedShowAd: Boolean = false) {
        ServerApi.getUserInfo(MyApplication.getCurrentUserId(), object : OnResponseListener {
            override fun onError(code: String, message: String, data: String) {
                ToastUtil.showToast(MyApplication.getmInstance(), "服务端通信未知异常") // the fragment may be gone by now
            }

            override fun onSuccess(o: Any) {
                val info = o as UserInfo
                MyApplication.setUserInfo(info)
                updateBottomNoticeView()
                isVip = "1" == info.memberStatus
                aiChatAdapter.changeVipStatus(isVip)
                if (isVip) {
                    if (isFromChat && mineQueryStr.isNotBlank()) {
                        sendMessageToAi(mineQueryStr)
                    }
                    seeAdOrVipDialog?.dismissSuccessDialog()
                    seeAdOrVipDialog?.dismiss()
                }
                if (!info.isVisitor) {
                    binding.llLogin.visibility = View.GONE
                }
            }
        })
    }

    /**
     * With no role, only the title is set. Otherwise the role and its messages are read from the
     * database on the IO dispatcher and handed to initChatData on the main thread.
     */
    private fun initData() {
        if (roleId == -1) {
            binding.tvTitle.text = "AI智能对话"
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val role = AiWriteDatabase.getDatabase(MyApplication.getmInstance()).roleDao().getRoleById(roleId)
            val messages =
                AiWriteDatabase.getDatabase(MyApplication.getmInstance()).messageDao().getMessageByRoleId(roleId)
            withContext(Dispatchers.Main) {
                initChatData(this@AiChatFragment, role, messages)
            }
        }
    }

    /**
     * On API 30 and above the window no longer resizes for the keyboard; the insets listener in
     * initListener moves clSend instead.
     */
    fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        roleId = this.arguments?.getInt("role_id", -1) ?: -1
        //-1 代表来源为Ai聊天，非角色。
        binding.rvQuestion.visibility = if (roleId == -1) View.VISIBLE else View.GONE

        //仅Ai聊天显示展开收起。
        binding.llExpand.visibility = if (roleId == -1) View.VISIBLE else View.GONE

        binding.tvLogin.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG // 添加下划线标志
        }

        //只有在没有角色时，才加载问题列表。
        if (roleId == -1) {
            initRvQuestion()
        }
        myHandler = MyHandler(this)
        updateBottomNoticeView()

        val scroller = TopLinearSmoothScroller(requireContext())
        // Uses TopLinearSmoothScroller for the list's smooth scrolls.
        val layoutManager = TopScrollLinearLayoutManager(scroller, requireContext())

        // Starts from the cached user info; getUserInfo corrects it later.
        this.isVip = MyApplication.getUserInfo().isVip
        aiChatAdapter =
            AiChatAdapter(requireContext(), ArrayList(), isVip).apply {
                // Gets the finished AI message, reports usage unless isPrompt is set, stamps the
                // current time and saves it.
                onMessageFinishedAction = {
                    if (!isPrompt) {
                        reportAiTypeToServer()
                    }
                    isPrompt = false
                    it.createTime = System.currentTimeMillis()
                    saveMessageRecord(it)
                }
                // Clears both flags so the send button works again after the user stops a reply.
                onStopAction = {
                    // A reply that has arrived was reported then; only a stop before it counts.
                    if (!isPrompt && responseStatus == AiChatActivity.ResponseStatus.WAITING) {
                        reportAiTypeToServer()
                    }
                    isDisplayFinish = true
                    responseStatus = AiChatActivity.ResponseStatus.FINISH
                    isPrompt = false
                }
                // Also ends the reply state, so a new send is allowed.
                onBeyondCharacterAction = {
                    isDisplayFinish = true
                    responseStatus = AiChatActivity.ResponseStatus.FINISH
                }
                // With no free uses left, the text is kept in mineQueryStr and the VIP notice is
                // added. Otherwise the question above the refreshed answer, passed by the adapter,
                // is sent again; the last typed query only stands in when there is none.
                onRefreshAction = {
                    if (chatCount <= 0) {
                        mineQueryStr = it
                        toVipActivity()
                    } else {
                        if (it.isNotBlank()) {
                            sendMessageToAi(it, true)
                        } else if (mineQueryStr.isNotBlank()) {
                            sendMessageToAi(mineQueryStr, true)
                        }
                    }
                }
                onCopyAction = CopyTextOrVipHandler(this, this@AiChatFragment)
                // One FeedbackDialog is made on first use and reused for both like and unlike.
                onLikeAction = {
                    if (feedbackDialog == null) {
                        feedbackDialog = FeedbackDialog(context)
                    }
                    feedbackDialog?.showLike()
                }
                onUnlikeAction = {
                    if (feedbackDialog == null) {
                        feedbackDialog = FeedbackDialog(context)
                    }
                    feedbackDialog?.showNotLike()
                }

                // mineQueryStr is blanked first, so getUserInfo(true) after a purchase has nothing
                // to send again.
                onBecomeVipAction = {
                    mineQueryStr = ""
                    launcherVipActivity.launch(
                        Intent(
                            requireContext(),
                            BecomeVipActivity::class.java
                        )
                    )
                }
            }

        binding.rvChat.layoutManager = layoutManager

        binding.rvChat.adapter = aiChatAdapter

        // The callback may run off the main thread, so its work is moved to the UI thread. Code 0
        // carries the reply and -1 an error; other codes do nothing.
        xingHuoApiUtils =
            XingHuoApiUtils(context) { code, _, result ->
                requireActivity().runOnUiThread {
                    when (code) {
                        0 -> {
                            // One callback brings the whole reply. A reply to a stopped question
                            // is dropped. Setting FINISH ends the waiting state, and
                            // isDisplayFinish keeps the reveal going.
                            if (responseStatus != AiChatActivity.ResponseStatus.WAITING) return@runOnUiThread
                            // Locked with the timer's reveal step, so a tick that had caught up
                            // cannot mark the reveal finished after this text arrives.
                            synchronized(aiAnswerBuffer) {
                                aiAnswerBuffer.append(result)//收到服务端结果消息。
                                isDisplayFinish = false
                                responseStatus = AiChatActivity.ResponseStatus.FINISH
                            }
                            // The whole buffer is passed to the adapter, while the reveal timer
                            // shows it piece by piece.
                            val msg = aiAnswerBuffer.toString()
                            aiChatAdapter.updateServerMsg(msg)
                        }

                        -1 -> {
                            // isDisplayFinish stays false here, but the buffer is empty. The next
                            // tick raises endIndex to 1, finds it above length 0, sets it back to
                            // 0 and marks the reveal finished, and the tick after that stops the
                            // timer.
                            responseStatus = AiChatActivity.ResponseStatus.FINISH
                            ToastUtil.showToast(context, "服务器未知错误~，请稍后再试")
                            binding.rvChat.post {
                                // The placeholder is removed in a later main-thread task, after
                                // this callback has returned.
                                aiChatAdapter.deleteServerResponse()
                            }
                        }
                    }

                }
            }

        // Logs the init result and stores it for the voice button.
        ASRRecognizeUtils.initIflytekAsr(requireContext()) {
            Log.d("TAG", "initView: $it")
            isASRInitSuccess = it
        }

        //监听输入框editQuery，有文本时改变发送按钮状态。
        binding.editQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // While a ban is active, the send button stays off whatever is typed.
                    if (isBan && MyApplication.getUserInfo().isServerBanSwitchOn) {
                        binding.imgSend.isSelected = false
                        binding.editQuery.hint = "您还处于禁言中～"
                    } else {
                        // The selected state is what the imgSend click handler checks, so it must
                        // be cleared while a reply is in progress.
                        binding.imgSend.isSelected =
                            s.isNotEmpty() && responseStatus == AiChatActivity.ResponseStatus.FINISH
                    }
                }
            }
        })
    }

    /**
     * The adapter is built once and reused if the view is made again; only the layout manager is
     * set each time.
     */
    private fun initRvQuestion() {
        if (chatAdapter == null) {
            chatAdapter =
                AiChatFragmentAdapter(
                    requireContext(),
                    AiDataUtils.getAiChatQuestionBeanSource()
                ).apply {
                    // key is shown as the user's question, and prompt is passed as historyAnswer,
                    // so the answer comes from local data and no request is made. Clicks during a
                    // reply are refused.
                    onChatClicked = { key, prompt ->
                        if (isDisplayFinish && responseStatus == AiChatActivity.ResponseStatus.FINISH) {
                            isPrompt = true
                            mineQueryStr = key
                            sendMessageToAi(mineQueryStr, false, prompt)
                        } else {
                            ToastUtil.showToast(context, "请等待Ai回答完成哦~")
                        }
                    }

                    // Switches the label and arrow to match the list's new state.
                    onExpandStatus = { isExpand ->
                        if (isExpand) {
                            binding.tvExpand.setText("收起")
                            binding.imgExpand.setImageResource(R.drawable.ic_ai_chat_top)
                        } else {
                            binding.tvExpand.setText("查看显示更多内容")
                            binding.imgExpand.setImageResource(R.drawable.ic_ai_chat_bottom)
                        }
                    }
                }
        }

        binding.rvQuestion.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        binding.rvQuestion.adapter = chatAdapter
    }

    private fun initListener() {
        //订阅会员
        binding.tvSubscribe.setOnClickListener {
            launcherVipActivity.launch(Intent(requireContext(), BecomeVipActivity::class.java))
        }
        binding.clBottomVip.setOnClickListener {
            launcherVipActivity.launch(Intent(requireContext(), BecomeVipActivity::class.java))
        }

        binding.llLogin.setOnClickListener {
            launcherLoginActivity.launch(Intent(requireContext(), LoginActivity::class.java))
        }

        // A click during a reply also clears the selected state. Otherwise the text is sent only
        // when the watcher has marked the button selected.
        binding.imgSend.setOnClickListener {
            if (!isDisplayFinish || responseStatus != AiChatActivity.ResponseStatus.FINISH) {
                ToastUtil.showToast(context, "请等待Ai回答完成哦~")
                binding.imgSend.isSelected = false
                return@setOnClickListener
            }

            if (binding.imgSend.isSelected) {
                val queryStr = binding.editQuery.text.toString()
                if (queryStr.isNotBlank()) {
                    mineQueryStr = queryStr
                    sendMessageToAi(mineQueryStr)//发送文字
                }
            }
        }

        // The notice dialog is made once and cannot be dismissed by touching outside it. Opening
        // it also clears the app-wide flag.
        binding.tvNotice.setOnClickListener {
            if (hornNoticeDialog == null) {
                hornNoticeDialog = AiHornNoticeDialog()
                hornNoticeDialog?.isCancelable = false
            }
            hornNoticeDialog?.show(parentFragmentManager, "AiChatFragment")
            MyApplication.isNeedShowHornDialog = false
        }
        // Each tap flips both the icon state and the input mode.
        binding.imgChange.setOnClickListener {
            binding.imgChange.isSelected = !binding.imgChange.isSelected
            isKeyboardInput = !isKeyboardInput
            updateInputMode()
        }

        //点击查看违禁记录。
        binding.imgWarning.setOnClickListener {
            startActivity(Intent(requireContext(), AiWarningActivity::class.java))
        }

        //点击叉号，手动关闭录音窗口
        binding.clClose.setOnClickListener {
            binding.clVoice.visibility = View.GONE
        }

        //点击确认，将识别出的内容发送出去。
        binding.clConfirm.setOnClickListener {
            binding.clVoice.visibility = View.GONE
            if (isRecognizeSuccess) {
                sendMessageToAi(binding.tvRecognizeResult.text.toString())//发送音频转文字后的消息
            }
        }
        //展开 - 收起
        binding.llExpand.setOnClickListener {
            chatAdapter?.toggleExpand()
        }

        // Non-members lose the VIP bar while scrolling, once a reveal is over. Clearing pending
        // messages first means the bar returns one second after the last scroll event; events at
        // 0, 300 and 600 ms bring it back at 1600 ms.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isVip && isDisplayFinish) {
                binding.clBottomVip.visibility = View.GONE
                myHandler?.removeCallbacksAndMessages(null)
                myHandler?.sendEmptyMessageDelayed(134, 1000)
            }
        })

        // The keyboard height plus the navigation bar height, minus dimension dp_72, moves clSend
        // up. With ime 900 px, nav 60 px and dp_72 at D px, translationY is -(960 - D). When the
        // keyboard hides, it moves back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val imeHeight = imeInsets.bottom
                val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

                val navigationBarHeight =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val isNavBarVisible =
                    insets.isVisible(WindowInsetsCompat.Type.navigationBars())

                val statusBarHeight =
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).bottom
                val isStatusBarVisible =
                    insets.isVisible(WindowInsetsCompat.Type.statusBars())

                if (isKeyboardVisible) {
                    //键盘高度 - 底部栏。
                    binding.clSend.animate().translationY(
                        -(imeHeight + navigationBarHeight - requireContext().resources.getDimension(
                            R.dimen.dp_72
                        ))
                    ).setDuration(0).start()
                } else {
                    //恢复。
                    binding.clSend.animate().translationY(0f).setDuration(0).start()
                }
                insets
            }
        }
    }

    /**
     * Members are skipped. Success loads user info again, which recomputes chatCount from the
     * server; errors change nothing on screen.
     */
    private fun reportAiTypeToServer() {
        if (isVip) return
        ServerApi.reportAiTypeForUser(if (roleId <= 6) 2 else 3, object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                getUserInfo()
            }

            override fun onError(code: String?, message: String?, data: String?) {
            }
        })
    }

    /**
     * Success loads user info again, which can pick up a new banTime and start the countdown.
     */
    private fun reportViolationToServer() {
        ServerApi.reportViolation(object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                getUserInfo()
            }

            override fun onError(code: String?, message: String?, data: String?) {
            }
        })
    }

    /**
     * The package-level function is named in full because an unqualified call here would resolve
     * to this member and call itself.
     */
    private fun saveMessageRecord(message: Message) {
        CoroutineScope(Dispatchers.IO).launch {
            com.ai.dog.fragment.saveMessageRecord(message)
        }
    }

    /**
     * The dialog is made once. Watching the ad sends mineQueryStr, and the VIP choice opens the
     * VIP page through launcherVipActivity.
     */
    private fun seeAdOrBecomeVip() {
        if (seeAdOrVipDialog == null) {
            seeAdOrVipDialog = SeeAdOrVipDialog(context,object :SeeAdOrVipListener{
                override fun seeAdSuccess() {
                    sendMessageToAi(mineQueryStr)
                }

                override fun toVipAction() {
                    launcherVipActivity.launch(Intent(requireContext(), BecomeVipActivity::class.java))
                }
            })
        }
        seeAdOrVipDialog?.show()
    }

    /**
     * Uses the android.text ClipboardManager setText form, which stores plain text.
     */
    fun copyToClipboard(content: String) {
        val clipboard = requireContext().getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        clipboard.setText(content)
        ToastUtil.showToast(context, "已复制到剪切板")
    }


    /**
     * Gates run in this order: visitor, ban, sensitive words, free count, then real name on the
     * huawei flavor. The first two return before the reveal state is reset. isRefresh adds only a
     * new answer, and historyAnswer supplies the answer with no request.
     */
    fun sendMessageToAi(query: String, isRefresh: Boolean = false, historyAnswer: String = "") {

        if (MyApplication.getUserInfo().isVisitor) {
            binding.llLogin.visibility = View.VISIBLE
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
            return
        }

        //用户是否被服务端封号
        if (isBan && MyApplication.getUserInfo().isServerBanSwitchOn) return

        // Reset before any gate below, so the reveal starts from the first character of the new
        // answer. Every early return after this point sets isDisplayFinish back to true so the
        // send button is not left locked. Locked with the timer's tick, which reads the buffer and
        // endIndex on its own thread.
        synchronized(aiAnswerBuffer) {
            endIndex = 0
            isDisplayFinish = false
            aiAnswerBuffer.setLength(0)
        }

        val strippedQuery =
            senesitiveRegex.replace(query, "")

        // The stripped text is checked only when the server ban switch is on. A hit reports a
        // violation, clears the input and sends nothing.
        if (SensitiveWordUtil.contains(strippedQuery) && MyApplication.getUserInfo().isServerBanSwitchOn) {
            reportViolationToServer()
            binding.editQuery.setText("")
            binding.editQuery.requestFocus()
            Toast.makeText(
                requireContext(),
                "您输入的问题中包含敏感词，请检查修改后尝试～",
                Toast.LENGTH_SHORT
            ).show()
            isDisplayFinish = true
            responseStatus = AiChatActivity.ResponseStatus.FINISH
            return
        }

        // Members get an unlimited count here even before updateBottomNoticeView has run.
        if (MyApplication.getUserInfo().isVip) {
            chatCount = Int.MAX_VALUE
        }
        if (chatCount <= 0) {
            isDisplayFinish = true
            responseStatus = AiChatActivity.ResponseStatus.FINISH
            toVipActivity()
            return
        }

        // Users without real-name data on the huawei flavor are sent to the login page instead.
        if (!MyApplication.getUserInfo().hasRealName() && BuildConfig.FLAVOR == "huawei") {
            ToastUtil.showToast(requireContext(), "您还未进行实名认证")
            isDisplayFinish = true
            responseStatus = AiChatActivity.ResponseStatus.FINISH
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }

        responseStatus = AiChatActivity.ResponseStatus.WAITING
        // Tells the adapter that a result is loading; toVipActivity clears it.
        aiChatAdapter.isLoadingResult = true
        binding.editQuery.text.clear()
        // Both messages use id 0; the placeholder is stamped TIMEDIFFERENCE after the question.
        val myMessage = Message(0L, AiChatAdapter.CHAT_MY, query, roleId, System.currentTimeMillis())
        serverResponseMessage =
            Message(0L, AiChatAdapter.CHAT_AI, "……", roleId, System.currentTimeMillis() + AiChatActivity.TIMEDIFFERENCE)
        // A refresh does not repeat or save the question; only a new placeholder answer is added.
        if (isRefresh) {
            aiChatAdapter.addMessage(serverResponseMessage!!)
        } else {
            aiChatAdapter.addMessageList(listOf(myMessage, serverResponseMessage!!))
            saveMessageRecord(myMessage)
        }
        // The status is set to FINISH at once, so the timer skips the waiting phase and reveals
        // the preset text. The answer is saved right away with that text.
        if (historyAnswer.isNotBlank()) {
            responseStatus = AiChatActivity.ResponseStatus.FINISH
            aiAnswerBuffer.append(historyAnswer)
            serverResponseMessage!!.content = aiAnswerBuffer.toString()
            isPrompt = false
            saveMessageRecord(serverResponseMessage!!)
        } else {
            //向Ai服务器请求体中添加有效参数。
            val userMessage = BaiDuRequestMessage("user", query)
            xingHuoApiUtils?.startNewChat(listOf(userMessage))//发送文字
        }
        binding.rvChat.smoothScrollToPosition(aiChatAdapter.itemCount - 1)
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        binding.clBottomVip.visibility = View.GONE

        // If a timer is already running, this does nothing, and the running task picks up the new
        // state.
        startWaitAiAnswer()
    }

    //将除最后一条外的消息转换为带上下文的请求消息。
    private fun startChatWithContext(query: String): ArrayList<BaiDuRequestMessage> {
        // For messages [my Q1, AI A1, my Q2], the result is user Q1 and assistant A1.
        val beforeMsg = ArrayList<BaiDuRequestMessage>()
        aiChatAdapter.messageList.forEachIndexed { index, message ->
            if (index != aiChatAdapter.messageList.size - 1) {
                beforeMsg.add(
                    BaiDuRequestMessage(
                        if (message.type == AiChatAdapter.CHAT_MY) "user" else "assistant",
                        message.content
                    )
                )
            }
        }
        return beforeMsg
    }

    private val recordHandler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance is kept so removeCallbacks can find and drop it.
     */
    private val maxRecordStop = Runnable { stopRecord() }

    //开始录音计时。
    private fun startRecordCountDown() {
        // Stops recording after 12 s if the finger is still down. Once isRecognizing has been
        // cleared, this call has no effect. An earlier recording's stop is dropped first, so it
        // cannot cut this one short.
        recordHandler.removeCallbacks(maxRecordStop)
        recordHandler.postDelayed(maxRecordStop, maxRecordTime)
    }

    /**
     * The task runs every 100 ms from the start. When both finish flags are set, it stops. While
     * WAITING, it shows the loading state. Otherwise it reveals one more character. For a
     * three-character reply, ticks 1 to 3 show 1, 2 and 3 characters, tick 4 clamps endIndex to 3
     * and marks the reveal finished, and tick 5 cancels the timer.
     */
    private fun startWaitAiAnswer() {
        if (timer == null) {
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    //界面显示完成
                    if (isDisplayFinish && responseStatus == AiChatActivity.ResponseStatus.FINISH) {
                        // The timer cancels itself from its own task, and the field is cleared so
                        // the next send starts a new one.
                        timer!!.cancel()
                        timer = null
                        requireActivity().runOnUiThread {
                            binding.imgSend.isSelected = binding.editQuery.text.toString().isNotBlank()
                            // Marks the last item with REPLAY_FINISH and the item three from the
                            // end with FLUSH_REFRESH, then turns the send button on only if text
                            // is waiting.
                            aiChatAdapter.notifyItemChanged(
                                aiChatAdapter.messageList.size - 1,
                                AiChatAdapter.REPLAY_FINISH
                            )
                            aiChatAdapter.notifyItemChanged(
                                aiChatAdapter.messageList.size - 3,
                                AiChatAdapter.FLUSH_REFRESH
                            )
                        }
                        // The VIP bar is shown again one second after the reveal ends.
                        myHandler?.sendEmptyMessageDelayed(134, 1000)
                        return
                    }
                    //等待Ai响应
                    while (responseStatus == AiChatActivity.ResponseStatus.WAITING) {
                        requireActivity().runOnUiThread {
                            binding.clBottomVip.visibility = View.GONE
                            aiChatAdapter.notifyItemChanged(
                                aiChatAdapter.messageList.size - 1,
                                AiChatAdapter.REPLAY_ING
                            )
                        }
                        return
                    }

                    //逐字输出
                    val msg = synchronized(aiAnswerBuffer) {
                        endIndex += 1
                        //结束完成
                        if (endIndex > aiAnswerBuffer.length) {
                            endIndex = aiAnswerBuffer.length
                            isDisplayFinish = true
                        }
                        aiAnswerBuffer.substring(0, endIndex)
                    }
                    requireActivity().runOnUiThread {
                        binding.clBottomVip.visibility = View.GONE
                        aiChatAdapter.notifyItemChanged(aiChatAdapter.messageList.size - 1, msg)
                        binding.rvChat.smoothScrollToPosition(aiChatAdapter.itemCount - 1)
                        // The outer scroll view is scrolled 300 ms later, after the list has had
                        // time to lay out the longer text.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.scrollView.post {
                                binding.scrollView.fullScroll(
                                    View.FOCUS_DOWN
                                )
                            }
                        }, 300)

                    }
                }
            }, 0, 100)
        }
    }

    /**
     * When permission is missing, it shows the request dialog and returns false; the caller shows
     * a toast and stops.
     */
    private fun checkRecordPermission():Boolean{
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ){
            val aiPermissionDialog = AiPermissionDialog()
            aiPermissionDialog.setOnConfirmAction(RequestRecordAudioPermission(aiPermissionDialog))
            aiPermissionDialog.show(parentFragmentManager, "AiPermissionDialog")
            return false
        }
        return true
    }

    /**
     * Cleared at each ACTION_DOWN and read by stopRecord.
     */
    private val recognizeTextBuilder = StringBuilder()
    private val recognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
            Log.d("lzy", "onVolumeChanged: ")
        }

        override fun onBeginOfSpeech() {
            Log.d("lzy", "onBeginOfSpeech: ")
        }

        override fun onEndOfSpeech() {
            Log.d("lzy", "onEndOfSpeech: ")
        }

        override fun onResult(p0: RecognizerResult?, p1: Boolean) {
            // Results that arrive after isRecognizing is cleared are dropped, so a late partial
            // result cannot change what is shown.
            if (isRecognizing) {
                recognizeTextBuilder.append(p0?.resultString)
            }
            Log.d("lzy", "onResult: " + p0?.resultString)
        }

        override fun onError(p0: SpeechError?) {
            Log.d("lzy", "onError: " + p0?.errorCode + " --- " + p0?.errorDescription)
        }

        override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
            Log.d("lzy", "onEvent: ")
        }
    }

    //停止录音，界面显示。
    private fun stopRecord() {
        // The 500 ms delay lets results still arriving be appended before isRecognizing is cleared
        // and the text is judged blank or not.
        if (isRecognizing) {
            ASRRecognizeUtils.stopRecognize()
            Handler(Looper.getMainLooper()).postDelayed({
                isRecognizing = false
                if (recognizeTextBuilder.isBlank()) {
                    isRecognizeSuccess = false
                    binding.tvRecognizeResult.text = "未识别到内容"
                } else {
                    isRecognizeSuccess = true
                    binding.tvRecognizeResult.text = recognizeTextBuilder.toString()
                }
            }, 500)
        }
    }

    //面对聊天次数的消费将用户引导至订阅页面。
    private fun toVipActivity() {
        val vipMsg = Message(
            0,
            AiChatAdapter.CHAT_SYSTEM,
            "您的免费提问次数已用完，可订阅会员获取无限次提问次数",
            roleId,
            System.currentTimeMillis()
        )
        aiChatAdapter.isLoadingResult = false
        aiChatAdapter.addMessage(vipMsg)
        binding.rvChat.post {
            binding.rvChat.smoothScrollToPosition(aiChatAdapter.itemCount - 1)
        }
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        ToastUtil.showToast(context, "你的免费使用次数已用完")
    }

    /**
     * vip相关
     */
    //在初始化或页面回显时，更新底部推荐栏。
    private fun updateBottomNoticeView() {
        val userInfo = MyApplication.getUserInfo()
        val endTime = userInfo.banTime
        //禁言未到期且开启了禁言开关时，限制输入
        if (endTime != null && System.currentTimeMillis() < endTime && MyApplication.getUserInfo().isServerBanSwitchOn) {
            binding.imgWarning.visibility = View.VISIBLE
            isBan = true
            binding.editQuery.setText("")
            binding.editQuery.hint = "您还处于禁言中～"
            binding.imgSend.isSelected = false
            binding.tvBottomNotice.visibility = View.VISIBLE
            // The countdown runs for the time left. A banTime 60000 ms ahead gives a 60000 ms
            // timer.
            val timeInternal = userInfo.banTime - System.currentTimeMillis()
            //设置倒计时。
            // One countdown at a time: a refresh while banned replaces the running one.
            banCountDownTimer?.cancel()
            banCountDownTimer = BottomNoticeCountDownTimer(this, timeInternal)
            banCountDownTimer?.start()
            return
        }

        binding.imgWarning.visibility = View.GONE

        // Only "0" is treated as a non-member here; any other status counts as a member.
        if (userInfo.memberStatus == "0") {
            isVip = false
            //在非VIP状态下
            binding.tvBottomNotice.visibility = View.VISIBLE
            chatCount =
                if (roleId <= 6) userInfo.aiChatCount else userInfo.aiAssistantCount
        } else {
            isVip = true
            binding.tvBottomNotice.visibility = View.GONE
            chatCount = Int.MAX_VALUE
        }
        if (chatCount < 0) chatCount = 0
        // For example, a count of 0 gives "免费使用0/1".
        binding.tvBottomNotice.text =
            "免费使用${chatCount}/1"
        binding.tvBottomNotice.textSize = 12f
        binding.tvBottomNotice.visibility = if (isVip) View.GONE else View.VISIBLE
        binding.clBottomVip.visibility = if (isVip) View.GONE else View.VISIBLE
        if (!isVip) {
            // The 40 dp bottom padding keeps content clear of the VIP bar. MyHandler applies the
            // same padding when it shows the bar again.
            binding.scrollView.setPadding(
                0, 0, 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics
                ).toInt()
            )
        } else {
            binding.scrollView.setPadding(0, 0, 0, 0)
        }
        binding.tvSubscribe.visibility = if (isVip) View.GONE else View.VISIBLE
    }

    /**
     * 语音转文字
     */
    private fun updateInputMode() {
        // A new touch listener is installed on every toggle and replaces the old one.
        binding.editQuery.visibility = if (isKeyboardInput) View.VISIBLE else View.INVISIBLE
        binding.tvVoice.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("lzy", "ACTION_DOWN: ")

                    if (!checkRecordPermission()){
                        ToastUtil.showToast(requireContext(),"需要获取应用录制音频权限")
                        return@setOnTouchListener true
                    }

                    if (!isASRInitSuccess) {
                        ToastUtil.showToast(requireContext(), "识别引擎初始化失败，请稍后再试")
                        return@setOnTouchListener true
                    }
                    // A press starts a new recognition: old text is cleared, the panel opens, the
                    // 12 s stop is armed and the recording GIF loads.
                    recognizeTextBuilder.clear()
                    binding.clVoice.visibility = View.VISIBLE
                    isRecognizing = true
                    recordTouchDownTime = System.currentTimeMillis()
                    //开始计时
                    startRecordCountDown()
                    binding.tvRecognizeResult.text = ""
                    binding.imgRecording.visibility = View.VISIBLE
                    Glide.with(this).load(R.drawable.ic_recording).into(GifReadyTarget(this))
                    //开始录音
                    ASRRecognizeUtils.startRecognize(recognizerListener)
                }

                MotionEvent.ACTION_UP -> {
                    Log.d("lzy", "ACTION_UP: ")
                    recordTouchUpTime = System.currentTimeMillis()
                    // A press held from 1000 to 2500 ms lasts 1500 ms, under 2000 ms, so the panel
                    // is closed. stopRecord still runs either way.
                    if (recordTouchUpTime - recordTouchDownTime < minRecordTime) {
                        //取消发送
                        ToastUtil.showToast(requireContext(), "录入时长过短")
                        binding.clVoice.visibility = View.GONE
                    }
                    //结束录音
                    stopRecord()
                    binding.imgRecording.clearAnimation()
                    binding.imgRecording.visibility = View.GONE
                }
            }
            // Returning true consumes every event, so tvVoice gets no click of its own.
            true
        }
    }

    enum class ResponseStatus {
        WAITING,
        REPLYING,
        FINISH
    }

    /**
     * Holds the fragment weakly, so a pending message does not keep it alive. Only message 134 is
     * handled: it shows the VIP bar and padding for non-members and hides the bar for members.
     */
    class MyHandler(fragment: AiChatFragment) : Handler(Looper.getMainLooper()) {
        private var weakReferenceFragment: WeakReference<AiChatFragment> = WeakReference(fragment)

        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            when (msg.what) {
                134 -> {
                    weakReferenceFragment.get()?.let { fragment ->
                        fragment.binding.clBottomVip.visibility =
                            if (!fragment.isVip) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        if (!fragment.isVip) {
                            fragment.binding.scrollView.setPadding(
                                0, 0, 0,
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    40f,
                                    fragment.resources.displayMetrics
                                )
                                    .toInt()
                            )
                        }
                    }
                }
            }
        }
    }
}
