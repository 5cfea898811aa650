/*
 * Room queries on the Role table: lookup by id, custom roles from a threshold id in id order, and
 * single or batch insert, update and delete.
 */
package com.ai.dog.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ai.dog.bean.Role

@Dao
interface RoleDao {
    @Query("SELECT * FROM Role WHERE id = :id")
    fun getRoleById(id: Int): Role

    /** Custom roles are those with an id of at least [firstCustomId]. */
    @Query("SELECT * FROM Role WHERE id >= :firstCustomId ORDER BY id")
    fun getAllCustomRole(firstCustomId: Long): List<Role>

    @Insert
    fun insertRole(role: Role)

    @Delete
    fun deleteRole(role: Role)

    @Update
    fun updateRole(role: Role)

    /**
     * With the default ABORT conflict strategy, one duplicate id rolls back the whole list.
     */
    @Insert
    fun insertRoleList(roles: List<Role>)
}
