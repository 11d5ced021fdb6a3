/*
 * Holds a user's level progress as an immutable data class that Android can pass through a Parcel.
 * The private Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * Each collection travels as its size followed by its elements.
 */
package com.nortalio.chat.domain.models

import android.os.Parcel
import android.os.Parcelable

data class UserLevelModel(
    val level: Int = 1,
    val levelName: String = "Level 1",
    val currentSendMessages: Int = 0,
    val currentBikiniGallery: Set<Int> = mutableSetOf(),
    val currentCreatedChat: Int = 0,
    val progress: MutableList<Int> = mutableListOf(100),
    val rubies: Int = 0
) : Parcelable {
    /**
     * Fields come back in writeToParcel's order. levelName is asserted non-null because it was
     * written from a non-null String.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        mutableSetOf<Int>().apply {
            // The count written first says how many ints follow, so a set of 3 and 7 arrives as 2,
            // 3, 7, and an empty one as just 0.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt())
            }
        },
        parcel.readInt(),
        mutableListOf<Int>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt())
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
        dest.writeString(levelName)
        dest.writeInt(currentSendMessages)
        dest.writeInt(currentBikiniGallery.size)
        currentBikiniGallery.forEach { dest.writeInt(it) }
        dest.writeInt(currentCreatedChat)
        dest.writeInt(progress.size)
        progress.forEach { dest.writeInt(it) }
        dest.writeInt(rubies)
    }

    override fun describeContents(): Int = 0

    /**
     * CREATOR is the name Android looks up to rebuild instances; newArray returns an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<UserLevelModel> {
        override fun createFromParcel(parcel: Parcel): UserLevelModel = UserLevelModel(parcel)
        override fun newArray(size: Int): Array<UserLevelModel?> = arrayOfNulls(size)
    }
}
