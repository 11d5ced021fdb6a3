package app.chat

import com.nortalio.chat.domain.models.MessageModel

/**
 * Set with the current messages just before an image load starts.
 */
data class DownloadingState(val list: List<MessageModel>) : ChatLoadState {
    override fun toString(): String = "Downloading(list=$list)"
}
