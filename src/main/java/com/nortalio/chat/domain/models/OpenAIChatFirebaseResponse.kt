/*
 * Holds a list of choices and a model name, and parcels them by hand: a count, then each choice's
 * own parcel data, then the model string.
 */
package com.nortalio.chat.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class OpenAIChatFirebaseResponse(
    var choices: ArrayList<MessageWrapper>,
    val model: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(choices.size)
        for (choice in choices) {
            choice.writeToParcel(parcel, flags)
        }
        parcel.writeString(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenAIChatFirebaseResponse> {
        override fun createFromParcel(parcel: Parcel): OpenAIChatFirebaseResponse {
            val choicesCount = parcel.readInt()
            val choices = ArrayList<MessageWrapper>(choicesCount)
            for (i in 0 until choicesCount) {
                // Choices are written without a null marker or class name, so each one is read
                // with MessageWrapper's creator directly. The reads must stay in the same order as
                // in writeToParcel.
                choices.add(parcelableCreator<MessageWrapper>().createFromParcel(parcel))
            }
            return OpenAIChatFirebaseResponse(choices, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpenAIChatFirebaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
