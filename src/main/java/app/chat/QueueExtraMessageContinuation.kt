package app.chat

import com.nortalio.chat.domain.models.NewGirlModel

/**
 * Stores the given character with its extra message notification marked as queued.
 */
public suspend fun queueExtraMessage(viewModel: ChatViewModel, character: NewGirlModel) {
  // Only the notification status changes. Every other field is copied from the argument.
  viewModel.characterRepository.updateCharacter(
      character.copy(notificationStatus = NewGirlModel.NotificationStatus.QUEUE))
}
