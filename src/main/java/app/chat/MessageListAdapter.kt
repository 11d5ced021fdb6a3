/*
 * Shows a chat conversation in a RecyclerView by giving each MessageModel one of six row types,
 * inflating a matching view binding for that type and filling it according to the subscription
 * state. Row clicks are routed through listener objects built from the nullable callback fields at
 * bind time. The owner should therefore set those callbacks before rows are bound. ListAdapter
 * compares submitted lists with MessageDiffCallback to decide which rows to rebind.
 */
package app.chat

import android.graphics.BlurMaskFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.nortalio.chat.R
import app.chat2.SharedState
import app.data.RemoteConfigDefaults
import app.databinding.BlurredMessageBinding
import app.databinding.CoordinatorTextBinding
import app.databinding.ImageMessageBinding
import app.databinding.PremiumPromptBinding
import app.databinding.TextMessageBinding
import app.databinding.VideoMessageBinding
import app.listeners.ActionClickListener
import app.listeners.OnClickDispatcher2
import app.notifications.NotificationIcons
import app.notifications.Prefs
import app.ui.actions.ActionListener
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import kotlin.random.Random

/**
 * isSubscribed is a constructor val and cannot change afterwards, so a different subscription
 * state only shows up in a new adapter; it decides blurring, masking and unlock buttons.
 */
