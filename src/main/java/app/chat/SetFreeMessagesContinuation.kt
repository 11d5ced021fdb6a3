/*
 * Sets the character's daily free-message count when premium is locked, or resets it when premium
 * is unlocked.
 */
package app.chat

suspend fun setFreeMessagesContinuation(viewModel: ChatViewModel, cid: Long, freeMessages: Int) {
    val freeMessageUseCase = viewModel.freeMessageUseCase
    if (!viewModel.isPremiumUnlocked()) {
        freeMessageUseCase.repository.setCountOfDailyFreeMessages(cid, freeMessages)
    } else {
        freeMessageUseCase.repository.resetDailyFreeMessages(cid)
    }
}
