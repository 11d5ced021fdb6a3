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
import app.presentation.MatchActions

import com.nortalio.chat.R
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

import images.ImageUrls

import lists.ListUtils

import resources.ColorLookup

import views.ViewLookup

/**
 * blurred changes which description is shown and the colour of the online dot.
 */
class MatchListAdapter(
    val blurred: Boolean,
    val actions: MatchActions,
    val onSelect: MatchesCallback,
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
        var missingId = 2131362339
        val actionButton = ViewLookup.findChildById(2131362339, view) as ImageButton?
        if (actionButton != null) {
            missingId = 2131362446
            val photoImageView = ViewLookup.findChildById(2131362446, view) as ShapeableImageView?
            if (photoImageView != null) {
                missingId = 2131362605
                val counticon = ViewLookup.findChildById(2131362605, view) as TextView?
                if (counticon != null) {
                    missingId = 2131363080
                    val descriptionTextView = ViewLookup.findChildById(2131363080, view) as TextView?
                    if (descriptionTextView != null) {
                        missingId = 2131363088
                        val nameTextView = ViewLookup.findChildById(2131363088, view) as TextView?
                        if (nameTextView != null) {
                            missingId = 2131363161
                            val secondaryView = ViewLookup.findChildById(2131363161, view)
                            if (secondaryView != null) {
                                missingId = 2131363164
                                val onlineCircle = ViewLookup.findChildById(2131363164, view)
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
            holder.itemView.setOnClickListener(MatchItemClickListener(holder, this@MatchListAdapter, item))
            val messageCountUnread = item.messages.count { !it.isRead }

            actionButton.setOnClickListener(ClickHandler(this@MatchListAdapter, item, 0))
            nameTextView.text = item.character.name
            // The description follows the message from ListUtils.pick. An image flag comes first,
            // then moderated text (only when not blurred), then the video placeholder, then the
            // raw message.
            if (ListUtils.pick(item.messages).isIncludeImage) {
                descriptionTextView.text =
                    holder.itemView.resources.getText(2132018063)
            } else if (!blurred && ListUtils.pick(item.messages).isModeratedMessage) {
                descriptionTextView.text =
                    holder.itemView.resources.getText(R.string.steamy_message_v5)
            } else {
                if (ListUtils.pick(item.messages).message == "video_message") {
                    descriptionTextView.text =
                        holder.itemView.resources.getText(R.string.home_video_text)
                } else descriptionTextView.text = ListUtils.pick(item.messages).message
            }

            Glide.with(root.context).load(ImageUrls.resolve(item.character.imageUrl))
                .into(photoImageView)

            counticon.apply {
                // INVISIBLE keeps the badge's space, so the row layout does not shift when the
                // count reaches zero.
                visibility = if (messageCountUnread <= 0) View.INVISIBLE else View.VISIBLE
                text = messageCountUnread.toString()
            }
            onlineCircle.backgroundTintList =
                ColorStateList.valueOf(
                    ColorLookup.getColor(root.context, if (!item.character.online && !blurred) 2131100634 else 2131099845)
                )
        }
    }
}
