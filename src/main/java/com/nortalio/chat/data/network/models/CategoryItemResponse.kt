/*
 * Pairs a category name with its partner list, mapped by Gson, where the name "characters" fills
 * partners, and by a generated Moshi adapter, and passed between Android components as a
 * Parcelable. The parcel holds the name, the partner count, then each partner, and
 * createFromParcel reads them back in that order.
 */
package com.nortalio.chat.data.network.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CategoryItemResponse(
    @SerializedName("category") var category: String = "",
    @SerializedName("characters") var partners: List<PartnerItemResponse> = emptyList()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryItemResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryItemResponse {
            return CategoryItemResponse(
                category = parcel.readString()!!,
                partners = (1..parcel.readInt()).map { PartnerItemResponse.CREATOR.createFromParcel(parcel) }.toMutableList(),
                )
        }

        override fun newArray(size: Int): Array<CategoryItemResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeInt(partners.size)
        partners.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
