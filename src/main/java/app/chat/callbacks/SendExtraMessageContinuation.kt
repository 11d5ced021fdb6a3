/*
 * Stores the character again with the view model's current notification status, by copying the
 * model and handing the copy to the characters use case's update.
 */
package app.chat.callbacks

import com.nortalio.chat.domain.models.NewGirlModel

class SendExtraMessageContinuation(
    private val viewModel: ChatViewModel,
    private val model: NewGirlModel,
) {

    suspend fun sendExtraMessage() {
        val updatedModel = model.copy(notificationStatus = viewModel.notificationStatus)
        viewModel.getCharactersUseCase.update(updatedModel)
    }
}
