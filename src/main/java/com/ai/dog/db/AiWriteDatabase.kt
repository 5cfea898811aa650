/*
 * Room database stored in ai_write.db, with tables for roles, messages and creative history, each
 * reached through its DAO. getDatabase builds it once per process using double-checked locking on
 * the companion.
 */
package com.ai.dog.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ai.dog.bean.CreativeHistoryBean
import com.ai.dog.bean.Message
import com.ai.dog.bean.Role

/**
 * Any change to these entities needs a higher version and a migration, or Room refuses to open the
 * old file.
 */
@Database(
    entities = [Role::class, Message::class, CreativeHistoryBean::class],
    version = 1,
    exportSchema = false
)
abstract class AiWriteDatabase : RoomDatabase() {
    abstract fun roleDao(): RoleDao
    abstract fun messageDao(): MessageDao
    abstract fun creativeHistoryDao(): CreativeHistoryDao

    companion object {
        @Volatile
        private var instance: AiWriteDatabase? = null

        fun getDatabase(context: Context): AiWriteDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AiWriteDatabase::class.java,
                    "ai_write.db"
                ).build().also { instance = it }
            }
    }
}
