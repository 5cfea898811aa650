/*
 * Inserts one message through the app-wide database's message DAO, on the caller's thread.
 */
package com.ai.dog.fragment

import com.ai.dog.MyApplication
import com.ai.dog.bean.Message
import com.ai.dog.db.AiWriteDatabase

/**
 * 存储聊天记录到数据库
 */
internal fun saveMessageRecord(messageSave: Message) {
    AiWriteDatabase.getDatabase(MyApplication.getmInstance()).messageDao()
        .insertMessage(messageSave)
}
