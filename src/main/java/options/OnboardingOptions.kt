/*
 * Holds two fixed, ordered lists of four onboarding choices each. Every choice pairs a drawable
 * resource with a string resource in a LanveVikModel.
 */
package options

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.LanveVikModel

/** Choices of the "what you fantasize" onboarding screen. */
object FantasyOptions {
    val items = listOf(
        LanveVikModel(R.drawable.ic_like, R.string.fantasy_date_night),
        LanveVikModel(R.drawable.ic_gift, R.string.fantasy_vacation),
        LanveVikModel(R.drawable.ic_lock, R.string.fantasy_secret_affair),
        LanveVikModel(R.drawable.ic_send, R.string.fantasy_first_kiss),
    )
}

/** Choices of the role-play onboarding screen. */
object RolePlayOptions {
    /**
     * ic_like appears in both lists, so an icon alone does not identify a choice; the string
     * resource does.
     */
    val items = listOf(
        LanveVikModel(R.drawable.ic_info, R.string.role_play_teacher),
        LanveVikModel(R.drawable.ic_crown, R.string.role_play_boss),
        LanveVikModel(R.drawable.ic_person, R.string.role_play_strangers),
        LanveVikModel(R.drawable.ic_like, R.string.role_play_neighbors),
    )
}
