package onboarding

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.LanveVikModel

/** Choices of the "your attention" onboarding screen. */
object AttentionItems {
    val items = listOf(
        LanveVikModel(R.drawable.ic_like, R.string.attention_compliments),
        LanveVikModel(R.drawable.ic_send, R.string.attention_good_morning),
        LanveVikModel(R.drawable.ic_camera, R.string.attention_photos),
        LanveVikModel(R.drawable.ic_info, R.string.attention_long_talks),
    )
}

/** Choices of the "physically attractive" onboarding screen. */
object PhysicallyAttractiveOptions {
    val items = listOf(
        LanveVikModel(R.drawable.ic_person, R.string.physically_fit),
        LanveVikModel(R.drawable.ic_like, R.string.physically_curvy),
        LanveVikModel(R.drawable.ic_ruby, R.string.physically_slim),
        LanveVikModel(R.drawable.ic_crown, R.string.physically_tall),
    )
}

/** Chips of the interests onboarding screen: string resource ids. */
object InterestItems {
    val items = listOf(
        R.string.interest_music, R.string.interest_movies, R.string.interest_travel,
        R.string.interest_sports, R.string.interest_games, R.string.interest_books,
    )
}
