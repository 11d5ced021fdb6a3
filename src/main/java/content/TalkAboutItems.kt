package content

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.LanveVikModel

/** Topics of the "like to talk about" and "choose your goal" onboarding screens. */
object TalkAboutItems {
    val items = listOf(
        LanveVikModel(R.drawable.ic_like, R.string.talk_about_flirting),
        LanveVikModel(R.drawable.ic_gift, R.string.talk_about_romance),
        LanveVikModel(R.drawable.ic_person, R.string.talk_about_daily_life),
        LanveVikModel(R.drawable.ic_lock, R.string.talk_about_secrets),
        LanveVikModel(R.drawable.ic_crown, R.string.talk_about_dreams),
    )
}
