/*
 * Seeds the role database once with built-in roles. checkInnerRole returns early when the stored
 * inner-role flag is already set. Otherwise it builds Role entries from the two AiDataUtils
 * sources, inserts them on an IO coroutine, and saves the flag only after the insert. If the
 * insert throws, the flag stays unset and the next call tries again.
 */
package com.ai.dog.manager

import com.ai.dog.MyApplication
import com.ai.dog.bean.Role
import com.ai.dog.db.AiWriteDatabase
import com.ai.dog.utils.AiDataUtils
import com.ai.dog.utils.SharePreferenceUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RoleManager {

    @JvmStatic
    fun checkInnerRole() {
        if (SharePreferenceUtils.getInnerRoleStatus(MyApplication.getmInstance())) {
            return
        }
        val roles = mutableListOf<Role>()
        // Chat sources give their title as the role name, while assistants below give their name.
        AiDataUtils.getAiChatSource().forEach {
            roles.add(
                Role(
                    name = it.title,
                    prompt = it.prompt,
                    answer = it.answer,
                    createTime = System.currentTimeMillis(),
                    editTime = System.currentTimeMillis()
                )
            )
        }
        AiDataUtils.getAllAiAssistant().forEach {
            roles.add(
                Role(
                    name = it.name,
                    prompt = it.prompt,
                    answer = it.answer,
                    createTime = System.currentTimeMillis(),
                    editTime = System.currentTimeMillis()
                )
            )
        }

        CoroutineScope(Dispatchers.IO).launch {
            AiWriteDatabase.getDatabase(MyApplication.getmInstance())
                .roleDao()
                .insertRoleList(roles)
            SharePreferenceUtils.saveInnerRoleStatus(MyApplication.getmInstance(), true)
        }
    }
}
