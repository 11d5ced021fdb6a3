/*
 * Chat load state that carries a list of message models.
 */
package app.chat

import com.nortalio.chat.domain.models.MessageModel

public data class BlurredMessage(
  public val list: List<MessageModel>,
) : ChatLoadState {
}
