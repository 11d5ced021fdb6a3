/*
 * Shows a chat's messages in a RecyclerView list with six row layouts, gating locked content on
 * the premium flag. getItemViewType picks a layout for each message, onCreateViewHolder inflates
 * it and wraps its child views in a binding inside a ClickViewHolder, and onBindViewHolder fills
 * that binding by its class. User actions go out through nullable lambda properties the owner
 * assigns; an unassigned one makes the click do nothing. Video rows are kept in boundHolders so
 * that onViewRecycled releases each video when its row is recycled.
 */
package app.chat.callbacks

import android.graphics.BlurMaskFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.nortalio.chat.R
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.view.round_video_with_progress.RoundVideoWithProgressView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.zipoapps.premiumhelper.PremiumHelper

import app.chat.ContextClickListener
import app.chat.ShareMessageClickListener
import app.chat2.SharedState
import app.data.RemoteConfigDefaults
import databinding.FinalMessageBinding
import databinding.ImageMessageBinding
import databinding.MessageBinding
import databinding.ModeratedMessageBinding
import databinding.UserMessageBinding
import databinding.VideoMessageBinding
import androidx.viewbinding.ViewBindings
import app.notifications.NotificationIcons
import app.notifications.Prefs
import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.random.Random

/**
 * characterEntity feeds the onboarding check and the share and context listeners; isPremium is
 * fixed for the adapter's lifetime, so a change in premium state needs a new adapter.
 */
