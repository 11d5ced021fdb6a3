/*
 * Four fixed choices, each pairing a drawable with a string resource. The list is built once when
 * the object is first used and cannot be changed.
 */
package app.data

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.LanveVikModel

/** Choices of the "most attractive" onboarding screen. */
object MostAttractiveItems {
    val items = listOf(
        LanveVikModel(R.drawable.ic_like, R.string.most_attractive_smile),
        LanveVikModel(R.drawable.ic_camera, R.string.most_attractive_eyes),
        LanveVikModel(R.drawable.ic_gift, R.string.most_attractive_humor),
        LanveVikModel(R.drawable.ic_crown, R.string.most_attractive_confidence),
    )
}
