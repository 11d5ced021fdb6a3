package app.chat

import com.nortalio.chat.domain.models.NewGirlModel

/**
 * Stores the given character with the view model's current notification status.
 */
public suspend fun sendExtraMessage(viewModel: ChatViewModel, character: NewGirlModel) {
  // Uses the view model's status, whereas queueExtraMessage always writes QUEUE.
  viewModel.characterRepository.updateCharacter(
      character.copy(notificationStatus = viewModel.notificationStatus))
}
