package chat.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.chat.dbo.GirlWithMessagesDbo
import app.databinding.ItemMatchBinding
import app.chat.dbo.GirlDbo
import app.notifications.ForegroundChecker

import com.nortalio.chat.R
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.nortalio.chat.domain.models.NewGirlModel
import androidx.core.content.ContextCompat

import mapper.MatchMapper

/**
 * blurred changes which description is shown and the colour of the online dot.
 */
class MatchListAdapter(
    val blurred: Boolean,
    val actions: (NewGirlModel, Int) -> Unit,
    val onSelect: (GirlDbo) -> Unit,
) : ListAdapter<GirlWithMessagesDbo, MatchListAdapter.ItemViewHolder>(diffCallback) {

    inner class ItemViewHolder(val binding: ItemMatchBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GirlWithMessagesDbo>() {
            override fun areItemsTheSame(
                oldItem: GirlWithMessagesDbo,
                newItem: GirlWithMessagesDbo
            ): Boolean {
                return oldItem.character.id == newItem.character.id
            }

            override fun areContentsTheSame(
                oldItem: GirlWithMessagesDbo,
                newItem: GirlWithMessagesDbo
            ): Boolean {
                return oldItem.character.id == newItem.character.id
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match, parent, false)
        // missingId tracks the current lookup, so the exception names the first required child
        // that is absent.
        var missingId = R.id.matchActionButton
        val actionButton = view.findViewById<View>(R.id.matchActionButton) as ImageButton?
        if (actionButton != null) {
            missingId = R.id.matchPhoto
            val photoImageView = view.findViewById<View>(R.id.matchPhoto) as ShapeableImageView?
            if (photoImageView != null) {
                missingId = R.id.counticon
                val counticon = view.findViewById<View>(R.id.counticon) as TextView?
                if (counticon != null) {
                    missingId = R.id.descriptionTextView
                    val descriptionTextView = view.findViewById<View>(R.id.descriptionTextView) as TextView?
                    if (descriptionTextView != null) {
                        missingId = R.id.tvNameAge
                        val nameTextView = view.findViewById<View>(R.id.tvNameAge) as TextView?
                        if (nameTextView != null) {
                            missingId = R.id.secondaryView
                            val secondaryView = view.findViewById<View>(R.id.secondaryView)
                            if (secondaryView != null) {
                                missingId = R.id.onlineCircle
                                val onlineCircle = view.findViewById<View>(R.id.onlineCircle)
                                if (onlineCircle != null) {
                                    val binding = ItemMatchBinding(
                                        view as ConstraintLayout,
                                        actionButton,
                                        photoImageView,
                                        counticon,
                                        descriptionTextView,
                                        nameTextView,
                                        secondaryView,
                                        onlineCircle
                                    )
                                    return ItemViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // Keeps RecyclerView from reusing this holder while it is bound.
        holder.setIsRecyclable(false)
        // Throws NullPointerException if there is no item at this position.
        item!!
        holder.binding.apply {
            holder.itemView.setOnClickListener { actions(MatchMapper().fromDbo(item.character), holder.bindingAdapterPosition) }
            val messageCountUnread = item.messages.count { !it.isRead }

            actionButton.setOnClickListener { onSelect(item.character) }
            nameTextView.text = item.character.name
            // The description follows the last message. An image flag comes first,
            // then moderated text (only when not blurred), then the video placeholder, then the
            // raw message.
            if (item.messages.last().isIncludeImage) {
                descriptionTextView.text =
                    holder.itemView.resources.getText(R.string.you_received_a_photo)
            } else if (!blurred && item.messages.last().isModeratedMessage) {
                descriptionTextView.text =
                    holder.itemView.resources.getText(R.string.steamy_message_v5)
            } else {
                if (item.messages.last().message == "video_message") {
                    descriptionTextView.text =
                        holder.itemView.resources.getText(R.string.home_video_text)
                } else descriptionTextView.text = item.messages.last().message
            }

            Glide.with(root.context).load(ForegroundChecker.resolveImageUrl(item.character.imageUrl))
                .into(photoImageView)

            counticon.apply {
                // INVISIBLE keeps the badge's space, so the row layout does not shift when the
                // count reaches zero.
                visibility = if (messageCountUnread <= 0) View.INVISIBLE else View.VISIBLE
                text = messageCountUnread.toString()
            }
            onlineCircle.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(root.context, if (!item.character.isOnline && !blurred) R.color.state_text else R.color.green)
                )
        }
    }
}