class MessageListAdapter(
    val characterEntity: NewGirlModel,
    val isSubscribed: Boolean
) : ListAdapter<MessageModel, MessageViewHolder>(DIFF_CALLBACK) {

    /**
     * Assigned in onCreateViewHolder for the first video holder and never reset anywhere in this
     * class.
     */
    var cachedHolder: MessageViewHolder? = null
    /**
     * Each callback's current value is passed to a row's listener when that row is bound, so
     * replacing a callback later leaves already bound rows with the old one.
     */
    var onAvatarClick: (() -> Unit)? = null
    var onPremiumClick: (() -> Unit)? = null
    var onVideoClick: ((messageModel: MessageModel) -> Unit)? = null
    var onPhotoClick: (() -> Unit)? = null
    var onLikeClick: ((messageModel: MessageModel, like: Boolean) -> Unit)? = null
    var onImageClick: ((imageUrl: String) -> Unit)? = null
    var onBindMessage: ((View) -> Unit)? = null
    var onBindHeader: ((View) -> Unit)? = null

    /**
     * The checks run in order and the first match wins: a received message with both
     * isIncludeImage and isModeratedMessage set becomes MSG_IMAGE, not MSG_MODERATED.
     */
    override fun getItemViewType(position: Int): Int =
        with(getItem(position)) {
            when {
                this.sentByUser -> MSG_SENT
                this.isFinalMessage -> FINAL_MSG
                this.isIncludeImage -> MSG_IMAGE
                // For a subscriber, a moderated message is not given this type and falls through
                // to the video check or a plain received row.
                this.isModeratedMessage && !isSubscribed -> MSG_MODERATED
                // Video rows are marked only by this exact message text and have no flag of their
                // own.
                this.message == "video_message" -> MSG_VIDEO
                else -> MSG_RECEIVED
            }
        }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        val subscribed = isSubscribed
        val chr = characterEntity
        val list = currentList
        // The list size is read once per bind and used below to decide whether this row is the
        // last one.
        val size = list.size
        when (val binding = holder.binding) {
            is CoordinatorTextBinding -> binding.messageText.text = item.message

            is PremiumPromptBinding -> {
                // The avatar callback is attached to the prompt's action button, while the premium
                // button further down gets onPremiumClick.
                binding.actionButton.setOnClickListener(ActionClickListener(onAvatarClick, 1))
                // The premium button is hidden once the user already has premium access
                binding.premiumButton.visibility =
                    if (SharedState.hasSubscription || com.zipoapps.premiumhelper.PremiumHelper.getInstance().hasActivePurchase()) View.GONE
                    else View.VISIBLE
                binding.premiumButton.setOnClickListener(OnClickDispatcher2(onPremiumClick, 1))
                val format = binding.root.context.getString(R.string.final_message_limit)
                // The free daily message count from remote config is converted to Int before being
                // inserted into the limit string resource.
                binding.limitText.text = String.format(format, RemoteConfigDefaults.getGirlFreeMessagePerDay().toInt())
            }

            is ImageMessageBinding -> {
                binding.optionsButton.setOnClickListener(ImageOptionsClickListener(holder, item, chr))
                // Selfies and images seen by subscribers load unblurred; every other image gets
                // the blur transforms, an unlock button and click handlers that both receive
                // onLikeClick.
                if (!subscribed && !item.isSelfie) {
                    binding.unlockButton.visibility = View.VISIBLE
                    binding.unlockButton.setOnClickListener(UnlockImageClickListener(0, item, onLikeClick))
                    binding.messageImage.setOnClickListener(BlurredImageClickListener(0, item, onLikeClick))
                    val options = RequestOptions().transform(MultiTransformation(C6.l_2(), md.b_2(70, 0)))
                    // The placeholder is picked reproducibly, seeded by the message time
                    val placeholder = NotificationIcons.icons.shuffled(Random(item.time))[0]
                    Glide.with(binding.root.context).load(item.imageUrl).apply(options)
                        .g(placeholder)
                        .u(BlurredImageLoadListener())
                        .into(binding.messageImage)
                } else {
                    // Both branches set the unlock button's visibility because holders are
                    // recycled between image rows.
                    binding.unlockButton.visibility = View.GONE
                    binding.messageImage.setOnClickListener(ImageClickListener(item, onImageClick, onLikeClick, 0))
                    Glide.with(binding.root.context).load(item.imageUrl)
                        .u(ImageLoadListener())
                        .into(binding.messageImage)
                }
            }

            is BlurredMessageBinding -> {
                if (!subscribed) {
                    binding.unlockButton.setOnClickListener(ModeratedUnlockClickListener(onVideoClick, 0))
                    // The unlock button and the masked text both lead to onVideoClick.
                    binding.messageText.setOnClickListener(ActionListener(onVideoClick, 1))
                    // Letters are masked, everything else is shown as is
                    binding.messageText.text =
                        item.message.map { if (Character.isLetter(it)) '*' else it }.joinToString("")
                    // For example, "Hey, 21?" is shown as "***, 21?"; the unlock button appears
                    // only in this unsubscribed branch.
                    binding.unlockButton.visibility = View.VISIBLE
                } else {
                    // Subscribers see the original text, and the button is hidden so a recycled
                    // row does not keep it.
                    binding.messageText.text = item.message
                    binding.unlockButton.visibility = View.GONE
                }
            }

            is TextMessageBinding -> {
                binding.messageText.text = item.message
                // The rating buttons appear only on the last row of a list with more than two
                // items: with size 3, position 2 shows them; with size 2, no row does.
                binding.rateGroup.visibility =
                    if (holder.absoluteAdapterPosition == size - 1 && size > 2) View.VISIBLE else View.GONE
                // On every bind, the callbacks receive the like and dislike buttons of the row.
                onBindMessage?.invoke(binding.likeButton)
                onBindHeader?.invoke(binding.dislikeButton)
                // Because isLiked has three states, null clears the rating group so a recycled row
                // does not keep a previous row's choice.
                when (item.isLiked) {
                    true -> binding.likeButton.isChecked = true
                    false -> binding.dislikeButton.isChecked = true
                    null -> binding.rateGroup.clearCheck()
                }
                // The onboarding note is shown only for the character whose id matches the stored
                // onboarding partner id (0 when none is saved), and only when the message has
                // onboarding text.
                if (chr.id == Prefs.preferences.getInt("ID_ONBOARDING_PARTNER", 0) && item.onboardingMessage != "") {
                    binding.onboardingText.text = item.onboardingMessage
                    binding.onboardingText.visibility = View.VISIBLE
                    if (!subscribed) {
                        binding.lockIcon.visibility = View.VISIBLE
                        // For non-subscribers the note is blurred with radius 15 and shows a lock
                        // icon, and a tap on its layout goes to onPhotoClick.
                        binding.onboardingText.paint.maskFilter = BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL)
                        binding.onboardingLayout.setOnClickListener(OnboardingUnlockClickListener(0, holder, onPhotoClick))
                    } else {
                        binding.lockIcon.visibility = View.GONE
                    }
                } else {
                    // Rows that are not onboarding rows hide both views, since the holder may have
                    // shown them for an earlier item.
                    binding.onboardingText.visibility = View.GONE
                    binding.lockIcon.visibility = View.GONE
                }
            }

            is VideoMessageBinding -> {
                binding.optionsButton.setOnClickListener(VideoOptionsClickListener(0, holder, chr))
                val video = binding.videoView
                // Playback starts only if the view has not started yet, so rebinding a visible
                // video row does not restart it.
                if (!video.isStarted) {
                    video.start()
                }
            }
        }
    }

    /**
     * Each type from getItemViewType maps to exactly one layout; any other value throws, which
     * only happens if the two methods stop agreeing on the constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        when (viewType) {
            MSG_RECEIVED -> {
                MessageViewHolder(
                    TextMessageBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.text_message, parent, false)
                    )
                )
            }

            MSG_SENT -> {
                MessageViewHolder(
                    CoordinatorTextBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.coordinator_text, parent, false)
                    )
                )
            }

            // Each video row gets its own holder; the first one created is also kept in
            // cachedHolder.
            MSG_VIDEO -> {
                val binding =
                    VideoMessageBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.video_message, parent, false)
                    )
                val holder = MessageViewHolder(
                    binding = binding,
                )
                if (cachedHolder == null) {
                    cachedHolder = holder
                }
                holder
            }

            MSG_IMAGE -> {
                MessageViewHolder(
                    ImageMessageBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.image_message, parent, false)
                    )
                )
            }

            MSG_MODERATED -> {
                MessageViewHolder(
                    BlurredMessageBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.blurred_message, parent, false)
                    )
                )
            }

            FINAL_MSG -> {
                MessageViewHolder(
                    PremiumPromptBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.premium_prompt, parent, false)
                    )
                )
            }

            else -> throw Exception("Incorrect viewType")
        }

    companion object {
        /**
         * These view-type values only need to be distinct from each other, because they are used
         * as keys both in getItemViewType and in onCreateViewHolder.
         */
        const val MSG_SENT = 909291
        const val MSG_RECEIVED = 122344
        const val MSG_IMAGE = 456554
        const val MSG_VIDEO = 409943
        const val MSG_MODERATED = 453467
        const val FINAL_MSG = 453442
        /**
         * A single callback instance is shared by every adapter created from this class.
         */
        val DIFF_CALLBACK = MessageDiffCallback()
    }

    class MessageDiffCallback : DiffUtil.ItemCallback<MessageModel>() {
        /**
         * Identity is plain equality of the whole model, so any item that is not equal to an old
         * one counts as a new row.
         */
        override fun areItemsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean {
            // Contents are compared on only three fields; a change in another field, such as
            // isLiked, is not treated as a content change by this check.
            return oldItem.message == newItem.message && oldItem.sentByUser == newItem.sentByUser && oldItem.isIncludeImage == newItem.isIncludeImage
        }
    }
}
