package steps

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.LanveVikModel

/** The steps the generating screen scrolls through while the partner is made. */
object StepsDefaults {
    val items = listOf(
        LanveVikModel(R.drawable.ic_person, R.string.step_personality),
        LanveVikModel(R.drawable.ic_camera, R.string.step_appearance),
        LanveVikModel(R.drawable.ic_send, R.string.step_voice),
        LanveVikModel(R.drawable.ic_gift, R.string.step_photos),
    )
}
