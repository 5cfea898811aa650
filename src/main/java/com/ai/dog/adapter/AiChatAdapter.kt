/*
 * Binds a chat transcript, kept in a mutable list of Message objects, to a RecyclerView. Each row
 * is shown as a user bubble, an AI reply or a system notice according to its type. List changes go
 * through the add, set and delete methods so the matching notify call keeps rows in step;
 * updateServerMsg edits the last message in place without notifying. Streamed reply text and
 * REPLAY_/FLUSH_ codes arrive as payloads and update a row without a full rebind. isVip and
 * isLoadingResult are read by both bind paths and decide truncation, the VIP tip and the loading
 * spinner, and user actions leave through the nullable callback properties.
 */
package com.ai.dog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.bean.Message
import com.ai.dog.databinding.ListitemAiChatBinding
import com.ai.dog.utils.ImageLoadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * messageList is the adapter's own backing list: setMessages clears and refills it in place, so
 * any other holder of the same list sees those changes.
 */
class AiChatAdapter(
    val context: Context,
    val messageList: MutableList<Message>,
    var isVip: Boolean,
) :
    RecyclerView.Adapter<AiChatAdapter.CustomViewHolder>() {

    /**
     * The CHAT_ values are compared against Message.type; MAX_CHARACTER counts characters of
     * content.
     */
    companion object {
        const val CHAT_MY = 0
        const val CHAT_AI = 1
        const val CHAT_SYSTEM = 2

        //最大字符数
        const val MAX_CHARACTER = 400

        /**
         * These codes are read only as Int payloads in the payload bind.
         */
        const val REPLAY_FINISH = 200

        //正在回答中
        const val REPLAY_ING = 201

        //刷新重置
        const val FLUSH_REFRESH = 202

    }

    /**
     * Every callback is optional and called with ?., so an unset one does nothing. onRefreshAction
     * receives the nearest earlier user message, or an empty string if there is none.
     */
    var onRefreshAction: ((msg: String) -> Unit)? = null
    var onCopyAction: ((msg: String) -> Unit)? = null
    var onLikeAction: (() -> Unit)? = null
    var onUnlikeAction: (() -> Unit)? = null
    var onStopAction: (() -> Unit)? = null
    /**
     * Fired by updateServerMsg with the last message after its content is replaced.
     */
    var onMessageFinishedAction: ((message: Message) -> Unit)? = null
    var onBecomeVipAction: (() -> Unit)? = null
    /**
     * Fired on each streamed payload whose text exceeds MAX_CHARACTER while not VIP, so it can
     * fire more than once per reply.
     */
    var onBeyondCharacterAction: (() -> Unit)? = null

    /**
     * While true, the full bind hides the function bar on AI rows and shows the spinner on the
     * last row.
     */
    var isLoadingResult = false

    @SuppressLint("NotifyDataSetChanged")
    fun setMessages(messages: List<Message>) {
        messageList.clear()
        messageList.addAll(messages)
        notifyDataSetChanged()
    }

    fun addMessage(message: Message) {
        messageList.add(message)
        // Notifies only the new last index, e.g. a list of 3 grows to 4 and index 3 is inserted.
        notifyItemInserted(messageList.size - 1)
    }

    fun addMessageList(messages: List<Message>) {
        // The count is taken before addAll so the start index can be derived, e.g. 5 existing plus
        // 2 added notifies 2 items from index 5.
        val size = messages.size
        messageList.addAll(messages)
        notifyItemRangeInserted(messageList.size - size, size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeVipStatus(isVip: Boolean) {
        // Does nothing when the status is unchanged; otherwise it clears the loading state and
        // rebinds every row without payload, so the full bind recomputes truncation and tips.
        if (this.isVip == isVip) {
            return
        }
        isLoadingResult = false
        this.isVip = isVip
        notifyItemRangeChanged(0, messageList.size)
    }

    override fun getItemCount() = messageList.size

    /**
     * Holds the binding's views once per holder so binds avoid repeated lookups.
     */
    class CustomViewHolder(val binding: ListitemAiChatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val root = binding.root

        //my chat
        val tvMine = binding.tvMine

        //ai chat
        val clAi = binding.clAi
        val clFunc = binding.clFunc
        val tvAi = binding.tvAi
        var clLoading = binding.clLoading
        var imgLoading = binding.imgLoading
        var tvLoading = binding.tvLoading
        var tvRefresh = binding.tvRefresh
        var tvLike = binding.tvLike
        var tvUnlike = binding.tvUnlike
        var tvCopy = binding.tvCopy
        var clVipTips = binding.clVipTips

        //user avatar
        val imgAvatar = binding.imgAvatar

        //system chat
        val clSystem = binding.clSystem
    }

    /**
     * Every row inflates the same layout and viewType is not used; the bind decides which sections
     * are visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding = DataBindingUtil.inflate<ListitemAiChatBinding>(
            LayoutInflater.from(context),
            R.layout.listitem_ai_chat, parent, false
        )
        return CustomViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CustomViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads merged into one bind are applied in order. A String payload carries the streamed
        // reply so far, and an Int payload carries one of the REPLAY_/FLUSH_ action codes.
        if (payloads.isNotEmpty()) {
            Log.d("lzy", "onBindViewHolder: ${payloads[0]}")
            for (type in payloads) {
            // A streamed chunk stops any running GIF and swaps in the static responding icon.
            if (type is String) {
                val content = type
                //流式返回
                holder.clLoading.visibility = View.VISIBLE
                stopAnim(holder)
                holder.imgLoading.setImageResource(R.drawable.ic_ai_chat_responding)
                // Over the limit, tvAi is not updated and keeps its earlier, shorter text.
                if (content.length > MAX_CHARACTER && !isVip) {
                    holder.clVipTips.visibility = View.VISIBLE
                    // Cleared so a later full bind shows the function bar and no spinner.
                    isLoadingResult = false
                    //字符数超出限制时，停止回答
                    onBeyondCharacterAction?.invoke()
                } else {
                    holder.clVipTips.visibility = View.GONE
                    holder.tvAi.text = content
                    holder.tvLoading.text = "正在回答中…"
                }
            } else if (type is Int) {
                val action = type
                Log.d("lzy", "onBindViewHolder: $action")
                when (action) {
                    // Ends the reply: the spinner stops and the function bar appears; the text is
                    // left as streamed.
                    REPLAY_FINISH -> {
                        stopAnim(holder)
                        holder.clLoading.visibility = View.GONE
                        holder.clFunc.visibility = View.VISIBLE
                    }

                    REPLAY_ING -> {
                        //正在回答中
                        holder.clLoading.visibility = View.VISIBLE

                        // Only a GifDrawable result is applied and looped; any other result leaves
                        // the current image.
                        val requestBuilder = Glide.with(context)
                            .load(R.drawable.ic_ai_chat_loading)
                        requestBuilder.into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                if (resource is GifDrawable) {
                                    resource.setLoopCount(GifDrawable.LOOP_FOREVER)
                                    holder.imgLoading.setImageDrawable(resource)
                                    resource.start()
                                }
                            }
                        })

                        holder.tvLoading.text = "正在思考中"
                        holder.clVipTips.visibility = View.GONE
                    }

                    // Only refresh visibility is recomputed, so older AI rows can hide refresh
                    // once a newer AI message exists.
                    FLUSH_REFRESH -> {
                        //刷新重置
                        holder.tvRefresh.visibility = if (isNeedShowRefresh(position)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
            }
        } else {
            // With no payloads, the base adapter calls the two-argument full bind below.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val message = messageList[position]
        //用户消息
        holder.tvMine.visibility = if (message.type == CHAT_MY) View.VISIBLE else View.GONE
        holder.clAi.visibility = if (message.type == CHAT_AI) View.VISIBLE else View.GONE
        holder.imgAvatar.visibility = if (message.type == CHAT_MY) View.VISIBLE else View.GONE
        // For visitors no avatar image is loaded here.
        if (message.type == CHAT_MY && !MyApplication.getUserInfo().isVisitor) {
            ImageLoadUtils.loadRoundImage(
                context,
                MyApplication.getUserInfo().iconPath,
                holder.imgAvatar
            )
        }
        holder.clSystem.visibility = if (message.type == CHAT_SYSTEM) View.VISIBLE else View.GONE
        // Both text views get the content; only the one visible for this type is seen.
        holder.tvMine.text = message.content
        holder.tvAi.text = message.content
        //先判断重置功能
        holder.clFunc.visibility =
            if (!isLoadingResult && message.type == CHAT_AI) View.VISIBLE else View.GONE
        // Refresh is never shown on system rows.
        val isNeedShowRefresh = isNeedShowRefresh(position) && message.type != CHAT_SYSTEM
        holder.tvRefresh.visibility = if (isNeedShowRefresh) View.VISIBLE else View.GONE
        //根据字符展示是否是 vip 限制
        if (holder.tvAi.text.length > MAX_CHARACTER && message.type == CHAT_AI && !isVip) {
            // E.g. a 450-character reply shows its first 400 characters plus the VIP tip.
            holder.tvAi.text = holder.tvAi.text.subSequence(0, MAX_CHARACTER).toString()
            holder.clVipTips.visibility =
                if (isVip) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } else {
            holder.clVipTips.visibility = View.GONE
        }

        //加载进入页面即加载后续消息会开始转动
        if (position == messageList.size - 1 && isLoadingResult) {
            holder.clLoading.visibility = View.VISIBLE
            val requestBuilder = Glide.with(context)
                .load(R.drawable.ic_ai_chat_loading)
            requestBuilder.into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (resource is GifDrawable) {
                        resource.setLoopCount(GifDrawable.LOOP_FOREVER)
                        holder.imgLoading.setImageDrawable(resource)
                        resource.start()
                    }
                }
            })
            holder.tvLoading.text = "正在思考中"
        } else {
            stopAnim(holder)
            holder.clLoading.visibility = View.GONE
        }

        // Listeners are set again on every bind, and position is the one captured at this bind.
        holder.tvRefresh.setOnClickListener {
            holder.tvRefresh.visibility = View.GONE
            var lastAsk = ""
            // Walks back from the row above, e.g. [user A, AI, user B, AI] at position 3 gives B.
            for (i in position - 1 downTo 0) {
                if (messageList[i].type == CHAT_MY) {
                    lastAsk = messageList[i].content
                    break
                }
            }
            onRefreshAction?.invoke(lastAsk)
        }
        holder.tvCopy.setOnClickListener {
            onCopyAction?.invoke(message.content)
        }

        holder.tvLike.setOnClickListener {
            // Each button flips itself and sets the other to the opposite, so selecting like
            // deselects unlike and deselecting like selects unlike.
            holder.tvLike.isSelected = !holder.tvLike.isSelected
            holder.tvUnlike.isSelected = !holder.tvLike.isSelected

            onLikeAction?.invoke()
        }

        holder.tvUnlike.setOnClickListener {
            holder.tvUnlike.isSelected = !holder.tvUnlike.isSelected
            holder.tvLike.isSelected = !holder.tvUnlike.isSelected

            onUnlikeAction?.invoke()
        }

        holder.clVipTips.setOnClickListener {
            onBecomeVipAction?.invoke()
        }

        // A system row tap triggers the same VIP callback as the tip.
        holder.clSystem.setOnClickListener {
            onBecomeVipAction?.invoke()
        }

        // Tapping the loading bar asks the caller to stop the reply.
        holder.clLoading.setOnClickListener {
            onStopAction?.invoke()
        }
    }

    /**
     * True only when the newest AI message is at or before position, e.g. with AI at 1 and 3,
     * position 3 gives true and position 1 false; with no AI message it is false.
     */
    private fun isNeedShowRefresh(position: Int): Boolean {
        var showRefresh = true
        //寻找最新的 ai 消息，若它在当前位置之后则不显示重置；没有 ai 消息也不显示
        for (i in messageList.size - 1 downTo 0) {
            if (messageList[i].type == CHAT_AI) {
                if (i > position) {
                    showRefresh = false
                }
                return showRefresh
            }
        }
        return false
    }

    //同步 AI 消息
    fun updateServerMsg(content: String) {
        if (messageList.isNotEmpty()) {
            // The last message is changed in place with no notify call; an empty list does
            // nothing.
            val message = messageList[messageList.size - 1]
            message.content = content
            onMessageFinishedAction?.invoke(message)
        }
    }

    fun deleteServerResponse() {
        if (messageList.isNotEmpty()) {
            // Removes the last item whatever its type; an empty list does nothing.
            val index = messageList.size - 1
            messageList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    private fun stopAnim(holder: CustomViewHolder) {
        val drawable = holder.imgLoading.drawable
        // Stops only a running GifDrawable; a static image is left as it is.
        if (drawable is GifDrawable && drawable.isRunning) {
            drawable.stop()
        }
    }

}
