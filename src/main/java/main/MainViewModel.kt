package main

import androidx.lifecycle.ViewModel
import com.nortalio.chat.domain.models.MessageModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The activity's share of the chat screen: the paywall requests it makes (each named by where it
 * was asked from) and the photo message to show full screen. MainActivity collects them.
 */
class MainViewModel : ViewModel() {
    private val _premiumRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val premiumRequests = _premiumRequests.asSharedFlow()

    private val _zoomedMessage = MutableStateFlow<MessageModel?>(null)
    val zoomedMessage = _zoomedMessage.asStateFlow()

    fun launchPremiumSettings() {
        _premiumRequests.tryEmit("chat")
    }

    fun launchPremiumSelfie() {
        _premiumRequests.tryEmit("selfie")
    }

    fun launchPremiumUnblurImage() {
        _premiumRequests.tryEmit("unblur_image")
    }

    fun launchMessagePurchase(source: String) {
        _premiumRequests.tryEmit(source)
    }

    fun showZoomedMessage(message: MessageModel) {
        _zoomedMessage.value = message
    }
}
