/*
 * Carries a user's name, interest set and onboarding flag, and flattens them into an Android
 * Parcel field by field; Creator must read them back in exactly the order writeToParcel writes
 * them.
 */
package com.nortalio.chat.domain.models

import android.os.Parcel
import android.os.Parcelable

data class UserDataModel(
    val name: String = "User",
    val interestsSet: Set<String> = emptySet(),
    val isOnboardingDone: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The count goes before the strings so the reader knows how many to read back.
        dest.writeInt(interestsSet.size)
        interestsSet.forEach(dest::writeString)
        // The reader treats any nonzero int as true.
        dest.writeInt(if (isOnboardingDone) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserDataModel> {
        override fun createFromParcel(parcel: Parcel): UserDataModel {
            val name = parcel.readString()!!
            val size = parcel.readInt()
            // LinkedHashSet keeps the interests in the order they were parcelled.
            val interestsSet = LinkedHashSet<String>(size).apply { repeat(size) { add(parcel.readString()!!) } }
            return UserDataModel(name, interestsSet, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDataModel> = Creator()
    }
}
