/*
 * Takes the first swiped character, calls onSwipe with true, then the repository's notifyLiked; an
 * empty swipedCharacters list returns before either call.
 */
package app.swipe

import android.os.Bundle
import app.data.getTargetGender
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingVM

suspend fun SwipingVM.notifyLiked() {
    val likedCharacter = swipedCharacters.firstOrNull() ?: return
    onSwipe(likedCharacter, true)
    val eventName = "${getTargetGender()}_${likedCharacter.id}_liked"
    val bundle = Bundle().apply {
        putInt("item", 1)
    }

    charactersRepository.notifyLiked(likedCharacter)
}
