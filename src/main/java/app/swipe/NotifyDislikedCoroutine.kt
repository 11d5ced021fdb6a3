/*
 * Records a dislike for the first character in swipedCharacters: onSwipe runs with false, then the
 * repository's notifyDisliked is called; an empty list returns before either call.
 */
package app.swipe

import android.os.Bundle
import app.data.getTargetGender
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingVM

suspend fun SwipingVM.notifyDisliked() {
    val dislikedCharacter = swipedCharacters.firstOrNull() ?: return
    onSwipe(dislikedCharacter, false)
    val eventName = "${getTargetGender()}_${dislikedCharacter.id}_disliked"
    val bundle = Bundle().apply {
        putInt("item", 1)
    }

    charactersRepository.notifyDisliked(dislikedCharacter)
}
