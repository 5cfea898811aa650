package com.ai.dog.bean

/**
 * 一条提示语及其预设回答；title为内置对话角色的名称
 */
data class AiChatListBean(
    val prompt: String,
    val answer: String,
    val title: String = ""
)
