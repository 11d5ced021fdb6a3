/*
 * Builds the gallery screen's arguments from a navigation Bundle. The required character and
 * baseImageUrl are read in turn, and a missing or null value stops construction with
 * IllegalArgumentException. A character type that cannot be stored in a Bundle throws
 * UnsupportedOperationException instead.
 */
package com.nortalio.chat.presentation.ui.fragments.newgallery

import android.os.Bundle
import android.os.Parcelable
import com.nortalio.chat.domain.models.NewGirlModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class NewGalleryFragmentArgs(
    val character: NewGirlModel,
    val baseImageUrl: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewGalleryFragmentArgs {
            // The bundle's class loader is set to the app's loader so that the stored NewGirlModel
            // can be unmarshalled from the parcel.
            bundle.classLoader = NewGalleryFragmentArgs::class.java.classLoader
            val __character: NewGirlModel?
            if (bundle.containsKey("character")) {
                // Bundle values can only come back as a Parcelable or Serializable object, so any
                // other model type is rejected.
                if (Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)
                ) {
                    __character = bundle.get("character") as NewGirlModel?
                } else {
                    throw UnsupportedOperationException(
                        NewGirlModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__character == null) {
                    throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
            }
            val __baseImageUrl: String?
            if (bundle.containsKey("baseImageUrl")) {
                // getString returns null both for an explicit null value and for a value that is
                // not a String, and both cases throw below.
                __baseImageUrl = bundle.getString("baseImageUrl")
                if (__baseImageUrl == null) {
                    throw IllegalArgumentException("Argument \"baseImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseImageUrl\" is missing and does not have an android:defaultValue")
            }
            return NewGalleryFragmentArgs(__character, __baseImageUrl)
        }
    }
}
