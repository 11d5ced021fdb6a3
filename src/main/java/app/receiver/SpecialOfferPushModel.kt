/*
 * Holds a day string and the number of special-offer popups shown on that day, and is stored as
 * Gson JSON and passed as a Parcelable.
 */
package app.receiver

import android.os.Parcel
import android.os.Parcelable

data class SpecialOfferPushModel (val date: String, val times: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the string and then the int, the same order in which createFromParcel reads them
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeInt(times)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SpecialOfferPushModel> = SpecialOfferPushModelCreator()
    }
    class SpecialOfferPushModelCreator : Parcelable.Creator<SpecialOfferPushModel> {
        override fun createFromParcel(parcel: Parcel): SpecialOfferPushModel? =
            SpecialOfferPushModel(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<SpecialOfferPushModel?> = arrayOfNulls(size)
    }
}
