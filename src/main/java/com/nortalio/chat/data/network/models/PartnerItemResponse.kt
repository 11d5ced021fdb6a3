/*
 * Holds one partner record from network JSON and lets it travel between Android components as a
 * Parcelable. Gson reads it through the SerializedName keys, and Moshi through the generated
 * PartnerItemResponseJsonAdapter. writeToParcel and Creator must keep the same field order,
 * because a Parcel is read back strictly in the order it was written.
 */
package com.nortalio.chat.data.network.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.nortalio.chat.data.utils.UserLikeEnum

/**
 * The first nine properties have defaults and the last four do not, so callers must always supply
 * priority, gender, likedStateFromCharacter and role. The default for description is a one-element
 * list holding an empty string, not an empty list.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PartnerItemResponse(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("baseUrl") var baseUrl: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("age") var age: Int = 0,
    @SerializedName("peppers") var peppers: Int = 1,
    @SerializedName("tags") var tags: String = "",
    @SerializedName("description") var description: List<String> = listOf(""),
    @SerializedName("prompt") var prompt: String = "",
    @SerializedName("is_premium") var isPremium: Boolean = false,
    @SerializedName("priority") val priority: Int,
    @SerializedName("gender") var gender: UserLikeEnum,
    @SerializedName("likedStateFromCharacter") val likedStateFromCharacter: String,
    @SerializedName("role") val role: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(baseUrl)
        dest.writeString(name)
        dest.writeInt(age)
        dest.writeInt(peppers)
        dest.writeString(tags)
        dest.writeStringList(description)
        dest.writeString(prompt)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(priority)
        // The enum is written by constant name and rebuilt with valueOf, which throws if the name
        // matches no constant.
        dest.writeString(gender.name)
        dest.writeString(likedStateFromCharacter)
        dest.writeString(role)
    }

    class Creator : Parcelable.Creator<PartnerItemResponse> {
        override fun createFromParcel(parcel: Parcel): PartnerItemResponse {
            // Reads each value in exactly the order writeToParcel wrote it; the non-null
            // assertions hold because every string written is non-null.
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
         * Android finds this static CREATOR field by reflection, and JvmField exposes it as a
         * plain static field instead of a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerItemResponse> = Creator()
    }
}
