/*
 * Sets up the chat for a role: with no history, the role's prompt is sent to the AI as a prompt
 * query; otherwise the stored messages are shown and scrolled to the end.
 */
package com.ai.dog.fragment

import com.ai.dog.bean.Message
import com.ai.dog.bean.Role

internal fun initChatData(
    fragment: AiChatFragment,
    role: Role,
    messageList: List<Message>
) {
    fragment.binding.tvTitle.text = role.name
    if (messageList.isEmpty()) {
        fragment.isPrompt = true
        fragment.mineQueryStr = role.prompt
        fragment.sendMessageToAi(fragment.mineQueryStr, false, role.answer)
    } else {
        fragment.isPrompt = false
        fragment.aiChatAdapter.setMessages(messageList)
        fragment.binding.rvChat.post {
            fragment.binding.rvChat.smoothScrollToPosition(fragment.aiChatAdapter.getItemCount() - 1)
        }
    }
}
