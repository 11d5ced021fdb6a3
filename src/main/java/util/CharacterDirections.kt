package util

import androidx.navigation.NavDirections
import app.swipe.SwipingToMatchAction
import com.nortalio.chat.domain.models.NewGirlModel

/** The swipe screen's way to a character waiting to be shown (MainActivity.newGirl): its match screen. */
fun wrapCharacter(character: NewGirlModel): NavDirections = SwipingToMatchAction(character)
