/*
 * Turns a click into a ShowCharacterAction that carries the held character and its imageUrl, and
 * sends it through the chat fragment's sendAction. The clicked view is not used.
 */
package app.chat.callbacks

import android.view.View
import chataction.ShowCharacterAction
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

class CharacterClickListener(
    val chatFragment: ChatFragment,
    val character: NewGirlModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        chatFragment.sendAction(ShowCharacterAction(character, character.imageUrl))
    }
}
