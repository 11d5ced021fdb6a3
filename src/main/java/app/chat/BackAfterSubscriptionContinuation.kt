package app.chat

import androidx.lifecycle.viewModelScope
import app.tracking.SessionTracker
import com.nortalio.chat.domain.models.NewGirlModel
import kotlinx.coroutines.launch

/**
 * After a subscription, syncs the current chat in the background and reloads the history
 * of the given character, provided a chat is pending and premium is unlocked.
 */
public suspend fun backAfterSubscription(viewModel: ChatViewModel, character: NewGirlModel,
    onHistoryLoaded: HistoryCallback) {
  if (viewModel.pendingChat != null && viewModel.isPremiumUnlocked()) {
    // The id comes from the view model's character, not from the character parameter.
    val characterId = viewModel.character.id
    val value = SessionTracker.currentValue().toInt()
    // The sync is not awaited, so it may run alongside the history load.
    viewModel.viewModelScope.launch {
      viewModel.syncChat(characterId, value)
    }
    viewModel.loadHistory(character, onHistoryLoaded)
  }
}
