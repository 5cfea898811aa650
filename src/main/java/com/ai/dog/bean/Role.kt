/*
 * A Room entity and Parcelable for a chat role, written and read by hand one field at a time.
 */
package com.ai.dog.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A chat role. Ids 1..21 are the built-in chat roles and assistants seeded by RoleManager; custom
 * roles get the ids after them.
 */
@Entity
data class Role(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    var name: String,
    var prompt: String,
    val answer: String,
    val createTime: Long,
    val editTime: Long
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel: id, name, prompt, answer,
     * createTime, editTime; changing one side misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(prompt)
        parcel.writeString(answer)
        parcel.writeLong(createTime)
        parcel.writeLong(editTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Role> {
            // Null strings come back as empty text, so a role that goes through a Parcel never has
            // a null name, prompt or answer.
            override fun createFromParcel(parcel: Parcel): Role = Role(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<Role?> = arrayOfNulls(size)
        }
    }
}
