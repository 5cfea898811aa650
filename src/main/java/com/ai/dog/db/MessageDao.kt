package com.ai.dog.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ai.dog.bean.Message

@Dao
interface MessageDao {
    @Insert
    fun insertMessage(message: Message)

    @Query("SELECT * FROM Message WHERE roleId = :roleId ORDER BY createTime, id")
    fun getMessageByRoleId(roleId: Int): List<Message>

    /** Deletes the messages of the chat tab (-1), the built-in chat roles and the assistants. */
    @Query("DELETE FROM Message WHERE roleId < :firstCustomId")
    fun deleteChatAndAssistantOfMessage(firstCustomId: Int)
}