class MessageAdapter(
    private val characterEntity: NewGirlModel,
    private val isPremium: Boolean,
) : ListAdapter<MessageModel, ClickViewHolder>(DIFF_CALLBACK) {

    /**
     * Click lambdas are read when the click happens, so assigning them after rows are bound still
     * takes effect.
     */
    var onRetryClick: (() -> Unit)? = null
    var onFeedbackClick: (() -> Unit)? = null
    var onTextClick: (() -> Unit)? = null
    var onUnblurClick: ((position: Int) -> Unit)? = null
    var onSelfieClick: ((message: MessageModel) -> Unit)? = null
    var onPhotoClick: ((message: MessageModel) -> Unit)? = null
    /**
     * Unlike the click lambdas, these two are called during binding, so they must be set before
     * rows bind; a checked-change listener attached here can also react when the bind step sets
     * isChecked from message.isLiked.
     */
    var onLikeBound: ((rb: MaterialRadioButton) -> Unit)? = null
    var onDislikeBound: ((rb: MaterialRadioButton) -> Unit)? = null

    /**
     * Video holders only: added at creation and again on each bind, so a holder is tracked again
     * after a recycle removed it; being a set, repeated adds keep one entry.
     */
    val boundHolders = mutableSetOf<ClickViewHolder>()

    /**
     * Order matters: a message sent by the user is always a user row even if it also has an image,
     * and a moderated message becomes a moderator row only for non-premium users; otherwise it
     * falls through to the video check or the plain row.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        val viewType = when {
            message.sentByUser -> MESSAGE_TYPE_USER
            message.isFinalMessage -> MESSAGE_TYPE_FINAL
            message.isIncludeImage -> MESSAGE_TYPE_WITH_IMAGE
            message.isModeratedMessage && !isPremium -> MESSAGE_TYPE_MODERATOR
            // A video row is chosen only when the whole message text equals VIDEO_MESSAGE_TAG
            // exactly.
            message.message == VIDEO_MESSAGE_TAG -> MESSAGE_TYPE_VIDEO
            else -> MESSAGE_TYPE_MESSAGE
        }
        return viewType
    }

    /**
     * Dispatches on the binding's class rather than the view type; messagesSize is read from
     * currentList so the last-row check below uses the list as it is at bind time.
     */
    override fun onBindViewHolder(holder: ClickViewHolder, position: Int) {
        val message = getItem(position)
        val isPremium = isPremium
        val character = characterEntity
        val messagesSize = currentList.size
        when (val binding = holder.binding) {
            is UserMessageBinding -> {
                binding.messageText.text = message.message
            }

            is FinalMessageBinding -> {
                binding.retryButton.setOnClickListener { onRetryClick?.invoke() }
                // Shown only while SharedState.isReady is false and PremiumHelper reports no
                // active purchase; both are read at bind time, so the button changes only when the
                // row is bound again.
                binding.premiumButton.visibility =
                    if (!SharedState.isReady && !PremiumHelper.getInstance().hasActivePurchase()) View.VISIBLE else View.GONE
                binding.premiumButton.setOnClickListener { onFeedbackClick?.invoke() }
                // The free-generation count comes from RemoteConfigDefaults and is formatted into
                // the retry_free_generation string resource.
                binding.counterText.text = String.format(
                    binding.rootView.context.getString(R.string.retry_free_generation),
                    RemoteConfigDefaults.getGirlFreeMessagePerDay().toInt(),
                )
            }

            is ImageMessageBinding -> {
                binding.actionButton.setOnClickListener(ShareMessageClickListener(holder, message, character))
                // Locked path for non-premium users on a message that is not a selfie; selfies and
                // premium users take the unblurred path below.
                if (!isPremium && !message.isSelfie) {
                    binding.unlockButton.visibility = View.VISIBLE
                    binding.unlockButton.setOnClickListener { onSelfieClick?.invoke(message) }
                    binding.imageView.setOnClickListener { onSelfieClick?.invoke(message) }
                    // Crop runs before blur, so the blur is applied to the already cropped bitmap.
                    val transformation = MultiTransformation(CenterCrop(), BlurTransformation(70, 0))
                    val options = RequestOptions().transform(transformation)
                    val request = Glide.with(binding.rootView.context).load(message.imageUrl).apply(options)
                    // Seeded by the message time, so the same message always gets the same drawable.
                    val drawableId = NotificationIcons.notificationIcons.shuffled(Random(message.time))[0]
                    // The placeholder stays visible while Glide loads and blurs the image.
                    request.placeholder(drawableId).listener(NoOpDrawableRequestListener()).into(binding.imageView)
                } else {
                    // Hidden explicitly because a holder reused from a locked image would
                    // otherwise still show its unlock button.
                    binding.unlockButton.visibility = View.GONE
                    binding.imageView.setOnClickListener { onPhotoClick?.invoke(message) }
                    // No placeholder here; the image view shows whatever Glide delivers.
                    Glide.with(binding.rootView.context).load(message.imageUrl).listener(EmptyDrawableRequestListener())
                        .into(binding.imageView)
                }
            }

            is ModeratedMessageBinding -> {
                if (!isPremium) {
                    // Both the button and the masked text open the same unlock callback.
                    binding.unlockButton.setOnClickListener { onTextClick?.invoke() }
                    binding.messageText.setOnClickListener { onTextClick?.invoke() }
                    // Every letter becomes '*' and every other character is kept, so length and
                    // punctuation survive: "Hi, you!" shows as "**, ***!".
                    binding.messageText.text = message.message.map { char ->
                        if (char.isLetter()) {
                            '*'
                        } else {
                            char
                        }
                    }.joinToString("")
                    binding.unlockButton.visibility = View.VISIBLE
                } else {
                    binding.messageText.text = message.message
                    binding.unlockButton.visibility = View.GONE
                }
            }

            is MessageBinding -> {
                binding.messageText.text = message.message
                // Feedback shows only on the last row and only when there are more than two
                // messages: with 3 messages the row at position 2 shows it, with 2 messages no row
                // does.
                binding.feedbackGroup.visibility =
                    if (holder.absoluteAdapterPosition == (messagesSize - 1) && messagesSize > 2) View.VISIBLE else View.GONE
                onLikeBound?.invoke(binding.likeButton)
                onDislikeBound?.invoke(binding.dislikeButton)
                // isLiked is three-way: true checks like, false checks dislike, and null clears
                // the group so a reused row shows no earlier choice.
                when (message.isLiked) {
                    true -> binding.likeButton.isChecked = true
                    false -> binding.dislikeButton.isChecked = true
                    null -> binding.feedbackGroup.clearCheck()
                }
                // The onboarding text appears only for the character whose id matches the stored
                // ID_ONBOARDING_PARTNER preference (read as 0 when unset) and only when the
                // message carries non-empty onboarding text.
                if (character.id == Prefs.preferences.getInt("ID_ONBOARDING_PARTNER", 0) &&
                    message.onboardingMessage != ""
                ) {
                    binding.onboardingText.text = message.onboardingMessage
                    binding.onboardingText.visibility = View.VISIBLE
                    if (!isPremium) {
                        binding.lockIcon.visibility = View.VISIBLE
                        // The mask filter blurs the drawn glyphs of the onboarding text while
                        // leaving its layout and size unchanged.
                        val filter = BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL)
                        binding.onboardingText.paint.maskFilter = filter
                        binding.unlockContainer.setOnClickListener {
                            // The position is read when the click happens rather than at bind
                            // time, so it stays correct after rows above are inserted or removed.
                            onUnblurClick?.invoke(holder.absoluteAdapterPosition)
                        }
                    } else {
                        // Premium users see the onboarding text unblurred and without the lock
                        // icon.
                        binding.lockIcon.visibility = View.GONE
                    }
                } else {
                    // Both views are reset here because a reused holder may have shown onboarding
                    // text for an earlier message.
                    binding.onboardingText.visibility = View.GONE
                    binding.lockIcon.visibility = View.GONE
                }
            }

            is VideoMessageBinding -> {
                binding.actionButton.setOnClickListener(ContextClickListener(0, holder, character))
                // Re-added on every bind because onViewRecycled removes it; without this a rebound
                // video row would not be released on its next recycle.
                boundHolders.add(holder)
                val videoView = binding.videoView
                // Starting only when not already started keeps a rebind from restarting a video
                // that is playing.
                if (!videoView.isStarted) {
                    videoView.start()
                }
            }
        }
    }

    // Every child view is looked up by id; a missing one is reported with its resource name.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickViewHolder {
        // viewType is one of the companion constants returned by getItemViewType; each branch
        // inflates its layout without attaching it to the parent, as RecyclerView requires.
        return when (viewType) {
            MESSAGE_TYPE_FINAL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.continue_buttons_layout, parent, false)
                // The nullable cast throws ClassCastException, not the NullPointerException below,
                // if a view with this id exists but is of another type.
                val retryButton = ViewBindings.findChildViewById<View>(view, R.id.retryButton) as AppCompatButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.retryButton)
                    )
                val premiumButton = ViewBindings.findChildViewById<View>(view, R.id.premiumButton) as AppCompatButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.premiumButton)
                    )
                val counterText = ViewBindings.findChildViewById<View>(view, R.id.counterText) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.counterText)
                    )
                // The layout's root must be a CardView or this cast throws; each branch below
                // casts its root the same way to the type its binding expects.
                val binding = FinalMessageBinding(view as CardView, retryButton, premiumButton, counterText)
                ClickViewHolder(binding)
            }

            MESSAGE_TYPE_USER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.user_message_layout, parent, false)
                // The user layout names its text view userMessageText; it fills the binding's
                // messageText.
                val messageText = ViewBindings.findChildViewById<View>(view, R.id.userMessageText) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.userMessageText)
                    )
                val binding = UserMessageBinding(view as CoordinatorLayout, messageText)
                ClickViewHolder(binding)
            }

            MESSAGE_TYPE_MESSAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.message_layout, parent, false)
                val unlockContainer = ViewBindings.findChildViewById<View>(view, R.id.unlockContainer) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.unlockContainer)
                    )
                val dislikeButton = ViewBindings.findChildViewById<View>(view, R.id.dislikeButton) as MaterialRadioButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.dislikeButton)
                    )
                val lockIcon = ViewBindings.findChildViewById<View>(view, R.id.lockIcon) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.lockIcon)
                    )
                val messageText = ViewBindings.findChildViewById<View>(view, R.id.messageText) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.messageText)
                    )
                val onboardingText = ViewBindings.findChildViewById<View>(view, R.id.onboardingText) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.onboardingText)
                    )
                val feedbackGroup = ViewBindings.findChildViewById<View>(view, R.id.feedbackGroup) as RadioGroup?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.feedbackGroup)
                    )
                val likeButton = ViewBindings.findChildViewById<View>(view, R.id.likeButton) as MaterialRadioButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.likeButton)
                    )
                // Arguments are positional and must follow MessageBinding's constructor order,
                // which differs from the lookup order of the child views above.
                val binding = MessageBinding(
                    view as ConstraintLayout,
                    unlockContainer,
                    dislikeButton,
                    lockIcon,
                    messageText,
                    onboardingText,
                    feedbackGroup,
                    likeButton,
                )
                ClickViewHolder(binding)
            }

            MESSAGE_TYPE_VIDEO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.video_message_layout, parent, false)
                val actionButton = ViewBindings.findChildViewById<View>(view, R.id.videoActionButton) as ImageButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.videoActionButton)
                    )
                val videoView = ViewBindings.findChildViewById<View>(view, R.id.videoView) as RoundVideoWithProgressView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.videoView)
                    )
                val binding = VideoMessageBinding(view as FrameLayout, actionButton, videoView)
                val holder = ClickViewHolder(binding)
                // Tracked from creation, so a video holder that is recycled before it is ever
                // bound still gets its video released.
                boundHolders.add(holder)
                holder
            }

            MESSAGE_TYPE_MODERATOR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.moderator_message_layout, parent, false)
                val messageText = ViewBindings.findChildViewById<View>(view, R.id.moderatedText) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.moderatedText)
                    )
                val unlockButton = ViewBindings.findChildViewById<View>(view, R.id.unlockButton) as AppCompatButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.unlockButton)
                    )
                // This binding takes its root view last, unlike the other bindings.
                val binding = ModeratedMessageBinding(messageText, unlockButton, view as ConstraintLayout)
                ClickViewHolder(binding)
            }

            MESSAGE_TYPE_WITH_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.image_message_layout, parent, false)
                val actionButton = ViewBindings.findChildViewById<View>(view, R.id.imageActionButton) as ImageButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageActionButton)
                    )
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.messageImageView) as ShapeableImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.messageImageView)
                    )
                val unlockButton = ViewBindings.findChildViewById<View>(view, R.id.unlockButton) as AppCompatButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.unlockButton)
                    )
                val binding = ImageMessageBinding(view as ConstraintLayout, actionButton, imageView, unlockButton)
                ClickViewHolder(binding)
            }

            else -> {
                // Any view type not listed above fails row creation at once.
                throw Exception("Incorrect viewType")
            }
        }
    }

    override fun onViewRecycled(holder: ClickViewHolder) {
        super.onViewRecycled(holder)
        // remove returns true only for a tracked holder, so releaseVideo runs just for video rows,
        // and only once until the next bind adds the holder again.
        if (boundHolders.remove(holder)) {
            holder.releaseVideo()
        }
    }

    /**
     * areContentsTheSame is consulted only for pairs that areItemsTheSame accepts, and it compares
     * just the text, sender and image flag, so a change to another field alone does not cause a
     * rebind.
     */
    class DiffCallback : DiffUtil.ItemCallback<MessageModel>() {
        override fun areContentsTheSame(
            oldItem: MessageModel, newItem: MessageModel
        ): Boolean {
            return oldItem.message == newItem.message
                    && oldItem.sentByUser == newItem.sentByUser
                    && oldItem.isIncludeImage == newItem.isIncludeImage
        }

        override fun areItemsTheSame(
            oldItem: MessageModel, newItem: MessageModel
        ): Boolean {
            // Whole-object equality identifies an item, so an item that fails it is treated as
            // removed and re-added rather than changed.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * The values only need to be distinct from one another, since getItemViewType returns them
         * and onCreateViewHolder switches on them.
         */
        private const val MESSAGE_TYPE_USER = 909291
        private const val MESSAGE_TYPE_FINAL = 453442
        private const val MESSAGE_TYPE_WITH_IMAGE = 456554
        private const val MESSAGE_TYPE_MODERATOR = 453467
        private const val MESSAGE_TYPE_VIDEO = 409943
        private const val MESSAGE_TYPE_MESSAGE = 122344
        private const val VIDEO_MESSAGE_TAG = "video_message"

        /**
         * One shared callback instance serves every adapter created from this class.
         */
        private val DIFF_CALLBACK = DiffCallback()
    }
}
