/*
 * Four entries; the ordinal follows declaration order, with WHOLE first at 0.
 */
package com.ai.dog.bean

/**
 * 助理页的分类tab，value为tab标题
 */
enum class AiAssistantCategory(val value: String) {
    WHOLE("全部"),
    WORK("工作"),
    ENTERTAINMENT("娱乐"),
    LEARN("学习")
}
