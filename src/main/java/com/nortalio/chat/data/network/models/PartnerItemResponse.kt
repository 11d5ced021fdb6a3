package com.nortalio.chat.data.network.models

import C9.b_2
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.nortalio.chat.data.utils.UserLikeEnum

/**
 * Keep stops shrinking from renaming or removing this class, which the reflective constructor
 * lookup in the JSON adapter and the CREATOR field both depend on.
 */
@Keep
data class PartnerItemResponse(
    @b_2("id") var id: Int = 0,
    @b_2("baseUrl") var baseUrl: String = "",
    @b_2("name") var name: String = "",
    @b_2("age") var age: Int = 0,
    @b_2("peppers") var peppers: Int = 1,
    @b_2("tags") var tags: String = "",
    @b_2("description") var description: List<String> = listOf(""),
    @b_2("prompt") var prompt: String = "",
    @b_2("is_premium") var isPremium: Boolean = false,
    @b_2("priority") val priority: Int,
    @b_2("gender") var gender: UserLikeEnum,
    @b_2("likedStateFromCharacter") val likedStateFromCharacter: String,
    @b_2("role") val role: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel exactly. A Parcel carries no
     * names, so reordering one side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(baseUrl)
        dest.writeString(name)
        dest.writeInt(age)
        dest.writeInt(peppers)
        dest.writeString(tags)
        dest.writeStringList(description)
        dest.writeString(prompt)
        // Boolean travels as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(priority)
        // Gender is sent by constant name, so renaming a UserLikeEnum constant makes valueOf throw
        // when reading.
        dest.writeString(gender.name)
        dest.writeString(likedStateFromCharacter)
        dest.writeString(role)
    }

    class Creator : Parcelable.Creator<PartnerItemResponse> {
        override fun createFromParcel(parcel: Parcel): PartnerItemResponse {
            return PartnerItemResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                UserLikeEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PartnerItemResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerItemResponse> = Creator()
    }
}
