/*
 * Carries a version string and a list of category items, read from JSON by a generated Moshi
 * adapter and passed between Android components as a Parcelable; the parcel holds the item count,
 * then each item, then the version.
 */
package com.nortalio.chat.data.network.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AdapterRemoteJson(
    var list: List<CategoryItemResponse> = emptyList(),
    var version: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdapterRemoteJson> {
        override fun createFromParcel(parcel: Parcel): AdapterRemoteJson {
            val readInt = parcel.readInt()
            // A count of 0 gives the empty range 1..0, so no items are read; each item reads its
            // own fields from the parcel in turn, so this must run before the version is read.
            val mutableList = (1..readInt).map { CategoryItemResponse.CREATOR.createFromParcel(parcel) }.toMutableList()

            return AdapterRemoteJson(
                list = mutableList,
                version = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdapterRemoteJson?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(version)
    }

}
