/*
 * Describes a character and makes it Parcelable by hand, so it can be passed through intents and
 * bundles. The parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * CREATOR, as the companion object, is what Android uses to rebuild instances and arrays.
 */
package com.nortalio.chat.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CharacterModel(
    val id: Long,
    val name: String,
    val description: String,
    val type: String,
    val isTrending: Boolean,
    val avatarUrl: String,
    val imageUrl: String,
    val about: String,
    val firstMessage: String,
    val templateMessages: List<String>,
    val isNew: Boolean,
    val paidStatus: PaidStatus,
    val requestIdentifier: String,
    val priority: Int,
    val draft: Boolean,
    val freeMessages: Int,
) : Parcelable {

    enum class PaidStatus {
        PAID,
        FREE,
        FREE_ON_NEXT_DAY,
        FREE_AFTER_REWARD
    }

    /**
     * The reads must follow writeToParcel's order. Booleans come back as ints compared with 0, and
     * any null string or list throws, because every read is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        PaidStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeInt(if (isTrending) 1 else 0)
        parcel.writeString(avatarUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(about)
        parcel.writeString(firstMessage)
        parcel.writeStringList(templateMessages)
        parcel.writeInt(if (isNew) 1 else 0)
        // Written by name, so on read valueOf throws if the name matches no constant.
        parcel.writeString(paidStatus.name)
        parcel.writeString(requestIdentifier)
        parcel.writeInt(priority)
        parcel.writeInt(if (draft) 1 else 0)
        parcel.writeInt(freeMessages)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CharacterModel> {
        override fun createFromParcel(parcel: Parcel): CharacterModel {
            return CharacterModel(parcel)
        }

        override fun newArray(size: Int): Array<CharacterModel?> {
            return arrayOfNulls(size)
        }
    }
}
