/*
 * Sets the character's daily free-message count from remote config, then launches
 * setFreeMessagesContinuation in viewModelScope, which may reset that count for premium users, and
 * starts the chat with girl.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import com.nortalio.chat.domain.models.NewGirlModel
import app.data.RemoteConfigDefaults
import kotlinx.coroutines.launch

suspend fun setFirstMessageContinuation(viewModel: ChatViewModel, girl: NewGirlModel, callback: () -> Unit) {
    viewModel.freeMessageUseCase.repository.setCountOfDailyFreeMessages(
        viewModel.getCharacter().id.toLong(),
        RemoteConfigDefaults.getGirlFreeMessagePerDay().toInt()
    )
    val cid = viewModel.getCharacter().id.toLong()
    val freeMessages = RemoteConfigDefaults.getGirlFreeMessagePerDay().toInt()
    // The launched job is not awaited, so startChat can run before it.
    viewModel.viewModelScope.launch {
        setFreeMessagesContinuation(viewModel, cid, freeMessages)
    }
    viewModel.startChat(girl) { callback() }
}
