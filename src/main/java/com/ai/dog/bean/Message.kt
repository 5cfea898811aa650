package com.ai.dog.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chat message. type: 0 user, 1 AI, 2 notice. roleId -1 is the chat tab.
 */
@Entity
data class Message(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val type: Int,
    var content: String,
    val roleId: Int,
    var createTime: Long
)
