/*
 * Carries one chat partner's profile, character traits and like and notification state, and
 * flattens it into an Android Parcel so it can pass between components. writeToParcel writes every
 * field in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly that
 * sequence, so the two must always be changed together. Booleans travel as 1/0 ints, enums as
 * their names, and the nullable photo map as a presence flag, a size and key/value pairs.
 */
package com.nortalio.chat.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.nortalio.chat.data.utils.UserLikeEnum

/**
 * Most fields are var, so equals and hashCode of this data class change when they are mutated. The
 * traits default to 5, the middle of the 0–10 range given below.
 */
data class NewGirlModel(
    var id: Int,
    var imageUrl: String,
    var beachGallery: Boolean,
    var name: String,
    var age: Int = 0,
    var peppers: Int = 0,
    var tags: String = "",
    var prompt: String = "",
    val description: List<String>? = listOf(""),
    var relationship: String,
    val priority: Int,
    val likedStateFromCharacter: LikedState,
    val gender: UserLikeEnum,
    var isPremium: Boolean = false,
    var isOnline: Boolean = true,
    val timeWhenLiked : Long,
    val chatPhotosMap: MutableMap<String, Boolean>? = mutableMapOf(),
    val notificationStatus: NotificationStatus,
    val likedStateFromUser: LikedState,
    var avatarUrl: String = "",
    var flirty: Int = 5,
    var emotional: Int = 5,
    var optimistic: Int = 5
) : Parcelable {

    /**
     * A partner being created (the create-partner screens): avatar, photo, name, relationship and the three
     * character traits (shy–flirty, rational–emotional, cautious–optimistic, 0–10); the rest as a new row's defaults.
     */
    constructor(
        id: Int, avatarUrl: String, imageUrl: String, beachGallery: Boolean, name: String, relationship: String,
        flirty: Int, emotional: Int, optimistic: Int
    ) : this(
        id = id, imageUrl = imageUrl, beachGallery = beachGallery, name = name, relationship = relationship, priority = 0,
        likedStateFromCharacter = LikedState.UNKNOWN, gender = UserLikeEnum.ALL, timeWhenLiked = 0,
        notificationStatus = NotificationStatus.DEFAULT, likedStateFromUser = LikedState.UNKNOWN, avatarUrl = avatarUrl,
        flirty = flirty, emotional = emotional, optimistic = optimistic
    )

    /** The relationships a partner can have with the user, as the relationship column stores them. */
    object RelationShip {
        const val FRIEND = "Friend"
        const val GIRLFRIEND = "Girlfriend"
        const val BOYFRIEND = "Boyfriend"
    }

    /**
     * Parcelled by name, so renaming or removing a constant makes valueOf throw when it meets a
     * name that is no longer present.
     */
    enum class NotificationStatus {
        DEFAULT,
        IN_CHAT,
        SENT_FIRST,
        SENT_SECOND,
        SENT_REMINDER,
        QUEUE
    }

    /**
     * The order here is the wire format: every write must have a matching read at the same
     * position in createFromParcel, or later fields are read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(imageUrl)
            writeInt(if (beachGallery) 1 else 0)
            writeString(name)
            writeInt(age)
            writeInt(peppers)
            writeString(tags)
            writeString(prompt)
            // A null description is written as a -1 length, which createStringArrayList turns back
            // into null.
            writeStringList(description)
            writeString(relationship)
            writeInt(priority)
            // Enums go by name, and the reader's valueOf throws IllegalArgumentException if the
            // name is unknown.
            writeString(likedStateFromCharacter.name)
            writeString(gender.name)
            writeInt(if (isPremium) 1 else 0)
            writeInt(if (isOnline) 1 else 0)
            writeLong(timeWhenLiked)
            // For example, the map {a=true, b=false} is written as 1, 2, a, 1, b, 0, and a null
            // map as the single 0.
            chatPhotosMap?.let {
                writeInt(1) // Map is not null
                writeInt(it.size) // Size of the map
                for ((key, value) in it) {
                    writeString(key)
                    writeInt(if (value) 1 else 0)
                }
            } ?: run {
                writeInt(0) // Map is null
            }
            writeString(notificationStatus.name)
            writeString(likedStateFromUser.name)
            writeString(avatarUrl)
            writeInt(flirty)
            writeInt(emotional)
            writeInt(optimistic)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, which naming the companion
     * CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<NewGirlModel> {
        override fun createFromParcel(parcel: Parcel): NewGirlModel {
            // Named arguments are evaluated in the order written, which matches the write order.
            // Each !! throws if a string slot reads back null, which the writer does not produce
            // for these non-null fields.
            return NewGirlModel(
                id = parcel.readInt(),
                imageUrl = parcel.readString()!!,
                beachGallery = parcel.readInt() != 0,
                name = parcel.readString()!!,
                age = parcel.readInt(),
                peppers = parcel.readInt(),
                tags = parcel.readString()!!,
                prompt = parcel.readString()!!,
                description = parcel.createStringArrayList(),
                relationship = parcel.readString()!!,
                priority = parcel.readInt(),
                likedStateFromCharacter = LikedState.valueOf(parcel.readString()!!),
                gender = UserLikeEnum.valueOf(parcel.readString()!!),
                isPremium = parcel.readInt() != 0,
                isOnline = parcel.readInt() != 0,
                timeWhenLiked = parcel.readLong(),
                chatPhotosMap = if (parcel.readInt() != 0) {
                    // Map is not null
                    val size = parcel.readInt()
                    // LinkedHashMap keeps entries in the order they were written, which is the
                    // iteration order of the sender's map.
                    val map = LinkedHashMap<String, Boolean>(size)
                    for (i in 0 until size) {
                        val key = parcel.readString()!!
                        val value = parcel.readInt() != 0
                        map[key] = value
                    }
                    map
                } else {
                    null
                },
                notificationStatus = NotificationStatus.valueOf(parcel.readString()!!),
                likedStateFromUser = LikedState.valueOf(parcel.readString()!!),
                avatarUrl = parcel.readString()!!,
                flirty = parcel.readInt(),
                emotional = parcel.readInt(),
                optimistic = parcel.readInt()
            )
        }

        /**
         * Only allocates an empty array of the requested length for the framework.
         */
        override fun newArray(size: Int): Array<NewGirlModel?> {
            return arrayOfNulls(size)
        }
    }
}
