package app.chat

import android.content.Context
import app.chat.callbacks.DownloadingMessagesState
import app.notifications.toFullImageUrl
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import kotlinx.coroutines.delay

/**
 * Adds three messages in order: the camera text with a blurred image, a downloadable photo, then a
 * "video_message" entry. Finally the character is marked IN_CHAT.
 */
suspend fun ChatViewModel.setOnboardingChat(context: Context, girl: NewGirlModel) {
    val sendGiftTxt = context.resources.getString(R.string.your_camera_has_activated_move_in_front_it)
    val str = this.character.imageUrl.toFullImageUrl()
    this.chatUseCase.addMessage(MessageModel(System.currentTimeMillis(), sendGiftTxt, false, str), girl.id)
    delay(100)
    this.messagesState.value = DownloadingMessagesState(this.messageList)
    val mediaId = this.chatUseCase.uploadImage(this.character.imageUrl.toFullImageUrl())
    delay(1500)
    val img = this.character.imageUrl.toFullImageUrl()
    // Random value of 1 or 2, both inclusive.
    val downloadImgUrl = (1..2).random()
    val imgII = this.defaultBlurImageToSend
    val messageM = MessageModel(System.currentTimeMillis(), "", false, img, false, true, mediaId, downloadImgUrl, imgII, false)
    // The loaded media id is recorded as false. If chatPhotosMap is null, it stays null.
    val map = this.character.chatPhotosMap?.also { it[mediaId] = false }
    this.chatUseCase.addMessage(messageM, this.character.id)
    delay(100)
    val categoryModel = MessageModel(System.currentTimeMillis(), "video_message", false, this.character.imageUrl)
    this.chatUseCase.addMessage(categoryModel, girl.id)
    updateCharacter(this.character.copy(chatPhotosMap = map, notificationStatus = NewGirlModel.NotificationStatus.IN_CHAT))
}
