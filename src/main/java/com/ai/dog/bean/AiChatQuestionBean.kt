package com.ai.dog.bean

import androidx.annotation.DrawableRes

/**
 * 对话页推荐问题的分类
 */
data class AiChatQuestionBean(
    val title: String,
    @DrawableRes val logoDrawableRes: Int,
    val questionList: List<AiChatListBean>
)
